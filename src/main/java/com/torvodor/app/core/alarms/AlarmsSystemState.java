/*
 * Holds a mutable snapshot of the alarm subsystem: the high, low, fix-low and signal-loss
 * configurations and dismiss periods, the glucose episodes, the presented and last cleared alarm,
 * the latest reading, and flags describing why alarms may be unavailable. Every field is read and
 * written through plain accessors with no validation, so callers must keep related fields
 * consistent, such as availabilityStatus and the individual reason flags. toString renders a
 * multi-section text report of the whole state. The two getActive...Threshold methods return a
 * rounded threshold only when the patch information is present, reports the systemE family and is
 * not in a wrong state.
 */
package com.torvodor.app.core.alarms;

import java.util.BitSet;
import java.util.Date;

public class AlarmsSystemState {

  /**
   * Null means no dismiss period is active for high alarms, and toString prints N/A for it; the
   * other three dismiss periods follow the same convention.
   */
  private ActiveDismissPeriod highDismissPeriod;

  private ActiveDismissPeriod lowDismissPeriod;

  private ActiveDismissPeriod fixLowDismissPeriod;

  private ActiveDismissPeriod signalLossDismissPeriod;

  private GlucoseAlarmConfiguration highGlucoseAlarmConfiguration;

  private GlucoseAlarmConfiguration lowGlucoseAlarmConfiguration;

  private GlucoseAlarmConfiguration fixLowGlucoseAlarmConfiguration;

  private SignalLossAlarmConfiguration signalLossAlarmConfiguration;

  /**
   * Gates both getActive...Threshold methods: while it is null they return null, and toString
   * prints N/A for the sensor start time.
   */
  private AlarmsPatchInformation alarmsPatchInformation;

  private AlarmsAvailabilityStatus availabilityStatus;

  private PresentedAlarm presentedAlarm;

  private GlucoseAlarmEpisode highEpisode;

  private GlucoseAlarmEpisode lowEpisode;

  private GlucoseAlarmEpisode fixLowEpisode;

  /**
   * Printed twice by toString, once under the signal loss section and once among the unavailable
   * reasons.
   */
  private boolean isSignalLost;

  /**
   * A reading value of exactly 0.0 is shown as "DQ" by toString rather than as a number, and its
   * timestamp is shown as the most recent valid reading time.
   */
  private AlarmsGlucoseReading lastReading;

  private ClearedAlarm clearedAlarm;

  private boolean areAllAlarmsDisabled;

  private boolean isSensorTerminated;

  private boolean isNoActiveSensorPairedForAlarms;

  private boolean isBluetoothDisabled;

  private boolean areNotificationsOff;

  private boolean areNotificationSettingsInWrongState;

  /**
   * Stored independently of alarmsUnavailableReasonValue; neither setter updates the other, so a
   * caller changing one must set the other itself.
   */
  private BitSet alarmsUnavailableReason;

  private int alarmsUnavailableReasonValue;

  /**
   * Zero means no signal loss presentation has been recorded, which toString prints as N/A.
   */
  private long signalLossLastPresentationTime;

  private NotificationInWrongStateValue lowNotificationChannelInWrongStateReason;

  private NotificationInWrongStateValue highNotificationChannelInWrongStateReason;

  private NotificationInWrongStateValue signalLossNotificationChannelInWrongStateReason;

  public GlucoseAlarmConfiguration getHighGlucoseAlarmConfiguration() {
    return highGlucoseAlarmConfiguration;
  }

  public GlucoseAlarmConfiguration getLowGlucoseAlarmConfiguration() {
    return lowGlucoseAlarmConfiguration;
  }

  public GlucoseAlarmConfiguration getFixLowGlucoseAlarmConfiguration() {
    return fixLowGlucoseAlarmConfiguration;
  }

  public SignalLossAlarmConfiguration getSignalLossAlarmConfiguration() {
    return signalLossAlarmConfiguration;
  }

  public AlarmsPatchInformation getAlarmsPatchInformation() {
    return alarmsPatchInformation;
  }

  public AlarmsAvailabilityStatus getAvailabilityStatus() {
    return availabilityStatus;
  }

  public void setAvailabilityStatus(AlarmsAvailabilityStatus availabilityStatus) {
    this.availabilityStatus = availabilityStatus;
  }

  public void setHighGlucoseAlarmConfiguration(
      GlucoseAlarmConfiguration highGlucoseAlarmConfiguration) {
    this.highGlucoseAlarmConfiguration = highGlucoseAlarmConfiguration;
  }

  public void setLowGlucoseAlarmConfiguration(
      GlucoseAlarmConfiguration lowGlucoseAlarmConfiguration) {
    this.lowGlucoseAlarmConfiguration = lowGlucoseAlarmConfiguration;
  }

  public void setFixLowGlucoseAlarmConfiguration(
      GlucoseAlarmConfiguration fixLowGlucoseAlarmConfiguration) {
    this.fixLowGlucoseAlarmConfiguration = fixLowGlucoseAlarmConfiguration;
  }

  public void setSignalLossAlarmConfiguration(
      SignalLossAlarmConfiguration signalLossAlarmConfiguration) {
    this.signalLossAlarmConfiguration = signalLossAlarmConfiguration;
  }

  public void setAlarmsPatchInformation(AlarmsPatchInformation alarmsPatchInformation) {
    this.alarmsPatchInformation = alarmsPatchInformation;
  }

  public PresentedAlarm getPresentedAlarm() {
    return presentedAlarm;
  }

  public void setPresentedAlarm(PresentedAlarm presentedAlarm) {
    this.presentedAlarm = presentedAlarm;
  }

  public GlucoseAlarmEpisode getHighEpisode() {
    return highEpisode;
  }

  public void setHighEpisode(GlucoseAlarmEpisode highEpisode) {
    this.highEpisode = highEpisode;
  }

  public GlucoseAlarmEpisode getLowEpisode() {
    return lowEpisode;
  }

  public void setLowEpisode(GlucoseAlarmEpisode lowEpisode) {
    this.lowEpisode = lowEpisode;
  }

  public GlucoseAlarmEpisode getFixLowEpisode() {
    return fixLowEpisode;
  }

  public void setFixLowEpisode(GlucoseAlarmEpisode fixLowEpisode) {
    this.fixLowEpisode = fixLowEpisode;
  }

  public ActiveDismissPeriod getHighDismissPeriod() {
    return highDismissPeriod;
  }

  public void setHighDismissPeriod(ActiveDismissPeriod highDismissPeriod) {
    this.highDismissPeriod = highDismissPeriod;
  }

  public ActiveDismissPeriod getLowDismissPeriod() {
    return lowDismissPeriod;
  }

  public void setLowDismissPeriod(ActiveDismissPeriod lowDismissPeriod) {
    this.lowDismissPeriod = lowDismissPeriod;
  }

  public ActiveDismissPeriod getFixLowDismissPeriod() {
    return fixLowDismissPeriod;
  }

  public void setFixLowDismissPeriod(ActiveDismissPeriod fixLowDismissPeriod) {
    this.fixLowDismissPeriod = fixLowDismissPeriod;
  }

  public ActiveDismissPeriod getSignalLossDismissPeriod() {
    return signalLossDismissPeriod;
  }

  public void setSignalLossDismissPeriod(ActiveDismissPeriod signalLossDismissPeriod) {
    this.signalLossDismissPeriod = signalLossDismissPeriod;
  }

  public boolean getAreAllAlarmsDisabled() {
    return areAllAlarmsDisabled;
  }

  public void setAreAllAlarmsDisabled(boolean areAllAlarmsDisabled) {
    this.areAllAlarmsDisabled = areAllAlarmsDisabled;
  }

  public boolean getIsNoActiveSensorPairedForAlarms() {
    return isNoActiveSensorPairedForAlarms;
  }

  public void setIsNoActiveSensorPairedForAlarms(boolean isNoActiveSensorPairedForAlarms) {
    this.isNoActiveSensorPairedForAlarms = isNoActiveSensorPairedForAlarms;
  }


  public boolean getIsBluetoothDisabled() {
    return isBluetoothDisabled;
  }

  public void setIsBluetoothDisabled(boolean isBluetoothDisabled) {
    this.isBluetoothDisabled = isBluetoothDisabled;
  }

  public boolean getIsSignalLost() {
    return isSignalLost;
  }

  public void setSignalLost(boolean signalLost) {
    isSignalLost = signalLost;
  }

  public boolean getAreNotificationsOff() {
    return areNotificationsOff;
  }

  public void setAreNotificationsOff(boolean notificationsOff) {
    areNotificationsOff = notificationsOff;
  }

  public boolean getAreNotificationSettingsInWrongState() {
    return areNotificationSettingsInWrongState;
  }

  public void setAreNotificationSettingsInWrongState(boolean notificationsInWrongState) {
    areNotificationSettingsInWrongState = notificationsInWrongState;
  }

  public AlarmsGlucoseReading getLastReading() {
    return lastReading;
  }

  public void setLastReading(AlarmsGlucoseReading lastReading) {
    this.lastReading = lastReading;
  }

  public ClearedAlarm getClearedAlarm() {
    return clearedAlarm;
  }

  public void setClearedAlarm(ClearedAlarm clearedAlarm) {
    this.clearedAlarm = clearedAlarm;
  }

  public int getAlarmsUnavailableReasonValue() {
    return alarmsUnavailableReasonValue;
  }

  public void setAlarmsUnavailableReasonValue(int alarmsUnavailableReasonValue) {
    this.alarmsUnavailableReasonValue = alarmsUnavailableReasonValue;
  }

  public boolean isSensorTerminated() {
    return isSensorTerminated;
  }

  public void setSensorTerminated(boolean sensorTerminated) {
    isSensorTerminated = sensorTerminated;
  }

  public long getSignalLossLastPresentationTime() {
    return signalLossLastPresentationTime;
  }

  public void setSignalLossLastPresentationTime(long signalLossLastPresentationTime) {
    this.signalLossLastPresentationTime = signalLossLastPresentationTime;
  }

  public NotificationInWrongStateValue getLowNotificationChannelInWrongStateReason() {
    return lowNotificationChannelInWrongStateReason;
  }

  public void setLowNotificationChannelInWrongStateReason(
      NotificationInWrongStateValue lowNotificationChannelInWrongStateReason) {
    this.lowNotificationChannelInWrongStateReason = lowNotificationChannelInWrongStateReason;
  }

  public NotificationInWrongStateValue getHighNotificationChannelInWrongStateReason() {
    return highNotificationChannelInWrongStateReason;
  }

  public void setHighNotificationChannelInWrongStateReason(
      NotificationInWrongStateValue highNotificationChannelInWrongStateReason) {
    this.highNotificationChannelInWrongStateReason = highNotificationChannelInWrongStateReason;
  }

  public NotificationInWrongStateValue getSignalLossNotificationChannelInWrongStateReason() {
    return signalLossNotificationChannelInWrongStateReason;
  }

  public void setSignalLossNotificationChannelInWrongStateReason(
      NotificationInWrongStateValue signalLossNotificationChannelInWrongStateReason) {
    this.signalLossNotificationChannelInWrongStateReason =
        signalLossNotificationChannelInWrongStateReason;
  }

  public BitSet getAlarmsUnavailableReason() {
    return alarmsUnavailableReason;
  }

  public void setAlarmsUnavailableReason(BitSet alarmsUnavailableReason) {
    this.alarmsUnavailableReason = alarmsUnavailableReason;
  }

  /**
   * availabilityStatus must be non-null before this runs because equals is called on it directly;
   * any status other than AVAILABLE prints "ON" for Alarms Unavailable. When
   * alarmsPatchInformation is set, its activation time must also be non-null. The sensor start
   * time is printed as a raw number, the activation time's epoch milliseconds plus
   * getWarmUpPeriod(), not as a formatted date.
   */
  @Override
  public String toString() {
    return "AlarmsState\n\n" +
        "Latest Glucose Reading:\n" +
        ((lastReading == null) ? "N/A" : (lastReading.getReading() == 0.0) ? "DQ" : lastReading.getReading()) +
        "\n\nPresent\n" + ((presentedAlarm == null) ? "N/A" : presentedAlarm) + "\n\nClear\n" +
        ((clearedAlarm == null) ? "N/A" : clearedAlarm) +
        "\n\nEpisode : \n\nHigh Episode\n" +
        ((highEpisode == null) ? "N/A" : highEpisode) + "\n\nLow Episode\n" +
        ((lowEpisode == null) ? "N/A" : lowEpisode) + "\n\nFix Low Episode\n" +
        ((fixLowEpisode == null) ? "N/A" : fixLowEpisode) +
        "\n\nSignal Loss State : \n" +
        "\nMost Recent Valid Reading: " +
        ((lastReading == null) ? "N/A" : new Date(lastReading.getTimeStamp())) +
        "\nIs Signal Lost: " + isSignalLost +
        "\n\nAlarms Unavailable: " + (availabilityStatus.equals(AlarmsAvailabilityStatus.AVAILABLE) ? "OFF" : "ON") +
        "\n\nAll Alarms are Disabled: " + areAllAlarmsDisabled +
        "\nAlarms Unavailable Reason: \n" +
        "Notifications are in wrong state: " + areNotificationSettingsInWrongState +
        "\nNotifications are off: " + areNotificationsOff +
        "\nSignal Lost: " + isSignalLost +
        "\nBluetooth is Disabled: " + isBluetoothDisabled +
        "\nNo Active Sensor: " + isNoActiveSensorPairedForAlarms +
        "\n\nDismiss : \n" +
        "High Dismiss Period:\n " + ((highDismissPeriod == null) ? "N/A" : highDismissPeriod) +
        "\n\nLow Dismiss Period:\n " + ((lowDismissPeriod == null) ? "N/A" : lowDismissPeriod) +
        "\n\nFix Low Dismiss Period:\n " + ((fixLowDismissPeriod == null) ? "N/A" : fixLowDismissPeriod) +
        "\n\nSignal Loss Dismiss Period:\n " + ((signalLossDismissPeriod == null) ? "N/A" : signalLossDismissPeriod) +
        "\n\nSensor Start Time:\n " +
        ((alarmsPatchInformation == null) ? "N/A" : ((alarmsPatchInformation.getActivationTime().getTime() +
            alarmsPatchInformation.getWarmUpPeriod()))) +
        "\n\nlast signal loss time:\n " + ((signalLossLastPresentationTime == 0) ? "N/A" : (signalLossLastPresentationTime));
  }

  /**
   * Returns null if the patch information is missing, its family is not systemE, the sensor is in
   * a wrong state, or the low alarm is disabled. Otherwise it returns Math.round of the float
   * threshold, so 69.4 gives 69 and 69.5 gives 70. lowGlucoseAlarmConfiguration must be set once
   * the patch checks pass, because it is dereferenced without a null check.
   */
  public Integer getActiveLowGlucoseAlarmThreshold() {
    if ((alarmsPatchInformation == null)
        || (alarmsPatchInformation.getFamily() != AlarmsPatchInformation.Family.systemE)
        || (alarmsPatchInformation.isSensorInWrongState())) {
      return null;
    }
    // The int and null branches make the conditional's type Integer, so the disabled case yields
    // null rather than unboxing.
    return lowGlucoseAlarmConfiguration.getEnabled()
        ? Math.round(lowGlucoseAlarmConfiguration.getThreshold())
        : null;
  }

  /**
   * Same checks and rounding as the low variant, applied to the high configuration; there is no
   * equivalent method for the fix-low configuration.
   */
  public Integer getActiveHighGlucoseAlarmThreshold() {
    if ((alarmsPatchInformation == null)
        || (alarmsPatchInformation.getFamily() != AlarmsPatchInformation.Family.systemE)
        || (alarmsPatchInformation.isSensorInWrongState())) {
      return null;
    }
    return highGlucoseAlarmConfiguration.getEnabled()
        ? Math.round(highGlucoseAlarmConfiguration.getThreshold())
        : null;
  }
}
