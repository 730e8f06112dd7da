// Stand-in for AndEngine's SpriteBackground: nothing is drawn.
package org.anddev.andengine.entity.scene.background;

import org.anddev.andengine.entity.sprite.Sprite;

public class SpriteBackground {

	public SpriteBackground(Sprite sprite) {
	}
}
