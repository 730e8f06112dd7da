// Stand-in for AndEngine's PhysicsConnector: ties a shape to the body that moves it.
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.entity.shape.IShape;

public class PhysicsConnector {

	private final IShape mShape;
	private final Body mBody;

	public PhysicsConnector(IShape shape, Body body, boolean updatePosition, boolean updateRotation) {
		mShape = shape;
		mBody = body;
	}
}
