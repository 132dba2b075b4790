package com.torvodor.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torvodor.app.services.SensorAlarmService;

public class SensorStatusReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The broadcast's action and extras (a dismissed notification's type) go to the service.
        SensorAlarmService.enqueueWork(
                context, SensorAlarmService.getDefaultIntent(context).setAction(intent.getAction()).putExtras(intent));
    }
}
