/*
 * Declares the native entry points shared with the native game code, which are resolved only after
 * MyApplication loads the native library; calling any of them earlier throws UnsatisfiedLinkError.
 * The one Java-side helper normalises text before handing it to native code.
 */
package org.brironor.lib;

import android.util.Log;

public class JavaInterface {
	public native static void  InitGameDataFromJava(String Data);
	public native static void  GameContinue(int act,boolean isSound,boolean isOn);
	public native static void  SetIsPlayMusic(boolean IsPlayMusic);
	public native static void  SetPayMoneyCount(int payMoneyCount);
	public native static int   GetPayMoneyCount();
	public native static void  SetOperatorType(int OperatorType);
	public native static void  SendPayPropDataToHttp(String userid,int propid,float propPrice,
			                   String name,String desc,int OperatorType,String encrypt,String extrainfo);
	public native static void  OnExitGame();
	public native static void  SetBatchversion(String Batchversion);
	public native static void  IsGift2Show(boolean show);
	public native static void  IsGift7Show(boolean show);
	public native static void  IsGift8Show(boolean show);
	private native static void  SetDialogLabelText(int evenType, String text);
	/**
	 * Replaces full-width quotes and punctuation with their ASCII forms, logs the result, then
	 * calls the private native overload with the arguments swapped. For example, "你好，世界。" becomes
	 * "你好,世界.".
	 */
	public static void SetDialogLabelText( String str,int evenType ){
		str = str.replace('“', '"') ;
		str = str.replace('”', '"') ;
		str = str.replace('，', ',') ;		
		str = str.replace('。', '.') ;
		str = str.replace('？', '?') ;
		Log.i("Label Text",str ) ;
		SetDialogLabelText(evenType,str);
	}
}
