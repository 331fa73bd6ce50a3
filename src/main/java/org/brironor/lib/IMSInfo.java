package org.brironor.lib;

import android.content.Context;
import android.os.IBinder;
import android.telephony.TelephonyManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Holds per-slot subscriber, device and SIM serial numbers; m_chipname is non-null only when some
 * probe succeeded, and callers treat null as "nothing found".
 */
public class IMSInfo {
	private String m_chipname    = null ;
	private String m_imsi1 = null ;
	private String m_imei1 = null ;
	protected String m_iccid1 = null ;
	private int m_operid1 = 0 ;
	private String m_imsi2 = null ;
	private String m_imei2 = null ;
	protected String m_iccid2 = null ;
	private int m_operid2 = 0 ;
	@Override
	public String toString() {
		return "IMSInfo [m_chipname=" + m_chipname + ", m_imsi1=" + m_imsi1
				+ ", m_imei1=" + m_imei1 + ", m_iccid1=" + m_iccid1
				+ ", m_operid1=" + m_operid1 + ", m_imsi2=" + m_imsi2
				+ ", m_imei2=" + m_imei2 + ", m_iccid2=" + m_iccid2
				+ ", m_operid2=" + m_operid2 + "]";
	}
	/**
	 * Slot 1 is preferred; slot 2 is returned only when slot 1 is null, so an empty string in slot
	 * 1 still wins.
	 */
	public String getImsi(){  // 取非空的IMSI号
		return m_imsi1 != null  ? m_imsi1 : m_imsi2 ;
	}
	public String getImei(){ // 取非空的IMEI号
		return m_imei1 != null ? m_imei1 : m_imei2 ;
	}
	public String getIccid(){ // 取非空的ICCID号 
		return m_iccid1 != null  ? m_iccid1 : m_iccid2 ;
	}
	public String getChipname() {
		return m_chipname;
	}
	public String getImsi1() {
		return m_imsi1;
	}
	public String getImei1() {
		return m_imei1;
	}
	public String getImsi2() {
		return m_imsi2;
	}
	public String getImei2() {
		return m_imei2;
	}	
	/**
	 * Probes run in a fixed order and the first that sets a chipname wins; the single-SIM fallback
	 * runs last, so a dual-SIM device is never reported as single.
	 */
	public static IMSInfo getIMSInfo( Context ctx  ){ // 基于手机的芯片自动获取IMSI、IMEI、ICCID号等 
		IMSInfo imsInfo = initQualcommDoubleSim(ctx) ;
		if( imsInfo.getChipname() == null ){
			imsInfo = initMtkDoubleSim( ctx ) ;
			if( imsInfo.getChipname() == null ){
				imsInfo = initMtkSecondDoubleSim(ctx);
				if( imsInfo.getChipname() == null ){
					imsInfo = initSpreadDoubleSim(ctx);
					if( imsInfo.getChipname() == null ){
						imsInfo = getIMSI(ctx) ;
					}
				}
			}			
		}
		// Operator ids are filled only on success; otherwise both stay 0.
		if( imsInfo.getChipname() != null ){
			imsInfo.m_operid1 = checkOperID(imsInfo.m_imsi1) ;
			imsInfo.m_operid2 = checkOperID(imsInfo.m_imsi2) ;
		}
 
		return imsInfo ;
	}	
	public static IMSInfo initMtkDoubleSim(Context ctx) {
		IMSInfo imsInfo = new IMSInfo() ;
		try {
			// These defaults are replaced by the static field values below; if either field lookup
			// fails, the whole probe fails.
			int simId1 = 0, simId2 = 1;
			TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
			Class<?> c = Class.forName("com.android.internal.telephony.Phone");
			Field fields1 = c.getField("GEMINI_SIM_1");
			fields1.setAccessible(true);
			simId1 = (Integer) fields1.get(null);
			Field fields2 = c.getField("GEMINI_SIM_2");
			fields2.setAccessible(true);
			simId2 = (Integer) fields2.get(null);
			// A missing method throws here, which marks the probe as failed, so MTK is assumed
			// only when this reflective call exists.
			Method m = TelephonyManager.class.getDeclaredMethod("getSubscriberIdGemini",int.class);
			imsInfo.m_imsi1 = (String) m.invoke(tm, simId1);
			imsInfo.m_imsi2 = (String) m.invoke(tm, simId2);
			// Both slots get the same default device id and serial number; only the subscriber ids
			// differ per slot.
			imsInfo.m_imei1 = tm.getDeviceId();
			imsInfo.m_imei2 = tm.getDeviceId();
			imsInfo.m_iccid1 = tm.getSimSerialNumber();
			imsInfo.m_iccid2 = tm.getSimSerialNumber();
			// Unlike the other probes, this one reports MTK even when both subscriber ids come
			// back null.
			imsInfo.m_chipname = "MTK" ;
		} catch (Exception e) {
			imsInfo.m_chipname = null ;
		}
		return imsInfo;		
	}
	public static IMSInfo initMtkSecondDoubleSim( Context ctx ) {
		IMSInfo imsInfo = new IMSInfo() ;
		try {
			int simId1 = 0, simId2 = 1;
			TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
			Class<?> c = Class.forName("com.android.internal.telephony.Phone");
			Field fields1 = c.getField("GEMINI_SIM_1");
			fields1.setAccessible(true);
			simId1 = (Integer) fields1.get(null);
			Field fields2 = c.getField("GEMINI_SIM_2");
			fields2.setAccessible(true);
			simId2 = (Integer) fields2.get(null);
			Method mx = TelephonyManager.class.getMethod("getDefault", int.class);
			TelephonyManager tm1 = (TelephonyManager) mx.invoke(tm, simId1);
			TelephonyManager tm2 = (TelephonyManager) mx.invoke(tm, simId2);
			imsInfo.m_imsi1 =  tm1.getSubscriberId();
			imsInfo.m_imsi2 =  tm2.getSubscriberId();
			imsInfo.m_imei1 = tm1.getDeviceId();
			imsInfo.m_imei2 = tm2.getDeviceId();		
			// A failure reading serial numbers leaves both null but does not fail the probe.
			try {
				imsInfo.m_iccid1 = tm.getSimSerialNumber();
				imsInfo.m_iccid2 = tm2.getSimSerialNumber();
			} catch (Exception e) {
				imsInfo.m_iccid1 = null ;
				imsInfo.m_iccid2 = null ;
			}	
			// Success needs at least one subscriber id; otherwise the next probe runs.
			if( imsInfo.m_imsi1 == null && imsInfo.m_imsi2 == null ){
				imsInfo.m_chipname = null ;
			} else {
				imsInfo.m_chipname = "MTK" ;
			}
		} catch (Exception e) {
			imsInfo.m_chipname = null ;
		}
		return imsInfo;
	}
	public static IMSInfo initSpreadDoubleSim(Context ctx) {
		IMSInfo imsInfo = new IMSInfo() ;
		try {
			Class c = Class.forName("com.android.internal.telephony.PhoneFactory");
			Method m = c.getMethod("getServiceName",String.class, int.class);
			// The slot index 1 names the second SIM's service, which is then looked up as a
			// separate TelephonyManager.
			String spreadTmService = (String) m.invoke(c, Context.TELEPHONY_SERVICE, 1);
			TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
			imsInfo.m_imsi1 = tm.getSubscriberId();
			imsInfo.m_imei1 = tm.getDeviceId();
			TelephonyManager tm1 = (TelephonyManager) ctx.getSystemService(spreadTmService);
			imsInfo.m_imsi2 = tm1.getSubscriberId();
			imsInfo.m_imei2 = tm.getDeviceId();
			try {
				imsInfo.m_iccid1 = tm.getSimSerialNumber();
				imsInfo.m_iccid2 = tm1.getSimSerialNumber();
			} catch (Exception ex) {}
			// Reported as success even when both subscriber ids are null.
			imsInfo.m_chipname = "spread" ;
		} catch (Exception e) {
			imsInfo.m_chipname = null ;
		}
		return imsInfo;
	}
	public static IMSInfo initQualcommDoubleSim(Context ctx) {
		IMSInfo imsInfo = new IMSInfo() ;
		try {
			// Boxed slot indices 0 and 1 are passed directly to the reflective int methods.
			Integer simId1 = 0, simId2 = 1;
			Class<?> cx = Class.forName("android.telephony.MSimTelephonyManager");
			Object obj = ctx.getSystemService("phone_msim");
			TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
			Method ms = cx.getMethod("getSubscriberId", new Class[] { int.class });
			// The lookup result is unused; the call only makes the probe fail on devices that lack
			// this method.
			cx.getMethod("getDeviceId", new Class[] { int.class });
			Method mc = cx.getMethod("getSimSerialNumber", new Class[] { int.class });
			imsInfo.m_imsi1 = (String) ms.invoke(obj, simId1);
			imsInfo.m_imsi2 = (String) ms.invoke(obj, simId2);
			imsInfo.m_imei1 = tm.getDeviceId();
			imsInfo.m_imei2 = tm.getDeviceId();
			try {
				imsInfo.m_iccid1 = (String) mc.invoke(obj, simId1);
				imsInfo.m_iccid2 = (String) mc.invoke(obj, simId2);
			} catch (Exception ex) {
				imsInfo.m_iccid1 = null ;
				imsInfo.m_iccid2 = null ;
			}				
			if( imsInfo.m_imsi1 == null && imsInfo.m_imsi2 == null ){
				imsInfo.m_chipname = null ;
			} else {
				imsInfo.m_chipname = "Qualcomm" ;
			}
		} catch (Exception e) {
			imsInfo.m_chipname = null ;
		}
		return imsInfo;		
	}
	
	public static IMSInfo getDoubleIMSI( Context ctx){ // 获取双卡的 IMSI号 
		IMSInfo  imsInfo = new IMSInfo() ;
		try{
			TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
			imsInfo.m_imsi1 = tm.getSubscriberId();
			imsInfo.m_imei1 = tm.getDeviceId();
			// Slot 2's IMSI field receives the SIM serial number here, so a non-null serial alone
			// marks success.
			imsInfo.m_imsi2 = tm.getSimSerialNumber() ;
			imsInfo.m_imei2 = tm.getDeviceId();
			if( imsInfo.m_imsi1 == null && imsInfo.m_imsi2 == null ){
				imsInfo.m_chipname = null ;
			} else {
				imsInfo.m_chipname = "double" ;
			}
		}  catch (Exception e) {
			imsInfo.m_chipname = null ;
		}
		return imsInfo ;
	}
	
	public static IMSInfo getIMSI( Context  ctx){ // 获取单卡的 IMSI号
		IMSInfo   imsInfo = new IMSInfo() ;
		try{
			TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
			imsInfo.m_imsi1 = tm.getSubscriberId();
			imsInfo.m_imei1 = tm.getDeviceId();
			imsInfo.m_iccid1 = tm.getSimSerialNumber();
			if (imsInfo.m_imsi1 == null ) {
				imsInfo.m_chipname = null ;
			} else {
				imsInfo.m_chipname = "single" ;
			}
		} catch (Exception e) {
			imsInfo.m_chipname = null ;
		}
		return  imsInfo ;
	}
	public int getOperid1() {
		return m_operid1;
	}
	public int getOperid2() {
		return m_operid2;
	}	
	/************************************************************************************
	 * 通过IMSI获取运营商的ID:  中国移动[1]、中国联通[2]、中国电信[4]、未知[-1]
	 * 中国移动看ID          46000、46002、46007
	 * 中国联通看ID          46001、46006
	 * 中国电信看ID          46003、46005
	 * 
	 * @return int 类型的运营商代码
	 */
	public int getOperID() {
		String oper ;
		int operid = -1;
		if( m_imsi1 != null ){
			oper = m_imsi1 ;
		} else {
			oper = m_imsi2 ;
		}
		// At least 6 trimmed characters are needed; the first 5 (for example "46001" gives 2)
		// select the operator. A shorter or unmatched prefix gives -1.
		if (oper != null && oper.trim().length() > 5 ) {
			oper = oper.trim().substring(0, 5);
			if ((oper.equals("46000")) || (oper.equals("46002")) || (oper.equals("46007"))) {
				operid = 1;
			} else if ((oper.equals("46001")) || (oper.equals("46006"))) {
				operid = 2;
			} else if ((oper.equals("46003")) || (oper.equals("46005"))) {
				operid = 4;
			} else {
				operid = -1; // 未知的
			}
		}
		return operid;
	}
	/**
	 * Same mapping as getOperID, but unknown, null or short input gives 0 instead of -1, and the
	 * string is not trimmed.
	 */
	public static int checkOperID( String imsi ){
		String oper = null;
		int operid = 0 ;
		if( imsi != null && imsi.length() > 5 ){
			oper = imsi.substring(0, 5 );
		}
		if (oper != null ) {	
			if ((oper.equals("46000")) || (oper.equals("46002")) || (oper.equals("46007")) ) {
				operid = 1;
			} else if ((oper.equals("46001")) || (oper.equals("46006"))) {
				operid = 2;
			} else if ((oper.equals("46003")) || (oper.equals("46005"))) {
				operid = 4;
			} else {
				operid = 0 ; // 未知的
			}
		}
		return operid;		
	}
	 
	public static String getSubscriberId(boolean secondSIMCard) {
		// 通过ServiceManager取得服务的Binder,再用IPhoneSubInfo$Stub转换成接口对象
		Object phoneSubObj = ReflectHelper.callStaticMethod("android.os.ServiceManager", "getService", new Class[] { String.class },new Object[] { secondSIMCard ? "telephony.registry2" : "iphonesubinfo" });
		if (!secondSIMCard && null == phoneSubObj) {
			phoneSubObj = ReflectHelper.callStaticMethod("android.os.ServiceManager", "getService", new Class[] { String.class }, new Object[] { "iphonesubinfo" });
		}
		// The one-letter returns "p" and "s" are not IMSIs; callers must tell them apart from real
		// values.
		if (null == phoneSubObj) {
			return "p";
		}

		Object subinfoObj = ReflectHelper.callStaticMethod("com.android.internal.telephony.IPhoneSubInfo$Stub", "asInterface", new Class[] { IBinder.class }, new Object[] { phoneSubObj });
		if (null == subinfoObj) {
			return "s";
		}

		String val = (String) ReflectHelper.callMethod(subinfoObj, "getSubscriberId", null, null);

		// An empty or null result falls back to the extended getter with argument 5.
		if (null == val || val.equals("")) {
			val = (String) ReflectHelper.callMethod(subinfoObj, "getSubscriberIdExt", new Class[] { int.class }, new Object[] { 5 });
		}
		return val;
	}
		
	
}
