/*
 * Classifies a sensor into a lifecycle phase by comparing the service clock with the sensor's
 * warmup-end and expiry times. It also exposes the remaining and total durations involved.
 * getState tests warmup, then ready, then ended, each derived from getMillisUntilExpired and
 * getMillisUntilReady through the private predicates.
 */
package com.torvodor.app.types;

import android.support.annotation.NonNull;

import com.renrorix.flashglucose.sensorabstractionservice.Sensor;
import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;

public enum SensorState {
    IN_WARMUP,
    READY,
    ENDED,
    NONE;

    /**
     * isReady covers every non-expired sensor out of warmup, and the ended test covers the rest,
     * so NONE comes back only for a null sensor. Example with warmup end 5,000 and expiry 100,000:
     * now 1,000 leaves 4,000 ms to ready, giving IN_WARMUP; now 6,000 leaves -1,000, giving READY;
     * now 100,000 leaves 0 ms to expiry, giving ENDED.
     */
    public static SensorState getState(Sensor sensor, TimeOsFunctions timeOsFunctions) {
        SensorState returnValue = NONE;

        if (sensor != null) {
            if (isInWarmup(sensor, timeOsFunctions)) {
                returnValue = IN_WARMUP;
            } else if (isReady(sensor, timeOsFunctions)) {
                returnValue = READY;
            } else if (isExpired(sensor, timeOsFunctions) || sensor.getEndedEarly()) {
                returnValue = ENDED;
            }
        }

        return returnValue;
    }

    /**
     * Gives 0 for a sensor that ended early, which isExpired treats as expired. Otherwise the
     * result turns negative once expiry has passed.
     */
    public static long getMillisUntilExpired(@NonNull Sensor sensor, @NonNull TimeOsFunctions timeOsFunctions) {
        long returnValue = 0;

        if (!sensor.getEndedEarly()) {
            long nowTimestamp = timeOsFunctions.getCurrentTime().getTime();
            long expiredTimestamp = sensor.getExpireTime().getTime();

            returnValue = expiredTimestamp - nowTimestamp;
        }

        return returnValue;
    }

    /**
     * Gives 0 once the sensor counts as expired and is negative after warmup ends, so only a
     * positive value means the sensor is still warming up.
     */
    public static long getMillisUntilReady(@NonNull Sensor sensor, @NonNull TimeOsFunctions timeOsFunctions) {
        long returnValue = 0;

        if (!isExpired(sensor, timeOsFunctions)) {
            long nowTimestamp = timeOsFunctions.getCurrentTime().getTime();
            long readyTimestamp = sensor.getWarmupEndTime().getTime();

            returnValue = readyTimestamp - nowTimestamp;
        }

        return returnValue;
    }

    public static long getMillisInSensorWarmup(@NonNull Sensor sensor) {
        long warmupTimestamp = sensor.getWarmupEndTime().getTime();
        long startTimestamp = sensor.getSensorStartTime().getTime();

        return warmupTimestamp - startTimestamp;
    }

    public static long getMillisInSensorLife(@NonNull Sensor sensor) {
        long expirationTimestamp = sensor.getExpireTime().getTime();
        long startTimestamp = sensor.getSensorStartTime().getTime();

        return expirationTimestamp - startTimestamp;
    }

    private static boolean isExpired(@NonNull Sensor sensor, @NonNull TimeOsFunctions timeOsFunctions) {
        return getMillisUntilExpired(sensor, timeOsFunctions) <= 0;
    }

    private static boolean isInWarmup(@NonNull Sensor sensor, @NonNull TimeOsFunctions timeOsFunctions) {
        return !isExpired(sensor, timeOsFunctions) && getMillisUntilReady(sensor, timeOsFunctions) > 0;
    }

    private static boolean isReady(@NonNull Sensor sensor, @NonNull TimeOsFunctions timeOsFunctions) {
        return !isExpired(sensor, timeOsFunctions) && !isInWarmup(sensor, timeOsFunctions);
    }
}
