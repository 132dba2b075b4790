/*
 * Forwards a broadcast's action to ReminderService by setting it on the service's default intent
 * and enqueuing that intent as work; the broadcast's extras are not copied.
 */
package com.torvodor.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torvodor.app.services.ReminderService;

public class ReminderStatusReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        ReminderService.enqueueWork(context, ReminderService.getDefaultIntent(context).setAction(action));
    }
}
