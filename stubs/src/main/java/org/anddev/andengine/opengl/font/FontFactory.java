// Stand-in for AndEngine's FontFactory: loads a typeface from the assets under the base path.
package org.anddev.andengine.opengl.font;

import android.content.Context;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class FontFactory {

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String assetBasePath) {
		sAssetBasePath = assetBasePath;
	}

	public static Font createFromAsset(BitmapTextureAtlas textureAtlas, Context context,
			String assetPath, float size, boolean antiAlias, int color) {
		return new Font(Typeface.createFromAsset(context.getAssets(), sAssetBasePath + assetPath));
	}
}
