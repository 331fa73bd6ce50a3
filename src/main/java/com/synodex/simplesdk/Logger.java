package com.synodex.simplesdk;

import android.util.Log;

/**
 * Debug log lines tagged with the caller's class.
 */
public class Logger {
	public static void d(Object caller, String msg) {
		Log.d(caller.getClass().getSimpleName(), msg);
	}
}
