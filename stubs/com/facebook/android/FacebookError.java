package com.facebook.android;

/**
 * Stand-in for the Facebook client's error type: an unchecked exception carrying the server's
 * message.
 */
public class FacebookError extends RuntimeException {
	public FacebookError(String message) {
		super(message);
	}
}
