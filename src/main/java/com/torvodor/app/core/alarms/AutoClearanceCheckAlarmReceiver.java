/*
 * Fans each received broadcast out to every listener in a static list, ignoring the context and
 * intent. Because the list is static, it is shared by all receiver instances. Listeners are added
 * through RegisterListener and this class never removes them, so registering the same listener
 * twice makes it fire twice per broadcast.
 */
package com.torvodor.app.core.alarms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class AutoClearanceCheckAlarmReceiver extends BroadcastReceiver {

  private static final List<AutoClearanceCheckTimeTriggerListener> triggerListeners = new ArrayList<>();

  @Override
  public void onReceive(Context context, Intent intent) {
    for (AutoClearanceCheckTimeTriggerListener listener : triggerListeners)
      listener.autoClearanceCheckTimeTriggered();
  }

  public static void RegisterListener(AutoClearanceCheckTimeTriggerListener timeTriggerListener) {
    triggerListeners.add(timeTriggerListener);
  }

  public interface AutoClearanceCheckTimeTriggerListener {
    void autoClearanceCheckTimeTriggered();
  }
}
