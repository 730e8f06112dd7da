// Stand-in for AndEngine's Box2D PhysicsWorld: holds a real libGDX World. The game never registers
// it with the engine, so it is never stepped and its connectors move nothing.
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;

public class PhysicsWorld {

	private final World mWorld;

	public PhysicsWorld(Vector2 gravity, boolean allowSleep) {
		mWorld = new World(gravity, allowSleep);
	}

	public Body createBody(BodyDef bodyDef) {
		return mWorld.createBody(bodyDef);
	}

	public void registerPhysicsConnector(PhysicsConnector physicsConnector) {
	}
}
