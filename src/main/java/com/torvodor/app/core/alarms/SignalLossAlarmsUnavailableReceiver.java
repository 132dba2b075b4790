/*
 * Forwards each broadcast this receiver gets as a signalLossAlarmsUnavailableTriggered call to
 * every listener added through RegisterListener, in the order they were added. The context and the
 * intent are never read.
 */
package com.torvodor.app.core.alarms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class SignalLossAlarmsUnavailableReceiver extends BroadcastReceiver {

    /**
     * Shared by all instances because it is static; with no listener registered, a broadcast has
     * no effect, and each registration adds one call per broadcast.
     */
    private static final List<SignalLossAlarmsUnavailableTriggerListener> triggerListeners = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        for (SignalLossAlarmsUnavailableTriggerListener listener : triggerListeners) {
            listener.signalLossAlarmsUnavailableTriggered();
        }
    }

    public static void RegisterListener(SignalLossAlarmsUnavailableTriggerListener listener) {
        triggerListeners.add(listener);
    }

    public interface SignalLossAlarmsUnavailableTriggerListener {
        void signalLossAlarmsUnavailableTriggered();
    }

}
