/*
 * Bridges the alarm logic in AlarmsManagerImpl to Android. It loads alarm settings and alarm
 * bookkeeping from SharedPreferences, copies the settings into a shared AlarmsConfig, and then
 * forwards glucose readings, setting changes and timer broadcasts to the impl, adding the time
 * from getCurrentTime where a timestamp is needed. The impl calls back through
 * AlarmsManagerInterface for several jobs: reading and writing the persisted timestamps, counters
 * and flags, arming or cancelling AlarmManager timers, enqueueing notification work on
 * GlucoseAlarmService, and reporting state changes. Broadcast receivers reach this object through
 * static listener registration in the constructor, so timers fire back into the same instance. A
 * settings change writes the preference first and then refreshes the config from it before the
 * impl is told.
 */
package com.torvodor.app.core.alarms;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.renrorix.flashglucose.sensorabstractionservice.HistoricGlucose;
import com.renrorix.flashglucose.sensorabstractionservice.ResultFilter;
import com.renrorix.flashglucose.sensorabstractionservice.Sensor;
import com.renrorix.flashglucose.sensorabstractionservice.TimestampType;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.torvodor.app.core.AppConstants;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.services.GlucoseAlarmService;
import com.torvodor.app.types.GlucoseNotificationType;
import com.torvodor.app.types.GlucoseUnit;
import com.torvodor.app.types.SAS;
import com.torvodor.app.util.BluetoothUtils;
import com.torvodor.app.util.FSTorvoDorTime;
import com.torvodor.app.util.NotificationUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import static com.torvodor.app.core.modules.PrefsModule.wrap;

/**
 * Besides AlarmsManagerInterface, this class implements six receiver listener interfaces, and each
 * of those callbacks turns into one impl call with the current time. A second instance replaces
 * the static config and registers itself with the same receivers.
 */
public class AlarmsManager implements AlarmsManagerInterface,
        SignalLossCheckAlarmReceiver.SignalLossTimeTriggerListener,
        SignalLossAlarmsUnavailableReceiver.SignalLossAlarmsUnavailableTriggerListener,
        SensorExpireCheckAlarmReceiver.SensorExpireTimeTriggerListener,
        AutoClearanceCheckAlarmReceiver.AutoClearanceCheckTimeTriggerListener,
        RingerModeChangedReceiver.RingerModeChangedListener,
        BootCompletedReceiver.BootCompletedListener {
    /**
     * Tone index used when no tone has been stored for the high, low or signal-loss alarm.
     */
    public static final int DEFAULT_TONE_INDEX = 0;

    /**
     * Observer callback that alarmsSystemStateChanged delivers on the main thread, once per
     * registered entry for each change.
     */
    public interface AlarmsSystemStateListener {
        void onAlarmsSystemStateChanged();
    }

    /**
     * Read in populateAlarmsConfig, where its unit decides whether the config marks thresholds as
     * mg/dL.
     */
    private final Provider<GlucoseUnit> mGlucoseUnitSettings;
    /**
     * Persisted timestamps of the last processed and the last received real-time reading, read and
     * written by the impl through the getters and setters below. Both hold 0 until first written.
     */
    private SharedPreference<Long> lastProcessedRealTimeReadingTimestamp;
    private SharedPreference<Long> lastRealTimeReadingTimestamp;
    private final Provider<SAS> mSas;
    private final Application mApp;
    /**
     * Currently selected sensor, or null when no sensor database existed at construction. Only
     * notifySensorChanged replaces it.
     */
    private Sensor<DateTime> mSensor;
    /**
     * Static, so every instance shares it, and each constructor replaces it with a new object
     * filled from the preferences. Setting changes mutate this object in place after writing their
     * preference.
     */
    private static AlarmsConfig mAlarmsConfig;
    /**
     * Touched only by register, unregister and the Runnable posted to the main looper.
     */
    private final ArrayList<AlarmsSystemStateListener> mAlarmsSystemStateListeners;
    /**
     * Holds the alarm and episode logic. It is created once in the constructor and never replaced.
     */
    private final AlarmsManagerImpl impl;
    private final NotificationManager mNotificationManager;
    //high alarm
    private SharedPreference<Boolean> mHighGlucoseAlarmStatusPreference;
    /**
     * Stored as a float. The default of 240 given in the constructor applies until a value is
     * written.
     */
    private SharedPreference<Float> mHighGlucoseAlarmValuePreference;
    private SharedPreference<Long> mHighEpisodeStartTimePreference;
    private SharedPreference<Long> mLastHighGlucoseAlarmPresentationTime;
    private SharedPreference<Long> mLastHighGlucoseAlarmDismissTime;
    //low alarm
    private SharedPreference<Boolean> mLowGlucoseAlarmStatusPreference;
    /**
     * Low threshold, with a default of 70 when nothing is stored.
     */
    private SharedPreference<Float> mLowGlucoseAlarmValuePreference;
    private SharedPreference<Long> mLowEpisodeStartTimePreference;
    private SharedPreference<Long> mLastLowGlucoseAlarmPresentationTime;
    private SharedPreference<Long> mLastLowGlucoseAlarmDismissTime;
    //fix low alarm
    private SharedPreference<Long> mFixLowEpisodeStartTimePreference;
    /**
     * Fix low keeps presentation, dismiss and episode times but no stored enable flag or
     * threshold. populateAlarmsConfig turns it off and takes its threshold from a constant.
     */
    private SharedPreference<Long> mLastFixLowGlucoseAlarmPresentationTime;
    private SharedPreference<Long> mLastFixLowGlucoseAlarmDismissTime;
    //signal loss alarm
    private SharedPreference<Boolean> mSignalLossAlarmStatusPreference;
    /**
     * Signal loss has an enable flag and these times but no threshold preference; its timing
     * values come from constants in populateAlarmsConfig.
     */
    private SharedPreference<Long> mLastSignalLossAlarmPresentationTime;
    private SharedPreference<Long> mLastSignalLossAlarmDismissTime;
    //others
    private final SharedPreference<Integer> mHighGlucoseAlarmTonePreference;
    private final SharedPreference<Integer> mLowGlucoseAlarmTonePreference;
    private final SharedPreference<Integer> mSignalLossAlarmTonePreference;
    private SharedPreference<Long> mRecentCurrentGlucoseReadingTimePreference;
    private SharedPreference<Long> mSensorWarmUpTimePreference;
    /**
     * Kept in preferences so the run of signal-loss presentations survives a process restart.
     * Defaults to 0.
     */
    private SharedPreference<Integer> mSignalLossConsecutivePresentationCount;
    /**
     * Holds whatever name the impl passes to setLastPresentedAlarmType.
     */
    private SharedPreference<String> mLastPresentedAlarmPreference;
    private SharedPreference<Boolean> mAlarmsUnavailableAlarmPreference;
    private SharedPreference<Boolean> mIsSensorLateJoin;

    /**
     * Loads the selected sensor when possible, wraps each preference key with its default, fills
     * the config, creates the impl and only then registers this with the receivers. Registration
     * comes last, so no listener callback can reach this object before impl is assigned.
     */
    public AlarmsManager(final Application app,
                         final Provider<SAS> s,
                         final SharedPreferences preferences,
                         NotificationManager notificationManager,
                         final Provider<GlucoseUnit> glucoseUnitSettings){
        mApp = app;
        mSas = s;
        mGlucoseUnitSettings = glucoseUnitSettings;
        mNotificationManager = notificationManager;
        // Without a sensor database no sensor is selected. Reading one here would create the file,
        // which DataMigrationActivity takes for a sas.db already copied from the older app.
        mSensor = new File(app.getFilesDir(), AppConstants.SasConfig.DATABASE_FILENAME).exists()
                ? mSas.get().getCurrentlySelectedSensor() : null;
        // The wrapped preferences are the persistent store behind every getter and setter of this
        // class, and each default applies until a value is written under its key.
        final RxSharedPreferences rxSharedPreferences = RxSharedPreferences.create(preferences);

        mHighGlucoseAlarmStatusPreference = wrap(rxSharedPreferences.getBoolean("pref_high_glucose_alarm_status", false));
        mLowGlucoseAlarmStatusPreference = wrap(rxSharedPreferences.getBoolean("pref_low_glucose_alarm_status", false));
        mSignalLossAlarmStatusPreference = wrap(rxSharedPreferences.getBoolean("pref_signal_loss_alarm_status", false));

        mLowGlucoseAlarmValuePreference = wrap(rxSharedPreferences.getFloat("pref_low_glucose_alarm_value", 70.0f));
        mHighGlucoseAlarmValuePreference = wrap(rxSharedPreferences.getFloat("pref_high_glucose_alarm_value", 240.0f));

        mRecentCurrentGlucoseReadingTimePreference = wrap(rxSharedPreferences.getLong("recent_current_glucose_reading_time", 0L));
        mSensorWarmUpTimePreference = wrap(rxSharedPreferences.getLong("sensor_warm_up_time", 0L));

        mLastHighGlucoseAlarmPresentationTime = wrap(rxSharedPreferences.getLong("pref_last_high_presentation_time", 0L));
        mLastLowGlucoseAlarmPresentationTime = wrap(rxSharedPreferences.getLong("pref_last_low_presentation_time", 0L));
        mLastFixLowGlucoseAlarmPresentationTime = wrap(rxSharedPreferences.getLong("pref_last_fix_low_presentation_time", 0L));
        mLastSignalLossAlarmPresentationTime = wrap(rxSharedPreferences.getLong("pref_signal_loss_presentation_time", 0L));

        mLastHighGlucoseAlarmDismissTime = wrap(rxSharedPreferences.getLong("pref_last_high_alarm_dismiss_time", 0L));
        mLastLowGlucoseAlarmDismissTime = wrap(rxSharedPreferences.getLong("pref_last_low_alarm_dismiss_time", 0L));
        mLastFixLowGlucoseAlarmDismissTime = wrap(rxSharedPreferences.getLong("pref_last_fix_low_alarm_dismiss_time", 0L));
        mLastSignalLossAlarmDismissTime = wrap(rxSharedPreferences.getLong("pref_last_signal_loss_alarm_dismiss_time", 0L));

        mSignalLossConsecutivePresentationCount = wrap(rxSharedPreferences.getInteger("signal_loss_consecutive_presentation_count", 0));
        mSignalLossAlarmTonePreference = wrap(rxSharedPreferences.getInteger("pref_signal_loss_alarm_tone", DEFAULT_TONE_INDEX));
        mHighGlucoseAlarmTonePreference = wrap(rxSharedPreferences.getInteger("pref_high_glucose_alarm_tone", DEFAULT_TONE_INDEX));
        mLowGlucoseAlarmTonePreference = wrap(rxSharedPreferences.getInteger("pref_low_glucose_alarm_tone", DEFAULT_TONE_INDEX));

        mLastPresentedAlarmPreference = wrap(rxSharedPreferences.getString("pref_last_presented_alarm", ""));
        mAlarmsUnavailableAlarmPreference = wrap(rxSharedPreferences.getBoolean("alarms_unavailable_shown", false));
        mIsSensorLateJoin  = wrap(rxSharedPreferences.getBoolean("sensor_late_join",false));

        mFixLowEpisodeStartTimePreference = wrap(rxSharedPreferences.getLong("pref_fix_low_episode_start_time", 0L));
        mLowEpisodeStartTimePreference = wrap(rxSharedPreferences.getLong("pref_low_episode_start_time", 0L));
        mHighEpisodeStartTimePreference = wrap(rxSharedPreferences.getLong("pref_high_episode_start_time", 0L));
        lastProcessedRealTimeReadingTimestamp = wrap(rxSharedPreferences.getLong("pref_last_processed_real_time_reading", 0L));
        lastRealTimeReadingTimestamp = wrap(rxSharedPreferences.getLong("pref_last_real_time_reading", 0L));
        mAlarmsSystemStateListeners = new ArrayList<>();
        // The config is filled before the impl is constructed, so by the time the impl can call
        // getAlarmsConfig it already holds the stored settings.
        mAlarmsConfig = new AlarmsConfig();
        populateAlarmsConfig();
        // The impl receives this before the field is assigned. Any call it makes back into
        // getAlarmsSystemState during that construction sees impl as null, which that method
        // handles by returning null.
        impl = new AlarmsManagerImpl(this, getCurrentTime());
        // Static registration lets the broadcast receivers route timer and system events to this
        // instance. The AlarmManager timers armed further down all target these receiver classes.
        AutoClearanceCheckAlarmReceiver.RegisterListener(this);
        SignalLossCheckAlarmReceiver.RegisterListener(this);
        SignalLossAlarmsUnavailableReceiver.RegisterListener(this);
        SensorExpireCheckAlarmReceiver.RegisterListener(this);
        RingerModeChangedReceiver.RegisterListener(this);
        BootCompletedReceiver.RegisterListener(this);
        // Registered at runtime on the application context, so it stays active for the life of the
        // process rather than that of an activity. The receiver then calls back through the
        // listener set above.
        mApp.registerReceiver(new RingerModeChangedReceiver(), new IntentFilter("android.media.RINGER_MODE_CHANGED"));

    }

    @Override
    public void clearData() {

    }

    @Override
    public void processCurrentGlucoseReading(AlarmsGlucoseReading alarmsGlucoseReading) {
        // Only valid readings drive alarm and episode updates. An invalid one is just stored as
        // the last reading on the system state, and no alarm is evaluated for it.
        if (alarmsGlucoseReading.isValidReading())
            impl.updateAlarmsAndEpisodesAccordingToCurrentReading(alarmsGlucoseReading);
        else
            getAlarmsSystemState().setLastReading(alarmsGlucoseReading);
    }

    @Override
    public void processRealTimeGlucoseReading(AlarmsGlucoseReading alarmsGlucoseReading) {
        // Unlike current readings, real-time readings are passed on without a validity check here.
        impl.updateAlarmsAndEpisodesAccordingToRealTimeReading(alarmsGlucoseReading);
    }

    /**
     * Stores the tone index, and the impl is not told, unlike for status and threshold changes.
     * SERIOUS_LOW and any other type fall through the switch and change nothing.
     */
    public void notifyAlarmToneChanged(AlarmType alarmType, int tone) {
        switch (alarmType) {
            case HIGH:
                mHighGlucoseAlarmTonePreference.set(tone);
                // The config is loaded back from the preference rather than from the argument, so
                // it matches what is stored.
                mAlarmsConfig.setHighGlucoseAlarmToneIndex(mHighGlucoseAlarmTonePreference.get());
                break;
            case LOW:
                mLowGlucoseAlarmTonePreference.set(tone);
                mAlarmsConfig.setLowGlucoseAlarmToneIndex(mLowGlucoseAlarmTonePreference.get());
                break;
            case SIGNAL_LOSS:
                mSignalLossAlarmTonePreference.set(tone);
                mAlarmsConfig.setSignalLossAlarmToneIndex(mSignalLossAlarmTonePreference.get());
                break;
        }
    }

    @Override
    public void notifyAlarmStatusChanged(AlarmType alarmType, boolean newStatus) {
        switch (alarmType) {
            case HIGH:
                mHighGlucoseAlarmStatusPreference.set(newStatus);
                mAlarmsConfig.setIsHighGlucoseAlarmOn(mHighGlucoseAlarmStatusPreference.get());
                break;
            case LOW:
                mLowGlucoseAlarmStatusPreference.set(newStatus);
                mAlarmsConfig.setIsLowGlucoseAlarmOn(mLowGlucoseAlarmStatusPreference.get());
                break;
            case SIGNAL_LOSS:
                mSignalLossAlarmStatusPreference.set(newStatus);
                mAlarmsConfig.setIsSignalLossAlarmOn(mSignalLossAlarmStatusPreference.get());
                // The config flag is set just above because both signal-loss arm methods in this
                // class do nothing while it is off. Turning the alarm off cancels the timer and
                // resets signal-loss state in the impl.
                if (newStatus)
                    impl.startSignalLossTimerIfRequired(getCurrentTime());
                else
                    impl.stopSignalLossTimerAndResetSignalLossState();
                break;
            case SERIOUS_LOW:
                mAlarmsConfig.setIsFixLowGlucoseAlarmOn(newStatus);
                break;
        }
        // Runs for every type, always after the config has been updated.
        impl.notifyAlarmConfigChanged(alarmType, getCurrentTime());
    }

    @Override
    public void notifyAlarmThresholdChanged(AlarmType alarmType, float newValue) {
        switch (alarmType) {
            case HIGH:
                mHighGlucoseAlarmValuePreference.set(newValue);
                mAlarmsConfig.setHighGlucoseThreshold(mHighGlucoseAlarmValuePreference.get());
                break;
            case LOW:
                mLowGlucoseAlarmValuePreference.set(newValue);
                mAlarmsConfig.setLowGlucoseThreshold(mLowGlucoseAlarmValuePreference.get());
                break;
        }
        impl.notifyAlarmConfigChanged(alarmType, getCurrentTime());
    }

    @Override
    public void notifySensorChanged() {
        mSensor = mSas.get().getCurrentlySelectedSensor();
        impl.resetAlarmStates(getCurrentTime());
    }

    @Override
    public String getLastPresentedAlarmType() {
        return mLastPresentedAlarmPreference.get();
    }

    @Override
    public void setLastPresentedAlarmType(String alarmTypeName) {
        mLastPresentedAlarmPreference.set(alarmTypeName);
    }

    @Override
    public boolean getAlarmsUnavailableAlarmShown() {
        return mAlarmsUnavailableAlarmPreference.get();
    }

    @Override
    public void setAlarmsUnavailableAlarmShown(boolean alarmsUnavailableAlarmShown) {
        mAlarmsUnavailableAlarmPreference.set(alarmsUnavailableAlarmShown);
    }

    @Override
    public boolean getIsSensorLateJoin() {
        return mIsSensorLateJoin.get();
    }

    @Override
    public void setSensorLateJoin(boolean isSensorLateJoin) {
        mIsSensorLateJoin.set(isSensorLateJoin);
    }

    @Override
    public void signalLossTimeTriggered() {
        // Fired through SignalLossCheckAlarmReceiver when a timer armed by
        // armTimerToCheckSignalLoss or armTimerToCheckSignalLossAt goes off.
        impl.signalLossTimeTriggered(getCurrentTime());
    }

    /**
     * Duplicates are not prevented, so a listener added twice is called twice per change.
     * ArrayList.remove drops only the first matching entry.
     */
    public void registerAlarmsSystemStateListener(AlarmsSystemStateListener alarmsSystemStateListener) {
        mAlarmsSystemStateListeners.add(alarmsSystemStateListener);
    }

    public void unRegisterAlarmsSystemStateListener(AlarmsSystemStateListener alarmsSystemStateListener) {
        mAlarmsSystemStateListeners.remove(alarmsSystemStateListener);
    }

    @Override
    public void setFixLowEpisodeStartTime(long startTime) {
        // Episode start times are stored exactly as the impl passes them; nothing here checks
        // their range.
        mFixLowEpisodeStartTimePreference.set(startTime);
    }

    @Override
    public void setLowEpisodeStartTime(long startTime) {
        mLowEpisodeStartTimePreference.set(startTime);
    }

    @Override
    public void setHighEpisodeStartTime(long startTime) {
        mHighEpisodeStartTimePreference.set(startTime);
    }

    @Override
    public long getLastProcessedRealTimeReadingTimestamp() {
        return lastProcessedRealTimeReadingTimestamp.get();
    }

    @Override
    public void setLastProcessedRealTimeReadingTimestamp(long newTimestamp) {
        lastProcessedRealTimeReadingTimestamp.set(newTimestamp);
    }

    @Override
    public long getLastRealTimeReadingTimestamp() {
        return lastRealTimeReadingTimestamp.get();
    }

    @Override
    public void setLastRealTimeReadingTimestamp(long newTimestamp) {
        lastRealTimeReadingTimestamp.set(newTimestamp);
    }

    @Override
    public long getFixLowEpisodeStartTime() {
        return mFixLowEpisodeStartTimePreference.get();
    }

    @Override
    public long getLowEpisodeStartTime() {
        return mLowEpisodeStartTimePreference.get();
    }

    @Override
    public long getHighEpisodeStartTime() {
        return mHighEpisodeStartTimePreference.get();
    }

    @Override
    public List<HistoricGlucose<DateTime>> getHistoricReadingsSince(long startTime) {
        // startTime is taken as epoch milliseconds and only its zone changes to UTC, not the
        // instant. For example, 3,600,000 is one hour after the epoch, shown in UTC.
        // Integer.MAX_VALUE as the count removes any practical limit, and ResultFilter.ALL asks
        // for every kind of reading.
        DateTime dateTimeOfStart = new DateTime(startTime).withZone(DateTimeZone.UTC);
        return mSas.get().getHistoricGlucoseReadingsAfter(dateTimeOfStart, TimestampType.UTC, Integer.MAX_VALUE, ResultFilter.ALL);
    }

    @Override
    public AlarmsConfig getAlarmsConfig() {
        // Returns the shared mutable object itself, so callers see later setting changes, and
        // their writes reach the impl too.
        return mAlarmsConfig;
    }

    @Override
    public Sensor<DateTime> getCurrentSensor() {
        // May be null; see the constructor.
        return mSensor;
    }

    @Override
    public Long getRecentCurrentGlucoseReadingTime() {
        return mRecentCurrentGlucoseReadingTimePreference.get();
    }

    @Override
    public long getSensorWarmUpTime() {
        return mSensorWarmUpTimePreference.get();
    }

    @Override
    public void setIsBluetoothEnabled(boolean isBluetoothEnabled) {
        // The config is updated before availability is re-evaluated, so the re-evaluation can see
        // the new flag.
        mAlarmsConfig.setIsBluetoothEnabled(isBluetoothEnabled);
        impl.resetAlarmsAvailabilityStatusAndHandleItsNotification(getCurrentTime());
    }

    @Override
    public void setAreNotificationsEnabled(boolean areNotificationsEnabled) {
        mAlarmsConfig.setAreNotificationsEnabled(areNotificationsEnabled);
        impl.resetAlarmsAvailabilityStatusAndHandleItsNotification(getCurrentTime());
    }

    @Override
    public void presentNotificationOfType(GlucoseNotificationType type) {
        // No notification is built here. An intent for the type is enqueued on
        // GlucoseAlarmService, and presentation runs inside that service.
        GlucoseAlarmService.enqueueWork(mApp,
                GlucoseAlarmService.getAlarmTriggeredIntent(mApp, type));
    }

    @Override
    public void notificationDismissed(GlucoseNotificationType type) {
        // Dismissal and clearing reach the impl through separate methods, each with the current
        // time.
        impl.dismissAlarm(type, getCurrentTime());
    }

    @Override
    public void notificationCleared(GlucoseNotificationType type) {
        impl.notificationCleared(type, getCurrentTime());
    }

    @Override
    public void setRecentCurrentGlucoseReadingTime(long recentCurrentGlucoseReadingTime) {
        mRecentCurrentGlucoseReadingTimePreference.set(recentCurrentGlucoseReadingTime);
    }

    @Override
    public void setSensorWarmUpTime(long sensorWarmUpTime) {
        mSensorWarmUpTimePreference.set(sensorWarmUpTime);
    }

    @Override
    public long getHighAlarmLastPresentationTime() {
        // These presentation and dismiss times, like their setters below, are plain persisted
        // values for the impl. Nothing here checks their order or range.
        return mLastHighGlucoseAlarmPresentationTime.get();
    }

    @Override
    public long getLowAlarmLastPresentationTime() {
        return mLastLowGlucoseAlarmPresentationTime.get();
    }

    @Override
    public long getFixLowAlarmLastPresentationTime() {
        return mLastFixLowGlucoseAlarmPresentationTime.get();
    }

    @Override
    public long getSignalLossAlarmLastPresentationTime() {
        return mLastSignalLossAlarmPresentationTime.get();
    }

    @Override
    public long getHighAlarmDismissTime() {
        return mLastHighGlucoseAlarmDismissTime.get();
    }

    @Override
    public long getLowAlarmDismissTime() {
        return mLastLowGlucoseAlarmDismissTime.get();
    }

    @Override
    public long getFixLowAlarmDismissTime() {
        return mLastFixLowGlucoseAlarmDismissTime.get();
    }

    @Override
    public long getSignalLossAlarmDismissTime() {
        return mLastSignalLossAlarmDismissTime.get();
    }

    @Override
    public void setHighAlarmLastPresentationTime(long presentationTime) {
        mLastHighGlucoseAlarmPresentationTime.set(presentationTime);
    }

    @Override
    public void setLowAlarmLastPresentationTime(long presentationTime) {
        mLastLowGlucoseAlarmPresentationTime.set(presentationTime);
    }

    @Override
    public void setFixLowAlarmLastPresentationTime(long presentationTime) {
        mLastFixLowGlucoseAlarmPresentationTime.set(presentationTime);
    }

    @Override
    public void setSignalLossAlarmLastPresentationTime(long presentationTime) {
        mLastSignalLossAlarmPresentationTime.set(presentationTime);
    }

    @Override
    public void setHighAlarmDismissTime(long dismissTime) {
        mLastHighGlucoseAlarmDismissTime.set(dismissTime);
    }

    @Override
    public void setLowAlarmDismissTime(long dismissTime) {
        mLastLowGlucoseAlarmDismissTime.set(dismissTime);
    }

    @Override
    public void setFixLowAlarmDismissTime(long dismissTime) {
        mLastFixLowGlucoseAlarmDismissTime.set(dismissTime);
    }

    @Override
    public void setSignalLossAlarmDismissTime(long dismissTime) {
        mLastSignalLossAlarmDismissTime.set(dismissTime);
    }

    @Override
    public void clearAlarmOfType(GlucoseNotificationType type) {
        // Goes the same way as presenting, through GlucoseAlarmService, with a clear intent
        // instead of a trigger intent.
        GlucoseAlarmService.enqueueWork(mApp,
                GlucoseAlarmService.getClearAlarmIntent(mApp, type));
    }

    @Override
    public void autoClearanceCheckTimeTriggered() {
        // Fired through AutoClearanceCheckAlarmReceiver when an auto-clearance timer armed below
        // goes off.
        impl.clearPresentedGlucoseAlarm(getCurrentTime());
    }

    @Override
    public int getSignalLossConsecutivePresentationCount() {
        return mSignalLossConsecutivePresentationCount.get();
    }

    @Override
    public void setSignalLossConsecutivePresentationCount(int count) {
        mSignalLossConsecutivePresentationCount.set(count);
    }

    public void recheckAlarmsAvailabilityStatus() {
        // Queries the system setting directly rather than using the cached config value. Going
        // through setAreNotificationsEnabled then makes the impl re-evaluate availability.
        setAreNotificationsEnabled(NotificationUtils.areNotificationsEnabled(mApp));
    }

    @Override
    public void sensorExpiredTerminatedTriggered() {
        // Fired through SensorExpireCheckAlarmReceiver once the time given to
        // armTimerToCheckSensorExpiry is reached.
        impl.sensorExpiredTerminatedTriggered(getCurrentTime());
    }

    @Override
    public void signalLossAlarmsUnavailableTriggered() {
        // Fired through SignalLossAlarmsUnavailableReceiver after one of the alarms-unavailable
        // timers below.
        impl.signalLossAlarmsUnavailableTriggered(getCurrentTime());
    }

    @Override
    public void bootCompletedTimeTriggered() {
        // AlarmManager alarms do not survive a reboot, so the signal-loss timer is re-armed before
        // the impl updates the rest of its state.
        impl.startSignalLossTimerIfRequired(getCurrentTime());
        impl.updateSystemStateAfterReboot(getCurrentTime());
    }

    @Override
    public void ringerModeChangedTriggered() {
        // Any ringer-mode change makes the impl re-evaluate alarm availability at the current
        // time.
        impl.resetAlarmsAvailabilityStatusAndHandleItsNotification(getCurrentTime());
    }

    /**
     * Copies every persisted setting into the config and adds fixed values from AppConstants, plus
     * live Bluetooth and notification state.
     */
    private void populateAlarmsConfig() {
        mAlarmsConfig.setIsHighGlucoseAlarmOn(mHighGlucoseAlarmStatusPreference.get());
        mAlarmsConfig.setIsLowGlucoseAlarmOn(mLowGlucoseAlarmStatusPreference.get());
        mAlarmsConfig.setIsSignalLossAlarmOn(mSignalLossAlarmStatusPreference.get());
        mAlarmsConfig.setHighGlucoseThreshold(mHighGlucoseAlarmValuePreference.get());
        mAlarmsConfig.setLowGlucoseThreshold(mLowGlucoseAlarmValuePreference.get());
        mAlarmsConfig.setHighGlucoseAlarmToneIndex(mHighGlucoseAlarmTonePreference.get());
        mAlarmsConfig.setLowGlucoseAlarmToneIndex(mLowGlucoseAlarmTonePreference.get());
        mAlarmsConfig.setSignalLossAlarmToneIndex(mSignalLossAlarmTonePreference.get());
        // Fix low always starts off when the config is rebuilt. Only notifyAlarmStatusChanged with
        // SERIOUS_LOW turns it on, and only until the next rebuild.
        mAlarmsConfig.setIsFixLowGlucoseAlarmOn(false);
        mAlarmsConfig.setFixGlucoseThreshold(AppConstants.FIX_LOW_THRESHOLD);
        mAlarmsConfig.setAreAlarmsEnabledForBuild(true);

        mAlarmsConfig.setHighToleranceFactorMGDL(AppConstants.HIGH_TOLERANCE_FACTOR_MG_DL);
        mAlarmsConfig.setHighToleranceConstantMGDL(AppConstants.HIGH_TOLERANCE_CONSTANT_MG_DL);
        mAlarmsConfig.setLowToleranceMGDL(AppConstants.LOW_TOLERANCE_MG_DL);
        mAlarmsConfig.setFixLowToleranceMGDL(AppConstants.FIX_LOW_TOLERANCE_MG_DL);
        // All durations here are in milliseconds.
        mAlarmsConfig.setWarmupGracePeriod(AppConstants.WARM_UP_GRACE_PERIOD);
        mAlarmsConfig.setRePresentAlarmInterval(AppConstants.RE_PRESENT_ALARM_INTERVAL);

        mAlarmsConfig.setDoNotRepeatSignalLossCount(AppConstants.SIGNAL_LOSS_REPETITIONS);
        // One day is 86,400,000 ms, used for both high and low. The fix-low repeat below, 30
        // minutes, is 1,800,000 ms.
        mAlarmsConfig.setHighAlarmRepeatTime(TimeUnit.DAYS.toMillis(1));
        mAlarmsConfig.setLowAlarmRepeatTime(TimeUnit.DAYS.toMillis(1));
        mAlarmsConfig.setFixLowAlarmRepeatTime(TimeUnit.MINUTES.toMillis(30));
        mAlarmsConfig.setSignalLossThreshold(AppConstants.SIGNAL_LOSS_THRESHOLD);//threshold to willingly consider signal is lost
        mAlarmsConfig.setSignalLossFirstPresentationTime(AppConstants.SIGNAL_LOSS_FIRST_PRESENTATION_TIME);//after signal is lost and some threshold of time passes
        mAlarmsConfig.setSignalLossRepeatedPresentationTime(AppConstants.SIGNAL_LOSS_REPEATED_PRESENTATION_TIME);

        // Bluetooth and notification state are snapshots taken now. Later changes must come
        // through setIsBluetoothEnabled, setAreNotificationsEnabled or
        // recheckAlarmsAvailabilityStatus.
        mAlarmsConfig.setIsBluetoothEnabled(BluetoothUtils.isBluetoothEnabled(mApp));
        boolean areNotificationsEnabled = NotificationUtils.areNotificationsEnabled(mApp);
        mAlarmsConfig.setAreNotificationsEnabled(areNotificationsEnabled);
        mAlarmsConfig.setAutoClearanceTime(AppConstants.AUTO_CLEARANCE_TIME);

        // Any unit other than MG_PER_DECILITER, including a null from the provider, falls to the
        // else branch and counts as not mg/dL.
        if (mGlucoseUnitSettings.get() == GlucoseUnit.MG_PER_DECILITER) {
            mAlarmsConfig.setAlarmThresholdInMgdl(true);
        } else {
            mAlarmsConfig.setAlarmThresholdInMgdl(false);
        }

    }

    @Override
    public long getCurrentTime() {
        // Epoch milliseconds from the app's time utility. Every time value this class passes to
        // the impl comes from here.
        return FSTorvoDorTime.currentSystemDate().getTime();
    }

    @Override
    public AlarmsSystemState getAlarmsSystemState() {
        // impl is null only while its own constructor runs, as noted in the constructor. Callers
        // must handle a null result then.
        return impl == null ? null : impl.getAlarmsSystemState();
    }

    @Override
    public void alarmsSystemStateChanged() {
        // Posting means listeners run later on the main thread, even when this is called from the
        // main thread. The list is read when the Runnable runs, so a listener removed before then
        // is not called.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (AlarmsSystemStateListener listener : mAlarmsSystemStateListeners) {
                    listener.onAlarmsSystemStateChanged();
                }
            }
        });
    }

    @Override
    public void armTimerToCheckAutoClearance() {
        // Inexact set with RTC_WAKEUP fires at or after now plus the auto-clearance time and may
        // be deferred by the system. All auto-clearance PendingIntents here use request code 0 and
        // an equal intent, so this replaces any pending auto-clearance alarm, including one set by
        // armTimerToCheckAutoClearanceAt.
        AlarmManager am = (AlarmManager) mApp.getSystemService(Context.ALARM_SERVICE);
        Intent i = new Intent(mApp, AutoClearanceCheckAlarmReceiver.class);
        PendingIntent pi = PendingIntent.getBroadcast(mApp, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        am.set(AlarmManager.RTC_WAKEUP, getCurrentTime() + mAlarmsConfig.getAutoClearanceTime(), pi);
    }

    @Override
    public void armTimerToCheckAutoClearanceAt(long targetTime) {
        // Exact variant at an absolute epoch time. From API 23, setExactAndAllowWhileIdle also
        // fires during Doze idle; before that, setExact is used.
        AlarmManager alarmManager = (AlarmManager) mApp.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(mApp, AutoClearanceCheckAlarmReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mApp, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, targetTime, pendingIntent);
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, targetTime, pendingIntent);
        }
    }

    @Override
    public void unArmTimerToCheckAutoClearance() {
        // Builds an equal PendingIntent that matches the armed one, so cancel removes whichever
        // auto-clearance alarm is pending.
        AlarmManager am = (AlarmManager) mApp.getSystemService(Context.ALARM_SERVICE);
        Intent i = new Intent(mApp, AutoClearanceCheckAlarmReceiver.class);
        PendingIntent pi = PendingIntent.getBroadcast(mApp, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        am.cancel(pi);
    }

    @Override
    public boolean areLowGlucoseAlarmNotificationsInCorrectState() {
        // Returns true only when a result exists and all five checks hold: audible, enabled,
        // publicly visible, system sound on and urgent importance. The result, even null, is first
        // stored on the system state, and that step is skipped while the state is null. The high
        // and signal-loss versions below differ only in channel id and setter.
        NotificationInWrongStateValue notificationInWrongStateValue = NotificationUtils.areNotificationsOfChannelInCorrectState(mApp, mNotificationManager, "lowGlucoseAlarm");
        if (getAlarmsSystemState() != null)
            getAlarmsSystemState().setLowNotificationChannelInWrongStateReason(notificationInWrongStateValue);
        return notificationInWrongStateValue != null && notificationInWrongStateValue.isAudible() && notificationInWrongStateValue.isEnabled() && notificationInWrongStateValue.isVisiblePublicly() && notificationInWrongStateValue.isSystemSoundOn() && notificationInWrongStateValue.isImportanceUrgent();
    }

    @Override
    public boolean areHighGlucoseAlarmNotificationsInCorrectState() {
        NotificationInWrongStateValue notificationInWrongStateValue = NotificationUtils.areNotificationsOfChannelInCorrectState(mApp, mNotificationManager, "highGlucoseAlarm");
        if (getAlarmsSystemState() != null)
            getAlarmsSystemState().setHighNotificationChannelInWrongStateReason(notificationInWrongStateValue);
        return notificationInWrongStateValue != null && notificationInWrongStateValue.isAudible() && notificationInWrongStateValue.isEnabled() && notificationInWrongStateValue.isVisiblePublicly() && notificationInWrongStateValue.isSystemSoundOn() && notificationInWrongStateValue.isImportanceUrgent();
    }

    @Override
    public boolean areSignalLossAlarmNotificationsInCorrectState() {
        NotificationInWrongStateValue notificationInWrongStateValue = NotificationUtils.areNotificationsOfChannelInCorrectState(mApp, mNotificationManager, "signalLossAlarm");
        if (getAlarmsSystemState() != null)
            getAlarmsSystemState().setSignalLossNotificationChannelInWrongStateReason(notificationInWrongStateValue);
        return notificationInWrongStateValue != null && notificationInWrongStateValue.isAudible() && notificationInWrongStateValue.isEnabled() && notificationInWrongStateValue.isVisiblePublicly() && notificationInWrongStateValue.isSystemSoundOn() && notificationInWrongStateValue.isImportanceUrgent();
    }

    @Override
    public void requestCoarseLocationPermissionOrLocation() {
        // Only raises the flag in the config; no permission request is made here.
        mAlarmsConfig.setIsLocationPermissionRequired(true);
    }

    @Override
    public boolean getIsLocationPermissionRequired() {
        return mAlarmsConfig.getIsLocationPermissionRequired();
    }

    @Override
    public void setIsLocationPermissionRequired(boolean isLocationPermissionRequired) {
        mAlarmsConfig.setIsLocationPermissionRequired(isLocationPermissionRequired);
    }

    @Override
    public void armTimerToCheckSignalLoss(long timeFromNow) {
        if (mAlarmsConfig.getIsSignalLossAlarmOn()) {
            AlarmManager alarmManager = (AlarmManager) mApp.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(mApp, SignalLossCheckAlarmReceiver.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(mApp, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            long whenToCheckAlarms = System.currentTimeMillis() + timeFromNow;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, whenToCheckAlarms, pendingIntent);
            } else {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, whenToCheckAlarms, pendingIntent);
            }
        }
    }

    @Override
    public void unArmTimerToCheckSignalLoss() {
        // Cancels the check whether it was armed by the relative or the absolute method, since
        // both build equal PendingIntents.
        AlarmManager alarmManager = (AlarmManager) mApp.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(mApp, SignalLossCheckAlarmReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mApp, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.cancel(pendingIntent);
    }

    @Override
    public void armTimerToShowAlarmsUnavailableDueToSignalLoss(long timeFromNow) {
        AlarmManager alarmManager = (AlarmManager) mApp.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(mApp, SignalLossAlarmsUnavailableReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mApp, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + timeFromNow, pendingIntent);
    }

    @Override
    public void unArmTimerToShowAlarmsUnavailableDueToSignalLoss() {
        // Matches the PendingIntent of both alarms-unavailable arm methods, so either pending
        // timer is cancelled.
        AlarmManager alarmManager = (AlarmManager) mApp.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(mApp, SignalLossAlarmsUnavailableReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mApp, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.cancel(pendingIntent);
    }

    @Override
    public void armTimerToCheckSensorExpiry(long expiryTime) {
        AlarmManager alarmManager = (AlarmManager) mApp.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(mApp, SensorExpireCheckAlarmReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mApp, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.set(AlarmManager.RTC_WAKEUP, expiryTime, pendingIntent);
    }

    @Override
    public void unArmTimerToCheckSensorExpiry() {
        AlarmManager alarmManager = (AlarmManager) mApp.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(mApp, SensorExpireCheckAlarmReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mApp, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.cancel(pendingIntent);
    }

    @Override
    public void armTimerToCheckSignalLossAt(long targetTime) {
        if (mAlarmsConfig.getIsSignalLossAlarmOn()) {
            AlarmManager alarmManager = (AlarmManager) mApp.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(mApp, SignalLossCheckAlarmReceiver.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(mApp, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, targetTime, pendingIntent);
            } else {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, targetTime, pendingIntent);
            }
        }
    }

    @Override
    public void armTimerToShowAlarmsUnavailableDueToSignalLossAt(long targetTime) {
        AlarmManager alarmManager = (AlarmManager) mApp.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(mApp, SignalLossAlarmsUnavailableReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mApp, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.set(AlarmManager.RTC_WAKEUP, targetTime, pendingIntent);
    }
}
