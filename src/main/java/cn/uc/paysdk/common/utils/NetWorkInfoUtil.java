/*
 * Gives the active network's subtype name, such as "LTE", read through the system
 * ConnectivityManager.
 */
package cn.uc.paysdk.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkInfoUtil {

    /** The active network's subtype name, "" when there is none. */
    public static String getSubTypeName(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service, no active network or a null subtype name all give the empty string,
        // so callers never receive null.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || info.getSubtypeName() == null) {
            return "";
        }
        return info.getSubtypeName();
    }
}
