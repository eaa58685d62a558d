package com.quicksdk;

/** Stand-in for QuickSDK's channel information: the stand-in channel's number. */
public class Extend {

	public static final int CHANNEL_TYPE = 0;

	private static final Extend instance = new Extend();

	public static Extend getInstance() {
		return instance;
	}

	/**
	 * Always 0 in this stub; QuickSDK returns the number of the packaged channel.
	 */
	public int getChannelType() {
		return CHANNEL_TYPE;
	}
}
