/*
 * Stand-in for the Umeng game analytics SDK (not part of this project): each call is logged with
 * its values, so that a run can read the events.
 */
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

public class UMGameAgent {
	private static final String TAG = "UMGameAgent";

	public static void setDebugMode(boolean debug) {
		Log.d(TAG, "setDebugMode " + debug);
	}

	public static void init(Context context) {
		Log.d(TAG, "init");
	}

	public static void onResume(Context context) {
		Log.d(TAG, "onResume");
	}

	public static void onPause(Context context) {
		Log.d(TAG, "onPause");
	}

	public static void pay(double money, String item, int number, double price, int source) {
		Log.d(TAG, "pay " + money + " " + item + " " + number + " " + price + " " + source);
	}

	public static void startLevel(String level) {
		Log.d(TAG, "startLevel " + level);
	}

	public static void finishLevel(String level) {
		Log.d(TAG, "finishLevel " + level);
	}

	public static void failLevel(String level) {
		Log.d(TAG, "failLevel " + level);
	}
}
