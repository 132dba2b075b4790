package com.renrorix.flashglucose.sensorabstractionservice;

import com.renrorix.flashglucose.sensorabstractionservice.database.RecordCorruptException;

/**
 * A record of the sensor database failed its integrity check.
 */
public class DatabaseCorruptException extends RuntimeException {

    public DatabaseCorruptException(final RecordCorruptException cause) {
        super(cause);
    }
}
