/*
 * Stand-in for the Umeng analytics SDK (not part of this project): each call is logged with its
 * values, the event's params in key order, so that a run can read the events.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.TreeMap;

public class MobclickAgent {
	private static final String TAG = "MobclickAgent";

	public static void updateOnlineConfig(Context context) {
		Log.d(TAG, "updateOnlineConfig");
	}

	public static void onEvent(Context context, String event, HashMap<String, String> params) {
		Log.d(TAG, "onEvent " + event + " " + new TreeMap<String, String>(params));
	}
}
