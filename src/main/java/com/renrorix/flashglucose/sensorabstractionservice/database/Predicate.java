package com.renrorix.flashglucose.sensorabstractionservice.database;

/**
 * Decides whether a database record is kept.
 *
 * @param <T> the record type
 */
public interface Predicate<T> {

    boolean evaluate(T object) throws RecordCorruptException;
}
