// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: a region the size of the
// drawable.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * Ignores the atlas and position arguments and reads only the image bounds, while AndEngine loads
 * the pixels into the atlas.
 */
public class BitmapTextureAtlasTextureRegionFactory {

	public static TextureRegion createFromResource(BitmapTextureAtlas textureAtlas,
			Context context, int drawableResourceID, int texturePositionX, int texturePositionY) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(context.getResources(), drawableResourceID, options);
		return new TextureRegion(options.outWidth, options.outHeight);
	}
}
