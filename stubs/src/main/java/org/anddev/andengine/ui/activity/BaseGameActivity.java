// Stand-in for AndEngine's BaseGameActivity: loads engine, resources and scene in that order, then
// starts the engine. Its content view is a plain View whose touches go to the engine.
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;

public abstract class BaseGameActivity extends Activity {

	protected Engine mEngine;

	public abstract Engine onLoadEngine();

	public abstract void onLoadResources();

	public abstract Scene onLoadScene();

	public abstract void onLoadComplete();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mEngine = onLoadEngine();
		onLoadResources();
		mEngine.setScene(onLoadScene());
		onLoadComplete();
		View view = new View(this);
		view.setOnTouchListener(mEngine);
		setContentView(view);
		mEngine.start();
	}

	public Engine getEngine() {
		return mEngine;
	}
}
