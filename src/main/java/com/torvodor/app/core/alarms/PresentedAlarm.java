/*
 * Carries one alarm to show: a type string, a numeric reading and a time in milliseconds since the
 * epoch, which toString turns into a Date. The fields are mutable and unchecked, and the nested
 * Types class groups string constants for the type field.
 */
package com.torvodor.app.core.alarms;

import java.util.Date;

public class PresentedAlarm {
    private String type;
    private double reading;
    private long time;

    public PresentedAlarm(String type, double reading, long time) {
        this.type = type;
        this.reading = reading;
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double getReading() {
        return reading;
    }

    public void setReading(double reading) {
        this.reading = reading;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        // Missing values print as N/A: a null type, a reading of exactly 0 and a time of 0. For
        // example, type "high" with reading 0.0 and time 0 yields type= 'high' followed by two N/A
        // lines.
        return "type= \'" + (type == null ? "N/A" : type) + '\'' +
                "\nreading= " + (reading == 0 ? "N/A" : reading) +
                "\ntime= " + (time == 0 ? "N/A" : new Date(time));
    }

    public static final class Types {
        public static final String FIX_LOW = "fix_low";
        public static final String LOW = "low";
        public static final String HIGH = "high";
        public static final String SIGNAL_LOSS = "signal_loss";
        public static final String NONE = "";
    }
}
