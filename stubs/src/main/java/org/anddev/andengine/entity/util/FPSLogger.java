// Stand-in for AndEngine's FPSLogger: logs the engine's ticks a second, every second.
package org.anddev.andengine.entity.util;

import android.util.Log;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class FPSLogger implements IUpdateHandler {

	private float mSeconds;
	private int mFrames;

	@Override
	public void onUpdate(float secondsElapsed) {
		mSeconds += secondsElapsed;
		mFrames++;
		if (mSeconds >= 1) {
			Log.d("AndEngine", "FPS: " + mFrames / mSeconds);
			mSeconds = 0;
			mFrames = 0;
		}
	}
}
