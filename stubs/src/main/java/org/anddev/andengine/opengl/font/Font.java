// Stand-in for AndEngine's Font: a typeface with its size and colour; nothing is drawn.
package org.anddev.andengine.opengl.font;

import android.graphics.Typeface;

public class Font {

	private final Typeface mTypeface;
	private final float mSize;
	private final int mColor;

	public Font(Typeface typeface, float size, int color) {
		mTypeface = typeface;
		mSize = size;
		mColor = color;
	}
}
