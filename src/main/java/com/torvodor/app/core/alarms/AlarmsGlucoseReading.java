/*
 * Pairs a glucose value with its timestamp for the alarm code.
 */
package com.torvodor.app.core.alarms;

public class AlarmsGlucoseReading {
    private long timeStamp;
    private double reading;

    public AlarmsGlucoseReading(long timestamp, double reading){
        this.timeStamp = timestamp;
        this.reading = reading;
    }

    public boolean isValidReading(){
        // Both bounds are inclusive: 39.0 and 501.0 pass, while 38.9 and 501.1 fail.
        return reading >= 39.0 && reading <= 501.0;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public double getReading() {
        return reading;
    }

    public void setReading(double reading) {
        this.reading = reading;
    }
}
