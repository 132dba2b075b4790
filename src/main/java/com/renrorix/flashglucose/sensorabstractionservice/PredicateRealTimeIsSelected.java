/*
 * Decides whether a real-time reading came from a sensor that was selected at the reading's UTC
 * time. Each factory call builds a new predicate with its own SelectedSensorLookup over the given
 * database. Selection ranges cached during evaluation therefore belong to that predicate only, and
 * another create call reads them from the database again.
 */
package com.renrorix.flashglucose.sensorabstractionservice;

import com.renrorix.flashglucose.sensorabstractionservice.database.Database;
import com.renrorix.flashglucose.sensorabstractionservice.database.Predicate;
import com.renrorix.flashglucose.sensorabstractionservice.database.RealTimeReadingEntity;
import com.renrorix.flashglucose.sensorabstractionservice.database.RecordCorruptException;

@Copyright("Copyright (c) 2015 Example Vendor.  All rights reserved.  STRICTLY CONFIDENTIAL.  Unauthorized reuse of this code is strictly prohibited.")
final class PredicateRealTimeIsSelected implements Predicate<RealTimeReadingEntity> {
    public static PredicateFactory<RealTimeReadingEntity> FACTORY = new PredicateFactory<RealTimeReadingEntity>() {

        @Override
        public Predicate<RealTimeReadingEntity> create(final Database database) {
            return new PredicateRealTimeIsSelected(database);
        }
    };

    /**
     * Caches each sensor's selection ranges after their first read, so many readings from one
     * sensor cost one database read.
     */
    private final SelectedSensorLookup selectionLookup;

    private PredicateRealTimeIsSelected(final Database database) {
        this.selectionLookup = new SelectedSensorLookup(database);
    }

    @Override
    public boolean evaluate(final RealTimeReadingEntity entity) throws RecordCorruptException {
        // Both ends of a range count as selected, because the lookup takes floorEntry and then
        // checks end >= timestamp. For a range 1000 to 2000, a timestamp of 2000 gives true and
        // 2001 gives false.
        return selectionLookup.wasSensorSelected(entity.getSensor(), entity.getTimestampUTC());
    }

}
