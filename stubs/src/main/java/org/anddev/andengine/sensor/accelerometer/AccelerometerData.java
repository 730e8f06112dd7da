// Stand-in for AndEngine's AccelerometerData: no sensor is read.
package org.anddev.andengine.sensor.accelerometer;

public class AccelerometerData {
}
