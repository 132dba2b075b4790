/*
 * Fans each broadcast out to the registered SensorExpireTimeTriggerListener objects by calling
 * sensorExpiredTerminatedTriggered on each in registration order. The context and the intent are
 * not read.
 */
package com.torvodor.app.core.alarms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class SensorExpireCheckAlarmReceiver extends BroadcastReceiver {

    /**
     * Static, so every receiver instance the system creates sees the same listeners; entries are
     * never removed, and a duplicate is called once per registration.
     */
    private static final List<SensorExpireTimeTriggerListener> triggerListeners = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        for (SensorExpireTimeTriggerListener l:triggerListeners){
            l.sensorExpiredTerminatedTriggered();
        }


    }

    public static void RegisterListener(SensorExpireTimeTriggerListener listener)
    {
        triggerListeners.add(listener);
    }

    public interface SensorExpireTimeTriggerListener{
        void sensorExpiredTerminatedTriggered();
    }

}
