/*
 * Stand-in for the cocos2d-x engine's Java side (the engine itself is not part of this project):
 * the base activity of the game. It makes the game view and hands itself to Cocos2dxHelper.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Cocos2dxHelper.sActivity = this;
		setContentView(new Cocos2dxGLSurfaceView(this));
	}
}
