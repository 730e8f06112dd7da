// Stand-in for AndEngine's PhysicsConnector: would tie a shape to the body that moves it; nothing
// steps the world, so it keeps neither.
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.entity.shape.IShape;

public class PhysicsConnector {

	public PhysicsConnector(IShape shape, Body body, boolean updatePosition, boolean updateRotation) {
	}
}
