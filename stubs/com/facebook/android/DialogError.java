package com.facebook.android;

/**
 * Stand-in for the Facebook client's sign-in dialog error. The stand-in sign-in shows no dialog,
 * so nothing raises it; only the onError callback names it.
 */
public class DialogError extends Throwable {
}
