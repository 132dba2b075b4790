package com.renrorix.flashglucose.sensorabstractionservice;

import java.util.Date;
import java.util.TimeZone;

/**
 * Access to the operating system's clock and time zone, so that the service can be run against a
 * fixed or simulated clock.
 */
public interface TimeOsFunctions {

    TimeZone getCurrentTimeZone();

    Date getCurrentTime();
}
