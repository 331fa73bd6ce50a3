package cn.uc.paysdk.log;

import android.content.Context;

/**
 * What the pay SDK's log formatters read of the device and the SDK.
 */
public class LogContext {

    /** Handed in by the caller of a formatter. */
    public interface SystemProxy {
        Context getContext();

        String getSDKCI();

        String getBizId();

        String getGameId();

        String getGameSDKVersion();

        String getChannelId();

        String getSDKVersion();

        String getIMEI();

        String getMac();

        String getModel();

        String getOSName();

        String getOSVersion();

        String getPhoneNumber();

        String getIMSI();

        String getSimOperator();

        String getNetworkType();
    }
}
