/*
 * Holds the crash notification id, which the crash dialog uses to cancel the notification, and a
 * log tag.
 */
package com.syvetor.business.crashreport;

import com.syvetor.vipgift.StringDecoder;

public class CrashConstants {
	public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
	/**
	 * The id of the notification.
	 */
	public static final int NOTIFICATION_ID = 1008;
}
