package com.torvodor.app;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.renrorix.flashglucose.sensorabstractionservice.Sensor;
import com.torvodor.app.core.AppError;

import org.joda.time.DateTime;

/**
 * Broadcasts that let other apps on the device follow the sensor: one after a sensor is started,
 * one after it is scanned, and one when starting or scanning it over NFC fails. They are sent from
 * the fragment's context; a fragment that is no longer attached sends nothing.
 */
public class ThirdPartyIntegration {

    public static final String ACTION_SENSOR_ACTIVATE = "com.torvodor.app.action.SENSOR_ACTIVATE";
    public static final String ACTION_SENSOR_SCAN = "com.torvodor.app.action.SENSOR_SCAN";
    public static final String ACTION_SENSOR_NFC_EXCEPTION = "com.torvodor.app.action.SENSOR_NFC_EXCEPTION";

    public static final String EXTRA_OPERATION = "operation";
    public static final String OPERATION_ACTIVATE = "activate";
    public static final String OPERATION_SCAN = "scan";
    public static final String EXTRA_SERIAL_NUMBER = "serialNumber";
    public static final String EXTRA_SENSOR_START_TIME = "sensorStartTime";
    public static final String EXTRA_EXCEPTION = "exception";
    public static final String EXTRA_EXCEPTION_MESSAGE = "exceptionMessage";
    public static final String EXTRA_ERROR_REASON = "errorReason";

    private ThirdPartyIntegration() {
    }

    public static void sendSensorActivateBroadcast(Fragment fragment, Sensor<DateTime> sensor) {
        send(fragment, sensorIntent(ACTION_SENSOR_ACTIVATE, sensor));
    }

    public static void sendSensorScanBroadcast(Fragment fragment, Sensor<DateTime> sensor) {
        send(fragment, sensorIntent(ACTION_SENSOR_SCAN, sensor));
    }

    public static void sendSensorNFCActivateExceptionBroadcast(Fragment fragment, Throwable error) {
        send(fragment, errorIntent(OPERATION_ACTIVATE, error));
    }

    public static void sendSensorNFCScanExceptionBroadcast(Fragment fragment, Throwable error) {
        send(fragment, errorIntent(OPERATION_SCAN, error));
    }

    private static Intent sensorIntent(String action, Sensor<DateTime> sensor) {
        Intent intent = new Intent(action);
        intent.putExtra(EXTRA_SERIAL_NUMBER, sensor.getSerialNumber());
        if (sensor.getSensorStartTime() != null) {
            intent.putExtra(EXTRA_SENSOR_START_TIME, sensor.getSensorStartTime().getTime());
        }
        return intent;
    }

    /**
     * Names the operation that failed, the error's class and message, and the app's reason for it (SYS_UNEXPECTED for an
     * error that is not an AppError).
     */
    private static Intent errorIntent(String operation, Throwable error) {
        Intent intent = new Intent(ACTION_SENSOR_NFC_EXCEPTION);
        intent.putExtra(EXTRA_OPERATION, operation);
        intent.putExtra(EXTRA_EXCEPTION, error.getClass().getSimpleName());
        intent.putExtra(EXTRA_EXCEPTION_MESSAGE, error.getMessage());
        AppError.Reason reason = AppError.getReason(error);
        if (reason != null) {
            intent.putExtra(EXTRA_ERROR_REASON, reason.name());
        }
        return intent;
    }

    private static void send(Fragment fragment, Intent intent) {
        Context context = fragment.getContext();
        if (context != null) {
            context.sendBroadcast(intent);
        }
    }
}
