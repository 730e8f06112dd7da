// Stand-in for AndEngine's TimerHandler: calls back each time its seconds have passed, again and
// again when autoReset.
package org.anddev.andengine.engine.handler.timer;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {

	private final float mTimerSeconds;
	private final boolean mAutoReset;
	private final ITimerCallback mTimerCallback;
	private float mSecondsPassed;
	private boolean mCalledBack;

	public TimerHandler(float timerSeconds, boolean autoReset, ITimerCallback timerCallback) {
		mTimerSeconds = timerSeconds;
		mAutoReset = autoReset;
		mTimerCallback = timerCallback;
	}

	@Override
	public void onUpdate(float secondsElapsed) {
		if (mCalledBack && !mAutoReset) {
			return;
		}
		mSecondsPassed += secondsElapsed;
		// At most one callback per tick; AndEngine's autoReset timer calls back once per elapsed
		// period.
		if (mSecondsPassed >= mTimerSeconds) {
			mSecondsPassed -= mTimerSeconds;
			mCalledBack = true;
			mTimerCallback.onTimePassed(this);
		}
	}
}
