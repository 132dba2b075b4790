/*
 * Says which side of the threshold a glucose alarm watches: HIGH reacts above it, LOW below it.
 */
package com.torvodor.app.core.alarms;

public enum  GlucoseAlarmDirection {
    HIGH, LOW
}
