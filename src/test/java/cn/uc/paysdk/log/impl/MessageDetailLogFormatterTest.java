/*
 * Checks the base parameters that a MessageDetailLogFormatter builds from a SystemProxy, under
 * Robolectric with an active mobile network. The proxy answers most getters with the getter's own
 * name, so each asserted value shows which proxy method fed which JSON key. The package name, the
 * native library version and the apn value are not getter names, so the formatter works these out
 * itself.
 */
package cn.uc.paysdk.log.impl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import cn.uc.paysdk.common.utils.NativeApi;
import cn.uc.paysdk.log.LogContext;

import java.lang.reflect.Proxy;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MessageDetailLogFormatterTest {

    @Test
    public void baseParamsHoldTheDeviceAndSdk() throws Exception {
        final Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo lte = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED);
        // The subtype name is written straight into the field so that getSubtypeName returns
        // "LTE", which appears in brackets in the apn.
        ReflectionHelpers.setField(lte, "mSubtypeName", "LTE");
        // Makes this the network that getActiveNetworkInfo returns for the rest of the test.
        shadowOf(connectivity).setActiveNetworkInfo(lte);
        // each getter of the proxy answers its own name, but for the context and the network type
        LogContext.SystemProxy proxy = (LogContext.SystemProxy) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {LogContext.SystemProxy.class}, (self, method, args) ->
                        method.getName().equals("getContext") ? app
                                : method.getName().equals("getNetworkType") ? "mobile" : method.getName());
        // The formatter is built as an anonymous subclass that answers getType with "detail".
        MessageDetailLogFormatter formatter = new MessageDetailLogFormatter(1) {
            protected String getType() {
                return "detail";
            }
        };
        JSONObject params = formatter.formatBaseParams(proxy);
        assertEquals("com.zennolia.xmxx.uc", params.getString("pkgname"));
        assertEquals(NativeApi.getVersion(), params.getString("sover"));
        // apn joins the proxy's network type with the active network's subtype name in brackets,
        // so "mobile" and "LTE" give "mobile(LTE)".
        assertEquals("mobile(LTE)", params.getString("apn"));
        // Because the answers are getter names, these checks show the sources: gameid comes from
        // getGameId, imsi from getIMSI and sdkver from getSDKVersion.
        assertEquals("getGameId", params.getString("gameid"));
        assertEquals("getIMSI", params.getString("imsi"));
        assertEquals("getSDKVersion", params.getString("sdkver"));
    }
}
