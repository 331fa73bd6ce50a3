/*
 * Holds the built-in SDK version string, used as the fallback version.
 */
package cn.uc.paysdk.face.commons;

public interface SDKBuild {

    public static final String VERSION = "4.1.2";
}
