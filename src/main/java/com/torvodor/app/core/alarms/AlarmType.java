/*
 * Lists alarm kinds, with NONE for no alarm; threshold and status change calls take these values.
 */
package com.torvodor.app.core.alarms;

public enum AlarmType {
    NONE, HIGH, LOW, SERIOUS_LOW, SIGNAL_LOSS
}
