// Stand-in for AndEngine's PhysicsFactory: fixtures and box bodies in a real libGDX World, 32
// pixels to the metre.
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.anddev.andengine.entity.shape.Shape;

public class PhysicsFactory {

	private static final float PIXEL_TO_METER_RATIO = 32;

	public static FixtureDef createFixtureDef(float density, float elasticity, float friction) {
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = density;
		fixtureDef.restitution = elasticity;
		fixtureDef.friction = friction;
		return fixtureDef;
	}

	/* A box of the shape's size, centred where the shape is */
	public static Body createBoxBody(PhysicsWorld physicsWorld, Shape shape, BodyType bodyType,
			FixtureDef fixtureDef) {
		// Takes the unscaled size; AndEngine's createBoxBody uses the shape's scaled width and
		// height.
		float halfWidth = shape.getWidth() / 2;
		float halfHeight = shape.getHeight() / 2;
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = bodyType;
		bodyDef.position.set((shape.getX() + halfWidth) / PIXEL_TO_METER_RATIO,
				(shape.getY() + halfHeight) / PIXEL_TO_METER_RATIO);
		Body body = physicsWorld.createBody(bodyDef);
		PolygonShape box = new PolygonShape();
		box.setAsBox(halfWidth / PIXEL_TO_METER_RATIO, halfHeight / PIXEL_TO_METER_RATIO);
		fixtureDef.shape = box;
		body.createFixture(fixtureDef);
		box.dispose();
		return body;
	}
}
