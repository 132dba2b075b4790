/*
 * Turns current glucose readings, real-time readings, timer callbacks, user dismissals and
 * configuration changes into decisions about when to present, clear or hold back high, low,
 * fix-low, signal-loss and alarms-unavailable notifications. It keeps two layers of state. The
 * in-memory AlarmsSystemState holds configurations, patch information, episodes, dismiss periods
 * and availability status. The AlarmsManagerInterface stores timestamps and counters that can
 * rebuild that state after a restart, and it also arms timers and shows or removes notifications.
 * The constructor builds configurations and patch information before restoring episodes and
 * dismiss periods. Most public entry points update episodes and dismiss periods first, then
 * recompute availability status and report the change through alarmsSystemStateChanged.
 */
package com.torvodor.app.core.alarms;

import android.text.TextUtils;

import com.renrorix.flashglucose.sensorabstractionservice.HistoricGlucose;
import com.renrorix.flashglucose.sensorabstractionservice.Sensor;
import com.torvodor.app.types.GlucoseNotificationType;

import java.util.BitSet;
import java.util.List;

import org.joda.time.DateTime;

import timber.log.Timber;

public class AlarmsManagerImpl {

    /**
     * Supplies configuration, the current sensor and persisted timestamps and counters, and
     * receives timer and notification requests. Configuration flags are read from it on each call,
     * but thresholds and tolerances reach the alarm checks only through the
     * GlucoseAlarmConfiguration objects built in resetConfigsAndPatchInfoInSystemState.
     */
    private AlarmsManagerInterface alarmsManagerInterface;
    /**
     * In-memory snapshot handed out by getAlarmsSystemState. It is created once here and then
     * updated in place, never replaced, so a caller holding the reference sees every later change.
     */
    private AlarmsSystemState systemState;

    /**
     * currentTime is only used to evaluate sensor expiry and signal loss while restoring state.
     */
    public AlarmsManagerImpl(AlarmsManagerInterface alarmsManagerInterface, long currentTime) {
        this.alarmsManagerInterface = alarmsManagerInterface;
        this.systemState = new AlarmsSystemState();

        // Must run before updateSystemStateAfterReboot, because that method restores episodes and
        // dismiss periods only when patch information is already set.
        resetConfigsAndPatchInfoInSystemState();
        updateSystemStateAfterReboot(currentTime);
    }

    /**
     * Rebuilds the three glucose alarm configurations and the signal-loss configuration from the
     * current config, then recomputes patch information from the current sensor. Called from the
     * constructor, resetAlarmStates and notifyAlarmConfigChanged; episodes and dismiss periods are
     * left unchanged here.
     */
    private void resetConfigsAndPatchInfoInSystemState() {
        float highGlucoseTreshold = alarmsManagerInterface.getAlarmsConfig().getHighGlucoseThreshold();
        // The high tolerance scales with the threshold, while the low tolerances are fixed values.
        // For example, factor 0.1, threshold 180 and constant 5 give 0.1 * 180 + 5 = 23.
        double highGlucoseToleranceMGDL = alarmsManagerInterface.getAlarmsConfig().getHighToleranceFactorMGDL() * highGlucoseTreshold + alarmsManagerInterface.getAlarmsConfig().getHighToleranceConstantMGDL();
        GlucoseAlarmConfiguration highGlucoseAlarmConfiguration = new GlucoseAlarmConfiguration(alarmsManagerInterface.getAlarmsConfig().getIsHighGlucoseAlarmOn(),
                highGlucoseTreshold, GlucoseAlarmDirection.HIGH, highGlucoseToleranceMGDL,
                alarmsManagerInterface.getAlarmsConfig().isAlarmThresholdInMgdl());
        systemState.setHighGlucoseAlarmConfiguration(highGlucoseAlarmConfiguration);

        // The low configuration takes its tolerance directly from config instead of deriving it
        // from the threshold.
        GlucoseAlarmConfiguration lowGlucoseAlarmConfiguration = new GlucoseAlarmConfiguration(alarmsManagerInterface.getAlarmsConfig().getIsLowGlucoseAlarmOn(),
                alarmsManagerInterface.getAlarmsConfig().getLowGlucoseThreshold(), GlucoseAlarmDirection.LOW,
                alarmsManagerInterface.getAlarmsConfig().getLowToleranceMGDL(),
                alarmsManagerInterface.getAlarmsConfig().isAlarmThresholdInMgdl());
        systemState.setLowGlucoseAlarmConfiguration(lowGlucoseAlarmConfiguration);

        // Fix-low is a second LOW-direction configuration with its own threshold and tolerance. A
        // reading can therefore satisfy both low configurations, and
        // updateAlarmsAndEpisodesAccordingToCurrentReading checks fix-low first.
        GlucoseAlarmConfiguration fixLowGlucoseAlarmConfiguration = new GlucoseAlarmConfiguration(alarmsManagerInterface.getAlarmsConfig().getIsFixLowGlucoseAlarmOn(),
                alarmsManagerInterface.getAlarmsConfig().getFixGlucoseThreshold(),
                GlucoseAlarmDirection.LOW, alarmsManagerInterface.getAlarmsConfig().getFixLowToleranceMGDL(),
                alarmsManagerInterface.getAlarmsConfig().isAlarmThresholdInMgdl());
        systemState.setFixLowGlucoseAlarmConfiguration(fixLowGlucoseAlarmConfiguration);

        // The signal-loss configuration carries only its on/off flag; the timing values are read
        // from config wherever they are needed.
        SignalLossAlarmConfiguration signalLossAlarmConfiguration = new SignalLossAlarmConfiguration(alarmsManagerInterface.getAlarmsConfig().getIsSignalLossAlarmOn());
        systemState.setSignalLossAlarmConfiguration(signalLossAlarmConfiguration);


        Sensor<DateTime> currentSensor = alarmsManagerInterface.getCurrentSensor();
        // Unarmed on every rebuild. Without a sensor the expiry timer stays off; with a sensor it
        // is armed again below for the new expiry time.
        alarmsManagerInterface.unArmTimerToCheckSensorExpiry();
        // Stays null when there is no current sensor. Every later check treats null patch
        // information as not paired, not expired-eligible and no active sensor.
        AlarmsPatchInformation alarmsPatchInformation = null;
        if(currentSensor != null) {
            AlarmsPatchInformation.Family patchFamily = determinePatchFamily();
            // Warm-up and lifetime are passed as differences from the start time, not as absolute
            // times. For example, start 1000 and warm-up end 3601000 give a warm-up period of
            // 3600000.
            alarmsPatchInformation = new AlarmsPatchInformation(patchFamily,
                    currentSensor.getSensorStartTime(),
                    currentSensor.getWarmupEndTime().getTime() - currentSensor.getSensorStartTime().getTime(),
                    currentSensor.getExpireTime().getTime() - currentSensor.getSensorStartTime().getTime(),
                    currentSensor.getEndedEarly(),
                    currentSensor.getStreamingAvailable(),
                    currentSensor.getExpireTime().getTime());
            // Start timer
            alarmsManagerInterface.armTimerToCheckSensorExpiry(currentSensor.getExpireTime().getTime());

            // The late-join flag is stored as the wrong-state marker. A wrong-state sensor makes
            // availability AVAILABLE and stops both reading paths from evaluating alarms.
            alarmsPatchInformation.setSensorInWrongState(alarmsManagerInterface.getIsSensorLateJoin());
        }

        systemState.setAlarmsPatchInformation(alarmsPatchInformation);
    }

    /**
     * Classifies the current sensor by the first character of its serial number. It dereferences
     * getCurrentSensor() directly, so it needs a current sensor. For example, "3…" gives systemE,
     * "0…" gives systemA, and any other serial, including an empty one, gives unknown.
     */
    public AlarmsPatchInformation.Family determinePatchFamily() {
        // Starts with 3
        String serialNumber = alarmsManagerInterface.getCurrentSensor().getSerialNumber();
        if(serialNumber.startsWith("3")) {
            return AlarmsPatchInformation.Family.systemE;
        }
        // Starts with 0
        else if(serialNumber.startsWith("0")) {
            return AlarmsPatchInformation.Family.systemA;
        }
        // Unknown
        else {
            return AlarmsPatchInformation.Family.unknown;
        }
    }

    /**
     * Returns false when there is no patch information, the sensor has expired or it is not paired
     * for alarms. Otherwise it measures the time since the last current reading, or since the end
     * of warm-up plus the grace period when there has been no reading yet.
     */
    private boolean isSignalLost(long currentTime) {
        if(this.systemState.getAlarmsPatchInformation() == null ||
                this.systemState.getAlarmsPatchInformation().isSensorExpired(currentTime) ||
                !this.systemState.getAlarmsPatchInformation().getIsPairedForAlarms()) {
            return false;
        }
        // Boxed Long, so both null and 0 are treated below as "no reading yet".
        Long recentCurrentReadingTime = alarmsManagerInterface.getRecentCurrentGlucoseReadingTime();
        // Signal lost if last present glucose reading time is greater than threshold
        // If there is no current reading
        if(recentCurrentReadingTime == null || recentCurrentReadingTime == 0) {
            // Example: activation 0, warm-up 3600000 and grace 600000 make the reference 4200000.
            // With a threshold of 1200000, currentTime 5400000 is the first time that counts as
            // lost.
            recentCurrentReadingTime = this.systemState.getAlarmsPatchInformation().getActivationTime().getTime() + this.systemState.getAlarmsPatchInformation().getWarmUpPeriod() + alarmsManagerInterface.getAlarmsConfig().getWarmupGracePeriod();
        }
        // The comparison is inclusive, so a gap exactly equal to the threshold already counts as
        // signal loss.
        return (currentTime - recentCurrentReadingTime) >= this.alarmsManagerInterface.getAlarmsConfig().getSignalLossThreshold();
    }

    /**
     * Refreshes the state flags and then picks one availability status. The early exits are
     * checked in this order: alarms disabled for the build, location permission required, a
     * non-systemE or wrong-state sensor, and all alarms off. Only after these are the five state
     * flags encoded and mapped to a status.
     */
    public void setAlarmsUnavailabilityStatus(long currentTime) {
        updateSystemStateValues(currentTime);
        // When alarms are off for the build, the status is reported as AVAILABLE, so
        // resetAlarmsAvailabilityStatusAndHandleItsNotification never raises the unavailable
        // notification.
        if(!alarmsManagerInterface.getAlarmsConfig().getAreAlarmsEnabledForBuild()) {
            this.systemState.setAvailabilityStatus(AlarmsAvailabilityStatus.AVAILABLE);
            return;
        }
        // Location permission outranks every bit-based reason below, including a missing sensor.
        if(alarmsManagerInterface.getIsLocationPermissionRequired()) {
            this.systemState.setAvailabilityStatus(AlarmsAvailabilityStatus.LOCATION_PERMISSION_DISABLED);
            return;
        }
        // If it is not system E and there is no active sensor paired then signal
        // loss duration cannot be determined
        // If system E and late join then ignore alarms
        if((this.systemState.getAlarmsPatchInformation() != null) && ((this.systemState.getAlarmsPatchInformation().getFamily() != AlarmsPatchInformation.Family.systemE) || (this.systemState.getAlarmsPatchInformation().isSensorInWrongState()))) {
            this.systemState.setAvailabilityStatus(AlarmsAvailabilityStatus.AVAILABLE);
            return;
        }
        // With every alarm switched off there is nothing to be unavailable, so the status is
        // AVAILABLE even if Bluetooth or notifications are off.
        if(this.systemState.getAreAllAlarmsDisabled()) {
            this.systemState.setAvailabilityStatus(AlarmsAvailabilityStatus.AVAILABLE);
            return;
        }

        // Bit layout for the status decision: 0 notification settings in wrong state, 1
        // notifications off, 2 signal lost, 3 Bluetooth disabled, 4 no active sensor. The numeric
        // value is the sum of 2 to the power of each set bit.
        BitSet alarmsUnavailableReason = new BitSet();
        int bitOffSet = 0;
        if(this.systemState.getAreNotificationSettingsInWrongState()) {
            alarmsUnavailableReason.set(bitOffSet);
        }
        bitOffSet++;
        if(this.systemState.getAreNotificationsOff()) {
            alarmsUnavailableReason.set(bitOffSet);
        }
        bitOffSet++;
        if(this.systemState.getIsSignalLost()) {
            alarmsUnavailableReason.set(bitOffSet);
        }
        bitOffSet++;
        if(this.systemState.getIsBluetoothDisabled()) {
            alarmsUnavailableReason.set(bitOffSet);
        }
        bitOffSet++;
        if(this.systemState.getIsNoActiveSensorPairedForAlarms()) {
            alarmsUnavailableReason.set(bitOffSet);
        }
        // Examples: notifications off with wrong settings sets bits 0 and 1, giving 3, which maps
        // to NOTIFICATIONS_ARE_DISABLED. Bluetooth off plus signal lost gives 8 + 4 = 12, which
        // maps to BLUETOOTH_IS_DISABLED. No sensor plus signal lost gives 16 + 4 = 20, which maps
        // to NO_ACTIVE_SENSOR_WITH_ALARMS_SUPPORT.
        int alarmsUnavailableReasonValue = getIntValueOfBitSet(alarmsUnavailableReason);
        switch (alarmsUnavailableReasonValue) {
            // Alarms are available
            case 0:
                this.systemState.setAvailabilityStatus(AlarmsAvailabilityStatus.AVAILABLE);
                break;
            // 00001
            case 1:
                this.systemState.setAvailabilityStatus(AlarmsAvailabilityStatus.INTERNAL_NOTIFICATION_STATE_WRONG);
                break;
            // 00100
            case 4:
                this.systemState.setAvailabilityStatus(AlarmsAvailabilityStatus.SIGNAL_LOSS_DURATION_IS_TOO_LONG);
                break;
            // 00010 00011
            case 2:
            case 3:
                this.systemState.setAvailabilityStatus(AlarmsAvailabilityStatus.NOTIFICATIONS_ARE_DISABLED);
                break;
            // 01000 01100
            case 8:
            case 12:
                this.systemState.setAvailabilityStatus(AlarmsAvailabilityStatus.BLUETOOTH_IS_DISABLED);
                break;
            // 10000 10100
            case 16:
            case 20:
                this.systemState.setAvailabilityStatus(AlarmsAvailabilityStatus.NO_ACTIVE_SENSOR_WITH_ALARMS_SUPPORT);
                break;
            // 00101 00110 00111 01001 01010 01011 01101 01110 01111 10001 10010 10011 10101 10110
            // 10111 11000 11001 11010 11011 11100 11101 11110 11111
            default:
                // Covers every remaining combination, for example 5 (wrong settings plus signal
                // lost) or 9 (wrong settings plus Bluetooth off).
                this.systemState.setAvailabilityStatus(AlarmsAvailabilityStatus.MULTIPLE_CAUSES);
                break;
        }
    }

    /**
     * Recomputes the flags that setAlarmsUnavailabilityStatus encodes. It reads only config, patch
     * information, the terminated flag and the three channel checks, not episodes or dismiss
     * periods.
     */
    private void updateSystemStateValues(long currentTime) {
        this.systemState.setIsBluetoothDisabled(alarmsManagerInterface.getAlarmsConfig().getIsBluetoothEnabled() != true);
        this.systemState.setAreNotificationsOff(alarmsManagerInterface.getAlarmsConfig().getAreNotificationsEnabled() != true);
        this.systemState.setSignalLost(isSignalLost(currentTime));
        this.systemState.setAreAllAlarmsDisabled(alarmsManagerInterface.getAlarmsConfig().getIsAnyAlarmOn() != true);
        // System E and has active sensor
        if((this.systemState.getAlarmsPatchInformation() == null) || (this.systemState.getAlarmsPatchInformation().getFamily() != AlarmsPatchInformation.Family.systemE) || this.systemState.getAlarmsPatchInformation().isSensorExpired(currentTime) || this.systemState.isSensorTerminated()) {
            this.systemState.setIsNoActiveSensorPairedForAlarms(true);
        } else {
            this.systemState.setIsNoActiveSensorPairedForAlarms(false);
        }
        // All three channels must be in the correct state. The && short-circuits, so once one
        // channel fails the remaining channel checks are not called.
        boolean notificationsAreInCorrectState = this.alarmsManagerInterface.areLowGlucoseAlarmNotificationsInCorrectState() &&
                this.alarmsManagerInterface.areHighGlucoseAlarmNotificationsInCorrectState() &&
                this.alarmsManagerInterface.areSignalLossAlarmNotificationsInCorrectState();
        this.systemState.setAreNotificationSettingsInWrongState(notificationsAreInCorrectState != true);

    }

    /**
     * Builds the detailed reason bitset used to decide whether the alarms-unavailable notification
     * must be raised again. Its layout differs from the one in setAlarmsUnavailabilityStatus: 0
     * notifications off, 1 Bluetooth off, 2 location permission, 3 notification settings wrong.
     * Then come five bits per channel in this order: enabled, system sound, audible, publicly
     * visible, urgent importance.
     */
    private BitSet getAlarmsUnavailableReasonBitset(long currentTime) {
        BitSet alarmsUnavailableReason = new BitSet();
        int bitOffSet = 0;
        if (this.systemState.getAreNotificationsOff()) {
            // Go back to Alarms Unavailable status
            alarmsManagerInterface.setAlarmsUnavailableAlarmShown(false);
            alarmsUnavailableReason.set(bitOffSet);
        }
        bitOffSet++;
        if (this.systemState.getIsBluetoothDisabled()) {
            alarmsUnavailableReason.set(bitOffSet);
        }
        bitOffSet++;
        if (this.alarmsManagerInterface.getIsLocationPermissionRequired()) {
            alarmsUnavailableReason.set(bitOffSet);
        }
        bitOffSet++;
        if (this.systemState.getAreNotificationSettingsInWrongState()) {
            alarmsUnavailableReason.set(bitOffSet);

            // Each channel reason may be null; a null channel adds no detail bits even when bit 3
            // is set.
            NotificationInWrongStateValue lowNotificationChannelReason = this.systemState.getLowNotificationChannelInWrongStateReason();
            NotificationInWrongStateValue highNotificationChannelReason = this.systemState.getHighNotificationChannelInWrongStateReason();
            NotificationInWrongStateValue signalLossNotificationChannelReason = this.systemState.getSignalLossNotificationChannelInWrongStateReason();
            // A channel counts as on only when all five properties hold. The detail bits below are
            // written only for channels that are present and not fully on.
            boolean isLowNotificationChannelOn = lowNotificationChannelReason != null && (lowNotificationChannelReason.isEnabled() && lowNotificationChannelReason.isSystemSoundOn() && lowNotificationChannelReason.isAudible() && lowNotificationChannelReason.isVisiblePublicly() && lowNotificationChannelReason.isImportanceUrgent());
            boolean isHighNotificationChannelOn = highNotificationChannelReason != null && (highNotificationChannelReason.isEnabled() && highNotificationChannelReason.isSystemSoundOn() && highNotificationChannelReason.isAudible() && highNotificationChannelReason.isVisiblePublicly() && highNotificationChannelReason.isImportanceUrgent());
            boolean isSignalLossNotificationChannelOn = signalLossNotificationChannelReason != null && (signalLossNotificationChannelReason.isEnabled() && signalLossNotificationChannelReason.isSystemSoundOn() && signalLossNotificationChannelReason.isAudible() && signalLossNotificationChannelReason.isVisiblePublicly() && signalLossNotificationChannelReason.isImportanceUrgent());

            // Low channel uses bits 4–8, high uses 9–13 and signal loss uses 14–18. For example, a
            // low channel that is disabled and not urgent, together with bit 3, gives 8 + 16 + 256
            // = 280.
            if(lowNotificationChannelReason != null && !isLowNotificationChannelOn) {
                if(!lowNotificationChannelReason.isEnabled()) {
                    alarmsUnavailableReason.set(4);
                }
                if(!lowNotificationChannelReason.isSystemSoundOn()) {
                    alarmsUnavailableReason.set(5);
                }
                if(!lowNotificationChannelReason.isAudible()) {
                    alarmsUnavailableReason.set(6);
                }
                if(!lowNotificationChannelReason.isVisiblePublicly()) {
                    alarmsUnavailableReason.set(7);
                }
                if(!lowNotificationChannelReason.isImportanceUrgent()) {
                    alarmsUnavailableReason.set(8);
                }
            }
            if(highNotificationChannelReason != null && !isHighNotificationChannelOn) {
                if(!highNotificationChannelReason.isEnabled()) {
                    alarmsUnavailableReason.set(9);
                }
                if(!highNotificationChannelReason.isSystemSoundOn()) {
                    alarmsUnavailableReason.set(10);
                }
                if(!highNotificationChannelReason.isAudible()) {
                    alarmsUnavailableReason.set(11);
                }
                if(!highNotificationChannelReason.isVisiblePublicly()) {
                    alarmsUnavailableReason.set(12);
                }
                if(!highNotificationChannelReason.isImportanceUrgent()) {
                    alarmsUnavailableReason.set(13);
                }
            }
            if(signalLossNotificationChannelReason != null && !isSignalLossNotificationChannelOn) {
                if(!signalLossNotificationChannelReason.isEnabled()) {
                    alarmsUnavailableReason.set(14);
                }
                if(!signalLossNotificationChannelReason.isSystemSoundOn()) {
                    alarmsUnavailableReason.set(15);
                }
                if(!signalLossNotificationChannelReason.isAudible()) {
                    alarmsUnavailableReason.set(16);
                }
                if(!signalLossNotificationChannelReason.isVisiblePublicly()) {
                    alarmsUnavailableReason.set(17);
                }
                if(!signalLossNotificationChannelReason.isImportanceUrgent()) {
                    alarmsUnavailableReason.set(18);
                }
            }
        }
        return alarmsUnavailableReason;
    }

    /**
     * Sums 1 << i for each set bit below length(). The layouts in this class use bits 0 to 18 at
     * most, so values stay below 524288 and fit in an int.
     */
    private int getIntValueOfBitSet(BitSet alarmsUnavailableReason) {
        int alarmsUnavailableReasonValue = 0;
        for(int i=0; i < alarmsUnavailableReason.length(); i++) {
            alarmsUnavailableReasonValue += alarmsUnavailableReason.get(i) ? (1 << i) : 0;
        }
        return alarmsUnavailableReasonValue;
    }

    /**
     * Runs when the signal-loss timer fires. The count is read before clearing, because clearing a
     * signal-loss alarm resets the stored count to 0; presentSignalLossAlarm then writes the local
     * value back. For example, with a do-not-repeat count of 3, stored counts 0 and 1 present the
     * alarm again, while stored count 2 reaches 3 and starts a dismiss period instead.
     */
    public void signalLossTimeTriggered(long currentTime) {
        int signalLostCount = this.alarmsManagerInterface.getSignalLossConsecutivePresentationCount();
        signalLostCount++;
        if(signalLostCount < this.alarmsManagerInterface.getAlarmsConfig().getDoNotRepeatSignalLossCount()) {
            clearLastPresentedAlarm(currentTime);
            presentSignalLossAlarm(signalLostCount, currentTime);
        } else {
            clearLastPresentedAlarm(currentTime);
            // Reaching the limit starts a signal-loss dismiss period, which zeroes the count and
            // unarms the signal-loss timer, so the repeats stop.
            startSignalLossDismissPeriod(currentTime);
        }
        setAlarmsUnavailabilityStatus(currentTime);
        this.alarmsManagerInterface.alarmsSystemStateChanged();
    }

    /**
     * Ends all three episodes with a reading of 0 and marks the sensor terminated, which makes
     * updateSystemStateValues report no active sensor. It also stops the signal-loss timer and
     * clears the stored warm-up time and the late-join flag.
     */
    public void sensorExpiredTerminatedTriggered(long currentTime) {
        highGlucoseEpisodeEnded(0.0, currentTime);
        lowGlucoseEpisodeEnded(0.0, currentTime);
        fixLowGlucoseEpisodeEnded(0.0, currentTime);
        cancelSignalLossActiveDismissPeriod(currentTime, false);
        this.systemState.setSensorTerminated(true);
        this.alarmsManagerInterface.unArmTimerToCheckSignalLoss();
        this.alarmsManagerInterface.setSensorWarmUpTime(0);
        this.alarmsManagerInterface.setSensorLateJoin(false);
        // A signal-loss alarm still on screen is not cleared here; it is left for the
        // auto-clearance timer, which is armed only if that time is still ahead.
        if(this.alarmsManagerInterface.getLastPresentedAlarmType().equals("signal_loss")) {
            clearSignalLossAfterAutoClearanceTime(currentTime);
        }
        resetAlarmsAvailabilityStatusAndHandleItsNotification(currentTime);
    }

    /**
     * Main path for current readings. It does nothing unless the sensor is paired, past warm-up
     * plus grace, and not in the wrong state. It then picks at most one alarm for the reading,
     * updates episodes, restarts signal-loss tracking and recomputes availability.
     */
    public void updateAlarmsAndEpisodesAccordingToCurrentReading(AlarmsGlucoseReading currentReading) {

        Timber.d(currentReading.toString());
        // Fail safe checks
        if(!(this.systemState.getAlarmsPatchInformation() == null || !this.systemState.getAlarmsPatchInformation().getIsPairedForAlarms())) {
            if(!(this.systemState.getAlarmsPatchInformation().isInWarmUpOrGracePeriod(currentReading.getTimeStamp(), this.alarmsManagerInterface.getAlarmsConfig().getWarmupGracePeriod()))) {
                if(!this.systemState.getAlarmsPatchInformation().isSensorInWrongState()) {
                    // Dismiss periods whose repeat time has run out are ended before the alarm
                    // checks, so the trigger methods below see them as over.
                    cancelDismissPeriodsIfRepeatTimeExpired(currentReading.getTimeStamp());

                    if(currentReading != null) {
                        this.systemState.setLastReading(currentReading);
                    }
                    // Check high glucose alarm
                    if(this.systemState.getHighGlucoseAlarmConfiguration().isTriggered(currentReading.getReading())) {
                        highGlucoseAlarmTriggered(currentReading.getTimeStamp(), currentReading.getReading());
                    }
                    // Check fix low alarm
                    else if(this.systemState.getFixLowGlucoseAlarmConfiguration().isTriggered(currentReading.getReading())) {
                        fixLowGlucoseAlarmTriggered(currentReading.getTimeStamp(), currentReading.getReading());
                    }
                    // Check low glucose alarm
                    else if(this.systemState.getLowGlucoseAlarmConfiguration().isTriggered(currentReading.getReading())) {
                        lowGlucoseAlarmTriggered(currentReading.getTimeStamp(), currentReading.getReading());
                    } else {
                        // No Alarm triggered
                        noAlarmTriggered(currentReading.getTimeStamp());
                    }
                    // After checking all the alarms update episodes
                    updateEpisodes(currentReading);

                    // The stored reading time feeds isSignalLost and resetSignalLossTimer. Zeroing
                    // the last processed real-time timestamp lets the next real-time reading
                    // restart signal-loss tracking once the first-presentation time has passed
                    // since this reading.
                    alarmsManagerInterface.setRecentCurrentGlucoseReadingTime(currentReading.getTimeStamp());
                    cancelSignalLossActiveDismissPeriod(currentReading.getTimeStamp(), false);
                    startSignalLossFirstPresentationTimer();
                    this.alarmsManagerInterface.setLastProcessedRealTimeReadingTimestamp(0);
                    resetAlarmsAvailabilityStatusAndHandleItsNotification(currentReading.getTimeStamp());
                }
            }
        }
    }

    /**
     * A stored dismiss time of 0 means no dismiss period. Example: high dismissed at 1000 with a
     * repeat time of 900000; a reading at 901000 ends the period and zeroes the stored time.
     */
    public void cancelDismissPeriodsIfRepeatTimeExpired(long currentTime) {
        if(this.alarmsManagerInterface.getHighAlarmDismissTime() != 0 && isDefinedTimePassed(currentTime, this.alarmsManagerInterface.getHighAlarmDismissTime(), this.alarmsManagerInterface.getAlarmsConfig().getHighAlarmRepeatTime())) {
            cancelHighAlarmActiveDismissPeriod(currentTime, true, false);
        }
        if(this.alarmsManagerInterface.getLowAlarmDismissTime() != 0 && isDefinedTimePassed(currentTime, this.alarmsManagerInterface.getLowAlarmDismissTime(), this.alarmsManagerInterface.getAlarmsConfig().getLowAlarmRepeatTime())) {
            cancelLowAlarmActiveDismissPeriod(currentTime, true, false);
        }
        if(this.alarmsManagerInterface.getFixLowAlarmDismissTime() != 0 && isDefinedTimePassed(currentTime, this.alarmsManagerInterface.getFixLowAlarmDismissTime(), this.alarmsManagerInterface.getAlarmsConfig().getFixLowAlarmRepeatTime())) {
            cancelFixLowAlarmActiveDismissPeriod(currentTime, true, false);
        }
    }

    /**
     * For each enabled configuration, the end check runs before the start check on the same
     * reading. An episode that ends here can therefore be replaced by a new one in the same call
     * if the start condition also holds.
     */
    private void updateEpisodes(AlarmsGlucoseReading currentReading) {
        // High glucose episode
        if(this.systemState.getHighGlucoseAlarmConfiguration().getEnabled()) {
            boolean isEpisodeEnded = this.systemState.getHighGlucoseAlarmConfiguration().isEpisodeEnded(currentReading.getReading());
            boolean isEpisodeStarted = this.systemState.getHighGlucoseAlarmConfiguration().isEpisodeStarted(currentReading.getReading());
            if(isEpisodeEnded) {
                if(this.systemState.getHighEpisode() != null && !this.systemState.getHighEpisode().getCurrentState().equals("Ended")) {
                    highGlucoseEpisodeEnded(currentReading.getReading(), currentReading.getTimeStamp());
                } else {
                    // TODO: Episode is ended if it is starter otherwise handle this condition
                    if(this.systemState.getHighDismissPeriod() != null) {
                        cancelHighAlarmActiveDismissPeriod(currentReading.getTimeStamp(), false, false);
                    }
                }
            }
            // A new episode starts only when none is "On Going"; an ended or missing episode is
            // replaced.
            if(isEpisodeStarted && !(this.systemState.getHighEpisode() != null && this.systemState.getHighEpisode().getCurrentState().equals("On Going"))) {
                highGlucoseEpisodeStarted(currentReading.getReading(), currentReading.getTimeStamp());
            }
        }

        // Low Glucose Episode
        if(this.systemState.getLowGlucoseAlarmConfiguration().getEnabled()) {
            boolean isEpisodeEnded = this.systemState.getLowGlucoseAlarmConfiguration().isEpisodeEnded(currentReading.getReading());
            boolean isEpisodeStarted = this.systemState.getLowGlucoseAlarmConfiguration().isEpisodeStarted(currentReading.getReading());
            if(isEpisodeEnded) {
                if(this.systemState.getLowEpisode() != null && !this.systemState.getLowEpisode().getCurrentState().equals("Ended")) {
                    lowGlucoseEpisodeEnded(currentReading.getReading(), currentReading.getTimeStamp());
                } else {
                    // TODO: Episode is ended if it is starter otherwise handle this condition
                    if(this.systemState.getLowDismissPeriod() != null) {
                        cancelLowAlarmActiveDismissPeriod(currentReading.getTimeStamp(), false, false);
                    }
                }
            }
            if(isEpisodeStarted && !(this.systemState.getLowEpisode() != null && this.systemState.getLowEpisode().getCurrentState().equals("On Going"))) {
                lowGlucoseEpisodeStarted(currentReading.getReading(), currentReading.getTimeStamp());
            }
        }

        // Fix Low Glucose Episode
        if(this.systemState.getFixLowGlucoseAlarmConfiguration().getEnabled()) {
            boolean isEpisodeEnded = this.systemState.getFixLowGlucoseAlarmConfiguration().isEpisodeEnded(currentReading.getReading());
            boolean isEpisodeStarted = this.systemState.getFixLowGlucoseAlarmConfiguration().isEpisodeStarted(currentReading.getReading());
            if(isEpisodeEnded) {
                if(this.systemState.getFixLowEpisode() != null && !this.systemState.getFixLowEpisode().getCurrentState().equals("Ended")) {
                    fixLowGlucoseEpisodeEnded(currentReading.getReading(), currentReading.getTimeStamp());
                } else {
                    // TODO: Episode is ended if it is starter otherwise handle this condition
                    if(this.systemState.getFixLowDismissPeriod() != null) {
                        cancelFixLowAlarmActiveDismissPeriod(currentReading.getTimeStamp(), false, false);
                    }
                }
            }
            if(isEpisodeStarted && !(this.systemState.getFixLowEpisode() != null && this.systemState.getFixLowEpisode().getCurrentState().equals("On Going"))) {
                fixLowGlucoseEpisodeStarted(currentReading.getReading(), currentReading.getTimeStamp());
            }
        }
    }

    // Episods ending
    private void highGlucoseEpisodeEnded(double glucoseReadingValue, long episodeEndedAt) {
        this.alarmsManagerInterface.setHighEpisodeStartTime(0);
        if(this.systemState.getHighEpisode() != null && !this.systemState.getHighEpisode().getCurrentState().equals("Ended")) {
            this.systemState.getHighEpisode().setReading(glucoseReadingValue);
            this.systemState.getHighEpisode().setCurrentState("Ended");
            this.systemState.getHighEpisode().setEndedAt(episodeEndedAt);
        }
        cancelHighAlarmActiveDismissPeriod(episodeEndedAt, true, false);
    }
    private void lowGlucoseEpisodeEnded(double glucoseReadingValue, long episodeEndedAt) {
        this.alarmsManagerInterface.setLowEpisodeStartTime(0);
        if(this.systemState.getLowEpisode() != null && !this.systemState.getLowEpisode().getCurrentState().equals("Ended")) {
            this.systemState.getLowEpisode().setReading(glucoseReadingValue);
            this.systemState.getLowEpisode().setCurrentState("Ended");
            this.systemState.getLowEpisode().setEndedAt(episodeEndedAt);
        }
        cancelLowAlarmActiveDismissPeriod(episodeEndedAt, true, false);
    }
    private void fixLowGlucoseEpisodeEnded(double glucoseReadingValue, long episodeEndedAt) {
        this.alarmsManagerInterface.setFixLowEpisodeStartTime(0);
        if(this.systemState.getFixLowEpisode() != null && !this.systemState.getFixLowEpisode().getCurrentState().equals("Ended")) {
            this.systemState.getFixLowEpisode().setReading(glucoseReadingValue);
            this.systemState.getFixLowEpisode().setCurrentState("Ended");
            this.systemState.getFixLowEpisode().setEndedAt(episodeEndedAt);
        }
        cancelFixLowAlarmActiveDismissPeriod(episodeEndedAt, true, false);
    }

    // Cancel Active Dismiss Period
    private void cancelHighAlarmActiveDismissPeriod(long dismissPeriodCancelledAt, boolean entryEndedAtIsSet, boolean setEpisodeStateToNull) {
        if(entryEndedAtIsSet && this.systemState.getHighDismissPeriod() != null && !this.systemState.getHighDismissPeriod().getCurrentState().equals("Ended")) {
            this.systemState.getHighDismissPeriod().setCurrentState("Ended");
            this.systemState.getHighDismissPeriod().setEndedAt(dismissPeriodCancelledAt);
        }
        else if(setEpisodeStateToNull) {
            this.systemState.setHighDismissPeriod(null);
        }
        this.alarmsManagerInterface.setHighAlarmDismissTime(0);
    }
    private void cancelLowAlarmActiveDismissPeriod(long dismissPeriodCancelledAt, boolean entryEndedAtIsSet, boolean setEpisodeStateToNull) {
        if(entryEndedAtIsSet && this.systemState.getLowDismissPeriod() != null && !this.systemState.getLowDismissPeriod().getCurrentState().equals("Ended")) {
            this.systemState.getLowDismissPeriod().setCurrentState("Ended");
            this.systemState.getLowDismissPeriod().setEndedAt(dismissPeriodCancelledAt);
        }
        else if(setEpisodeStateToNull) {
            this.systemState.setLowDismissPeriod(null);
        }
        this.alarmsManagerInterface.setLowAlarmDismissTime(0);
    }
    private void cancelFixLowAlarmActiveDismissPeriod(long dismissPeriodCancelledAt, boolean entryEndedAtIsSet, boolean setEpisodeStateToNull) {
        if(entryEndedAtIsSet && this.systemState.getFixLowDismissPeriod() != null &&!this.systemState.getFixLowDismissPeriod().getCurrentState().equals("Ended")) {
            this.systemState.getFixLowDismissPeriod().setCurrentState("Ended");
            this.systemState.getFixLowDismissPeriod().setEndedAt(dismissPeriodCancelledAt);
        }
        else if(setEpisodeStateToNull) {
            this.systemState.setFixLowDismissPeriod(null);
        }
        this.alarmsManagerInterface.setFixLowAlarmDismissTime(0);
    }
    /**
     * Unlike the glucose variants, this always drops the period object and ignores both extra
     * arguments.
     */
    private void cancelSignalLossActiveDismissPeriod(long dismissPeriodCancelledAt, boolean setEpisodeStateToNull) {
        this.systemState.setSignalLossDismissPeriod(null);
        this.alarmsManagerInterface.setSignalLossAlarmDismissTime(0);
    }
    // Start Dismiss Period
    private void startHighAlarmDismissPeriod(long dismissPeriodStartedAt) {
        this.systemState.setHighDismissPeriod(new ActiveDismissPeriod("high", dismissPeriodStartedAt, "On Going", 0));
        this.alarmsManagerInterface.setHighAlarmDismissTime(dismissPeriodStartedAt);
    }
    private void startLowAlarmDismissPeriod(long dismissPeriodStartedAt) {
        this.systemState.setLowDismissPeriod(new ActiveDismissPeriod("low", dismissPeriodStartedAt, "On Going", 0));
        this.alarmsManagerInterface.setLowAlarmDismissTime(dismissPeriodStartedAt);
    }
    private void startFixLowAlarmDismissPeriod(long dismissPeriodStartedAt) {
        this.systemState.setFixLowDismissPeriod(new ActiveDismissPeriod("fix_low", dismissPeriodStartedAt, "On Going", 0));
        this.alarmsManagerInterface.setFixLowAlarmDismissTime(dismissPeriodStartedAt);
    }
    /**
     * Besides recording the period, this zeroes the presentation count and unarms the signal-loss
     * timer. No further signal-loss presentation happens until a reading or another entry point
     * arms the timer again.
     */
    private void startSignalLossDismissPeriod(long dismissPeriodStartedAt) {
        this.systemState.setSignalLossDismissPeriod(new ActiveDismissPeriod("signal_loss", dismissPeriodStartedAt, "On Going", 0));
        this.alarmsManagerInterface.setSignalLossConsecutivePresentationCount(0);
        this.alarmsManagerInterface.setSignalLossAlarmDismissTime(dismissPeriodStartedAt);
        this.alarmsManagerInterface.unArmTimerToCheckSignalLoss();
    }

    // Episode Started
    private void fixLowGlucoseEpisodeStarted(double glucoseReadingValue, long episodeStartedAt) {
        cancelFixLowAlarmActiveDismissPeriod(episodeStartedAt, false, true);
        this.alarmsManagerInterface.setFixLowEpisodeStartTime(episodeStartedAt);
        GlucoseAlarmEpisode episode = new GlucoseAlarmEpisode("fix_low", glucoseReadingValue, episodeStartedAt, "On Going", 0);
        this.systemState.setFixLowEpisode(episode);
    }
    private void lowGlucoseEpisodeStarted(double glucoseReadingValue, long episodeStartedAt) {
        cancelLowAlarmActiveDismissPeriod(episodeStartedAt, false, true);
        this.alarmsManagerInterface.setLowEpisodeStartTime(episodeStartedAt);
        GlucoseAlarmEpisode episode = new GlucoseAlarmEpisode("low", glucoseReadingValue, episodeStartedAt, "On Going", 0);
        this.systemState.setLowEpisode(episode);
    }
    private void highGlucoseEpisodeStarted(double glucoseReadingValue, long episodeStartedAt) {
        cancelHighAlarmActiveDismissPeriod(episodeStartedAt, false, true);
        this.alarmsManagerInterface.setHighEpisodeStartTime(episodeStartedAt);
        GlucoseAlarmEpisode episode = new GlucoseAlarmEpisode("high", glucoseReadingValue, episodeStartedAt, "On Going", 0);
        this.systemState.setHighEpisode(episode);
    }

    // No Alarm Triggered
    private void noAlarmTriggered(long currentTime) {
        String lastPresentedAlarmType = alarmsManagerInterface.getLastPresentedAlarmType();
        if(lastPresentedAlarmType != null) {
            switch (lastPresentedAlarmType) {
                case "high":
                    if(this.isDefinedTimePassed(currentTime, alarmsManagerInterface.getHighAlarmLastPresentationTime(), this.alarmsManagerInterface.getAlarmsConfig().getRePresentAlarmInterval())) {
                        // Clear presented alarm because no alarm is triggered and the alarmRepresentationTime for the alarm type has expired
                        clearLastPresentedAlarm(currentTime);
                    }
                    break;
                case "low":
                    if(this.isDefinedTimePassed(currentTime, alarmsManagerInterface.getLowAlarmLastPresentationTime(), this.alarmsManagerInterface.getAlarmsConfig().getRePresentAlarmInterval())) {
                        // Clear presented alarm because no alarm is triggered and the alarmRepresentationTime for the alarm type has expired
                        clearLastPresentedAlarm(currentTime);
                    }
                    break;
                case "fix_low":
                    if(this.isDefinedTimePassed(currentTime, alarmsManagerInterface.getFixLowAlarmLastPresentationTime(), this.alarmsManagerInterface.getAlarmsConfig().getRePresentAlarmInterval())) {
                        // Clear presented alarm because no alarm is triggered and the alarmRepresentationTime for the alarm type has expired
                        clearLastPresentedAlarm(currentTime);
                    }
                    break;
                case "signal_loss":
                    if(this.isDefinedTimePassed(currentTime, alarmsManagerInterface.getSignalLossAlarmLastPresentationTime(), this.alarmsManagerInterface.getAlarmsConfig().getRePresentAlarmInterval())) {
                        // Clear presented alarm because no alarm is triggered and the alarmRepresentationTime for the alarm type has expired
                        clearLastPresentedAlarm(currentTime);
                    } else {
                        // A signal-loss alarm still inside the interval is handed to the
                        // auto-clearance timer instead of being cleared now.
                        clearSignalLossAfterAutoClearanceTime(currentTime);
                    }
                    break;
            }
        }
    }

    /**
     * Example: last signal-loss presentation at 1000 and auto-clearance time 600000 give 601000.
     * If that moment has already passed, no timer is armed.
     */
    private void clearSignalLossAfterAutoClearanceTime(long currentTime) {
        // Auto Clear after configured time of last repeat
        long autoClearanceTime = alarmsManagerInterface.getSignalLossAlarmLastPresentationTime() + alarmsManagerInterface.getAlarmsConfig().getAutoClearanceTime();
        // Fire if auto clearance time if greater than current time
        if(autoClearanceTime > currentTime) {
            alarmsManagerInterface.unArmTimerToCheckAutoClearance();
            alarmsManagerInterface.armTimerToCheckAutoClearanceAt(autoClearanceTime);
        }
    }

    // Specific Alarm Triggered
    private void lowGlucoseAlarmTriggered(long currentTime, double readingValue) {
        if((isDefinedTimePassed(currentTime, alarmsManagerInterface.getLowAlarmLastPresentationTime(), this.alarmsManagerInterface.getAlarmsConfig().getRePresentAlarmInterval()) || (this.systemState.getLowEpisode() != null && this.systemState.getLowEpisode().getCurrentState().equals("Ended"))) &&
                isDefinedTimePassed(currentTime, alarmsManagerInterface.getLowAlarmDismissTime(), this.alarmsManagerInterface.getAlarmsConfig().getLowAlarmRepeatTime())) {
            // Clear existing alarm of same type if it presents
            clearLastPresentedAlarm(currentTime);
            // Present Alarm
            presentLowGlucoseAlarm(currentTime, readingValue);
        }
    }

    private void fixLowGlucoseAlarmTriggered(long currentTime, double readingValue) {
        if((isDefinedTimePassed(currentTime, alarmsManagerInterface.getFixLowAlarmLastPresentationTime(), this.alarmsManagerInterface.getAlarmsConfig().getRePresentAlarmInterval()) || (this.systemState.getFixLowEpisode() != null && this.systemState.getFixLowEpisode().getCurrentState().equals("Ended"))) &&
                isDefinedTimePassed(currentTime, alarmsManagerInterface.getFixLowAlarmDismissTime(), this.alarmsManagerInterface.getAlarmsConfig().getFixLowAlarmRepeatTime())) {
            // Clear existing alarm of same type if it presents
            clearLastPresentedAlarm(currentTime);
            // Present Alarm
            presentFixLowGlucoseAlarm(currentTime, readingValue);
        }
    }

    /**
     * If the notification is already shown, it is cleared first and then presented again, so the
     * user sees it again. presentAlarmsUnavailable may still return early, which leaves it
     * cleared.
     */
    private void alarmsUnavailableTriggered(long currentTime) {
        if(!alarmsManagerInterface.getAlarmsUnavailableAlarmShown()) {
            presentAlarmsUnavailable();
        } else {
            // Clear existing alarm of same type if it presents
            clearAlarmsUnavailableAlarm(currentTime);
            // Present Alarm
            presentAlarmsUnavailable();
        }
    }

    private void highGlucoseAlarmTriggered(long currentTime, double readingValue) {
        if((isDefinedTimePassed(currentTime, alarmsManagerInterface.getHighAlarmLastPresentationTime(), this.alarmsManagerInterface.getAlarmsConfig().getRePresentAlarmInterval()) || (this.systemState.getHighEpisode() != null && this.systemState.getHighEpisode().getCurrentState().equals("Ended"))) &&
                isDefinedTimePassed(currentTime, alarmsManagerInterface.getHighAlarmDismissTime(), this.alarmsManagerInterface.getAlarmsConfig().getHighAlarmRepeatTime())) {
            // Clear existing alarm of same type if it presents
            clearLastPresentedAlarm(currentTime);
            // Present Alarm
            presentHighGlucoseAlarm(currentTime, readingValue);
        }
    }

    /**
     * The Long argument is unboxed, and the comparison is inclusive, so an elapsed time equal to
     * the interval counts as passed.
     */
    private boolean isDefinedTimePassed(long currentTime, Long presentationTime, long timeInterval) {
        return (currentTime - presentationTime >= timeInterval) ? true : false;
    }

    /**
     * Recomputes the status and reports the change. It then decides on the alarms-unavailable
     * notification, which is never raised for AVAILABLE, signal loss too long, or no active
     * sensor. For other statuses, the notification is raised when the detailed reason first
     * appears or when a bit is newly set. A change that only removes bits updates the stored
     * reason silently.
     */
    public void resetAlarmsAvailabilityStatusAndHandleItsNotification(long currentTime) {
        setAlarmsUnavailabilityStatus(currentTime);
        this.alarmsManagerInterface.alarmsSystemStateChanged();
        if(this.systemState.getAvailabilityStatus() != AlarmsAvailabilityStatus.AVAILABLE && this.systemState.getAvailabilityStatus() != AlarmsAvailabilityStatus.SIGNAL_LOSS_DURATION_IS_TOO_LONG && this.systemState.getAvailabilityStatus() != AlarmsAvailabilityStatus.NO_ACTIVE_SENSOR_WITH_ALARMS_SUPPORT) {
            BitSet alarmsUnavailableReasonBitset = getAlarmsUnavailableReasonBitset(currentTime);
            int currentAlarmsUnavailableReasonValue = getIntValueOfBitSet(alarmsUnavailableReasonBitset);
            // If there is a change in the reason
            if(this.systemState.getAlarmsUnavailableReasonValue() != currentAlarmsUnavailableReasonValue) {
                // if there was no existing reason
                if(this.systemState.getAlarmsUnavailableReason() == null) {
                    this.systemState.setAlarmsUnavailableReason(alarmsUnavailableReasonBitset);
                    this.systemState.setAlarmsUnavailableReasonValue(getIntValueOfBitSet(alarmsUnavailableReasonBitset));
                    alarmsUnavailableTriggered(currentTime);
                } else {
                    // Handle If there is a new reason
                    BitSet previousAlarmsUnavailableReason = this.systemState.getAlarmsUnavailableReason();
                    // The XOR marks every bit that changed. For example, previous {0} and now
                    // {0,1} give {1}, which is newly set, so the notification is raised. Previous
                    // {0,1} and now {0} also give {1}, but that bit is no longer set, so nothing
                    // is raised and only the stored reason changes.
                    BitSet bitSet = (BitSet) previousAlarmsUnavailableReason.clone();
                    bitSet.xor(alarmsUnavailableReasonBitset);
                    int bitSetLength = bitSet.length()- 1;
                    // An empty difference leaves the stored reason as it was.
                    if (bitSetLength == -1) return;
                    for (int i = 0; i <= bitSetLength; i++){
                        if (!(alarmsUnavailableReasonBitset.get(i) && !previousAlarmsUnavailableReason.get(i))) {
                            continue;
                        } else {
                            alarmsUnavailableTriggered(currentTime);
                            break;
                        }
                    }
                    // Update the reason
                    this.systemState.setAlarmsUnavailableReason(alarmsUnavailableReasonBitset);
                    this.systemState.setAlarmsUnavailableReasonValue(getIntValueOfBitSet(alarmsUnavailableReasonBitset));
                }
            }
        } else {
            // Alarms are now available
            this.systemState.setAlarmsUnavailableReasonValue(0);
            this.systemState.setAlarmsUnavailableReason(null);
            if(alarmsManagerInterface.getAlarmsUnavailableAlarmShown()) {
                clearAlarmsUnavailableAlarm(currentTime);
            }
        }
    }

    // When Sensor Switched ot new one a new activation event occurred
    public void resetAlarmStates(long currentTime) {
        this.alarmsManagerInterface.setSignalLossConsecutivePresentationCount(0);
        this.alarmsManagerInterface.setRecentCurrentGlucoseReadingTime(0);
        this.alarmsManagerInterface.setLastProcessedRealTimeReadingTimestamp(0);
        this.alarmsManagerInterface.setLastRealTimeReadingTimestamp(0);
        this.alarmsManagerInterface.setSensorWarmUpTime(0);
        resetConfigsAndPatchInfoInSystemState();
        // The status is computed before episodes and dismiss periods are dropped; the status
        // calculation does not read either of them.
        setAlarmsUnavailabilityStatus(currentTime);
        cancelHighAlarmActiveDismissPeriod(currentTime, false, true);
        cancelLowAlarmActiveDismissPeriod(currentTime, false, true);
        cancelFixLowAlarmActiveDismissPeriod(currentTime, false, true);
        cancelSignalLossActiveDismissPeriod(currentTime, false);
        clearAllLastPresentationTime();
        this.systemState.setHighEpisode(null);
        this.systemState.setLowEpisode(null);
        this.systemState.setFixLowEpisode(null);
        this.systemState.setLastReading(null);
        this.systemState.setClearedAlarm(null);
        this.systemState.setSensorTerminated(false);
        this.alarmsManagerInterface.unArmTimerToCheckSignalLoss();
        this.alarmsManagerInterface.unArmTimerToShowAlarmsUnavailableDueToSignalLoss();
        // Runs after the warm-up time was zeroed above, and stores it again only when the new
        // sensor is paired and not expired.
        armSignalLostTimerIfNecessary(currentTime);
        this.alarmsManagerInterface.alarmsSystemStateChanged();
    }

    private void clearAllLastPresentationTime() {
        this.alarmsManagerInterface.setFixLowAlarmLastPresentationTime(0);
        this.alarmsManagerInterface.setHighAlarmLastPresentationTime(0);
        this.alarmsManagerInterface.setSignalLossAlarmLastPresentationTime(0);
        this.alarmsManagerInterface.setLowAlarmLastPresentationTime(0);
    }

    /**
     * Schedules the first signal-loss check relative to the end of warm-up plus grace. Example:
     * activation 0, warm-up 3600000, grace 600000 and first presentation 1200000 give triggerAt
     * 5400000. A repeated presentation time of 1800000 gives 6000000, and the stored warm-up time
     * becomes 4200000.
     */
    private void armSignalLostTimerIfNecessary(long currentTime) {

        AlarmsPatchInformation alarmsPatchInformation = this.systemState.getAlarmsPatchInformation();
        if(alarmsPatchInformation == null || alarmsPatchInformation.isSensorExpired(currentTime) || !alarmsPatchInformation.getIsPairedForAlarms()) {
            return;
        }
        long triggerAt = alarmsPatchInformation.getActivationTime().getTime() + alarmsPatchInformation.getWarmUpPeriod() + this.alarmsManagerInterface.getAlarmsConfig().getWarmupGracePeriod() + alarmsManagerInterface.getAlarmsConfig().getSignalLossFirstPresentationTime();
        long triggerAtForRepeat = alarmsPatchInformation.getActivationTime().getTime() + alarmsPatchInformation.getWarmUpPeriod() + this.alarmsManagerInterface.getAlarmsConfig().getWarmupGracePeriod() + alarmsManagerInterface.getAlarmsConfig().getSignalLossRepeatedPresentationTime();
        this.alarmsManagerInterface.setSensorWarmUpTime(alarmsPatchInformation.getActivationTime().getTime() + alarmsPatchInformation.getWarmUpPeriod() + this.alarmsManagerInterface.getAlarmsConfig().getWarmupGracePeriod());
        // Fire Timer once if signal loss time as already passed
        if(triggerAt < currentTime) {
            // The non-At timer methods are given durations and the At variants absolute times.
            // Passing 0 makes the check run at once when the first presentation time has already
            // passed; in that case the alarms-unavailable timer is not armed.
            this.alarmsManagerInterface.armTimerToCheckSignalLoss(0);
        } else {
            this.alarmsManagerInterface.armTimerToShowAlarmsUnavailableDueToSignalLossAt(triggerAtForRepeat);
            this.alarmsManagerInterface.armTimerToCheckSignalLossAt(triggerAt);
        }
    }

    /**
     * Removes whichever glucose or signal-loss alarm was last presented. Each branch zeroes that
     * type's presentation time, so its next trigger is not held back by the re-present interval.
     * notificationCleared then blanks the stored type and records the cleared alarm. Clearing a
     * signal-loss alarm also resets its presentation count.
     */
    private void clearLastPresentedAlarm(long currentTime) {
        String lastAlarm = this.alarmsManagerInterface.getLastPresentedAlarmType();
        if (!TextUtils.isEmpty(lastAlarm)) {
            switch (lastAlarm) {
                case "low":
                    clearLowGlucoseAlarm(currentTime);
                    notificationCleared(GlucoseNotificationType.LOW_GLUCOSE, currentTime);
                    break;
                case "high":
                    clearHighGlucoseAlarm(currentTime);
                    notificationCleared(GlucoseNotificationType.HIGH_GLUCOSE, currentTime);
                    break;
                case "fix_low":
                    clearFixLowGlucoseAlarm(currentTime);
                    notificationCleared(GlucoseNotificationType.FIX_LOW_GLUCOSE, currentTime);
                    break;
                case "signal_loss":
                    clearSignalLossAlarm(currentTime);
                    notificationCleared(GlucoseNotificationType.SIGNAL_LOSS, currentTime);
                    break;
            }
        }
    }

    /**
     * Configurations are rebuilt before the status is recomputed, so availability reflects the new
     * settings. Only the changed type is then handled: its shown alarm is cleared, its episode is
     * closed if that alarm was turned off, and its dismiss period is ended so the new settings
     * apply at once.
     */
    public void notifyAlarmConfigChanged(AlarmType alarmType, long configUpdatedAt) {
        resetConfigsAndPatchInfoInSystemState();
        resetAlarmsAvailabilityStatusAndHandleItsNotification(configUpdatedAt);
        String lastPresentedAlarmType = alarmsManagerInterface.getLastPresentedAlarmType();
        switch (alarmType) {
            case HIGH:
                if(lastPresentedAlarmType.equals("high")) {
                    clearLastPresentedAlarm(configUpdatedAt);
                }
                // If High glucose alarm not enabled
                if(!alarmsManagerInterface.getAlarmsConfig().getIsHighGlucoseAlarmOn()) {
                    // Close Episode if Any
                    highGlucoseEpisodeEnded(0, configUpdatedAt);
                }
                cancelHighAlarmActiveDismissPeriod(configUpdatedAt, true, false);
                break;
            case LOW:
                if(lastPresentedAlarmType.equals("low")) {
                    clearLastPresentedAlarm(configUpdatedAt);
                }
                // If Low glucose alarm not enabled
                if(!alarmsManagerInterface.getAlarmsConfig().getIsLowGlucoseAlarmOn()) {
                    // Close Episode if Any low
                    lowGlucoseEpisodeEnded(0, configUpdatedAt);
                }
                cancelLowAlarmActiveDismissPeriod(configUpdatedAt, true, false);
                break;
            case SERIOUS_LOW:
                if(lastPresentedAlarmType.equals("fix_low")) {
                    clearLastPresentedAlarm(configUpdatedAt);
                }
                // If Fix Low glucose alarm not enabled
                if(!alarmsManagerInterface.getAlarmsConfig().getIsFixLowGlucoseAlarmOn()) {
                    // Close Episode if Any low
                    fixLowGlucoseEpisodeEnded(0, configUpdatedAt);
                }
                cancelFixLowAlarmActiveDismissPeriod(configUpdatedAt, true, false);
                break;
            case SIGNAL_LOSS:
                if(lastPresentedAlarmType.equals("signal_loss")) {
                    clearLastPresentedAlarm(configUpdatedAt);
                }
                cancelSignalLossActiveDismissPeriod(configUpdatedAt, true);
                break;
            default:
                break;
        }
        this.alarmsManagerInterface.alarmsSystemStateChanged();
    }

    /**
     * Clears whatever alarm was last presented, drops the presented-alarm record and starts the
     * dismiss period for the given type. Later triggers of that type are held back until its
     * repeat time passes.
     */
    public void dismissAlarm(GlucoseNotificationType glucoseNotificationType, long dismissedAt) {
        clearLastPresentedAlarm(dismissedAt);
        this.systemState.setPresentedAlarm(null);
        switch (glucoseNotificationType) {
            case HIGH_GLUCOSE:
                startHighAlarmDismissPeriod(dismissedAt);
                break;
            case LOW_GLUCOSE:
                startLowAlarmDismissPeriod(dismissedAt);
                break;
            case FIX_LOW_GLUCOSE:
                // When a fix low alarm is dismissed low alarm is also dismissed
                startLowAlarmDismissPeriod(dismissedAt);
                startFixLowAlarmDismissPeriod(dismissedAt);
                break;
            case SIGNAL_LOSS:
                startSignalLossDismissPeriod(dismissedAt);
                break;
        }
    }

    /**
     * Returns the live object, not a copy.
     */
    public AlarmsSystemState getAlarmsSystemState() {
        return this.systemState;
    }

    /**
     * notificationCleared only resets the shown flag for this type; the last presented glucose or
     * signal-loss type is left untouched.
     */
    private void clearAlarmsUnavailableAlarm(long clearedAt) {
        notificationCleared(GlucoseNotificationType.ALARMS_UNAVAILABLE, clearedAt);
        this.alarmsManagerInterface.clearAlarmOfType(GlucoseNotificationType.ALARMS_UNAVAILABLE);
    }

    /**
     * Zeroing the count lets a later signal-loss sequence count from 1 again in
     * signalLossTimeTriggered.
     */
    private void clearSignalLossAlarm(long clearedAt) {
        this.alarmsManagerInterface.setSignalLossAlarmLastPresentationTime(0);
        this.alarmsManagerInterface.setSignalLossConsecutivePresentationCount(0);
        this.alarmsManagerInterface.clearAlarmOfType(GlucoseNotificationType.SIGNAL_LOSS);
    }

    private void clearFixLowGlucoseAlarm(long clearedAt) {
        this.alarmsManagerInterface.setFixLowAlarmLastPresentationTime(0);
        this.alarmsManagerInterface.clearAlarmOfType(GlucoseNotificationType.FIX_LOW_GLUCOSE);
    }

    private void clearLowGlucoseAlarm(long clearedAt) {
        this.alarmsManagerInterface.setLowAlarmLastPresentationTime(0);
        this.alarmsManagerInterface.clearAlarmOfType(GlucoseNotificationType.LOW_GLUCOSE);
    }

    private void clearHighGlucoseAlarm(long clearedAt) {
        this.alarmsManagerInterface.setHighAlarmLastPresentationTime(0);
        this.alarmsManagerInterface.clearAlarmOfType(GlucoseNotificationType.HIGH_GLUCOSE);
    }

    /**
     * Restarts the auto-clearance timer and stores the type and presentation time, which
     * noAlarmTriggered and the re-present check read. The notification is shown last, after that
     * state is in place.
     */
    private void presentHighGlucoseAlarm(long presentedAt, double readingValue) {
        this.alarmsManagerInterface.unArmTimerToCheckAutoClearance();
        this.alarmsManagerInterface.armTimerToCheckAutoClearance();
        PresentedAlarm presentedAlarm = new PresentedAlarm("high", readingValue, presentedAt);
        this.systemState.setPresentedAlarm(presentedAlarm);
        this.alarmsManagerInterface.setLastPresentedAlarmType("high");
        this.alarmsManagerInterface.setHighAlarmLastPresentationTime(presentedAt);
        this.alarmsManagerInterface.presentNotificationOfType(GlucoseNotificationType.HIGH_GLUCOSE);
    }

    private void presentLowGlucoseAlarm(long presentedAt, double readingValue) {
        this.alarmsManagerInterface.unArmTimerToCheckAutoClearance();
        this.alarmsManagerInterface.armTimerToCheckAutoClearance();
        PresentedAlarm presentedAlarm = new PresentedAlarm("low", readingValue, presentedAt);
        this.systemState.setPresentedAlarm(presentedAlarm);
        this.alarmsManagerInterface.setLastPresentedAlarmType("low");
        this.alarmsManagerInterface.setLowAlarmLastPresentationTime(presentedAt);
        this.alarmsManagerInterface.presentNotificationOfType(GlucoseNotificationType.LOW_GLUCOSE);
    }

    private void presentFixLowGlucoseAlarm(long presentedAt, double readingValue) {
        this.alarmsManagerInterface.unArmTimerToCheckAutoClearance();
        this.alarmsManagerInterface.armTimerToCheckAutoClearance();
        PresentedAlarm presentedAlarm = new PresentedAlarm("fix_low", readingValue, presentedAt);
        this.systemState.setPresentedAlarm(presentedAlarm);
        this.alarmsManagerInterface.setLastPresentedAlarmType("fix_low");
        this.alarmsManagerInterface.setFixLowAlarmLastPresentationTime(presentedAt);
        this.alarmsManagerInterface.presentNotificationOfType(GlucoseNotificationType.FIX_LOW_GLUCOSE);
    }

    /**
     * Unlike the glucose alarms, this does not restart the auto-clearance timer. It stores the
     * presentation count and re-arms the check with the repeated presentation time, so
     * signalLossTimeTriggered runs again unless a reading or a dismissal stops it first.
     */
    private void presentSignalLossAlarm(int signalLossConsecutivePresentationCount, long presentedAt) {
        PresentedAlarm presentedAlarm = new PresentedAlarm("signal_loss", 0.0, presentedAt);
        this.systemState.setPresentedAlarm(presentedAlarm);
        this.systemState.setSignalLossLastPresentationTime(presentedAt);
        this.alarmsManagerInterface.setLastPresentedAlarmType("signal_loss");
        this.alarmsManagerInterface.setSignalLossAlarmLastPresentationTime(presentedAt);
        this.alarmsManagerInterface.presentNotificationOfType(GlucoseNotificationType.SIGNAL_LOSS);
        // Update the signalLossPresentationTime
        this.alarmsManagerInterface.setSignalLossConsecutivePresentationCount(signalLossConsecutivePresentationCount);
        this.alarmsManagerInterface.armTimerToCheckSignalLoss(this.alarmsManagerInterface.getAlarmsConfig().getSignalLossRepeatedPresentationTime());
    }

    /**
     * Nothing is shown while notifications are off, during a late join, or with every alarm off.
     * The shown flag is set before presenting, so callers see the notification as shown from then
     * on.
     */
    private void presentAlarmsUnavailable() {
        if(this.systemState.getAreNotificationsOff() || this.alarmsManagerInterface.getIsSensorLateJoin() || !this.alarmsManagerInterface.getAlarmsConfig().getIsAnyAlarmOn()) {
            return;
        }
        this.alarmsManagerInterface.setAlarmsUnavailableAlarmShown(true);
        this.alarmsManagerInterface.presentNotificationOfType(GlucoseNotificationType.ALARMS_UNAVAILABLE);
    }

    /**
     * Delegates only for the four glucose and signal-loss types; an empty or null stored type does
     * nothing.
     */
    public void clearPresentedGlucoseAlarm(long clearedAt) {
        String lastAlarm = this.alarmsManagerInterface.getLastPresentedAlarmType();
        if (lastAlarm != null) {
            switch (lastAlarm) {
                case "low":
                case "high":
                case "fix_low":
                case "signal_loss":
                    clearLastPresentedAlarm(clearedAt);
                    break;
            }
        }
    }

    /**
     * For alarms-unavailable it only resets the shown flag. For any other type it blanks the last
     * presented type, records a ClearedAlarm with the type's serialized value and time, and drops
     * the presented alarm.
     */
    public void notificationCleared(GlucoseNotificationType type, long timeStampOfClearing) {
        boolean isAlarmsUnavailableNotification = type == GlucoseNotificationType.ALARMS_UNAVAILABLE;
        if(isAlarmsUnavailableNotification) {
            // AlarmsUnavailable
            alarmsManagerInterface.setAlarmsUnavailableAlarmShown(false);
        } else {
            this.alarmsManagerInterface.setLastPresentedAlarmType("");
        }

        if(!isAlarmsUnavailableNotification) {
            ClearedAlarm clearedAlarm = new ClearedAlarm(type.getSerializedStringValue(), timeStampOfClearing);
            this.systemState.setClearedAlarm(clearedAlarm);
            this.systemState.setPresentedAlarm(null);
        }
    }

    /**
     * Handles real-time readings for a paired sensor that is not in the wrong state. It first
     * dismisses any presented alarm, starting a dismiss period at the reading's time. It then
     * restarts signal-loss tracking and checks whether open episodes have ended. Unlike the
     * current-reading path, it never presents new glucose alarms.
     */
    public void updateAlarmsAndEpisodesAccordingToRealTimeReading(AlarmsGlucoseReading realTimeReading) {
        if(this.systemState.getAlarmsPatchInformation() != null && this.systemState.getAlarmsPatchInformation().getIsPairedForAlarms() && !this.systemState.getAlarmsPatchInformation().isSensorInWrongState()) {
            // Fail safe checks
            if (!(realTimeReading == null || !realTimeReading.isValidReading())) {
                this.systemState.setLastReading(realTimeReading);
            }
            boolean signalLossTimerIsTriggered = false;
            long recentRealTimeReadingTime = 0;
            if (realTimeReading != null) {
                // A reading of exactly 0.0 is treated as a signal-loss marker. It skips the timer
                // reset and sends episode-end checks to the historic readings.
                signalLossTimerIsTriggered = 0.0 == realTimeReading.getReading();
                recentRealTimeReadingTime = realTimeReading.getTimeStamp();
            }
            // Before we do anything dismiss presented alarm
            String lastPresentedAlarmType = this.alarmsManagerInterface.getLastPresentedAlarmType();
            if (lastPresentedAlarmType != null) {
                switch (lastPresentedAlarmType) {
                    case "low":
                        dismissAlarm(GlucoseNotificationType.LOW_GLUCOSE, recentRealTimeReadingTime);
                        break;
                    case "high":
                        dismissAlarm(GlucoseNotificationType.HIGH_GLUCOSE, recentRealTimeReadingTime);
                        break;
                    case "fix_low":
                        dismissAlarm(GlucoseNotificationType.FIX_LOW_GLUCOSE, recentRealTimeReadingTime);
                        break;
                    case "signal_loss":
                        dismissAlarm(GlucoseNotificationType.SIGNAL_LOSS, recentRealTimeReadingTime);
                }
            }

            // Start Signal loss Timer
            if (!signalLossTimerIsTriggered) {
                // resetSignalLossTimer restarts the timers only if enough time has passed since
                // both the last processed real-time reading and the last current reading.
                resetSignalLossTimer(recentRealTimeReadingTime);
            }

            // Episode Handling
            // Check high glucose alarm episode
            if(this.alarmsManagerInterface.getHighEpisodeStartTime() != 0) {
                // An episode ends on this reading if it meets the end condition. Otherwise,
                // including on a 0.0 marker, the historic readings since the last real-time
                // reading are searched for an ending value.
                if(!signalLossTimerIsTriggered && this.systemState.getHighGlucoseAlarmConfiguration().isEpisodeEnded(realTimeReading.getReading())) {
                    highGlucoseEpisodeEnded(realTimeReading.getReading(), realTimeReading.getTimeStamp());
                } else {
                    lookForHighEpisodeEndInHistoricReadings(realTimeReading.getTimeStamp());
                }
            }
            // Check fix low glucose alarm episode
            if(this.alarmsManagerInterface.getFixLowEpisodeStartTime() != 0) {
                if(!signalLossTimerIsTriggered && this.systemState.getFixLowGlucoseAlarmConfiguration().isEpisodeEnded(realTimeReading.getReading())) {
                    fixLowGlucoseEpisodeEnded(realTimeReading.getReading(), realTimeReading.getTimeStamp());
                } else {
                    lookForFixLowEpisodeEndInHistoricReadings(realTimeReading.getTimeStamp());
                }
            }
            // Check low glucose alarm episode
            if(this.alarmsManagerInterface.getLowEpisodeStartTime() != 0) {
                if(!signalLossTimerIsTriggered && this.systemState.getLowGlucoseAlarmConfiguration().isEpisodeEnded(realTimeReading.getReading())) {
                    lowGlucoseEpisodeEnded(realTimeReading.getReading(), realTimeReading.getTimeStamp());
                } else {
                    lookForLowEpisodeEndInHistoricReadings(realTimeReading.getTimeStamp());
                }
            }
            // Stored after the episode checks, because the historic searches use the previous
            // value as their lower bound.
            this.alarmsManagerInterface.setLastRealTimeReadingTimestamp(recentRealTimeReadingTime);
        }
    }
    /**
     * Limits how often the timers are restarted. Example: first presentation time 1200000, last
     * processed 1000000, recent current reading 0. A real-time reading at 2300000 restarts the
     * timers and becomes the new processed time, while one at 1500000 does not, because only
     * 500000 has passed.
     */
    public void resetSignalLossTimer(long recentRealTimeReadingTime) {
        if(isDefinedTimePassed(recentRealTimeReadingTime, this.alarmsManagerInterface.getLastProcessedRealTimeReadingTimestamp(), this.alarmsManagerInterface.getAlarmsConfig().getSignalLossFirstPresentationTime()) &&
                isDefinedTimePassed(recentRealTimeReadingTime, this.alarmsManagerInterface.getRecentCurrentGlucoseReadingTime(), this.alarmsManagerInterface.getAlarmsConfig().getSignalLossFirstPresentationTime())) {
            cancelSignalLossActiveDismissPeriod(recentRealTimeReadingTime, false);
            startSignalLossFirstPresentationTimer();
            this.alarmsManagerInterface.setLastProcessedRealTimeReadingTimestamp(recentRealTimeReadingTime);
        }
    }

    /**
     * Fetches readings from the later of the last real-time timestamp and the episode start. It
     * scans them from the last element to the first and ends the episode on the first matching
     * value. The episode records that historic value but the current reading's time.
     */
    private void lookForHighEpisodeEndInHistoricReadings(long currentReadingTime) {
        // Get highEpisode start time and lastReadingTime from native reading
        long lastReadingFetchTime = (this.alarmsManagerInterface.getLastRealTimeReadingTimestamp() > this.alarmsManagerInterface.getHighEpisodeStartTime()) ? this.alarmsManagerInterface.getLastRealTimeReadingTimestamp() : this.alarmsManagerInterface.getHighEpisodeStartTime();
        List<HistoricGlucose<DateTime>> possibleEpisodeEndingHistoricReadings = this.alarmsManagerInterface.getHistoricReadingsSince(lastReadingFetchTime);
        if(possibleEpisodeEndingHistoricReadings != null && !possibleEpisodeEndingHistoricReadings.isEmpty()) {
            for (int i = possibleEpisodeEndingHistoricReadings.size() - 1; i >= 0; i--) {
                if (this.systemState.getHighGlucoseAlarmConfiguration().isEpisodeEnded(possibleEpisodeEndingHistoricReadings.get(i).getGlucoseValue())) {
                    highGlucoseEpisodeEnded(possibleEpisodeEndingHistoricReadings.get(i).getGlucoseValue(), currentReadingTime);
                    break;
                }
            }
        }
    }

    private void lookForFixLowEpisodeEndInHistoricReadings(long currentReadingTime) {
        // Get fixLowEpisode start time and lastReadingTime from native reading
        long lastReadingFetchTime = (this.alarmsManagerInterface.getLastRealTimeReadingTimestamp() > this.alarmsManagerInterface.getFixLowEpisodeStartTime()) ? this.alarmsManagerInterface.getLastRealTimeReadingTimestamp() : this.alarmsManagerInterface.getFixLowEpisodeStartTime();
        List<HistoricGlucose<DateTime>> possibleEpisodeEndingHistoricReadings = this.alarmsManagerInterface.getHistoricReadingsSince(lastReadingFetchTime);
        if(possibleEpisodeEndingHistoricReadings != null && !possibleEpisodeEndingHistoricReadings.isEmpty()) {
            for (int i = possibleEpisodeEndingHistoricReadings.size() - 1; i >= 0; i--) {
                if (this.systemState.getFixLowGlucoseAlarmConfiguration().isEpisodeEnded(possibleEpisodeEndingHistoricReadings.get(i).getGlucoseValue())) {
                    fixLowGlucoseEpisodeEnded(possibleEpisodeEndingHistoricReadings.get(i).getGlucoseValue(), currentReadingTime);
                    break;
                }
            }
        }
    }

    private void lookForLowEpisodeEndInHistoricReadings(long currentReadingTime) {
        // Get lowEpisode start time and lastReadingTime from native reading
        long lastReadingFetchTime = (this.alarmsManagerInterface.getLastRealTimeReadingTimestamp() > this.alarmsManagerInterface.getLowEpisodeStartTime()) ? this.alarmsManagerInterface.getLastRealTimeReadingTimestamp() : this.alarmsManagerInterface.getLowEpisodeStartTime();
        List<HistoricGlucose<DateTime>> possibleEpisodeEndingHistoricReadings = this.alarmsManagerInterface.getHistoricReadingsSince(lastReadingFetchTime);
        if(possibleEpisodeEndingHistoricReadings != null && !possibleEpisodeEndingHistoricReadings.isEmpty()) {
            for (int i = possibleEpisodeEndingHistoricReadings.size() - 1; i >= 0; i--) {
                if (this.systemState.getLowGlucoseAlarmConfiguration().isEpisodeEnded(possibleEpisodeEndingHistoricReadings.get(i).getGlucoseValue())) {
                    lowGlucoseEpisodeEnded(possibleEpisodeEndingHistoricReadings.get(i).getGlucoseValue(), currentReadingTime);
                    break;
                }
            }
        }
    }

    /**
     * Only recomputes status and reports the change. No notification is raised here, and
     * resetAlarmsAvailabilityStatusAndHandleItsNotification also excludes the signal-loss-too-long
     * status from raising one.
     */
    public void signalLossAlarmsUnavailableTriggered(long currentTime) {
        // Update availability status
        setAlarmsUnavailabilityStatus(currentTime);
        this.alarmsManagerInterface.alarmsSystemStateChanged();
    }

    /**
     * Zeroes the presentation count and restarts both timers with durations. The
     * alarms-unavailable timer uses the repeated presentation time and the signal-loss check uses
     * the first presentation time, so for example 1800000 and 1200000 after now.
     */
    private void startSignalLossFirstPresentationTimer() {
        this.alarmsManagerInterface.setSignalLossConsecutivePresentationCount(0);
        this.alarmsManagerInterface.unArmTimerToShowAlarmsUnavailableDueToSignalLoss();
        this.alarmsManagerInterface.armTimerToShowAlarmsUnavailableDueToSignalLoss(this.alarmsManagerInterface.getAlarmsConfig().getSignalLossRepeatedPresentationTime());
        this.alarmsManagerInterface.unArmTimerToCheckSignalLoss();
        this.alarmsManagerInterface.armTimerToCheckSignalLoss(this.alarmsManagerInterface.getAlarmsConfig().getSignalLossFirstPresentationTime());
    }

    /**
     * Measures from the later of the last current reading and the last processed real-time
     * reading, falling back to the stored warm-up time. When all three are 0, no timer is armed,
     * and the timer unarmed above stays off.
     */
    public void startSignalLossTimerIfRequired(long currentTime) {
        this.alarmsManagerInterface.setSignalLossConsecutivePresentationCount(0);
        this.alarmsManagerInterface.unArmTimerToCheckSignalLoss();
        long lastProcessedDataTime = this.alarmsManagerInterface.getRecentCurrentGlucoseReadingTime() > this.alarmsManagerInterface.getLastProcessedRealTimeReadingTimestamp() ? this.alarmsManagerInterface.getRecentCurrentGlucoseReadingTime() : this.alarmsManagerInterface.getLastProcessedRealTimeReadingTimestamp();
        if(lastProcessedDataTime == 0) {
            lastProcessedDataTime = this.alarmsManagerInterface.getSensorWarmUpTime();
        }
        if(lastProcessedDataTime == 0) {
            return;
        }

        // Fire Timer once if signal loss time as already passed
        if(isDefinedTimePassed(currentTime, lastProcessedDataTime, this.alarmsManagerInterface.getAlarmsConfig().getSignalLossFirstPresentationTime())) {
            this.alarmsManagerInterface.armTimerToCheckSignalLoss(0);
        } else {
            // Example: last data at 1000000, first presentation time 1200000, now 1500000. The
            // elapsed time is 500000, so the remaining 700000 gives a wake-up at 2200000, which
            // equals last data plus the first presentation time.
            long timePassedSinceDataLoss = currentTime - lastProcessedDataTime;
            long timeNeededToTriggerTheTimer = this.alarmsManagerInterface.getAlarmsConfig().getSignalLossFirstPresentationTime() - timePassedSinceDataLoss;
            long signalLossWakeupTime = currentTime + timeNeededToTriggerTheTimer;

            this.alarmsManagerInterface.armTimerToCheckSignalLossAt(signalLossWakeupTime);
        }
    }

    /**
     * Stops the repeat cycle without touching the signal-loss dismiss period or any notification
     * on screen.
     */
    public void stopSignalLossTimerAndResetSignalLossState() {
        this.alarmsManagerInterface.setSignalLossConsecutivePresentationCount(0);
        this.alarmsManagerInterface.unArmTimerToCheckSignalLoss();
        this.alarmsManagerInterface.setSignalLossAlarmLastPresentationTime(0);
    }

    /**
     * Restores in-memory episodes and dismiss periods from the stored start times, where a stored
     * 0 means none. Restored episodes are "On Going" with a reading of 0, because only start times
     * are stored.
     */
    public void updateSystemStateAfterReboot(long currentTime) {
        // Return if no active sensor
        if (alarmsManagerInterface.getCurrentSensor() == null) return;

        // Restore episodes and dismiss periods from their stored start times
        if(this.systemState != null && this.systemState.getAlarmsPatchInformation() != null) {
            this.systemState.setHighEpisode(alarmsManagerInterface.getHighEpisodeStartTime() == 0 ? null : new GlucoseAlarmEpisode("high", 0, alarmsManagerInterface.getHighEpisodeStartTime(), "On Going", 0));
            this.systemState.setLowEpisode(alarmsManagerInterface.getLowEpisodeStartTime() == 0 ? null : new GlucoseAlarmEpisode("low", 0, alarmsManagerInterface.getLowEpisodeStartTime(), "On Going", 0));
            this.systemState.setFixLowEpisode(alarmsManagerInterface.getFixLowEpisodeStartTime() == 0 ? null : new GlucoseAlarmEpisode("fix_low", 0, alarmsManagerInterface.getFixLowEpisodeStartTime(), "On Going", 0));
            // Status is computed between restoring episodes and dismiss periods; the status
            // calculation reads neither, so this position does not change the result.
            setAlarmsUnavailabilityStatus(currentTime);
            this.systemState.setHighDismissPeriod(alarmsManagerInterface.getHighAlarmDismissTime() == 0 ? null : new ActiveDismissPeriod("high", alarmsManagerInterface.getHighAlarmDismissTime(), "On Going", 0));
            this.systemState.setLowDismissPeriod(alarmsManagerInterface.getLowAlarmDismissTime() == 0 ? null : new ActiveDismissPeriod("low", alarmsManagerInterface.getLowAlarmDismissTime(), "On Going", 0));
            this.systemState.setFixLowDismissPeriod(alarmsManagerInterface.getFixLowAlarmDismissTime() == 0 ? null : new ActiveDismissPeriod("fix_low", alarmsManagerInterface.getFixLowAlarmDismissTime(), "On Going", 0));
            this.systemState.setSignalLossDismissPeriod(alarmsManagerInterface.getSignalLossAlarmDismissTime() == 0 ? null : new ActiveDismissPeriod("signal_loss", alarmsManagerInterface.getSignalLossAlarmDismissTime(), "On Going", 0));
        }
    }
}
