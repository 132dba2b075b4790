package com.torvodor.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torvodor.app.services.SensorAlarmService;

public class SensorStatusReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the broadcast's action is forwarded to the service; its extras are not copied over.
        SensorAlarmService.enqueueWork(
                context, SensorAlarmService.getDefaultIntent(context).setAction(intent.getAction()));
    }
}
