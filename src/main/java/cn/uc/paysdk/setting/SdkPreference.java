/*
 * Names the SDK's private preference file and wipes every key in it.
 */
package cn.uc.paysdk.setting;

import android.content.Context;

import cn.uc.paysdk.common.CommonVars;

/**
 * The pay SDK's saved preferences.
 */
public class SdkPreference {
    public static final String PREFERENCE_NAME = "ucpaysdk";

    /**
     * CommonVars.context must be set first; while it is null, this call throws.
     */
    public static void clearData() {
        CommonVars.context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
                .edit().clear().commit();
    }
}
