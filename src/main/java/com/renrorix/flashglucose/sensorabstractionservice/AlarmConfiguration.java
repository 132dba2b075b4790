/*
 * Stores a low and a high glucose alarm threshold and returns them unchanged; nothing checks that
 * low is below high or that either value is in any range.
 */
package com.renrorix.flashglucose.sensorabstractionservice;

@Copyright("Copyright (c) 2015 Sample Medical Corp.  All rights reserved.  STRICTLY CONFIDENTIAL.  Unauthorized reuse of this code is strictly prohibited.")
public final class AlarmConfiguration {
	
	private final int lowGlucoseAlarmThreshold;
	private final int highGlucoseAlarmThreshold;
	
	public AlarmConfiguration(final int lowGlucoseAlarmThreshold, final int highGlucoseAlarmThreshold) {
		this.lowGlucoseAlarmThreshold = lowGlucoseAlarmThreshold;
		this.highGlucoseAlarmThreshold = highGlucoseAlarmThreshold;
	}
	
	public int getLowGlucoseAlarmThreshold() {
		return lowGlucoseAlarmThreshold;
	}
	
	public int getHighGlucoseAlarmThreshold() {
		return highGlucoseAlarmThreshold;
	}
	
}
