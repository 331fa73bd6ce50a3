/*
 * Builds the flat JSON object of device, SDK and network fields that subclasses of this abstract
 * formatter use as their base parameters. Android Build constants supply hardware facts. The
 * LogContext.SystemProxy passed in supplies game, channel, SDK and device identifiers. Package
 * name and network subtype are read through helper utilities from the proxy's context. Subclasses
 * only add a type string, while the numeric type given to the constructor goes straight to the
 * parent formatter.
 */
package cn.uc.paysdk.log.impl;

import android.os.Build;

import cn.uc.paysdk.common.utils.NativeApi;
import cn.uc.paysdk.common.utils.NetWorkInfoUtil;
import cn.uc.paysdk.common.utils.PackageUtil;
import cn.uc.paysdk.log.LogContext;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MessageDetailLogFormatter extends JsonLogFormatter {

    public MessageDetailLogFormatter(int type) {
        super(type);
    }

    /**
     * Subclasses supply their log type name here; the base-parameter builder below does not use
     * it.
     */
    protected abstract String getType();

    /**
     * 组装SDK messageDetail部分
     */
    @Override
    protected JSONObject formatBaseParams(LogContext.SystemProxy proxy) {
        JSONObject jsonObject = new JSONObject();
        // One try block wraps every put, so a JSONException stops filling at the failing key. The
        // object is still returned, holding whatever keys were added before it.
        try {
            // 设备信息
            jsonObject.put("devname", Build.DEVICE);
            jsonObject.put("prdname", Build.PRODUCT);
            jsonObject.put("display", Build.DISPLAY);
            jsonObject.put("brand", Build.BRAND);
            // sdk 信息
            jsonObject.put("ci", proxy.getSDKCI());
            jsonObject.put("biz_id", proxy.getBizId());
            jsonObject.put("gameid", proxy.getGameId());
            jsonObject.put("gamesdkver", proxy.getGameSDKVersion());
            jsonObject.put("pkgname", PackageUtil.getPkgName(proxy.getContext()));
            jsonObject.put("chid", proxy.getChannelId());
            jsonObject.put("sdkver", proxy.getSDKVersion());
            jsonObject.put("sover", NativeApi.getVersion());
            // 设备信息
            jsonObject.put("imei", proxy.getIMEI());
            jsonObject.put("mac", proxy.getMac());
            jsonObject.put("model", proxy.getModel());
            jsonObject.put("os", proxy.getOSName());
            jsonObject.put("osver", proxy.getOSVersion());
            jsonObject.put("phone", proxy.getPhoneNumber());
            jsonObject.put("imsi", proxy.getIMSI());
            jsonObject.put("simoper", proxy.getSimOperator());
            jsonObject.put("abi", Build.CPU_ABI);
            // Joins the proxy's network type with the subtype name in parentheses, so a type N and
            // subtype S give the string "N(S)".
            String apnStr = proxy.getNetworkType() + "(" + NetWorkInfoUtil.getSubTypeName(proxy.getContext()) + ")";
            jsonObject.put("apn", apnStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

}
