// Stand-in for AndEngine's IUpdateHandler: called by the Engine on each tick.
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {

	public void onUpdate(float secondsElapsed);
}
