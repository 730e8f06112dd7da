// Stand-in for AndEngine's IAccelerometerListener.
package org.anddev.andengine.sensor.accelerometer;

public interface IAccelerometerListener {

	public void onAccelerometerChanged(AccelerometerData accelerometerData);
}
