// Stand-in for AndEngine's EngineOptions: the camera and touch options the Engine is made with.
package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

public class EngineOptions {

	private final Camera mCamera;
	private final TouchOptions mTouchOptions = new TouchOptions();

	public EngineOptions(boolean fullscreen, ScreenOrientation screenOrientation,
			FillResolutionPolicy resolutionPolicy, Camera camera) {
		mCamera = camera;
	}

	public Camera getCamera() {
		return mCamera;
	}

	public TouchOptions getTouchOptions() {
		return mTouchOptions;
	}

	public static enum ScreenOrientation {
		LANDSCAPE, PORTRAIT
	}

	/* Touches always run on the main looper, the thread of the engine's ticks */
	public static class TouchOptions {
		public void setRunOnUpdateThread(boolean runOnUpdateThread) {
		}
	}
}
