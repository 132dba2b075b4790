package com.renrorix.flashglucose.sensorabstractionservice;

import com.renrorix.flashglucose.sensorabstractionservice.database.Database;
import com.renrorix.flashglucose.sensorabstractionservice.database.Predicate;

/**
 * Creates a predicate bound to a database.
 *
 * @param <T> the type of record the predicate evaluates
 */
public interface PredicateFactory<T> {

    Predicate<T> create(Database database);
}
