/*
 * Stand-in for the UC pay SDK's native library (not part of this project): it gives the version
 * of this stand-in.
 */
package cn.uc.paysdk.common.utils;

public class NativeApi {
    public static final String VERSION = "stub-1.0";

    public static String getVersion() {
        return VERSION;
    }
}
