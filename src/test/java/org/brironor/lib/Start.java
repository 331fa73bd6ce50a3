package org.brironor.lib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start, as Android starts the app: Robolectric makes the manifest's application, then the
 * launcher activity is created, started and resumed. Run: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	/** Sets the manifest's launcher activity going. */
	public static ActivityController<? extends Activity> launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(launcher, intent).setup();
	}

	/** Puts a SIM with this IMSI in the device and starts the application again. */
	public static void startWithSim(String imsi) {
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setSubscriberId(imsi);
		app.onCreate();
	}

	/** What the native game prints while the action runs. */
	public static String nativeOutput(Runnable action) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			action.run();
		} finally {
			System.setOut(out);
		}
		return printed.toString("UTF-8");
	}

	/** The messages logged under a tag, a line each. */
	public static String logged(String tag) {
		StringBuilder lines = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			lines.append(item.msg).append('\n');
		}
		return lines.toString();
	}

	@Test
	public void start() throws Exception {
		launch();
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			System.out.println(item.tag + ": " + item.msg);
		}
	}
}
