/*
 * Defines the sort order used for sets of sensor glucose readings. A ComparatorChain runs a null
 * check, then sensor start time, then reading class, then record number, moving to the next
 * comparator only when the previous one returns 0. A single shared instance is built by the
 * private constructor, and the order of its addComparator calls is the priority order.
 */
package com.torvodor.app.database;

import com.renrorix.flashglucose.sensorabstractionservice.HistoricGlucose;
import com.renrorix.flashglucose.sensorabstractionservice.RealTimeGlucose;
import com.renrorix.flashglucose.sensorabstractionservice.SensorGlucose;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.collections4.comparators.ComparatorChain;
import org.joda.time.DateTime;

/**
 *
 * Orders the readings as follows:
 * nulls first
 * sensor (start time)
 * type of reading (history/realtime)
 * reading N
 * reading N + 1
 */
class SensorGlucoseComparator implements Comparator<SensorGlucose<DateTime>>{
    /**
     * The null check comes first in the chain, so a null reading is placed before any non-null
     * reading before any sensor is dereferenced.
     */
    private final ComparatorChain<SensorGlucose<DateTime>> cc = new ComparatorChain<>(new NullComparator());

    private static class NullComparator implements Comparator<SensorGlucose<DateTime>>{
        @Override
        public int compare(SensorGlucose<DateTime> o1, SensorGlucose<DateTime> o2) {
            // Returns 0 when both or neither are null, passing the decision on; (null, reading)
            // gives -1 and (reading, null) gives 1.
            return
                    (o1 == null && o2 == null) || (o1 != null && o2 != null)
                            ? 0
                            : (o1 == null ? -1 : 1);
        }
    }


    /**
     * order by sensor, sensorGlucose class(history/realtime), recordNumber
     */
    public static final SensorGlucoseComparator instance = new SensorGlucoseComparator();
    // Sort rank used to order historic sensorGlucose values before realtime sensorGlucose
    private static final List<Class<? extends SensorGlucose>> classRank;

    /**
     * Sensor first, then class, then record number; swapping these calls changes the sort order.
     */
    private SensorGlucoseComparator() {
        cc.addComparator(new SensorComparator());
        cc.addComparator(new SensorGlucoseTypeComparator());

        cc.addComparator(new RecordNumberComparator());
    }

    static
    {
        // Historic readings get rank 0 and realtime readings rank 1; a class not in this list,
        // including a subclass, since the match is exact, gets indexOf -1 and sorts before both.
        classRank = Arrays.asList(
                HistoricGlucose.class,
                RealTimeGlucose.class
        );
    }

    @Override
    public int compare(SensorGlucose<DateTime> lhs, SensorGlucose<DateTime> rhs) {
        return cc.compare(lhs, rhs);
    }

    // Preferentially orders sensorGlucose objects by their sensors
    private static class SensorComparator implements Comparator<SensorGlucose<DateTime>> {
        @Override
        public int compare(SensorGlucose<DateTime> lhs, SensorGlucose<DateTime> rhs) {
            // Readings from the sensor that started earlier come first.
            return lhs.getSensor().getSensorStartTimestampUTC()
                    .compareTo(rhs.getSensor().getSensorStartTimestampUTC());
        }
    }

    private static class SensorGlucoseTypeComparator implements Comparator<SensorGlucose<DateTime>> {
        @Override
        public int compare(SensorGlucose<DateTime> lhs, SensorGlucose<DateTime> rhs) {
            // For a historic reading against a realtime one this gives 0 - 1 = -1, so the historic
            // reading comes first.
            return classRank.indexOf(lhs.getClass()) - classRank.indexOf(rhs.getClass());
        }
    }

    private static class RecordNumberComparator implements Comparator<SensorGlucose<DateTime>> {
        @Override
        public int compare(SensorGlucose<DateTime> lhs, SensorGlucose<DateTime> rhs) {
            // For record numbers 5 and 8 this gives -3. Readings equal on all keys compare as 0,
            // which a TreeSet treats as a duplicate.
            return lhs.getRecordNumber() - rhs.getRecordNumber();
        }
    }
}
