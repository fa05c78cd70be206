/*
 * Checked exception for network failures, built from a message or a wrapped exception.
 */
package com.zalravio.android.avia.player.player.exception;

/**
 * Network related exception class
 */
public class AviaNetworkException extends Exception {

	public AviaNetworkException(Exception e) {
		super(e);
	}

	public AviaNetworkException(String s) {
		super(s);
	}

}
