// Stand-in for AndEngine's BitmapTextureAtlas: nothing is rendered, so no pixels are kept.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import org.anddev.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas {

	public BitmapTextureAtlas(int width, int height, TextureOptions textureOptions) {
	}
}
