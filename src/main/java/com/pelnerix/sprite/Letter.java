/*
 * Sprite that carries one letter string and the index of the slot it currently occupies. The index
 * can change, but the letter is fixed at construction; the touched flag is only stored and
 * returned.
 */
package com.pelnerix.sprite;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Letter extends Sprite{

	String value;
	boolean touched;
	int position;

	
	/**
	 * Overloads the sprite's setPosition(float, float); this version changes only the slot index,
	 * not where the sprite is drawn.
	 */
	public void setPosition(int position) {
		this.position = position;
	}


	public int getPosition() {
		return position;
	}


	public Letter(int position,String value,boolean touched,float pX, float pY, TextureRegion pTextureRegion) {
		   super(pX,pY,pTextureRegion);
		   this.value = value;
		   this.touched = touched;
		   this.position = position;
		 
	   }
	   

	public String getValue() {
		return value;
	}

	public boolean isTouched() {
		return touched;
	}

	public void setTouched(boolean touched) {
		this.touched = touched;
	}

}
