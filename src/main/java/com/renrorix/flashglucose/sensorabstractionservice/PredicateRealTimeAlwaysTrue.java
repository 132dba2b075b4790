/*
 * A predicate over real-time reading entities that accepts every one, reached through a factory
 * that ignores the database and returns one shared instance on every call. ResultFilter uses it in
 * two places: as the database filter under ALL and as the selection label under ONLY_SELECTED.
 */
package com.renrorix.flashglucose.sensorabstractionservice;

import com.renrorix.flashglucose.sensorabstractionservice.database.Database;
import com.renrorix.flashglucose.sensorabstractionservice.database.Predicate;
import com.renrorix.flashglucose.sensorabstractionservice.database.RealTimeReadingEntity;
import com.renrorix.flashglucose.sensorabstractionservice.database.RecordCorruptException;

@Copyright("Copyright (c) 2015 Example Vendor.  All rights reserved.  STRICTLY CONFIDENTIAL.  Unauthorized reuse of this code is strictly prohibited.")
final class PredicateRealTimeAlwaysTrue implements Predicate<RealTimeReadingEntity> {
    public static PredicateFactory<RealTimeReadingEntity> FACTORY = new PredicateFactory<RealTimeReadingEntity>() {

        // Built once, when the factory is created. The predicate holds no state, so the same
        // instance can serve every database and every caller.
        private final Predicate<RealTimeReadingEntity> predicate = new PredicateRealTimeAlwaysTrue();

        @Override
        public Predicate<RealTimeReadingEntity> create(final Database database) {
            return predicate;
        }
    };

    /**
     * The constructor is private so that instances come only from FACTORY.
     */
    private PredicateRealTimeAlwaysTrue() {
    }

    @Override
    public boolean evaluate(final RealTimeReadingEntity entity) throws RecordCorruptException {
        return true;
    }
}
