package com.synodex.simplesdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/**
 * Singleton that loads SimpleSdkImpl by reflection so the game builds and runs with or without the
 * plugin.
 */
public class SimpleSdk implements ISimpleSdk{
	private static SimpleSdk instance = null;
	private Class<?> managerClass=null;
	private ISimpleSdk simpleSdkImpl = null;
	private SimpleSdk(){
		
	}
	
	/**
	 * Lazy creation without locking; two threads calling first at once may each build an instance.
	 */
	public static SimpleSdk getInstance(){
		if(instance == null){
			instance = new SimpleSdk();
		}
		return instance;
	}
	
	
	/**
	 * Retries loading on every call while the plugin is missing, since a failure leaves
	 * simpleSdkImpl null.
	 */
	private Object initSimpleSdkPlugin() {
		if(this.simpleSdkImpl != null){
			return this.simpleSdkImpl;
		}
		Logger.d(this, "excute");
		
		try {
			// Looked up by name so no compile-time dependency on the plugin class exists.
			managerClass = Class.forName("com.synodex.simplesdk.SimpleSdkImpl");
			if(managerClass != null){
				simpleSdkImpl = (ISimpleSdk)managerClass.newInstance();
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this.simpleSdkImpl;
	}

	@Override
	public boolean attachBaseContext(Context base,Application application) {
		Logger.d(this, "excute");
		if(this.initSimpleSdkPlugin() != null){
			try {
				return simpleSdkImpl.attachBaseContext(base,application);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			Logger.d(this,"未接入sdk插件");
		}
		
		return false;
	}
	
	public boolean onAppCreate(Application application){
		Logger.d(this, "excute");
		if(this.initSimpleSdkPlugin() != null){
			try {
				return simpleSdkImpl.onAppCreate(application);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			Logger.d(this,"未接入sdk插件");
		}
		return false;
	}

	@Override
	public boolean onInit(Context context,SimpleSdkListener listener) {
		Logger.d(this, "excute");
		if(this.initSimpleSdkPlugin() != null){
			try {
				return simpleSdkImpl.onInit(context,listener);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			// Without a plugin, init reports code 0 to the listener and returns true, so callers
			// proceed as if done.
			Logger.d(this,"未接入sdk插件");
			if(listener != null){
				listener.onInitState(0, "未接入sdk插件");
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean onPay(Activity activity,SdkParams params, SimpleSdkListener listener) {
		Logger.d(this, "excute");
		// Read before the plugin check so the no-plugin callback can echo the index; a null params
		// throws here.
		int payIndex = params.getPayIndex();
		if(this.initSimpleSdkPlugin() != null){
			try {
				return simpleSdkImpl.onPay(activity,params,listener);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			Logger.d(this,"未接入sdk插件");
			if(listener != null){
				// Reports code 0 with the caller's pay index when no plugin is present.
				listener.onPayState(payIndex,0, "未接入sdk插件");
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean onExit(Context context,SimpleSdkListener listener) {
		Logger.d(this, "excute");
		if(this.initSimpleSdkPlugin() != null){
			try {
				return simpleSdkImpl.onExit(context,listener);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			Logger.d(this,"未接入sdk插件");
			if(listener != null){
				// Reports code 0 to the listener when no plugin is present so the exit flow
				// continues.
				listener.onExitState(0, "未接入sdk插件");
			}
			return true;
		}
		return false;
	}
	
	public boolean onLevel(Context context,int  playerLevel, String  scoretype){
		Logger.d(this, "excute");
		if(this.initSimpleSdkPlugin() != null){
			try {
				return simpleSdkImpl.onLevel(context,playerLevel,scoretype);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			Logger.d(this,"未接入sdk插件");
		}
		// Returns true when no plugin is loaded; false only if the plugin returns false.
		return true;
	}
	
	public boolean onUIShowNormal(){
		Logger.d(this, "excute");
		if(this.initSimpleSdkPlugin() != null){
			try {
				return simpleSdkImpl.onUIShowNormal();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			Logger.d(this,"未接入sdk插件");
		}
		return true;
		
	}
	
	public boolean onUITouchNormal(){
		Logger.d(this, "excute");
		if(this.initSimpleSdkPlugin() != null){
			try {
				return simpleSdkImpl.onUITouchNormal();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			Logger.d(this,"未接入sdk插件");
		}
		return true;
	}
	
	public boolean onResume(Context context){
		Logger.d(this, "excute");
		if(this.initSimpleSdkPlugin() != null){
			try {
				return simpleSdkImpl.onResume(context);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			Logger.d(this,"未接入sdk插件");
		}
		return true;
	}
	
	public boolean onPause(Context context){
		Logger.d(this, "excute");
		if(this.initSimpleSdkPlugin() != null){
			try {
				return simpleSdkImpl.onPause(context);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			Logger.d(this,"未接入sdk插件");
		}
		return true;
	}
	
	public String getUserId(Context context){
		Logger.d(this, "excute");
		if(this.initSimpleSdkPlugin() != null){
			try {
				return simpleSdkImpl.getUserId(context);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			Logger.d(this,"未接入sdk插件");
		}
		// Empty string when no plugin or on error; a plugin may still return null.
		return "";
	}
	
	
}
