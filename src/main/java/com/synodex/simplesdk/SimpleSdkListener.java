/*
 * Receives init, pay and exit outcomes; onPayState also carries back the pay index.
 */
package com.synodex.simplesdk;

public interface SimpleSdkListener {
		public void onPayState(int index,int errorCode,String errorMsg);
		
		public void onInitState(int errorCode,String errorMsg);
		
		public void onExitState(int errorCode,String errorMsg);
}
