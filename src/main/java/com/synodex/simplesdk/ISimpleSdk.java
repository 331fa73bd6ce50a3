/*
 * Declares the application lifecycle, initialization, payment, exit, level, UI, resume/pause and
 * user-id hooks that SimpleSdk forwards to a plugin implementation. Init, pay and exit also report
 * their outcome through a SimpleSdkListener.
 */
package com.synodex.simplesdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public interface ISimpleSdk {
	public abstract boolean attachBaseContext(Context base,Application application);
	public abstract boolean onAppCreate(Application application);
	public abstract boolean onInit(Context context,SimpleSdkListener listener);
	public abstract boolean onPay(Activity activity,SdkParams params,SimpleSdkListener listener);
	public abstract boolean onExit(Context context,SimpleSdkListener listener);
	public abstract boolean onLevel(Context context,int playerLevel,String scoretype);
	public abstract boolean onUIShowNormal();
	public abstract boolean onUITouchNormal();
	public abstract boolean onResume(Context context);
	public abstract boolean onPause(Context context);
	public abstract String getUserId(Context context);
}
