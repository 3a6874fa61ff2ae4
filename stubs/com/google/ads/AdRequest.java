package com.google.ads;

/**
 * Stand-in for the ad SDK's request. The stand-in ads need nothing from it.
 */
public class AdRequest {
	public enum ErrorCode {
	}
}
