package com.IxneLin;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
