/*
 * Glucose reading in mg/dL; the constructor always passes false for deleted, so these entries
 * never get the action marker, and extended properties must be non-null.
 */
package com.torvodor.app.upload;

import com.google.gson.JsonObject;

import org.joda.time.DateTime;

public final class GlucoseEntry extends Entry {

    public final double valueInMgPerDl;

    public GlucoseEntry(long recordNumber, DateTime factoryTimestamp,
                        DateTime timestamp, double valueInMgPerDl,
                        JsonObject extendedProperties) {

        super(recordNumber, false, factoryTimestamp, timestamp,
                extendedProperties);
        this.valueInMgPerDl = valueInMgPerDl;
    }
}
