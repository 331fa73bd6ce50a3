/*
 * Connects a Cocos2d-x game to billing and analytics SDKs through static methods that native code
 * calls. onCreate stores the activity in mInstance, and every static method uses it, so onCreate
 * must run first. Pay saves the product index and mall flag in static fields, then on the UI
 * thread picks GameInterface billing when MyApplication.cardId is positive and SDKCore.pay
 * otherwise. Each result is logged through a pay_*_event method and sent to
 * JavaInterface.GameContinue with a success flag. The event methods read payPoint to index the
 * parallel payMoney and payProduct arrays.
 */
package org.brironor.lib;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;
import cn.uc.gamesdk.sa.UCGameSdk;
import cn.uc.gamesdk.sa.iface.open.ActivityLifeCycle;
import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;
import cn.uc.paysdk.SDKCore;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

import com.lylib.OBilling;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.zennolia.xmxx.uc.R;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;
import org.json.JSONObject;

public class CppInterface extends Cocos2dxActivity {
	private static final boolean isFree = false;
	/**
	 * Set by Pay and passed back unchanged to GameContinue with the payment result.
	 */
	public static boolean isMall = false;
    
    //计费点
	static int payPoint = 0;
    
	//购买道具           支付金额(分)，支付代码，描述
	public static final int[] payMoney = {600, 1000, 2000, 1500, 400, 2000, 400, 1000, 1000, 1000, 10};
	public static final String[] payCode = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
	/**
	 * Parallel to payMoney and indexed by payPoint; both arrays hold 11 entries, so valid pay ids
	 * are 0 to 10.
	 */
	public static final String[] payProduct = {"超值金币包", "超值道具包", "热卖", "终极大礼包", "体力礼包", "幸运翻牌", "新手礼包", "至尊礼包", 
	"豪华道具包", "顶级道具包", "体验礼包"};
	public static final String[] payDesc = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",};
	

	/**
	 * Only logs the level; nothing else reads it.
	 */
	public static void MaxLevel(int level) {
	    Log.d(">>>>>>>>>>>>>Maxlevel", "" + level);   
	}


	/**
	 * Null until onCreate runs; the static methods use it without a null check.
	 */
	static CppInterface mInstance = null;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assigned before any callback is registered, because those callbacks pass mInstance to
		// Toast.
		mInstance = this;
		//初始化友盟统计
		UMGameAgent.setDebugMode(false);
	    UMGameAgent.init(this);
	    MobclickAgent.updateOnlineConfig(this);
		UCGameSdk.defaultSdk().lifeCycle(this, ActivityLifeCycle.LIFE_ON_CREATE);
		
		//初始化SDK
		GameInterface.initializeApp(this);
		
		OBilling.init(this);
		
		//设置回调函数
		UCGameSdk.defaultSdk().setCallback(1, new SDKCallbackListener(){
			@Override
			public void onSuccessful(int statuscode, Response response) {
				Log.d("test", "pay code:" + statuscode + ",response:" + response.toString());
				// Type 100 only shows a toast; type 101 parses order fields from the response
				// data.
				if(response.getType() == 100) {
					Toast.makeText(mInstance, "支付初始化成功啦!", Toast.LENGTH_LONG).show();
				} else if(response.getType() == 101) { 
					response.setMessage("00"); 
					try {
						// getString throws JSONException when a key is absent, which is caught
						// below; optString gives an empty string instead.
						JSONObject jobj = new JSONObject(response.getData());
						String cpOrderId = jobj.getString("CP_ORDER_ID");
						String tradeId = jobj.getString("TRADE_ID");
						String payMoney = jobj.getString("PAY_MONEY");
						String payType = jobj.getString("PAY_TYPE");
						String orderStatus = jobj.getString("ORDER_STATUS");
						String orderFinishTime = jobj.getString("ORDER_FINISH_TIME");
						String proName = jobj.getString("PRO_NAME");
						String extInfo = jobj.optString("EXT_INFO");
						String attachInfo = jobj.optString("ATTACH_INFO");
						
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
			
			//错误回调函数
			@Override
			public void onErrorResponse(SDKError error) {
				Toast.makeText(mInstance, "支付初始化失败!", Toast.LENGTH_LONG).show();
			}
		});
		
		// Slot 0 gets an init callback that only logs its status code and message.
		UCGameSdk.defaultSdk().setCallback(0, new UCCallbackListener<String>() {
			@Override
			public void callback(int statuscode, String msg) {
				Log.d("test", "init code:" + statuscode + ",msg:" + msg);
			}
		});
				
		// Exceptions from init are caught here, so onCreate still finishes.
		try {
			//请使用您在UC后台注册的apiKey
			Bundle payInitData = new Bundle();
	
			payInitData.putString("app_id", "YOUR_APP_ID");
			payInitData.putString("app_key", "YOUR_APP_KEY");
			UCGameSdk.defaultSdk().init(this,payInitData);
		} catch (Exception e) {
		}
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		UMGameAgent.onResume(this);
		UCGameSdk.defaultSdk().lifeCycle(this, ActivityLifeCycle.LIFE_ON_RESUME);
	}

	@Override
	protected void onPause() {
		super.onPause();
		UMGameAgent.onPause(this);
		UCGameSdk.defaultSdk().lifeCycle(this, ActivityLifeCycle.LIFE_ON_PAUSE);
	}
	
	
	//获取渠道参数
	public static String getChannel(){
		// Returns the UMENG_CHANNEL meta-data as text. getInt yields 0 for a string value, so the
		// string is parsed: " 12 " becomes "12". A value that is missing or not a number gives
		// "-1", and a missing metadata bundle gives "0".
		int channel = 0;
		try {
			ApplicationInfo appInfo = mInstance.getPackageManager().getApplicationInfo(mInstance.getPackageName(), PackageManager.GET_META_DATA);
			Bundle bundle = appInfo.metaData;
			if (bundle != null) {
				channel = bundle.getInt("UMENG_CHANNEL");
				if (channel <= 0) {
					String ch =bundle.getString("UMENG_CHANNEL");
					try {
						channel = Integer.parseInt(ch.trim());
					} catch (Exception e) {
						e.printStackTrace();
						channel = -1;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return channel +"";
	}
	
	//初始化打点参数
	public static HashMap<String, String> getEventParams(){
		// An out-of-range payPoint makes the array lookups throw ArrayIndexOutOfBoundsException.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("productId", payPoint + "");
		params.put("product", payProduct[payPoint]);
		params.put("price", payMoney[payPoint] +"");
		params.put("channel", getChannel());
		// cardId 2 maps to pay_channel "6", 4 maps to "7", and any other value maps to "5".
		switch(MyApplication.cardId)
		{
		case 2: params.put("pay_channel", "6");break;
		case 4: params.put("pay_channel", "7");break;
		default: params.put("pay_channel", "5");break;
		}
		return params;
	}
	
	//计费点击事件
	public static void pay_click_event(){
		MobclickAgent.onEvent(mInstance, "pay_click", getEventParams());
	} 
	
	//计费成功事件
	public static void pay_success_event(){
		MobclickAgent.onEvent(mInstance, "pay_success", getEventParams());
		
		// Same cardId mapping as getEventParams, kept here as an int for UMGameAgent.pay.
		int channel = 5;//移动
		switch(MyApplication.cardId)
		{
		case 2: channel = 6;break;
		case 4: channel = 7;break;
		default: channel = 5;break;
		}
		// Integer division drops the cents: 1500 becomes 15, and the 10-cent entry becomes 0.
		UMGameAgent.pay(payMoney[payPoint] / 100, payProduct[payPoint]+"_success", 1, 1.0, channel);
	}
	
	//计费失败事件
	public static void pay_fail_event(){
		MobclickAgent.onEvent(mInstance, "pay_fail", getEventParams());
	}
	
	// 计费取消事件
	public static void pay_cancel_event(){
		MobclickAgent.onEvent(mInstance, "pay_cancel", getEventParams());
	}

	/**
	 * Always returns 0 at once; the real outcome reaches the game later through GameContinue.
	 */
	public static int Pay(int payId, boolean mall, int levelNum) {
		Log.d("test", "pay " + payId + ">>>LevelNum:" + levelNum);
		payPoint = payId;
		isMall = mall;
		pay_click_event();
		mInstance.runOnUiThread(new Runnable() {	
			@Override
			public void run() {
				if(MyApplication.cardId > 0)
				{
					// The billing id is the one-based index padded to three digits, so payPoint 4
					// becomes "005".
					String id = String.format("%03d", payPoint + 1);
					GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {
						@Override
						public void onResult(final int resultCode, String message,
								Object extra) {
							// Moves the result onto the GL thread, so GameContinue runs where the
							// game's render code runs.
							Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
								@Override
								public void run() {
									// resultCode 1 counts as success and 3 as cancel; any other
									// code counts as failure.
									if(resultCode == 1)
									{
										pay_success_event();// 支付成功事件
										JavaInterface.GameContinue(payPoint, true, isMall);
									}
									else if(resultCode == 3) 
									{
										pay_cancel_event();// 支付取消事件
										JavaInterface.GameContinue(payPoint, false, isMall);
									}
									else
									{
										pay_fail_event();// 支付失败事件
										JavaInterface.GameContinue(payPoint, false, isMall);
									}
								}
							});
						}
					};
					// startBilling is called just before doBilling starts the purchase.
					OBilling.startBilling(mInstance);
					GameInterface.doBilling(mInstance, true, true, id, "", payCallback);
				}
				else
				{
					Intent intent = new Intent();
					intent.putExtra("app_name", mInstance.getResources().getString(R.string.app_name));
					// The amount is sent in whole units: 600 becomes "6".
					intent.putExtra("order_amount", payMoney[payPoint] / 100 + "");
					intent.putExtra("product_name", payProduct[payPoint]);
					try {
						SDKCore.pay(mInstance, intent, new SDKCallbackListener(){
							@Override
							public void onSuccessful(int status, Response response) {
								// Only type 101 is handled; any other type reaches neither
								// GameContinue nor an event.
								if(response.getType() == 101) { 
									response.setMessage("00"); 
									try {
										String jResponse = response.getData();
										if(null != jResponse) {
											JSONObject jobj = new JSONObject(jResponse);
											String cpOrderId = jobj.getString("CP_ORDER_ID");
											String tradeId = jobj.getString("TRADE_ID");
											String payMoney = jobj.getString("PAY_MONEY");
											String payType = jobj.getString("PAY_TYPE");
											String orderStatus = jobj.getString("ORDER_STATUS");
											String orderFinishTime = jobj.getString("ORDER_FINISH_TIME");
											String proName = jobj.getString("PRO_NAME");
											String extInfo = jobj.optString("EXT_INFO");
											String attachInfo = jobj.optString("ATTACH_INFO");
											// Status "00" is success and "01" is failure; any
											// other status leaves the game with no result.
											if("00".equals(orderStatus)) {
												//成功
												pay_success_event();// 支付成功事件
												JavaInterface.GameContinue(payPoint, true, isMall);
											} else if ("01".equals(orderStatus)) {
												//失败
												pay_fail_event();// 支付失败事件
												JavaInterface.GameContinue(payPoint, false, isMall);
											}
										} else {
											pay_fail_event();// 支付失败事件
											JavaInterface.GameContinue(payPoint, false, isMall);
										}
									} catch (JSONException e) {
										// On a parse error only the stack trace is printed, and
										// GameContinue is not called.
										e.printStackTrace();
									}
								}
							}
							
							@Override
							public void onErrorResponse(SDKError error) {
								//失败
								pay_fail_event();// 支付失败事件
								JavaInterface.GameContinue(payPoint, false, isMall);
							}
						});
					} catch(Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
		return 0;
	}
	
    public static void ShowPayDialog(boolean mIsHasDialog)
    {
    
    }
    
    //c++调用java方法                                             参数
  	public static String JSONToString(String key, String s)
  	{
          return "";
  	}
	
  	public static void SetMonitorNote(boolean mIsMonitorNote)
  	{
  		
  	}
  	
  	public static void InitLabelText(String presentText)
    {
    	
	}
    
    public static boolean GetClarity()
    {
		return true;
    }
    
    /**
     * Builds the level key "level_<GameID>_<payId>", so GameID 3 and payId 12 give "level_3_12".
     * State 0 starts the level, 1 finishes it and 2 fails it; any other state is ignored.
     */
    public static void submitLevel(int GameID, int payId, int state){
    	Log.d("test", "submitLevel:" + payId + " state:" + state );
    	if (state == 0){
		    UMGameAgent.startLevel("level_" + GameID + "_" + payId);
    	}
		else if (state == 1) {
			UMGameAgent.finishLevel("level_" + GameID + "_" + payId);
        } else if (state == 2) {
        	UMGameAgent.failLevel("level_" + GameID + "_" + payId);
        }
	}
    
    /**
     * Returns false before the exit dialog resolves; the process only ends inside the SDK
     * callback.
     */
    public static boolean ExitGame()
    {
		mInstance.runOnUiThread(new Runnable() {
			public void run() {
				UCGameSdk.defaultSdk().exit(mInstance, new UCCallbackListener<String>() {
					public void callback(int statuscode, String data) {
						// 10: 确认退出
						if (10 == statuscode) {
							// The Cocos2d-x stage is ended before the process is killed.
							Cocos2dxHelper.end();//关闭舞台
							Cocos2dxHelper.terminateProcess();//杀死进程
						}
					}
				});				
			}
		});
		
		return false;
    }
    public static void ShowToast(String ToastString)
    {
    	// Posted to the UI thread because Toast needs a thread with a Looper, and native calls may
    	// arrive from the GL thread.
    	mInstance.runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(mInstance, ToastString, Toast.LENGTH_LONG).show();
			}
		});
    }
}
