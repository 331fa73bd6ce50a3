/*
 * At startup, stores a carrier code derived from the SIM's IMSI, registers the payment SDK, and
 * loads the native library.
 */
package org.brironor.lib;

import android.app.Application;

import cn.uc.paysdk.SDKCore;

public class MyApplication extends Application {
	public static int cardId = 0;
	@Override
	public void onCreate() {
		super.onCreate();
		IMSInfo imsInfo  = IMSInfo.getIMSInfo( this.getApplicationContext() ) ;
		cardId = imsInfo.getOperID() ;
		SDKCore.registerEnvironment(this);
		System.loadLibrary("megjb");
	}
}
