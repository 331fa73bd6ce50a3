/*
 * Stand-in for the UC channel SDK (a sign-in and pay service, not part of this project). It logs
 * the life cycle, reports init to the callbacks set (0: the SDK, 1: pay init) and asks for exit
 * with a plain confirmation dialog: confirm answers EXIT_CONFIRMED, cancel EXIT_CANCELLED.
 */
package cn.uc.gamesdk.sa;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import cn.uc.gamesdk.sa.iface.open.ActivityLifeCycle;
import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;

public class UCGameSdk {
    public static final int EXIT_CONFIRMED = 10;
    public static final int EXIT_CANCELLED = 11;
    private static final String TAG = "UCGameSdk";
    private static final UCGameSdk sDefault = new UCGameSdk();
    private UCCallbackListener<String> mInitListener;
    private SDKCallbackListener mPayInitListener;

    public static UCGameSdk defaultSdk() {
        return sDefault;
    }

    public void lifeCycle(Activity activity, ActivityLifeCycle stage) {
        Log.d(TAG, "lifeCycle " + stage);
    }

    @SuppressWarnings("unchecked")
    public void setCallback(int type, Object listener) {
        if (type == 0) {
            mInitListener = (UCCallbackListener<String>) listener;
        } else if (type == 1) {
            mPayInitListener = (SDKCallbackListener) listener;
        }
    }

    public void init(Activity activity, Bundle data) {
        String appId = data.getString("app_id");
        Log.d(TAG, "init app_id=" + appId);
        if (mInitListener != null) {
            mInitListener.callback(0, "init " + appId);
        }
        if (mPayInitListener != null) {
            mPayInitListener.onSuccessful(0, new Response(Response.TYPE_INIT, "{}"));
        }
    }

    public void exit(Activity activity, final UCCallbackListener<String> listener) {
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        listener.callback(EXIT_CONFIRMED, "exit");
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        listener.callback(EXIT_CANCELLED, "cancel");
                    }
                })
                .show();
    }
}
