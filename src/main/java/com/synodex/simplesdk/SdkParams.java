/*
 * A string-to-string map carrying payment parameters, with typed setters and getters over fixed
 * keys. Integer fields are stored as decimal strings and parsed back when read, so a value put
 * directly into the map under those keys must be numeric.
 */
package com.synodex.simplesdk;

import java.util.HashMap;

public class SdkParams extends HashMap<String,String>{
	
	private static final long serialVersionUID = -4570254697637157269L;
	public final static String KEY_PAYINDEX="KEYPAYINDEX";
	public final static String KEY_PAYCODE="KEY_PAYCODE";
	public final static String KEY_PAYORDERID="PAYORDERID";
	public final static String KEY_PAYPOINT="PAYPOINT";
	public final static String KEY_PAYMONEY="PAYMONEY";
	public final static String KEY_PAYPRODUCT="PAYPRODUCT";
	public final static String KEY_PAYDESC="PAYDESC";
	
	public void setPayOrderId(String orderId){
		this.put(KEY_PAYORDERID,orderId);
	}
	public void setPayPoint(int point){
		this.put(KEY_PAYPOINT,point+"");
	}
	public void setPayMoney(String money){
		this.put(KEY_PAYMONEY,money);
	}
	public void setPayProduct(String product){
		this.put(KEY_PAYPRODUCT,product);
	}
	public void setPayDesc(String desc){
		this.put(KEY_PAYDESC,desc);
	}
	
	public void setPayIndex(int payIndex){
		this.put(KEY_PAYINDEX,payIndex+"");
	}
	
	public void setPayCode(String payCode){
		this.put(KEY_PAYCODE,payCode);
	}
	
	public String getPayOrderId(){
		return this.get(KEY_PAYORDERID);
	}
	/**
	 * Returns 0 when the key is absent. A stored value that is not a valid integer, including a
	 * null stored directly through put, makes Integer.parseInt throw NumberFormatException.
	 */
	public int getPayPoint(){
		if(this.containsKey(KEY_PAYPOINT)){
			return Integer.parseInt(this.get(KEY_PAYPOINT));
		}
		return 0;
	}
	public String getPayMoney(){
		return this.get(KEY_PAYMONEY);
	}
	public String getPayProduct(){
		return this.get(KEY_PAYPRODUCT);
	}
	public String getPayDesc(){
		return this.get(KEY_PAYDESC);
	}
	/**
	 * Uses the same parsing and default as getPayPoint, so SimpleSdk.onPay sees 0 for params that
	 * carry no index.
	 */
	public int getPayIndex(){
		if(this.containsKey(KEY_PAYINDEX)){
			return Integer.parseInt(this.get(KEY_PAYINDEX));
		}
		return 0;
	}
	public String getPayCode(){
		return this.get(KEY_PAYCODE);
	}
}
