// Stand-in for AndEngine's TextureOptions: nothing is rendered, so options only name a filter.
package org.anddev.andengine.opengl.texture;

public class TextureOptions {

	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
