// Stand-in for AndEngine's Rectangle.
package org.anddev.andengine.entity.primitive;

import org.anddev.andengine.entity.shape.Shape;

/**
 * Never drawn, unlike AndEngine's Rectangle, which renders it.
 */
public class Rectangle extends Shape {

	public Rectangle(float x, float y, float width, float height) {
		super(x, y, width, height);
	}
}
