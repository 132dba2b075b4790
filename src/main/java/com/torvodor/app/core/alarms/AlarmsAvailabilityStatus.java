/*
 * Gives alarm availability as AVAILABLE or one of several blocking conditions, such as disabled
 * notifications, Bluetooth or location permission.
 */
package com.torvodor.app.core.alarms;

public enum AlarmsAvailabilityStatus {
    AVAILABLE,
    MULTIPLE_CAUSES,
    NOTIFICATIONS_ARE_DISABLED,
    BLUETOOTH_IS_DISABLED,
    SIGNAL_LOSS_DURATION_IS_TOO_LONG,
    INTERNAL_NOTIFICATION_STATE_WRONG,
    NO_ACTIVE_SENSOR_WITH_ALARMS_SUPPORT,
    LOCATION_PERMISSION_DISABLED
}
