/*
 * Counts low-glucose episodes in a sorted set of sensor readings into eight bins, one for each
 * three hours of local start time. An episode opens when two consecutive historic readings are
 * both below 70 and less than an hour apart. It stays open, blocking new counts, until any reading
 * reaches 80 or comes an hour or more after the last historic reading. findStartBin walks back
 * from the first reading of the opening pair to date the episode.
 */
package com.torvodor.app.ui.stats.model;

import com.renrorix.flashglucose.sensorabstractionservice.HistoricGlucose;
import com.renrorix.flashglucose.sensorabstractionservice.SensorGlucose;
import com.torvodor.app.database.SensorReadingsSet;

import org.joda.time.DateTime;

public class LowGlucoseProcessor {

    /**
     * A reading must fall below this to start an episode but must reach HIGH_GLUCOSE_TRIGGER to
     * end one, so values from 70 to 79 neither start nor end an episode.
     */
    private static final int LOW_GLUCOSE_TRIGGER = 70;
    private static final int HIGH_GLUCOSE_TRIGGER = 80;

    private LowGlucoseProcessor(){}

    public static int[] process(SensorReadingsSet readings){
        int[] bins = {0,0,0,0,0,0,0,0};

        SensorGlucose<DateTime> previous = null;
        boolean lowEventTriggered = false;

        for (SensorGlucose<DateTime> reading : readings){
            // previous is never null here, because the flag is set only after a non-null previous
            // has matched.
            if (lowEventTriggered){
                // Clear the low event once a reading reaches HIGH_GLUCOSE_TRIGGER or the reading
                // is 60 minutes or more after the previous historic reading
                if (reading.getGlucoseValue() >= HIGH_GLUCOSE_TRIGGER || !areWithinMinutes(previous, reading, 60)){
                    lowEventTriggered = false;
                }
            }

            // Only historic readings can open an episode or become previous, but any reading can
            // close an open episode in the check above.
            if (reading instanceof HistoricGlucose){
                if (previous != null &&
                        previous.getGlucoseValue() < LOW_GLUCOSE_TRIGGER &&
                        reading.getGlucoseValue() < LOW_GLUCOSE_TRIGGER &&
                        areWithinMinutes(previous, reading, 60) &&
                        !lowEventTriggered){
                    // The episode is dated from its earliest low reading, not from the reading
                    // that confirmed it.
                    int bin = findStartBin(readings, previous);
                    bins[bin]++;
                    lowEventTriggered = true;
                }
                // Historic readings only
                previous = reading;
            }
        }
        return bins;
    }

    /**
     * Walks back from the current reading over earlier readings that are below
     * LOW_GLUCOSE_TRIGGER and within 15 minutes of it, and returns the bin of the earliest one.
     */
    private static int findStartBin(SensorReadingsSet readings, SensorGlucose<DateTime> current){
        SensorGlucose<DateTime> last = current;
        // Visits strictly earlier readings, newest first. Each one must be under 70 and less than
        // 15 minutes before current itself, not before its neighbour.
        for (SensorGlucose<DateTime> r : readings.headSet(current, false).descendingSet()){
            if (r.getGlucoseValue() < LOW_GLUCOSE_TRIGGER && areWithinMinutes(r, current, 15)){
                last = r;
            } else {
                break;
            }
        }
        return getBin(last);
    }

    private static int getBin(SensorGlucose<DateTime> r){
        // Integer division maps hours 0 to 23 onto bins 0 to 7; a reading at 14:30 falls in bin 14
        // / 3 = 4.
        return new DateTime(r.getTimestampLocal()).getHourOfDay() / 3;
    }

    private static boolean areWithinMinutes(SensorGlucose<DateTime> previous, SensorGlucose<DateTime> current, int minutes){
        // The comparison is strictly less than, so readings exactly 60 minutes apart are not
        // within 60 minutes. A current reading earlier than previous also counts as within.
        return (current.getTimestampLocal().getMillis() - previous.getTimestampLocal().getMillis()) < 1000 * 60 * minutes;
    }
}
