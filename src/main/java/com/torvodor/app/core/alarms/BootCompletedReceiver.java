/*
 * Forwards each received broadcast to every listener in a static list shared by all instances,
 * without inspecting the context or intent. Listeners are added through RegisterListener and this
 * class never removes them. Duplicate registrations are called once per entry, in the order they
 * were added.
 */
package com.torvodor.app.core.alarms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class BootCompletedReceiver extends BroadcastReceiver {

  private static final List<BootCompletedReceiver.BootCompletedListener> triggerListeners = new ArrayList<>();

  @Override
  public void onReceive(Context context, Intent intent) {
    for (BootCompletedReceiver.BootCompletedListener listener : triggerListeners)
      listener.bootCompletedTimeTriggered();
  }

  public static void RegisterListener(BootCompletedReceiver.BootCompletedListener triggerListener) {
    triggerListeners.add(triggerListener);
  }

  public interface BootCompletedListener {
    void bootCompletedTimeTriggered();
  }
}
