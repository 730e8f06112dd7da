// Stand-in for AndEngine's Box2D PhysicsWorld: holds a real libGDX World and its connectors; it
// steps only as an update handler of the engine.
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;
import java.util.List;

public class PhysicsWorld {

	private final World mWorld;
	private final List<PhysicsConnector> mPhysicsConnectors = new ArrayList<PhysicsConnector>();

	public PhysicsWorld(Vector2 gravity, boolean allowSleep) {
		mWorld = new World(gravity, allowSleep);
	}

	public Body createBody(BodyDef bodyDef) {
		return mWorld.createBody(bodyDef);
	}

	public void registerPhysicsConnector(PhysicsConnector physicsConnector) {
		mPhysicsConnectors.add(physicsConnector);
	}
}
