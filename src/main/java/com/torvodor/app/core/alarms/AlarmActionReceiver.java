/*
 * Turns alarm notification action broadcasts into queued work for GlucoseAlarmService. The
 * intent's action string picks the cleared or the dismissed handling, and an optional serialized
 * notification type extra is passed along to build the service intent. Any other action is
 * ignored.
 */
package com.torvodor.app.core.alarms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torvodor.app.services.GlucoseAlarmService;
import com.torvodor.app.types.GlucoseNotificationType;

public class AlarmActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        // An intent without an action cannot be routed, so it returns before any extras are read.
        if (action == null) {
            return;
        }

        GlucoseNotificationType notificationType = null;
        // The extra is optional; when it is absent, notificationType stays null and the service
        // intent builders receive null.
        if (intent.getSerializableExtra("com.freestylelibre.app.de.extras.NOTIFICATION_TYPE") != null) {
            notificationType = (GlucoseNotificationType) intent.getSerializableExtra("com.freestylelibre.app.de.extras.NOTIFICATION_TYPE");
        }
        switch (action) {
            case "com.freestylelibre.app.de.action.ALARM_CLEARED":
                GlucoseAlarmService.enqueueWork(context, GlucoseAlarmService.getAlarmClearedIntent(context, notificationType));
                break;
            case "com.freestylelibre.app.de.action.ALARM_DISMISSED":
                GlucoseAlarmService.enqueueWork(context, GlucoseAlarmService.getAlarmDismissedIntent(context, notificationType));
                break;
            default:
                // Do nothing
                break;
        }
    }
}
