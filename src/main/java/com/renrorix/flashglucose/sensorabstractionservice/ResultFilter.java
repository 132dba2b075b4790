/*
 * Pairs two predicate factories with each kind of reading, historic and real-time. The first
 * decides which database rows are returned; the second labels each returned row as coming from the
 * selected sensor or not. ONLY_SELECTED filters by selection and labels with always-true, because
 * every row it keeps is already selected. ALL keeps every row and runs the selection check only to
 * label it. Each getter builds a new predicate against the Database it is given.
 */
package com.renrorix.flashglucose.sensorabstractionservice;

import com.renrorix.flashglucose.sensorabstractionservice.database.Database;
import com.renrorix.flashglucose.sensorabstractionservice.database.HistoricReadingEntity;
import com.renrorix.flashglucose.sensorabstractionservice.database.Predicate;
import com.renrorix.flashglucose.sensorabstractionservice.database.RealTimeReadingEntity;

@Copyright("Copyright (c) 2015 Example Vendor.  All rights reserved.  STRICTLY CONFIDENTIAL.  Unauthorized reuse of this code is strictly prohibited.")
public enum ResultFilter {
    /**
     * Only glucose values recorded while their sensor was selected will be returned.
     */
    ONLY_SELECTED(PredicateHistoricIsSelected.FACTORY, PredicateHistoricAlwaysTrue.FACTORY, PredicateRealTimeIsSelected.FACTORY,
            PredicateRealTimeAlwaysTrue.FACTORY),

    /**
     * All glucose values from all sensors will be returned. Each value will be labeled as to whether its sensor was selected at the time of the
     * reading.
     */
    ALL(PredicateHistoricAlwaysTrue.FACTORY, PredicateHistoricIsSelected.FACTORY, PredicateRealTimeAlwaysTrue.FACTORY,
            PredicateRealTimeIsSelected.FACTORY);

    /**
     * Factory for the predicate that decides which historic rows are returned.
     */
    private final PredicateFactory<HistoricReadingEntity> historicDatabasePredicateFactory;
    /**
     * Factory for the predicate whose result marks a returned historic row as coming from the
     * selected sensor.
     */
    private final PredicateFactory<HistoricReadingEntity> historicSelectionLabelingDatabasePredicateFactory;
    private final PredicateFactory<RealTimeReadingEntity> realTimeDatabasePredicateFactory;
    private final PredicateFactory<RealTimeReadingEntity> realTimeSelectionLabelingDatabasePredicateFactory;

    /**
     * The arguments come in this order: historic filter, historic label, real-time filter,
     * real-time label. Swapping any pair in a constant would invert what that constant does.
     */
    private ResultFilter(final PredicateFactory<HistoricReadingEntity> historicDatabasePredicateFactory,
            final PredicateFactory<HistoricReadingEntity> historicSelectionLabelingDatabasePredicateFactory,
            final PredicateFactory<RealTimeReadingEntity> realTimeDatabasePredicateFactory,
            final PredicateFactory<RealTimeReadingEntity> realTimeSelectionLabelingDatabasePredicateFactory) {
        this.historicDatabasePredicateFactory = historicDatabasePredicateFactory;
        this.historicSelectionLabelingDatabasePredicateFactory = historicSelectionLabelingDatabasePredicateFactory;
        this.realTimeDatabasePredicateFactory = realTimeDatabasePredicateFactory;
        this.realTimeSelectionLabelingDatabasePredicateFactory = realTimeSelectionLabelingDatabasePredicateFactory;
    }

    /**
     * Every call goes back to the factory. With an IsSelected factory this yields a fresh lookup
     * with an empty cache, so reusing the returned predicate across rows avoids rereading
     * selection ranges.
     */
    Predicate<HistoricReadingEntity> getHistoricDatabasePredicate(final Database database) {
        return historicDatabasePredicateFactory.create(database);
    }

    Predicate<HistoricReadingEntity> getHistoricSelectionLabelingPredicate(final Database database) {
        return historicSelectionLabelingDatabasePredicateFactory.create(database);
    }

    /**
     * Real-time counterpart of the historic getter above; the same caching note applies.
     */
    Predicate<RealTimeReadingEntity> getRealTimeDatabasePredicate(final Database database) {
        return realTimeDatabasePredicateFactory.create(database);
    }

    Predicate<RealTimeReadingEntity> getRealTimeSelectionLabelingPredicate(final Database database) {
        return realTimeSelectionLabelingDatabasePredicateFactory.create(database);
    }
}
