package com.renrorix.flashglucose.sensorabstractionservice;

import com.renrorix.flashglucose.sensorabstractionservice.database.Database;
import com.renrorix.flashglucose.sensorabstractionservice.database.RecordCorruptException;
import com.renrorix.flashglucose.sensorabstractionservice.database.SensorEntity;
import com.renrorix.flashglucose.sensorabstractionservice.database.SensorSelectionRangeEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Answers whether a sensor was selected at a UTC timestamp, using its stored selection ranges
 * keyed by start time.
 */
@Copyright("Copyright (c) 2015 Example Vendor.  All rights reserved.  STRICTLY CONFIDENTIAL.  Unauthorized reuse of this code is strictly prohibited.")
final class SelectedSensorLookup {

    private final Database database;
    private final HashMap<SensorEntity, TreeMap<Long, Long>> lookupTable;

    public SelectedSensorLookup(final Database database) {
        this.database = database;
        this.lookupTable = new HashMap<>();
    }

    private static TreeMap<Long, Long> buildRangeMap(List<SensorSelectionRangeEntity> ranges) {
        final TreeMap<Long, Long> rangeMap = new TreeMap<>();
        for (final SensorSelectionRangeEntity range : ranges)
            rangeMap.put(range.getStartTimestampUTC(), range.getEndTimestampUTC());
        return rangeMap;
    }

    private static boolean isTimeInRangeMap(final TreeMap<Long, Long> rangeMap, final long timestampUTC) {
        // Only the range with the greatest start at or before the timestamp is checked, and its
        // end is inclusive. With ranges 100 to 200 and 300 to 400, time 200 is selected, 250 is
        // not, and 50 finds no entry.
        final Map.Entry<Long, Long> entry = rangeMap.floorEntry(timestampUTC);
        return entry != null && entry.getValue() >= timestampUTC;
    }

    /**
     * Reads the ranges from the database on every call, without caching.
     */
    public static boolean wasSensorSelected(final Database database, final SensorEntity sensor, final long timestampUTC)
            throws RecordCorruptException {
        final List<SensorSelectionRangeEntity> ranges = database.getSelectionRanges(sensor);
        final TreeMap<Long, Long> rangeMap = buildRangeMap(ranges);
        return isTimeInRangeMap(rangeMap, timestampUTC);
    }

    /**
     * Takes a UTC timestamp in milliseconds and returns whether sensor data at that time should be considered as from the "selected" sensor at that
     * time. The selection ranges of each sensor are cached after the first lookup.
     *
     * @param sensor       to determine selection times for.
     * @param timestampUTC timestamp to check for selection.
     * @return True if the sensor was selected at the given UTC timestamp, false otherwise.
     * @throws RecordCorruptException if reading the selection ranges from the database fails.
     */
    public boolean wasSensorSelected(final SensorEntity sensor, final long timestampUTC) throws RecordCorruptException {
        // Cache hits depend on SensorEntity's equals and hashCode. Ranges are loaded once per
        // sensor, so selection changes made afterwards are not seen by this instance.
        TreeMap<Long, Long> rangeMap = lookupTable.get(sensor);
        if (rangeMap == null) {
            final List<SensorSelectionRangeEntity> ranges = database.getSelectionRanges(sensor);
            rangeMap = buildRangeMap(ranges);
            this.lookupTable.put(sensor, rangeMap);
        }
        return isTimeInRangeMap(rangeMap, timestampUTC);
    }
}
