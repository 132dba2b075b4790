package com.renrorix.flashglucose.sensorabstractionservice.database;

/**
 * A database record whose stored CRC does not match its contents.
 */
public class RecordCorruptException extends Exception {

    public RecordCorruptException() {
    }
}
