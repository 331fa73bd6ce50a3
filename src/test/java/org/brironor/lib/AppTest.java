/*
 * Drives the whole app under Robolectric through Start: the manifest's application, the launcher
 * activity and the calls the native game makes on CppInterface. The checks read what was logged
 * under each SDK's tag, the latest toast, the exit dialog and the text the game side prints to
 * standard output.
 */
package org.brironor.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	@Test
	public void startsFromTheManifestAndReportsItsLifeCycle() throws Exception {
		assertSame(MyApplication.class, RuntimeEnvironment.getApplication().getClass());
		// Before any SIM subscriber id is set, cardId is -1.
		assertEquals(-1, MyApplication.cardId);
		ActivityController<? extends Activity> launched = Start.launch();
		assertTrue(launched.get() instanceof CppInterface);
		assertEquals("支付初始化成功啦!", ShadowToast.getTextOfLatestToast());
		launched.pause();
		// Each check looks for its entries as consecutive lines in the expected order within
		// everything logged under that tag.
		assertTrue(Start.logged("UMGameAgent").contains("init\nonResume\nonPause\n"));
		assertTrue(Start.logged("UCGameSdk").contains("LIFE_ON_CREATE\n"));
		assertTrue(Start.logged("UCGameSdk").contains("lifeCycle LIFE_ON_RESUME\nlifeCycle LIFE_ON_PAUSE\n"));
	}

	@Test
	public void startDetectsTheSimOperator() {
		// IMSI prefixes 46000, 46001 and 46003 give cardId 1, 2 and 4, because startWithSim reruns
		// the application's onCreate after each SIM change.
		String[] imsis = {"460001234567890", "460011234567890", "460031234567890"};
		int[] cardIds = {1, 2, 4};
		for (int i = 0; i < imsis.length; i++) {
			Start.startWithSim(imsis[i]);
			assertEquals(cardIds[i], MyApplication.cardId);
		}
	}

	@Test
	public void exitEndsTheGameOnlyWhenConfirmed() throws Exception {
		Activity game = Start.launch().get();
		// ExitGame shows a confirmation dialog. Declining leaves the activity and the process
		// alive, while confirming finishes the activity and kills the process.
		CppInterface.ExitGame();
		answerExit(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(game.isFinishing());
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		CppInterface.ExitGame();
		answerExit(DialogInterface.BUTTON_POSITIVE);
		assertTrue(game.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	/**
	 * Clicks a button of the newest alert dialog, then runs the main looper's pending tasks so
	 * that the click's effects land before the assertions.
	 */
	private static void answerExit(int button) {
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void nativeMessageShowsAsToast() throws Exception {
		Start.launch();
		CppInterface.ShowToast("关卡完成");
		assertEquals("关卡完成", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void dialogTextReachesTheGameInAscii() throws Exception {
		// Full-width quotes, comma, question mark and ideographic full stop become their ASCII
		// forms, while the Chinese characters pass through unchanged.
		String printed = Start.nativeOutput(() -> JavaInterface.SetDialogLabelText("“你好”，是吗？好。", 3));
		assertEquals("megjb SetDialogLabelText type=3 text=\"你好\",是吗?好.\n", printed);
	}
}
