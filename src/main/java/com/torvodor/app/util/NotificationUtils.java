/*
 * Builds the app's notification channels for Android 8 and later, and reports whether a given
 * channel's notifications can currently reach the user. The state check looks at the ringer mode
 * first, then branches on API level. Up to 23 only the app-wide enabled flag counts, 24–25 add the
 * manager's importance, and 26+ read the channel's own importance, sound and lock-screen
 * visibility. getChannelsList assembles six channels in a fixed order from private builders that
 * share one vibration pattern, one red light colour and one audio-attributes factory. The two
 * print helpers only log manager state through Timber.
 */
package com.torvodor.app.util;

import android.app.Application;
import android.app.AutomaticZenRule;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationManagerCompat;

import com.torvodor.app.R;
import com.torvodor.app.core.alarms.NotificationInWrongStateValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class NotificationUtils {

    /**
     * Platform vibration pattern shared by every channel built here: wait 0 ms, vibrate 400 ms,
     * pause 200 ms, vibrate 400 ms.
     */
    public final static long[] vibrationPattern = {0, 400, 200, 400};

    /**
     * Return whether notifications enabled on device
     */
    public static boolean areNotificationsEnabled(Context context) {
        // Reflects the app-wide switch in system settings through the support-library compat
        // layer, so it can be called on every API level the state check covers.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Returns the state of the notifications of the given channel, or null if the channel does not exist.
     */
    public static NotificationInWrongStateValue areNotificationsOfChannelInCorrectState(Context context, NotificationManager notificationManager, String channelId) {

        int buildVersion = Build.VERSION.SDK_INT;

        // A device in silent mode, or one whose AudioManager cannot be obtained, returns here
        // before any version check. This result is therefore returned even on API 26+ without
        // reading the channel, and its fourth flag is the only false one.
        if(!isDeviceInRingingMode(context)) return new NotificationInWrongStateValue(channelId, true, true, true, false, true);

        // API 23 and below have no channels or importance, so only the app-wide enabled flag can
        // vary and every other flag is fixed true.
        if(buildVersion <= Build.VERSION_CODES.M){
            return new NotificationInWrongStateValue(channelId, areNotificationsEnabled(context), true, true, true, true);
        } else {
            if(buildVersion <= Build.VERSION_CODES.N_MR1){
                // On API 24–25 the manager's app-level importance stands in for a channel. NONE,
                // MIN or LOW count as disabled, so IMPORTANCE_DEFAULT with notifications enabled
                // yields true for the first flag.
                int importance = notificationManager.getImportance();
                boolean importanceEnabled = !(importance == NotificationManager.IMPORTANCE_NONE || importance == NotificationManager.IMPORTANCE_MIN || importance == NotificationManager.IMPORTANCE_LOW);
                return new NotificationInWrongStateValue(channelId, areNotificationsEnabled(context) && importanceEnabled, true, true, true, true);
            } else {
                // From API 26 the channel itself is read; a channel id not yet created on the
                // device falls through to the null return below.
                NotificationChannel notificationChannel = notificationManager.getNotificationChannel(channelId);
                if(notificationChannel != null){
                    int importance = notificationChannel.getImportance();
                    Uri sound = notificationChannel.getSound();
                    int lockscreenVisibility = notificationChannel.getLockscreenVisibility();

                    // Flags in order are: not blocked, has a sound, not secret on the lock screen,
                    // fixed true, and importance at least HIGH. A channel lowered to DEFAULT
                    // therefore reports true for the first flag but false for the last.
                    return new NotificationInWrongStateValue(channelId, importance != NotificationManager.IMPORTANCE_NONE, sound != null, lockscreenVisibility != Notification.VISIBILITY_SECRET, true, importance >= NotificationManager.IMPORTANCE_HIGH);
                }
            }
        }

        // Reached only on API 26+ when the channel lookup returned null, so callers must handle a
        // null result.
        return null;
    }

    /**
     * True for normal and vibrate ringer modes; false for silent, for any other mode value and
     * when the audio service is unavailable.
     */
    private static boolean isDeviceInRingingMode(Context context) {

        int ringerMode;


        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if(audioManager != null){
            ringerMode = audioManager.getRingerMode();
        }else{
            return false;
        }

        switch (ringerMode) {
            case AudioManager.RINGER_MODE_SILENT:
                return false;
            case AudioManager.RINGER_MODE_VIBRATE:
                return true;
            case AudioManager.RINGER_MODE_NORMAL:
                return true;
            default:
                return false;
        }

    }

    /**
     * Removes the old alarms channel if it is still on the device
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void removeOldAlarmsChannel(@NonNull NotificationManager notificationManager){
        // Deletes only when the channel exists. The id "alarms" differs from the three per-type
        // alarm ids built below, so those channels are left in place.
        if(notificationManager.getNotificationChannel("alarms") != null){
            notificationManager.deleteNotificationChannel("alarms");
        }
    }

    // -------------------------------------------------
    //               Oreo Channel Creation
    // -------------------------------------------------

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static List<NotificationChannel> getChannelsList(Application application) {
        // The order of addition is the order of the returned list: errors, sensor status,
        // reminders, then the low, high and signal-loss alarm channels. Each call builds new
        // channel objects from the current string resources.
        final List<NotificationChannel> channelList = new ArrayList<>();
        createAndAddErrorsChannel(channelList, application);
        createAndAddSensorStatusChannel(channelList, application);
        createAndAddRemindersChannel(channelList, application);
        createAndAddAlarmsChannels(channelList, application);
        return channelList;
    }

    /**
     * Errors channel: high importance, lights, no badge, public on the lock screen, and a custom
     * sound whose URI is derived from the package name. The system stores user settings under the
     * id "errors", so renaming the id creates a separate channel.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void createAndAddErrorsChannel(@NonNull List<NotificationChannel> channelList, @NonNull Application application) {
        final String errorsChannelName = application.getString(R.string.android8_notification_setting3);
        final NotificationChannel errorsChannel = new NotificationChannel("errors", errorsChannelName, NotificationManager.IMPORTANCE_HIGH);
        errorsChannel.enableLights(true);
        errorsChannel.setShowBadge(false);
        errorsChannel.setVibrationPattern(vibrationPattern);
        errorsChannel.setLightColor(application.getColor(android.R.color.holo_red_light));
        errorsChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        Uri errorsUri = SoundFileUtils.getErrorSoundUri(application.getPackageName());
        errorsChannel.setSound(errorsUri, createAudioAttributes());
        channelList.add(errorsChannel);
    }

    /**
     * Same setup as the errors channel but with no setSound call, so this channel keeps the
     * platform's default notification sound.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void createAndAddSensorStatusChannel(@NonNull List<NotificationChannel> channelList, @NonNull Application application) {
        final String sensorStatusChannelName = application.getString(R.string.android8_notification_setting2);
        final NotificationChannel sensorStatusChannel = new NotificationChannel("sensorStatus", sensorStatusChannelName, NotificationManager.IMPORTANCE_HIGH);
        sensorStatusChannel.enableLights(true);
        sensorStatusChannel.setShowBadge(false);
        sensorStatusChannel.setVibrationPattern(vibrationPattern);
        sensorStatusChannel.setLightColor(application.getColor(android.R.color.holo_red_light));
        sensorStatusChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        channelList.add(sensorStatusChannel);
    }

    /**
     * Uses the id "scheduledReminders" and, like sensor status, keeps the default sound. The three
     * builders above differ only in id, name resource and sound.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void createAndAddRemindersChannel(@NonNull List<NotificationChannel> channelList, @NonNull Application application) {
        final String remindersChannelName = application.getString(R.string.android8_notification_setting1);
        final NotificationChannel remindersChannel = new NotificationChannel("scheduledReminders", remindersChannelName, NotificationManager.IMPORTANCE_HIGH);
        remindersChannel.enableLights(true);
        remindersChannel.setShowBadge(false);
        remindersChannel.setVibrationPattern(vibrationPattern);
        remindersChannel.setLightColor(application.getColor(android.R.color.holo_red_light));
        remindersChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        channelList.add(remindersChannel);
    }

    /**
     * Builds the three alarm channels through separate factories and appends them in low, high,
     * signal-loss order.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void createAndAddAlarmsChannels(@NonNull List<NotificationChannel> channelList, Application application) {
        final NotificationChannel lowGlucoseAlarmChannel = createLowGlucoseAlarmChannel(application);
        final NotificationChannel highGlucoseAlarmChannel = createHighGlucoseAlarmChannel(application);
        final NotificationChannel signalLossChannel = createSignalLossAlarmChannel(application);
        channelList.add(lowGlucoseAlarmChannel);
        channelList.add(highGlucoseAlarmChannel);
        channelList.add(signalLossChannel);
    }

    /**
     * All three alarm factories copy the errors channel's settings and differ only in id, name
     * string and the sound URI taken from SoundFileUtils.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static NotificationChannel createLowGlucoseAlarmChannel(@NonNull Application application) {
        final String lowGlucoseChannelName = application.getString(R.string.alarm_low_glucose);
        final NotificationChannel lowGlucoseAlarmChannel = new NotificationChannel("lowGlucoseAlarm", lowGlucoseChannelName, NotificationManager.IMPORTANCE_HIGH);
        lowGlucoseAlarmChannel.enableLights(true);
        lowGlucoseAlarmChannel.setShowBadge(false);
        lowGlucoseAlarmChannel.setVibrationPattern(vibrationPattern);
        lowGlucoseAlarmChannel.setLightColor(application.getColor(android.R.color.holo_red_light));
        lowGlucoseAlarmChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        final Uri lowGlucoseSoundUri = SoundFileUtils.getLowGlucoseSoundUri(application.getPackageName());
        lowGlucoseAlarmChannel.setSound(lowGlucoseSoundUri, createAudioAttributes());
        return lowGlucoseAlarmChannel;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private static NotificationChannel createHighGlucoseAlarmChannel(@NonNull Application application) {
        final String highGlucoseChannelName = application.getString(R.string.alarm_high_glucose);
        final NotificationChannel highGlucoseAlarmChannel = new NotificationChannel("highGlucoseAlarm", highGlucoseChannelName, NotificationManager.IMPORTANCE_HIGH);
        highGlucoseAlarmChannel.enableLights(true);
        highGlucoseAlarmChannel.setShowBadge(false);
        highGlucoseAlarmChannel.setVibrationPattern(vibrationPattern);
        highGlucoseAlarmChannel.setLightColor(application.getColor(android.R.color.holo_red_light));
        highGlucoseAlarmChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        final Uri highGlucoseSoundUri = SoundFileUtils.getHighGlucoseSoundUri(application.getPackageName());
        highGlucoseAlarmChannel.setSound(highGlucoseSoundUri, createAudioAttributes());
        return highGlucoseAlarmChannel;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private static NotificationChannel createSignalLossAlarmChannel(@NonNull Application application) {
        final String signalLossChannelName = application.getString(R.string.alarm_signal_loss);
        final NotificationChannel signalLossAlarmChannel = new NotificationChannel("signalLossAlarm", signalLossChannelName, NotificationManager.IMPORTANCE_HIGH);
        signalLossAlarmChannel.enableLights(true);
        signalLossAlarmChannel.setShowBadge(false);
        signalLossAlarmChannel.setVibrationPattern(vibrationPattern);
        signalLossAlarmChannel.setLightColor(application.getColor(android.R.color.holo_red_light));
        signalLossAlarmChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        final Uri signalLossSoundUri = SoundFileUtils.getSignalLossSoundUri(application.getPackageName());
        signalLossAlarmChannel.setSound(signalLossSoundUri, createAudioAttributes());
        return signalLossAlarmChannel;
    }

    /**
     * Creates fresh attributes per call, declaring sonification content with notification-event
     * usage; they are passed with each custom sound URI in setSound.
     */
    private static AudioAttributes createAudioAttributes(){
        return new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                .build();
    }

    // ----------------
    //      Util
    // ----------------

    private static void printNotificationManagerCompat(@NonNull NotificationManagerCompat notificationManagerCompat) {
        // Logs the compat view of the app-wide enabled flag and importance in one debug line.
        final boolean isEnabled = notificationManagerCompat.areNotificationsEnabled();
        final int importance = notificationManagerCompat.getImportance();

        Timber.d("NotificationManagerCompat: " + "Printing NotificationManagerCompat Instance.\nAre Notifications Enabled: " + isEnabled + "\nImportance: " + importance + "\n");
    }

    private static void printNotificationManager(@NonNull NotificationManager notificationManager) {

        // Gathers the platform manager's importance, active notifications, channels, channel
        // groups, automatic zen rules, enabled flag and policy-access flag, then logs them
        // together in one Timber debug message.
        final int importance = notificationManager.getImportance();
        final StatusBarNotification[] statusBarNotifications = notificationManager.getActiveNotifications();
        final List<NotificationChannel> notificationChannels = notificationManager.getNotificationChannels();
        final List<NotificationChannelGroup> notificationChannelGroups = notificationManager.getNotificationChannelGroups();
        final Map<String, AutomaticZenRule> automaticZenRuleMap = notificationManager.getAutomaticZenRules();
        final boolean areNotificationsEnabled = notificationManager.areNotificationsEnabled();
        final boolean isNotificationPolicyAccessGranted = notificationManager.isNotificationPolicyAccessGranted();

        // Arrays.toString renders the status-bar array element by element. The collections and the
        // map go through String.valueOf, so a null result prints as "null" instead of throwing.
        final String statusBarNotificationsBeautified = Arrays.toString(statusBarNotifications);
        final String notificationChannelsBeautified = String.valueOf(notificationChannels);
        final String notificationChannelGroupsBeautified = String.valueOf(notificationChannelGroups);
        final String automaticZenRulesBeautified = String.valueOf(automaticZenRuleMap);

        Timber.d("NotificationManager: " +
                "Printing NotificationManager instance." +
                "\nImportance: " + importance +
                "\nStatus Bar Notifications: " + statusBarNotificationsBeautified +
                "\nNotification Channels: " + notificationChannelsBeautified +
                "\nNotificationChannelGroups: " + notificationChannelGroupsBeautified +
                "\nAutomatic Zen Rules: " + automaticZenRulesBeautified +
                "\nAre Notifications Enabled: " + areNotificationsEnabled +
                "\nNotification Policy Access Granted: " + isNotificationPolicyAccessGranted +
                "\n");
    }

}
