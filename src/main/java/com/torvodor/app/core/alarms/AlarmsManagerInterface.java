/*
 * Declares the contract the alarm logic uses for its stored state and side effects. This covers
 * timestamps and flags for each alarm kind, timers that are armed and unarmed for signal loss,
 * auto-clearance, sensor expiry and the alarms-unavailable warning, and entry points for readings,
 * notification actions, settings changes and system events. AlarmsConfig, AlarmsGlucoseReading,
 * AlarmType and GlucoseNotificationType carry data across it.
 */
package com.torvodor.app.core.alarms;

import com.renrorix.flashglucose.sensorabstractionservice.HistoricGlucose;
import com.renrorix.flashglucose.sensorabstractionservice.Sensor;
import com.torvodor.app.types.GlucoseNotificationType;

import java.util.List;

import org.joda.time.DateTime;

public interface AlarmsManagerInterface {
    /**
     * The last received and the last processed real-time reading timestamps have separate setters,
     * so the two values can differ.
     */
    void setLastRealTimeReadingTimestamp(long last);
    long getLastRealTimeReadingTimestamp();
    void setLastProcessedRealTimeReadingTimestamp(long last);
    long getLastProcessedRealTimeReadingTimestamp();
    /**
     * Signal loss, low, high and fix low each get the same four methods: set and get a last
     * presentation time, and set and get a dismiss time.
     */
    void setSignalLossAlarmLastPresentationTime(long time);
    void setSignalLossAlarmDismissTime(long time);
    long getSignalLossAlarmLastPresentationTime();
    long getSignalLossAlarmDismissTime();
    void setLowAlarmLastPresentationTime(long time);
    void setLowAlarmDismissTime(long time);
    long getLowAlarmLastPresentationTime();
    long getLowAlarmDismissTime();
    void setHighAlarmLastPresentationTime(long time);
    void setHighAlarmDismissTime(long time);
    long getHighAlarmLastPresentationTime();
    long getHighAlarmDismissTime();
    void setFixLowAlarmLastPresentationTime(long time);
    void setFixLowAlarmDismissTime(long time);
    long getFixLowAlarmLastPresentationTime();
    long getFixLowAlarmDismissTime();
    void setSensorLateJoin(boolean isLateJoin);
    boolean getIsSensorLateJoin();
    void setLastPresentedAlarmType(String alarmType);
    String getLastPresentedAlarmType();
    boolean getAlarmsUnavailableAlarmShown();
    void setAlarmsUnavailableAlarmShown(boolean shown);
    /**
     * Episode start times exist for high, low and fix low but not for signal loss.
     */
    void setHighEpisodeStartTime(long time);
    long getHighEpisodeStartTime();
    void setLowEpisodeStartTime(long time);
    long getLowEpisodeStartTime();
    void setFixLowEpisodeStartTime(long time);
    long getFixLowEpisodeStartTime();
    /**
     * Sensor expiry uses its own arm and unarm pair, and arming takes the sensor expiry time.
     */
    void armTimerToCheckSensorExpiry(long sensorExpiryTime);
    void setSensorWarmUpTime(long sensorWarmUpTime);
    long getSensorWarmUpTime();
    long getCurrentTime();
    void unArmTimerToCheckSensorExpiry();
    void setIsBluetoothEnabled(boolean isBlEnabled);
    void setAreNotificationsEnabled(boolean areNotificationsEnabled);
    void setIsLocationPermissionRequired(boolean isLocationPermissionRequired);
    boolean getIsLocationPermissionRequired();
    /**
     * The At variants for signal loss, auto-clearance and the alarms-unavailable timer take a time
     * named relative to now. The plain signal loss variant takes a signal timestamp instead.
     */
    void armTimerToCheckSignalLossAt(long nextSignalLossAlarmTimeWrtNow);
    void armTimerToCheckSignalLoss(long signalTimeStamp);
    void unArmTimerToCheckSignalLoss();
    void armTimerToCheckAutoClearance();
    void unArmTimerToCheckAutoClearance();
    void armTimerToCheckAutoClearanceAt(long nextAutoClearanceTimerWrtNow);

    void clearAlarmOfType(GlucoseNotificationType notificationType);
    /**
     * Real-time readings and current readings enter through separate methods, and both take an
     * AlarmsGlucoseReading.
     */
    void processRealTimeGlucoseReading(AlarmsGlucoseReading alarmsGlucoseReading);
    void presentNotificationOfType(GlucoseNotificationType notificationType);
    void processCurrentGlucoseReading(AlarmsGlucoseReading alarmsGlucoseReading);
    /**
     * There is one boolean check each for low, high and signal loss; no fix low variant is
     * declared.
     */
    boolean areLowGlucoseAlarmNotificationsInCorrectState();
    boolean areHighGlucoseAlarmNotificationsInCorrectState();
    boolean areSignalLossAlarmNotificationsInCorrectState();
    AlarmsConfig getAlarmsConfig();
    Sensor<DateTime> getCurrentSensor();
    AlarmsSystemState getAlarmsSystemState();
    void alarmsSystemStateChanged();
    void ringerModeChangedTriggered();
    void bootCompletedTimeTriggered();
    /**
     * The getter returns a boxed Long, unlike the long setter, so it can return null.
     */
    Long getRecentCurrentGlucoseReadingTime();
    void setRecentCurrentGlucoseReadingTime(long timeStamp);
    List<HistoricGlucose<DateTime>> getHistoricReadingsSince(long startTimeWrtNow);
    void armTimerToShowAlarmsUnavailableDueToSignalLoss(long expiryWrtNow);
    void armTimerToShowAlarmsUnavailableDueToSignalLossAt(long nextTimerWRTNow);
    void unArmTimerToShowAlarmsUnavailableDueToSignalLoss();
    /**
     * A dismissed notification and a cleared notification have separate entry points, and each
     * takes the notification type.
     */
    void notificationDismissed(GlucoseNotificationType notificationType);
    void notificationCleared(GlucoseNotificationType notificationType);
    void clearData();
    /**
     * Settings changes arrive per AlarmType, either as a new float threshold or as an on/off flag.
     */
    void notifyAlarmThresholdChanged(AlarmType alarmType, float alarmThreshold);
    void notifyAlarmStatusChanged(AlarmType alarmType, boolean isEnabled);
    void notifySensorChanged();
    void requestCoarseLocationPermissionOrLocation();

    void setSignalLossConsecutivePresentationCount(int count);
    int getSignalLossConsecutivePresentationCount();

}
