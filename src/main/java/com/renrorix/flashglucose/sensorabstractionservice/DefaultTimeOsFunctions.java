/*
 * Supplies the device's default time zone and a new Date of the current instant; each call reads
 * both afresh, with nothing cached.
 */
package com.renrorix.flashglucose.sensorabstractionservice;

import java.util.Date;
import java.util.TimeZone;

@Copyright("Copyright (c) 2015 Sample Medical Corp.  All rights reserved.  STRICTLY CONFIDENTIAL.  Unauthorized reuse of this code is strictly prohibited.")
public class DefaultTimeOsFunctions implements TimeOsFunctions {
	
	@Override
	public TimeZone getCurrentTimeZone() {
		return TimeZone.getDefault();
	}
	
	@Override
	public Date getCurrentTime() {
		return new Date();
	}
	
}
