/*
 * Stand-in for the cocos2d-x engine's game view (the engine and its GL thread are not part of
 * this project): a plain view whose event queue runs each event at once, in order, as the
 * game's thread would run it.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.view.View;

public class Cocos2dxGLSurfaceView extends View {
	private static Cocos2dxGLSurfaceView sInstance;

	public Cocos2dxGLSurfaceView(Context context) {
		super(context);
		sInstance = this;
	}

	public static Cocos2dxGLSurfaceView getInstance() {
		return sInstance;
	}

	public synchronized void queueEvent(Runnable event) {
		event.run();
	}
}
