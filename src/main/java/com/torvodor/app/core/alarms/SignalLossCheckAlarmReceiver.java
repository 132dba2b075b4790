/*
 * Turns each broadcast this receiver gets into a signalLossTimeTriggered call on every listener
 * registered through RegisterListener, in registration order. The context and the intent are
 * ignored.
 */
package com.torvodor.app.core.alarms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class SignalLossCheckAlarmReceiver extends BroadcastReceiver {

    /**
     * Static, so listeners added once are reached by any receiver instance. A listener registered
     * twice fires twice per broadcast.
     */
    private static final List<SignalLossTimeTriggerListener> triggerListeners = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        for (SignalLossTimeTriggerListener l:triggerListeners){
            l.signalLossTimeTriggered();
        }


    }

    public static void RegisterListener(SignalLossTimeTriggerListener listener)
    {
        triggerListeners.add(listener);
    }

    public interface SignalLossTimeTriggerListener{
        void signalLossTimeTriggered();
    }

}
