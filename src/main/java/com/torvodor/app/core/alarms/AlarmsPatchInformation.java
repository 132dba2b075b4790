/*
 * Describes one sensor for the alarm code: its family, activation time, warm-up and end-of-life
 * durations in milliseconds, error and pairing flags, and an expiry timestamp. The time checks
 * compare a current time given by the caller against these values, so callers supply the clock.
 */
package com.torvodor.app.core.alarms;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class AlarmsPatchInformation {
    private Family family;
    private Date activationTime;
    private long warmUpPeriod;
    private long endOfLifePeriod;
    private boolean errorTerminated;
    private boolean sensorInWrongState;
    private long expiredTime;
    private boolean isPairedForBluetooth;

    /**
     * sensorInWrongState is not a constructor parameter; it starts as false and only
     * setSensorInWrongState changes it.
     */
    public AlarmsPatchInformation(Family family, Date activationTime, long warmUpPeriod,
                                        long endOfLifePeriod, boolean errorTerminated, boolean isPairedForBluetooth, long expiredTime){
        this.family = family;
        this.activationTime = activationTime;
        this.warmUpPeriod = warmUpPeriod;
        this.endOfLifePeriod = endOfLifePeriod;
        this.errorTerminated = errorTerminated;
        this.expiredTime = expiredTime;
        this.isPairedForBluetooth = isPairedForBluetooth;
    }

    public boolean isInWarmUpOrGracePeriod(long currentTime, long graceTime) {
        // The comparison is strict. For example, activation at 0, warm-up 3600000 and grace 600000
        // give true up to 4199999 and false from 4200000. A null activationTime throws
        // NullPointerException here.
        return currentTime < (activationTime.getTime() + warmUpPeriod + graceTime);
    }

    public Family getFamily() {
        return family;
    }

    public Date getActivationTime() {
        return activationTime;
    }

    public long getWarmUpPeriod() {
        return warmUpPeriod;
    }

    public boolean isSensorExpired(long currentTime) {
        // The bound is inclusive, so a currentTime exactly equal to expiredTime counts as expired.
        // endOfLifePeriod plays no part in this check.
        return currentTime >= expiredTime;
    }

    public enum Family {
        unknown,
        systemA,
        systemE,
    }

    public boolean isSensorInWrongState() {
        return sensorInWrongState;
    }

    public void setSensorInWrongState(boolean sensorInWrongState) {
        this.sensorInWrongState = sensorInWrongState;
    }

    public long getEndOfLifePeriod() {
        return endOfLifePeriod;
    }

    public boolean getIsErrorTerminated() {
        return errorTerminated;
    }

    public boolean getIsPairedForBluetooth() {
        return isPairedForBluetooth;
    }

    public boolean getIsPairedForAlarms(){
        // Both the Bluetooth pairing flag and the systemE family are required. Because &&
        // short-circuits, a null family throws only when the flag is true.
        return this.isPairedForBluetooth && family.equals(Family.systemE);
    }

    @Override
    public String toString() {
        // TimeUnit conversion drops remainders, so a warm-up of 90000 ms prints as "1 minutes".
        return "family= " + family + "\n" +
                "activationTime= " + activationTime + "\n" +
                "warmUpPeriod= " + TimeUnit.MILLISECONDS.toMinutes(warmUpPeriod) + " minutes" + "\n" +
                "endOfLifePeriod= " + TimeUnit.MILLISECONDS.toDays(endOfLifePeriod) + " days" + "\n" +
                "errorTerminated= " + errorTerminated + "\n" +
                "isPairedForBluetooth= " + isPairedForBluetooth + "\n" +
                "sensorInWrongState= " + sensorInWrongState;
    }
}
