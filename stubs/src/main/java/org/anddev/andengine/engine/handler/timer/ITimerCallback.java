// Stand-in for AndEngine's ITimerCallback.
package org.anddev.andengine.engine.handler.timer;

public interface ITimerCallback {

	public void onTimePassed(TimerHandler timerHandler);
}
