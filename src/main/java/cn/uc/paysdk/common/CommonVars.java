package cn.uc.paysdk.common;

import android.content.Context;

import cn.uc.paysdk.face.commons.SDKBuild;

/**
 * State shared by the pay SDK's parts.
 */
public class CommonVars {

    /** Version of the SDK in use; SDKUpgradeCtrl raises it when a newer copy is installed. */
    public static String SDK_VERSION = SDKBuild.VERSION;

    /** The application, set by SDKCore.registerEnvironment. */
    public static Context context;
}
