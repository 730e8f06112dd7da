/*
 * Sprite for one answer slot. It keeps the slot index it was built with, which cannot change, and
 * a flag telling whether a letter may be dropped into it.
 */
package com.pelnerix.sprite;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Basket extends Sprite{

	 private boolean empty;
	 private int position;
	 
	public   Basket(int position,boolean empty,float pX, float pY, TextureRegion pTextureRegion) {
		   super(pX,pY,pTextureRegion);
		   this.position = position;
		   this.empty = empty;
		 
	   }

	public void setEmpty(boolean empty) {
		this.empty = empty;
	}

	public boolean isEmpty() {
		return empty;
	}

	public int getPosition() {
		return position;
	}
	
}
