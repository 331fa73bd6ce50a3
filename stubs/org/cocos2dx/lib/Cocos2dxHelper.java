/*
 * Stand-in for the cocos2d-x engine's helper (the engine is not part of this project): ending
 * the stage finishes the game's activity; terminating kills the process through Android.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Process;

public class Cocos2dxHelper {
	static Activity sActivity;

	public static void end() {
		if (sActivity != null) {
			sActivity.finish();
		}
	}

	public static void terminateProcess() {
		Process.killProcess(Process.myPid());
	}
}
