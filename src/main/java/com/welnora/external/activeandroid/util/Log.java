/*
 * Static error-log helper passing tag and message to android.util.Log.e.
 */
package com.welnora.external.activeandroid.util;

public final class Log {

	private Log() {
	}

	public static int e(String tag, String msg) {
		return android.util.Log.e(tag, msg);
	}
}
