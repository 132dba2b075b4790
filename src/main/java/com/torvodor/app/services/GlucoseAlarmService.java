/*
 * Posts and cancels alarm notifications for each GlucoseNotificationType and reports clears and
 * dismissals, all as queued background work. Callers build an intent with one of the static
 * factories and pass it to enqueueWork. onHandleWork reads the action and the type extra, then
 * posts a notification, cancels one, or tells AlarmsManager about a clear or a dismissal, logging
 * analytics for dismissals. Each posted notification carries pending intents to
 * AlarmActionReceiver using the cleared and dismissed action names, plus a content intent that
 * opens an activity. All alarm notifications share one numeric ID and are told apart by a per-type
 * tag.
 */
package com.torvodor.app.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.JobIntentService;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.torvodor.app.R;
import com.torvodor.app.core.App;
import com.torvodor.app.core.alarms.AlarmActionReceiver;
import com.torvodor.app.core.alarms.AlarmsManager;
import com.torvodor.app.types.Analytics;
import com.torvodor.app.types.GlucoseNotificationType;
import com.torvodor.app.ui.HomeActivity;
import com.torvodor.app.ui.help.AlarmTutorialActivity;
import com.torvodor.app.util.ExpandableNotificationBuilder;
import com.torvodor.app.util.NotificationUtils;
import com.torvodor.app.util.SoundFileUtils;

import java.util.HashMap;

import javax.inject.Inject;

public class GlucoseAlarmService extends JobIntentService {

    /**
     * Shared by every alarm type. The per-type tag makes each tag and ID pair unique, so a new
     * alarm of one type replaces only the earlier alarm of that type.
     */
    private static final int GLUCOSE_ALARM_NOTIFICATION_ID = 12;
    /**
     * Appended to every title; the two leading spaces keep it apart from the localized text.
     */
    private static final String warningSignEmoji = "  \u26a0\ufe0f";

    /**
     * Notification tag for each type, used by both notify and cancel, so a clear removes exactly
     * the notification that show posted. It is built with double-brace initialization, that is, an
     * anonymous HashMap subclass filled in its instance initializer. A type absent from the map
     * gets a null tag.
     */
    private static final HashMap<GlucoseNotificationType, String> mNotificationTypeToAlarmTagMap = new HashMap<GlucoseNotificationType, String>() {
        {
            put(GlucoseNotificationType.HIGH_GLUCOSE, "HighGlucose");
            put(GlucoseNotificationType.LOW_GLUCOSE, "LowGlucose");
            put(GlucoseNotificationType.FIX_LOW_GLUCOSE, "FixLowGlucose");
            put(GlucoseNotificationType.SIGNAL_LOSS, "SignalLoss");
            put(GlucoseNotificationType.ALARMS_UNAVAILABLE, "AlarmsUnavailable");
        }
    };

    /**
     * The injected fields are filled by the Dagger component at the start of onHandleWork and are
     * null before that.
     */
    @Inject
    NotificationManager mNotificationManager;
    @Inject
    Analytics mAnalytics;
    /**
     * Passed to SoundFileUtils to pick alarm sounds, and receives the notificationCleared and
     * notificationDismissed calls.
     */
    @Inject
    public AlarmsManager mAlarmsManager;

    /**
     * JobIntentService needs one job ID per service class, so 1005 must be used for all work sent
     * here. The intent should come from a factory below so it carries the action and type extra
     * that onHandleWork requires.
     */
    public static void enqueueWork(Context context, Intent intent) {
        enqueueWork(context, GlucoseAlarmService.class, 1005, intent);
    }

    private static Intent getDefaultIntent(Context context) {
        return new Intent(context, GlucoseAlarmService.class);
    }

    /**
     * Intent for the ALARM_TRIGGERED action, which onHandleWork answers by posting that type's
     * notification; the type travels as a Serializable extra.
     */
    public static Intent getAlarmTriggeredIntent(Context context, GlucoseNotificationType notificationType) {
        Intent intent = getDefaultIntent(context).setAction("com.freestylelibre.app.de.action.ALARM_TRIGGERED");
        intent.putExtra("com.freestylelibre.app.de.extras.NOTIFICATION_TYPE", notificationType);
        return intent;
    }

    /**
     * Intent for CLEAR_ALARM, which cancels the posted notification of that type without telling
     * AlarmsManager.
     */
    public static Intent getClearAlarmIntent(Context context, GlucoseNotificationType notificationType) {
        Intent intent = getDefaultIntent(context).setAction("com.freestylelibre.app.de.action.CLEAR_ALARM");
        intent.putExtra("com.freestylelibre.app.de.extras.NOTIFICATION_TYPE", notificationType);
        return intent;
    }

    /**
     * ALARM_DISMISSED makes onHandleWork log an analytics event and call notificationDismissed for
     * the type.
     */
    public static Intent getAlarmDismissedIntent(Context context, GlucoseNotificationType notificationType) {
        Intent intent = new Intent(context, GlucoseAlarmService.class);
        intent.setAction("com.freestylelibre.app.de.action.ALARM_DISMISSED");
        intent.putExtra("com.freestylelibre.app.de.extras.NOTIFICATION_TYPE", notificationType);
        return intent;
    }

    /**
     * ALARM_CLEARED makes onHandleWork call notificationCleared; it does not cancel the
     * notification itself.
     */
    public static Intent getAlarmClearedIntent(Context context, GlucoseNotificationType notificationType) {
        Intent intent = new Intent(context, GlucoseAlarmService.class);
        intent.setAction("com.freestylelibre.app.de.action.ALARM_CLEARED");
        intent.putExtra("com.freestylelibre.app.de.extras.NOTIFICATION_TYPE", notificationType);
        return intent;
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // Injection must come first because every branch below uses the injected fields.
        App.getDaggerComponent().injectGlucoseAlarmService(this);

        String action = intent.getAction();
        // With no action there is nothing to dispatch; a missing type extra likewise ends the work
        // below, so every action needs both.
        if (action == null) {
            return;
        }
        GlucoseNotificationType notificationType = null;

        if (intent.getSerializableExtra("com.freestylelibre.app.de.extras.NOTIFICATION_TYPE") != null) {
            notificationType = (GlucoseNotificationType) intent.getSerializableExtra("com.freestylelibre.app.de.extras.NOTIFICATION_TYPE");
        }

        if (notificationType == null) {
            return;
        }

        // Unlisted actions do nothing. Example: CLEAR_ALARM with LOW_GLUCOSE cancels the
        // notification tagged "LowGlucose" with ID 12 and leaves any "HighGlucose" one showing.
        switch (action) {
            case "com.freestylelibre.app.de.action.ALARM_TRIGGERED":
                showNotificationOfType(notificationType);
                break;
            case "com.freestylelibre.app.de.action.ALARM_CLEARED":
                mAlarmsManager.notificationCleared(notificationType);
                break;
            case "com.freestylelibre.app.de.action.ALARM_DISMISSED":
                // ALARMS_UNAVAILABLE logs no analytics event but still reaches
                // notificationDismissed below.
                switch (notificationType) {
                    case HIGH_GLUCOSE:
                        mAnalytics.createEvent("dismissedHighGlucoseAlarmNotification").log();
                        break;
                    case LOW_GLUCOSE:
                        mAnalytics.createEvent("dismissedLowGlucoseAlarmNotification").log();
                        break;
                    case FIX_LOW_GLUCOSE:
                        mAnalytics.createEvent("dismissedFixLowGlucoseAlarmNotification").log();
                        break;
                    case SIGNAL_LOSS:
                        mAnalytics.createEvent("dismissedSignalLossGlucoseAlarmNotification").log();
                        break;
                    default:
                        break;
                }
                mAlarmsManager.notificationDismissed(notificationType);
                break;
            case "com.freestylelibre.app.de.action.CLEAR_ALARM":
                clearNotificationOfType(notificationType);
                break;
        }
    }

    /**
     * Builds the notification for the type and posts it under that type's tag, replacing any
     * earlier notification of the same type.
     */
    private void showNotificationOfType(GlucoseNotificationType type) {
        Notification notification;
        switch (type) {
            case HIGH_GLUCOSE:
                notification = getHighGlucoseAlarmNotification();
                break;
            case LOW_GLUCOSE:
                notification = getLowGlucoseAlarmNotification();
                break;
            case FIX_LOW_GLUCOSE:
                notification = getFixLowGlucoseAlarmNotification();
                break;
            case SIGNAL_LOSS:
                notification = getSignalLossAlarmNotification();
                break;
            case ALARMS_UNAVAILABLE:
                notification = getAlarmsUnavailableNotification();
                break;
            default:
                notification = null;
                break;
        }
        mNotificationManager.notify(mNotificationTypeToAlarmTagMap.get(type), GLUCOSE_ALARM_NOTIFICATION_ID, notification);
    }

    private void clearNotificationOfType(GlucoseNotificationType type) {
        mNotificationManager.cancel(mNotificationTypeToAlarmTagMap.get(type), GLUCOSE_ALARM_NOTIFICATION_ID);
    }

    /**
     * The delete intent reports ALARM_CLEARED and the action button reports ALARM_DISMISSED, both
     * sent to AlarmActionReceiver with this type.
     */
    private Notification getHighGlucoseAlarmNotification() {
        Uri soundUri;
        soundUri = SoundFileUtils.getHighGlucoseSound(mAlarmsManager, getPackageName());

        PendingIntent clearAlarmIntent = getClearIntent(this, GlucoseNotificationType.HIGH_GLUCOSE);
        PendingIntent dismissAlarmIntent = getDismissIntent(this, GlucoseNotificationType.HIGH_GLUCOSE);
        // The icon and label are the same for all four alarm types that get a button; only the
        // pending intent differs.
        NotificationCompat.Action dismissAlarmNotificationAction = new NotificationCompat.Action.Builder(R.drawable.delete_icon,
                getString(R.string.dismiss_3d), dismissAlarmIntent).build();

        // These calls run after createBuilder's defaults, so they add to them or override them.
        return getAlarmsNotificationsBuilder(this, GlucoseNotificationType.HIGH_GLUCOSE)
                .setDeleteIntent(clearAlarmIntent)
                .setTicker(getString(R.string.alarm_high_glucose))
                .setContentTitle(getString(R.string.alarm_high_glucose) + warningSignEmoji)
                .setContentText(getString(R.string.dismiss_alarm))
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSound(soundUri)
                .addAction(dismissAlarmNotificationAction)
                .setGroup("alarms")
                .build();
    }

    /**
     * Same shape as the high-glucose notification, with low-glucose texts, type and sound.
     */
    private Notification getLowGlucoseAlarmNotification() {
        PendingIntent clearAlarmIntent = getClearIntent(this, GlucoseNotificationType.LOW_GLUCOSE);
        PendingIntent dismissAlarmIntent = getDismissIntent(this, GlucoseNotificationType.LOW_GLUCOSE);
        NotificationCompat.Action dismissAlarmNotificationAction = new NotificationCompat.Action.Builder(R.drawable.delete_icon,
                getString(R.string.dismiss_3d), dismissAlarmIntent).build();

        Uri soundUri = SoundFileUtils.getLowGlucoseSound(mAlarmsManager, getPackageName());

        return getAlarmsNotificationsBuilder(this, GlucoseNotificationType.LOW_GLUCOSE)
                .setDeleteIntent(clearAlarmIntent)
                .setTicker(getString(R.string.alarm_low_glucose))
                .setContentTitle(getString(R.string.alarm_low_glucose) + warningSignEmoji)
                .setContentText(getString(R.string.dismiss_alarm))
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSound(soundUri)
                .addAction(dismissAlarmNotificationAction)
                .setGroup("alarms")
                .build();
    }

    /**
     * Reuses the low-glucose sound and, through getAlarmsNotificationsBuilder, the low-glucose
     * channel, but has its own tag, pending intents and texts.
     */
    private Notification getFixLowGlucoseAlarmNotification() {
        Uri soundUri = SoundFileUtils.getLowGlucoseSound(mAlarmsManager, getPackageName());
        PendingIntent clearAlarmIntent = getClearIntent(this, GlucoseNotificationType.FIX_LOW_GLUCOSE);
        PendingIntent dismissAlarmIntent = getDismissIntent(this, GlucoseNotificationType.FIX_LOW_GLUCOSE);
        NotificationCompat.Action dismissAlarmNotificationAction = new NotificationCompat.Action.Builder(R.drawable.delete_icon,
                getString(R.string.dismiss_3d), dismissAlarmIntent).build();

        return getAlarmsNotificationsBuilder(this, GlucoseNotificationType.FIX_LOW_GLUCOSE)
                .setDeleteIntent(clearAlarmIntent)
                .setTicker(getString(R.string.alarm_serious_low_glucose))
                .setContentTitle(getString(R.string.alarm_serious_low_glucose) + warningSignEmoji)
                .setContentText(getString(R.string.dismiss_alarm))
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSound(soundUri)
                .addAction(dismissAlarmNotificationAction)
                .setGroup("alarms")
                .build();
    }

    /**
     * Unlike the glucose alarms, the body text is the signal-loss message rather than the dismiss
     * prompt.
     */
    private Notification getSignalLossAlarmNotification() {
        PendingIntent clearAlarmIntent = getClearIntent(this, GlucoseNotificationType.SIGNAL_LOSS);
        PendingIntent dismissAlarmIntent = getDismissIntent(this, GlucoseNotificationType.SIGNAL_LOSS);

        NotificationCompat.Action dismissAlarmNotificationAction = new NotificationCompat.Action.Builder(R.drawable.delete_icon,
                getString(R.string.dismiss_3d), dismissAlarmIntent).build();
        Uri alertSound = SoundFileUtils.getSignalLossSound(mAlarmsManager, getPackageName());

        return getAlarmsNotificationsBuilder(this, GlucoseNotificationType.SIGNAL_LOSS)
                .setDeleteIntent(clearAlarmIntent)
                .setTicker(getString(R.string.alarm_signal_loss))
                .setContentTitle(getString(R.string.alarm_signal_loss) + warningSignEmoji)
                .setContentText(getString(R.string.signal_loss_msg))
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .addAction(dismissAlarmNotificationAction)
                .setSound(alertSound)
                .setGroup("alarms")
                .build();
    }

    /**
     * This notification has no dismiss button, so only its delete intent reports back, as
     * ALARM_CLEARED. It swaps createBuilder's alarm icon for the unavailable icon and joins the
     * "errors" group instead of "alarms". Its content intent opens the tutorial.
     */
    private Notification getAlarmsUnavailableNotification() {
        PendingIntent clearAlarmsUnavailableNotificationIntent =
                getClearIntent(this, GlucoseNotificationType.ALARMS_UNAVAILABLE);
        Uri errorSoundUri = SoundFileUtils.getErrorSoundUri(getPackageName());

        return getAlarmsNotificationsBuilder(this, GlucoseNotificationType.ALARMS_UNAVAILABLE)
                .setDeleteIntent(clearAlarmsUnavailableNotificationIntent)
                .setTicker(getString(R.string.alarms_unavailable_title))
                .setContentTitle(getString(R.string.alarms_unavailable_title) + warningSignEmoji)
                .setContentText(getString(R.string.alarms_unavailable_msg7))
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSound(errorSoundUri)
                .setSmallIcon(R.drawable.ic_stat_notify_unavailable_grey)
                .setGroup("errors")
                .build();
    }

    /**
     * Picks the channel ID by type. FIX_LOW_GLUCOSE shares "lowGlucoseAlarm" with LOW_GLUCOSE, so
     * that channel's settings apply to both; any other type falls back to "scheduledReminders".
     */
    private NotificationCompat.Builder getAlarmsNotificationsBuilder(Context context, GlucoseNotificationType notificationType) {
        switch (notificationType) {
            case HIGH_GLUCOSE:
                return createBuilder(context, "highGlucoseAlarm", notificationType);
            case LOW_GLUCOSE:
                return createBuilder(context, "lowGlucoseAlarm", notificationType);
            case FIX_LOW_GLUCOSE:
                return createBuilder(context, "lowGlucoseAlarm", notificationType);
            case SIGNAL_LOSS:
                return createBuilder(context, "signalLossAlarm", notificationType);
            case ALARMS_UNAVAILABLE:
                return createBuilder(context, "errors", notificationType);
            default:
                return createBuilder(context, "scheduledReminders", notificationType);
        }
    }

    /**
     * Sets the defaults for every alarm: alarm icon, maximum priority, the content intent for the
     * type and the shared vibration pattern. setOnlyAlertOnce(false) lets a re-posted notification
     * with the same tag and ID sound and vibrate again.
     */
    private NotificationCompat.Builder createBuilder(Context context, String channelId, GlucoseNotificationType type) {
        return new ExpandableNotificationBuilder(context, channelId)
                .setSmallIcon(R.drawable.ic_stat_notify_alarm_grey)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentIntent(getNotificationContentIntent(context, type))
                .setOnlyAlertOnce(false)
                .setVibrate(NotificationUtils.vibrationPattern);
    }

    /**
     * A tap opens the tutorial for ALARMS_UNAVAILABLE and HomeActivity for every other type, in
     * both cases with the type as an extra.
     */
    private static PendingIntent getNotificationContentIntent(Context context, GlucoseNotificationType type) {
        if (type == GlucoseNotificationType.ALARMS_UNAVAILABLE) {
            Intent alarmLearnHowIntent = new Intent(context, AlarmTutorialActivity.class);
            TaskStackBuilder alarmLearnHowStackBuilder = TaskStackBuilder.create(context);
            alarmLearnHowIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            alarmLearnHowIntent.putExtra("com.freestylelibre.app.de.extras.NOTIFICATION_TYPE", type);
            alarmLearnHowStackBuilder.addNextIntentWithParentStack(alarmLearnHowIntent);

            // Request code 0 with FLAG_UPDATE_CURRENT yields one PendingIntent for the tutorial,
            // which only this type opens.
            return alarmLearnHowStackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            Intent intent = new Intent(context, HomeActivity.class);
            // CLEAR_TOP together with SINGLE_TOP reuses a running HomeActivity, which then
            // receives the intent through onNewIntent instead of a new instance being created.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("com.freestylelibre.app.de.extras.NOTIFICATION_TYPE", type);
            // The type's ordinal is the request code, so FLAG_UPDATE_CURRENT only refreshes the
            // extra of the same type's pending intent and never another type's.
            return PendingIntent.getActivity(context, type.ordinal(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    /**
     * Clear and dismiss intents for one type share a request code but have different actions, so
     * Android keeps them as two separate pending intents.
     */
    private static PendingIntent getClearIntent(Context context, GlucoseNotificationType notificationType) {
        Intent intent = new Intent(context, AlarmActionReceiver.class);
        intent.putExtra("com.freestylelibre.app.de.extras.NOTIFICATION_TYPE", notificationType);
        intent.setAction("com.freestylelibre.app.de.action.ALARM_CLEARED");
        // Request code per type keeps each notification's pending intent separate
        return PendingIntent.getBroadcast(context, notificationType.ordinal(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Attached to the notification's dismiss button; it uses the same receiver and extra as
     * getClearIntent but the ALARM_DISMISSED action.
     */
    private static PendingIntent getDismissIntent(Context context, GlucoseNotificationType notificationType) {
        Intent intent = new Intent(context, AlarmActionReceiver.class);
        intent.putExtra("com.freestylelibre.app.de.extras.NOTIFICATION_TYPE", notificationType);
        intent.setAction("com.freestylelibre.app.de.action.ALARM_DISMISSED");
        // Request code per type keeps each notification's pending intent separate
        return PendingIntent.getBroadcast(context, notificationType.ordinal(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
