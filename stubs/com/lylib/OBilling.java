/*
 * Stand-in for the operator billing helper library (a pay service, not part of this project):
 * it only logs its calls.
 */
package com.lylib;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class OBilling {
	private static final String TAG = "OBilling";

	public static void init(Activity activity) {
		Log.d(TAG, "init");
	}

	public static void startBilling(Context context) {
		Log.d(TAG, "startBilling");
	}
}
