// Stand-in for AndEngine's TextureRegion: the size of a picture in a texture atlas.
package org.anddev.andengine.opengl.texture.region;

public class TextureRegion {

	private final int mWidth;
	private final int mHeight;

	public TextureRegion(int width, int height) {
		mWidth = width;
		mHeight = height;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}

	@Override
	public TextureRegion clone() {
		return new TextureRegion(mWidth, mHeight);
	}
}
