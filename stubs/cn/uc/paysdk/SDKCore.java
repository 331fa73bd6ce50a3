/*
 * Stand-in for the UC pay SDK's billing side (a pay service, not part of this project). It keeps
 * the application for the SDK's own parts and answers every order unpaid (ORDER_STATUS "01"),
 * unless a test's own call to answerNextPaid() makes the next order paid ("00"). An order without
 * a product or a positive amount is refused with an SDKError.
 */
package cn.uc.paysdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

import cn.uc.paysdk.common.CommonVars;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKCore {
    private static final String TAG = "SDKCore";
    private static boolean sNextPaid = false;
    private static int sOrders = 0;

    public static void registerEnvironment(Application application) {
        CommonVars.context = application;
    }

    /** For tests only: the next order is answered paid. */
    public static void answerNextPaid() {
        sNextPaid = true;
    }

    public static void pay(Activity activity, Intent intent, SDKCallbackListener listener) {
        String amount = intent.getStringExtra("order_amount");
        String product = intent.getStringExtra("product_name");
        Log.d(TAG, "pay app_name=" + intent.getStringExtra("app_name") + " order_amount=" + amount
                + " product_name=" + product);
        double yuan;
        try {
            yuan = Double.parseDouble(amount);
        } catch (RuntimeException e) {
            yuan = 0;
        }
        if (product == null || yuan <= 0) {
            listener.onErrorResponse(new SDKError("invalid order: " + amount + " " + product));
            return;
        }
        String status = sNextPaid ? "00" : "01";
        sNextPaid = false;
        sOrders++;
        JSONObject data = new JSONObject();
        try {
            data.put("CP_ORDER_ID", "cp" + sOrders);
            data.put("TRADE_ID", "trade" + sOrders);
            data.put("PAY_MONEY", amount);
            data.put("PAY_TYPE", "stub");
            data.put("ORDER_STATUS", status);
            data.put("ORDER_FINISH_TIME", new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()));
            data.put("PRO_NAME", product);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onSuccessful(0, new Response(Response.TYPE_PAY, data.toString()));
    }
}
