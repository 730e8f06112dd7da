// Stand-in for AndEngine's Scene: nothing is drawn, so children and background are not kept. A
// touch goes to each touch area that contains it, the last registered first, until the listener
// takes it.
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene {

	private final List<Shape> mTouchAreas = new ArrayList<Shape>();
	private IOnAreaTouchListener mOnAreaTouchListener;

	public void attachChild(Shape child) {
	}

	public void setBackground(SpriteBackground background) {
	}

	public void registerTouchArea(Shape touchArea) {
		mTouchAreas.add(touchArea);
	}

	public void setOnAreaTouchListener(IOnAreaTouchListener onAreaTouchListener) {
		mOnAreaTouchListener = onAreaTouchListener;
	}

	public boolean onSceneTouchEvent(TouchEvent event) {
		for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
			Shape area = mTouchAreas.get(i);
			if (mOnAreaTouchListener != null && area.contains(event.getX(), event.getY())
					&& mOnAreaTouchListener.onAreaTouched(event, area,
							event.getX() - area.getX(), event.getY() - area.getY())) {
				return true;
			}
		}
		return false;
	}

	public interface ITouchArea {
		public boolean contains(float x, float y);
	}

	public interface IOnAreaTouchListener {
		public boolean onAreaTouched(TouchEvent sceneTouchEvent, ITouchArea touchArea,
				float touchAreaLocalX, float touchAreaLocalY);
	}

	public interface IOnSceneTouchListener {
		public boolean onSceneTouchEvent(Scene scene, TouchEvent sceneTouchEvent);
	}
}
