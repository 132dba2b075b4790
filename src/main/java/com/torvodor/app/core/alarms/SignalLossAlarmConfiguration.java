package com.torvodor.app.core.alarms;

/**
 * The signal loss alarm's configuration: whether the alarm is switched on.
 */
public class SignalLossAlarmConfiguration {

  private boolean enabled;

  SignalLossAlarmConfiguration(boolean enabled) {
    this.enabled = enabled;
  }
}
