/*
 * Checks that SimpleSdk without a pay plugin still answers true to every call and reports success
 * to the listener. Each report appends a line, so the final string shows both the order of the
 * callbacks and their codes: init, two pays and exit, each with code 0.
 */
package com.synodex.simplesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SimpleSdkTest {

	@Test
	public void withoutPluginCallsAnswerAsDone() {
		final StringBuilder reports = new StringBuilder();
		SimpleSdkListener listener = new SimpleSdkListener() {
			public void onPayState(int index, int errorCode, String errorMsg) {
				reports.append("pay " + index + " " + errorCode + "\n");
			}

			public void onInitState(int errorCode, String errorMsg) {
				reports.append("init " + errorCode + "\n");
			}

			public void onExitState(int errorCode, String errorMsg) {
				reports.append("exit " + errorCode + "\n");
			}
		};
		Context context = RuntimeEnvironment.getApplication();
		SimpleSdk sdk = SimpleSdk.getInstance();
		SdkParams params = new SdkParams();
		assertTrue(sdk.onInit(context, listener));
		// A pay with a null context and fresh params reports index 0, so a new SdkParams starts at
		// pay index 0.
		assertTrue(sdk.onPay(null, params, listener));
		params.setPayIndex(7);
		assertTrue(sdk.onPay(null, params, listener));
		assertTrue(sdk.onExit(context, listener));
		assertEquals("init 0\npay 0 0\npay 7 0\nexit 0\n", reports.toString());
		assertTrue(sdk.onLevel(context, 3, "score"));
		assertTrue(sdk.onUIShowNormal());
		assertTrue(sdk.onUITouchNormal());
		assertTrue(sdk.onResume(context));
		assertTrue(sdk.onPause(context));
		// Without a plugin there is no user, so the id is empty rather than null.
		assertEquals("", sdk.getUserId(context));
	}
}
