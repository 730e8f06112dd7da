// Stand-in for AndEngine's Font: holds the loaded typeface; nothing is drawn.
package org.anddev.andengine.opengl.font;

import android.graphics.Typeface;

public class Font {

	private final Typeface mTypeface;

	public Font(Typeface typeface) {
		mTypeface = typeface;
	}
}
