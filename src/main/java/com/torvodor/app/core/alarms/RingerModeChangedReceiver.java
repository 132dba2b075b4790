/*
 * Relays each broadcast this receiver gets to every listener added through the static
 * RegisterListener, in registration order. The intent's contents and the context are ignored.
 */
package com.torvodor.app.core.alarms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class RingerModeChangedReceiver extends BroadcastReceiver {

    /**
     * Static, so the list outlives receiver instances and all of them share it. A listener added
     * twice is called twice.
     */
    private static final List<RingerModeChangedListener> triggerListeners = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        for (RingerModeChangedListener listener : triggerListeners) {
            listener.ringerModeChangedTriggered();
        }
    }

    public static void RegisterListener(RingerModeChangedListener listener) {
        triggerListeners.add(listener);
    }

    public interface RingerModeChangedListener {
        void ringerModeChangedTriggered();
    }

}
