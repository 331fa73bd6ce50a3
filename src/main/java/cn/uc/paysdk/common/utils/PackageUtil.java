/*
 * Gives the application's package name from the context passed in.
 */
package cn.uc.paysdk.common.utils;

import android.content.Context;

public class PackageUtil {

    public static String getPkgName(Context context) {
        return context.getPackageName();
    }
}
