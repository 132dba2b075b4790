package com.torvodor.app.database;

import com.renrorix.flashglucose.sensorabstractionservice.RealTimeGlucose;
import com.renrorix.flashglucose.sensorabstractionservice.SensorGlucose;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

import org.joda.time.DateTime;

/**
 * Iteration follows SensorGlucoseComparator: by sensor start, then historic before realtime, then
 * record number. It does not follow timestamp.
 */
public class SensorReadingsSet extends TreeSet<SensorGlucose<DateTime>> {

    public SensorReadingsSet() {
        super(SensorGlucoseComparator.instance);
    }

    // Adds all non-null readings of the given collection
    public SensorReadingsSet(Collection<? extends SensorGlucose<DateTime>> readings) {
        super(SensorGlucoseComparator.instance);
        if (readings != null) {
            // Null readings are dropped before they reach the comparator. A null collection yields
            // an empty set.
            Stream.of(readings)
                    .filter(sg -> sg != null)
                    .forEach(this::add);
        }
    }

    /**
     * From all the glucose measurements in the set, find the latest
     * measurement (by timestamp local) that belongs to the given class
     * @param clazz The class of sensor glucose measurement of interest
     * @return The latest measurement for the given class, or null if no such measurement exists
     */
    public <T extends SensorGlucose<DateTime>> T latest(final Class<T> clazz) {
        // Picks by timestamp, not set order. The class must match exactly, so subclasses of clazz
        // are not returned.
        return (T) Stream.of(this)
                .filter((sg) -> sg.getClass() == clazz)
                .max((o1, o2) -> o1.getTimestampLocal().compareTo(o2.getTimestampLocal()))
                .orElse(null);
    }

    /**
     * @return Latest Glucose Reading preceding the given Sensor Glucose Reading
     */
    public SensorGlucose<DateTime> lowerByTime(final SensorGlucose<DateTime> sensorGlucose) {
        // Only readings strictly earlier are considered, of any class. Returns null if none
        // precede the given reading.
        return Stream.of(this)
                .filter(sg -> sg.getTimestampLocal().isBefore(sensorGlucose.getTimestampLocal()))
                .max((o1, o2) -> o1.getTimestampLocal().compareTo(o2.getTimestampLocal()))
                .orElse(null);
    }

    public RealTimeGlucose<DateTime> lastRealtimeGlucose() {
        return latest(RealTimeGlucose.class);
    }

    public List<SensorGlucose<DateTime>> valuesInReverse() {
        // Reverses set order: latest sensor first, realtime before historic, highest record number
        // first.
        List<SensorGlucose<DateTime>> reverseList = new ArrayList(this);
        Collections.reverse(reverseList);
        return reverseList;
    }

    /**
     *
     * @param timestamp an inclusive timestamp in ms to find RealTimeGlucose record
     * @return the first matching record or null if not found
     */
    public RealTimeGlucose<DateTime> getRealTimeGlucose(final long timestamp) {
        // Exact millisecond match on the local timestamp. The first match in set order wins.
        return (RealTimeGlucose<DateTime>) Stream.of(this)
                .filter(r -> r instanceof RealTimeGlucose)
                .filter(r -> r.getTimestampLocal().getMillis() == timestamp)
                .findFirst()
                .orElse(null);
    }

    /**
     * Returns the first reading after sg in set order that has the same exact class and a
     * timestamp not earlier than sg. Returns null when sg is not present or no such reading
     * follows.
     */
    public SensorGlucose<DateTime> findNextReading(SensorGlucose<DateTime> sg) {
        boolean matchOnNext = false;
        for (SensorGlucose<DateTime> currentReading : this) {

            if (currentReading.getTimestampLocal().getMillis()==sg.getTimestampLocal().getMillis() && currentReading.getClass()==sg.getClass()) {
                matchOnNext = true;
            }
            else if (currentReading.getTimestampLocal().getMillis() >= sg.getTimestampLocal().getMillis() && currentReading.getClass()==sg.getClass() && matchOnNext) {
                return currentReading;
            }
        }

        return null;
    }

    /**
     *
     * @param anchorReading The pivotal reading in the sub set
     * @param numberOfMinutes Time interval to subtract from the anchor reading to produce SubSet
     * @return The subset of SensorReadings
     */
    public SensorReadingsSet reverseSubSet(final SensorGlucose<DateTime> anchorReading, final int numberOfMinutes) {
        final SensorReadingsSet subSet = new SensorReadingsSet();

        List<SensorGlucose<DateTime>> reverse = valuesInReverse();
        // anchorReading must be an element of this set. indexOf uses equals, not the comparator.
        int indexAnchor = reverse.indexOf(anchorReading);//where we want to start from

        final DateTime startTime = anchorReading.getTimestampLocal().minusMinutes(numberOfMinutes);
        List<SensorGlucose<DateTime>> filter = reverse.subList(indexAnchor, reverse.size());

        for (SensorGlucose<DateTime> sensorGlucose : filter) {
            // Strictly after: with a 10:00 anchor and 60 minutes, a reading at 09:00 is excluded
            // and one at 09:01 is kept.
            if (sensorGlucose.getTimestampLocal().isAfter(startTime)) {
                subSet.add(sensorGlucose);
            }
        }
        return subSet;
    }
}
