package com.torvodor.app.core.alarms;

/**
 * Mutable holder of alarm settings with no validation. Fields keep Java defaults (0, 0f, false)
 * until set, so an unset threshold reads as 0.
 */
public class AlarmsConfig {

    /**
     * These durations are plain longs with no unit enforced here. Every setter and reader must use
     * the same unit.
     */
    private long signalLossThreshold;
    private long warmupGracePeriod;
    private long autoClearanceTime;

    /**
     * A plain int with no range check. Zero and negative values are stored as given.
     */
    private int doNotRepeatSignalLossCount;

    /**
     * Each alarm kind has its own repeat time. Changing one leaves the others alone.
     */
    private long highAlarmRepeatTime;
    private long lowAlarmRepeatTime;
    private long fixLowAlarmRepeatTime;
    /**
     * First presentation and repeated presentation of signal loss are set separately, so the first
     * delay can differ from later ones.
     */
    private long signalLossFirstPresentationTime;
    private long signalLossRepeatedPresentationTime;

    /**
     * This build-level switch is independent of the per-alarm on flags. getIsAnyAlarmOn does not
     * read it.
     */
    private boolean areAlarmsEnabledForBuild;

    /**
     * High and low thresholds are floats whose unit follows isAlarmThresholdInMgdl. No check keeps
     * low below high.
     */
    private float highGlucoseThreshold;
    private float lowGlucoseThreshold;
    /**
     * The fix low threshold is an int, unlike the float high and low thresholds, so it cannot hold
     * a fractional value.
     */
    private int fixGlucoseThreshold;

    private boolean isHighGlucoseAlarmOn;
    private boolean isLowGlucoseAlarmOn;
    private boolean isSignalLossAlarmOn;
    /**
     * This flag is excluded from getIsAnyAlarmOn.
     */
    private boolean isFixLowGlucoseAlarmOn;

    /**
     * The high tolerance has both a factor and a constant, while low and fix low each have one
     * value. All are named as mg/dL whatever isAlarmThresholdInMgdl says.
     */
    private double highToleranceFactorMGDL;
    private double highToleranceConstantMGDL;
    private double lowToleranceMGDL;
    private double fixLowToleranceMGDL;

    /**
     * Tone indexes are stored as given. Nothing here checks them against the tones that exist.
     */
    private int highGlucoseAlarmToneIndex;
    private int lowGlucoseAlarmToneIndex;
    private int signalLossAlarmToneIndex;

    /**
     * These device-state flags are copied in through setters. This class never reads Bluetooth,
     * notification or permission state itself.
     */
    private boolean isBluetoothEnabled;
    private boolean areNotificationsEnabled;
    private boolean isLocationPermissionRequired;
    /**
     * Stored as a plain long. A value of 0 is kept as is, like any other.
     */
    private long rePresentAlarmInterval;
    /**
     * Decides the unit of the float thresholds only. The tolerance fields keep their MGDL meaning.
     */
    private boolean isAlarmThresholdInMgdl;

    /**
     * @return warm up grace period duration
     */
    public long getWarmupGracePeriod() {
        return warmupGracePeriod;
    }

    /**
     * @return signal loss threshold
     */
    public long getSignalLossThreshold() {
        return signalLossThreshold;
    }

    /**
     * @param signalLossThreshold  set signal loss threshold
     */
    public void setSignalLossThreshold(long signalLossThreshold) {
        this.signalLossThreshold = signalLossThreshold;
    }

    /**
     * @return first presentation time for signal loss alarm
     */
    public long getSignalLossFirstPresentationTime() {
        return signalLossFirstPresentationTime;
    }

    /**
     * @param signalLossFirstPresentationTime - set first presentation time for signal loss after sensor's last reading.
     */
    public void setSignalLossFirstPresentationTime(long signalLossFirstPresentationTime) {
        this.signalLossFirstPresentationTime = signalLossFirstPresentationTime;
    }

    /**
     * @return repeated presentation time for signal loss alarm
     */
    public long getSignalLossRepeatedPresentationTime() {
        return signalLossRepeatedPresentationTime;
    }

    /**
     * @param signalLossRepeatedPresentationTime - set repeated presentation time
     */
    public void setSignalLossRepeatedPresentationTime(long signalLossRepeatedPresentationTime) {
        this.signalLossRepeatedPresentationTime = signalLossRepeatedPresentationTime;
    }

    /**
     * @param warmupGracePeriod: the warmup(grace) period
     */
    public void setWarmupGracePeriod(long warmupGracePeriod) {
        this.warmupGracePeriod = warmupGracePeriod;
    }

    /**
     * @return - The period to re-present glucose alarm
     */
    public long getRePresentAlarmInterval() {
        return rePresentAlarmInterval;
    }

    /**
     * @param rePresentAlarmInterval - Set the period of re-present for glucose alarms
     */
    public void setRePresentAlarmInterval(long rePresentAlarmInterval) {
        this.rePresentAlarmInterval = rePresentAlarmInterval;
    }


    /**
     * @return DoNotRepeatSignalLossCount - count related to repeating signal loss alarms.
     */
    public int getDoNotRepeatSignalLossCount() {
        return doNotRepeatSignalLossCount;
    }

    /**
     * @param doNotRepeatSignalLossCount - count related to repeating signal loss alarms.
     */
    public void setDoNotRepeatSignalLossCount(int doNotRepeatSignalLossCount) {
        this.doNotRepeatSignalLossCount = doNotRepeatSignalLossCount;
    }

    /**
     * @return the HighAlarmRepeatTime duration
     */
    public long getHighAlarmRepeatTime() {
        return highAlarmRepeatTime;
    }

    /**
     * @param highAlarmRepeatTime for setting high glucose alarm's repeat time
     */
    public void setHighAlarmRepeatTime(long highAlarmRepeatTime) {
        this.highAlarmRepeatTime = highAlarmRepeatTime;
    }

    /**
     * @return the LowAlarmRepeatTime duration
     */
    public long getLowAlarmRepeatTime() {
        return lowAlarmRepeatTime;
    }

    /**
     * @param lowAlarmRepeatTime for setting low glucose alarm's repeat time
     */
    public void setLowAlarmRepeatTime(long lowAlarmRepeatTime) {
        this.lowAlarmRepeatTime = lowAlarmRepeatTime;
    }

    /**
     * @return the fix low alarm's repeat time
     */
    public long getFixLowAlarmRepeatTime() {
        return fixLowAlarmRepeatTime;
    }

    /**
     * @param fixLowAlarmRepeatTime - for setting fix low glucose alarm's repeat time
     */
    public void setFixLowAlarmRepeatTime(long fixLowAlarmRepeatTime) {
        this.fixLowAlarmRepeatTime = fixLowAlarmRepeatTime;
    }

    /**
     * @return isHighGlucoseAlarmOn - true if high glucose alarm is on
     */
    public boolean getIsHighGlucoseAlarmOn() {
        return isHighGlucoseAlarmOn;
    }

    /**
     * @param highGlucoseAlarmOn - if true high glucose alarm is on
     */
    public void setIsHighGlucoseAlarmOn(boolean highGlucoseAlarmOn) {
        isHighGlucoseAlarmOn = highGlucoseAlarmOn;
    }

    /**
     * @return isLowGlucoseAlarmOn - true if low glucose alarm is on
     */
    public boolean getIsLowGlucoseAlarmOn() {
        return isLowGlucoseAlarmOn;
    }

    /**
     * @param lowGlucoseAlarmOn - if true low glucose alarm is on
     */
    public void setIsLowGlucoseAlarmOn(boolean lowGlucoseAlarmOn) {
        isLowGlucoseAlarmOn = lowGlucoseAlarmOn;
    }

    /**
     * @return isSignalLossAlarmOn - true if signal loss alarm is on
     */
    public boolean getIsSignalLossAlarmOn() {
        return isSignalLossAlarmOn;
    }

    /**
     * @param signalLossAlarmOn - if true signal loss alarm is on
     */
    public void setIsSignalLossAlarmOn(boolean signalLossAlarmOn) {
        isSignalLossAlarmOn = signalLossAlarmOn;
    }

    /**
     * @return highGlucoseThreshold - high threshold glucose value
     */
    public float getHighGlucoseThreshold() {
        return highGlucoseThreshold;
    }

    /**
     * @param highGlucoseThreshold - set high glucose threshold value
     */
    public void setHighGlucoseThreshold(float highGlucoseThreshold) {
        this.highGlucoseThreshold = highGlucoseThreshold;
    }

    /**
     * @return lowGlucoseThreshold - low threshold glucose value
     */
    public float getLowGlucoseThreshold() {
        return lowGlucoseThreshold;
    }

    /**
     * @param lowGlucoseThreshold - set low glucose threshold value
     */
    public void setLowGlucoseThreshold(float lowGlucoseThreshold) {
        this.lowGlucoseThreshold = lowGlucoseThreshold;
    }

    /**
     * @return isFixLowGlucoseAlarmOn - true if fix low alarm is on
     */
    public boolean getIsFixLowGlucoseAlarmOn() {
        return isFixLowGlucoseAlarmOn;
    }

    /**
     * @param fixLowGlucoseAlarmOn - if true fix low alarm is on
     */
    public void setIsFixLowGlucoseAlarmOn(boolean fixLowGlucoseAlarmOn) {
        isFixLowGlucoseAlarmOn = fixLowGlucoseAlarmOn;
    }

    /**
     * @return fixGlucoseThreshold - fix low threshold glucose value
     */
    public int getFixGlucoseThreshold() {
        return fixGlucoseThreshold;
    }

    /**
     * @param fixGlucoseThreshold - set fix low threshold glucose value
     */
    public void setFixGlucoseThreshold(int fixGlucoseThreshold) {
        this.fixGlucoseThreshold = fixGlucoseThreshold;
    }

    /**
     * @return - whether alarms are enabled for this build
     */
    public boolean getAreAlarmsEnabledForBuild() {
        return areAlarmsEnabledForBuild;
    }

    /**
     * @param areAlarmsEnabledForBuild set if alarms would be enabled or not for this build
     */
    public void setAreAlarmsEnabledForBuild(boolean areAlarmsEnabledForBuild) {
        this.areAlarmsEnabledForBuild = areAlarmsEnabledForBuild;
    }

    /**
     * @return - Tells if any of the high, low or signal loss alarms is ON.
     */
    public boolean getIsAnyAlarmOn() {
        // Only high, low and signal loss count. With just the fix low alarm on, this returns
        // false. Build enablement, Bluetooth and notification state are not considered.
        return isHighGlucoseAlarmOn || isLowGlucoseAlarmOn || isSignalLossAlarmOn;
    }

    /**
     * @param highToleranceFactorMGDL - highToleranceFactor value for calculating high glucose threshold (in mg/dL)
     */
    public void setHighToleranceFactorMGDL(double highToleranceFactorMGDL) {
        this.highToleranceFactorMGDL = highToleranceFactorMGDL;
    }

    /**
     * @return - highToleranceFactor value for calculating high glucose threshold (in mg/dL)
     */
    public double getHighToleranceFactorMGDL() {
        return highToleranceFactorMGDL;
    }

    /**
     * @param highToleranceConstantMGDL - highToleranceConstant value for calculating high glucose threshold (in mg/dL)
     */
    public void setHighToleranceConstantMGDL(double highToleranceConstantMGDL) {
        this.highToleranceConstantMGDL = highToleranceConstantMGDL;
    }

    /**
     * @return - highToleranceConstant value for calculating high glucose threshold (in mg/dL)
     */
    public double getHighToleranceConstantMGDL() {
        return highToleranceConstantMGDL;
    }

    /**
     * @param lowToleranceMGDL - LowTolerance value for calculating low glucose threshold (in mg/dL)
     */
    public void setLowToleranceMGDL(double lowToleranceMGDL) {
        this.lowToleranceMGDL = lowToleranceMGDL;
    }

    /**
     * @return - LowTolerance value for calculating low glucose threshold (in mg/dL)
     */
    public double getLowToleranceMGDL() {
        return lowToleranceMGDL;
    }

    /**
     * @param fixLowToleranceMGDL - FixLowTolerance value for calculating fix low glucose threshold (in mg/dL)
     */
    public void setFixLowToleranceMGDL(double fixLowToleranceMGDL) {
        this.fixLowToleranceMGDL = fixLowToleranceMGDL;
    }

    /**
     * @return - FixLowTolerance value for calculating fix low glucose threshold (in mg/dL)
     */
    public double getFixLowToleranceMGDL() {
        return fixLowToleranceMGDL;
    }

    /**
     * @param highGlucoseAlarmToneIndex - HighGlucoseAlarmToneIndex, user selected tone for high glucose alarm
     */
    public void setHighGlucoseAlarmToneIndex(int highGlucoseAlarmToneIndex) {
        this.highGlucoseAlarmToneIndex = highGlucoseAlarmToneIndex;
    }

    /**
     * @param lowGlucoseAlarmToneIndex - LowGlucoseAlarmToneIndex, user selected tone for low glucose alarm
     */
    public void setLowGlucoseAlarmToneIndex(int lowGlucoseAlarmToneIndex) {
        this.lowGlucoseAlarmToneIndex = lowGlucoseAlarmToneIndex;
    }

    /**
     * @param signalLossAlarmToneIndex - SignalLossAlarmToneIndex, user selected tone for signal loss alarm
     */
    public void setSignalLossAlarmToneIndex(int signalLossAlarmToneIndex) {
        this.signalLossAlarmToneIndex = signalLossAlarmToneIndex;
    }

    /**
     * @return - HighGlucoseAlarmToneIndex, user selected tone index of high glucose alarm
     */
    public int getHighGlucoseAlarmToneIndex() {
        return highGlucoseAlarmToneIndex;
    }

    /**
     * @return - LowGlucoseAlarmToneIndex, user selected tone index of low glucose alarm
     */
    public int getLowGlucoseAlarmToneIndex() {
        return lowGlucoseAlarmToneIndex;
    }

    /**
     * @return - SignalLossAlarmToneIndex, user selected tone index of signal loss alarm
     */
    public int getSignalLossAlarmToneIndex() {
        return signalLossAlarmToneIndex;
    }

    /**
     * @param isBluetoothEnabled - is bluetooth enabled, 'true' if enabled otherwise 'false'
     */
    public void setIsBluetoothEnabled(boolean isBluetoothEnabled) {
        this.isBluetoothEnabled = isBluetoothEnabled;
    }

    /**
     * @return - tells if bluetooth is enabled or not, returns 'true' if bluetooth is enabled otherwise 'false'
     */
    public boolean getIsBluetoothEnabled() {
        return isBluetoothEnabled;
    }

    /**
     * @param areNotificationsEnabled - Indicates whether the notifications are enabled or disabled for the app.
     */
    public void setAreNotificationsEnabled(boolean areNotificationsEnabled) {
        this.areNotificationsEnabled = areNotificationsEnabled;
    }

    /**
     * @return - tells if notifications are enabled or not for the app
     */
    public boolean getAreNotificationsEnabled() {
        return areNotificationsEnabled;
    }

    /**
     * @param isLocationPermissionRequired - Indicates whether the location permission is required or not.
     */
    public void setIsLocationPermissionRequired(boolean isLocationPermissionRequired) {
        this.isLocationPermissionRequired = isLocationPermissionRequired;
    }

    /**
     * @return - tells if location permission is needed or not
     */
    public boolean getIsLocationPermissionRequired() {
        return isLocationPermissionRequired;
    }

    /**
     * @return - autoClearanceTime
     */
    public long getAutoClearanceTime() {
        return autoClearanceTime;
    }

    /**
     * @param autoClearanceTime - set autoClearanceTime
     */
    public void setAutoClearanceTime(long autoClearanceTime) {
        this.autoClearanceTime = autoClearanceTime;
    }

    /**
     * @return- tells whether alarms thresholds are in mgdl or not
     */
    public boolean isAlarmThresholdInMgdl() {
        // Unlike the other boolean getters, this one is named without the "get" prefix.
        return isAlarmThresholdInMgdl;
    }

    /**
     * @param alarmThresholdInMgdl - set whether thresholds for alarms are in mgdl or not
     */
    public void setAlarmThresholdInMgdl(boolean alarmThresholdInMgdl) {
        isAlarmThresholdInMgdl = alarmThresholdInMgdl;
    }
}
