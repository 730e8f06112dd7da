// Stand-in for AndEngine's Shape: a rectangle at a place in the scene; nothing is drawn.
package org.anddev.andengine.entity.shape;

public abstract class Shape implements IShape {

	private float mX;
	private float mY;
	private final float mWidth;
	private final float mHeight;

	public Shape(float x, float y, float width, float height) {
		mX = x;
		mY = y;
		mWidth = width;
		mHeight = height;
	}

	public void setPosition(float x, float y) {
		mX = x;
		mY = y;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	@Override
	public boolean contains(float x, float y) {
		return x >= mX && x < mX + mWidth && y >= mY && y < mY + mHeight;
	}
}
