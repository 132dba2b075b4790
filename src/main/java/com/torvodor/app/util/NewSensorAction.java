package com.torvodor.app.util;

import javax.inject.Singleton;

/**
 * One shared instance, so the flag persists across callers until it is set again.
 */
@Singleton
public class NewSensorAction {
    private boolean switchSensor;

    /** @return The last value set by {@link #setSwitchSensor(boolean)} */
    public boolean shouldSwitchSensor() {
        return switchSensor;
    }

    /** @see #shouldSwitchSensor() */
    public void setSwitchSensor(boolean switchSensor) {
        this.switchSensor = switchSensor;
    }
}
