// Stand-in for AndEngine's Engine: renders nothing. While started it ticks its update handlers on
// the main looper with the seconds that passed, and hands touches on the game view to the scene.
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class Engine implements View.OnTouchListener, Runnable {

	/**
	 * Ticks every 125 ms on the main looper; AndEngine's Engine runs its updates on a separate
	 * update thread instead.
	 */
	private static final long TICK_MILLIS = 125;

	private final EngineOptions mEngineOptions;
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;

	public Engine(EngineOptions engineOptions) {
		mEngineOptions = engineOptions;
	}

	public void setScene(Scene scene) {
		mScene = scene;
	}

	public void registerUpdateHandler(IUpdateHandler updateHandler) {
		mUpdateHandlers.add(updateHandler);
	}

	public TextureManager getTextureManager() {
		// Gives a new manager on each call, where AndEngine's Engine returns the one it keeps.
		return new TextureManager();
	}

	public FontManager getFontManager() {
		return new FontManager();
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastTick = SystemClock.uptimeMillis();
			mHandler.postDelayed(this, TICK_MILLIS);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(this);
	}

	@Override
	public void run() {
		long now = SystemClock.uptimeMillis();
		float seconds = (now - mLastTick) / 1000f;
		mLastTick = now;
		for (IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			if (mRunning) {
				updateHandler.onUpdate(seconds);
			}
		}
		if (mRunning) {
			mHandler.postDelayed(this, TICK_MILLIS);
		}
	}

	/* Scales the view's coordinates to the camera's */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		Camera camera = mEngineOptions.getCamera();
		return mScene != null && mScene.onSceneTouchEvent(new TouchEvent(event.getAction(),
				event.getX() * camera.getWidth() / view.getWidth(),
				event.getY() * camera.getHeight() / view.getHeight()));
	}

	/* Nothing is rendered, so textures and fonts need no upload */
	public static class TextureManager {
		public void loadTextures(BitmapTextureAtlas... textureAtlases) {
		}
	}

	public static class FontManager {
		public void loadFonts(Font... fonts) {
		}
	}
}
