/*
 * Ketone reading in mmol/L that may be marked deleted; one constructor also copies extended
 * properties, the other keeps only the defaults.
 */
package com.torvodor.app.upload;

import com.google.gson.JsonObject;

import org.joda.time.DateTime;

public final class KetoneEntry extends Entry {
    private final double valueInMmolPerL;

    public KetoneEntry(long recordNumber, boolean deleted, DateTime factoryTimestamp,
                       DateTime timestamp, double valueInMmolPerL,
                       JsonObject extendedProperties) {

        // extendedProperties must not be null, because the base constructor iterates over its
        // entries.
        super(recordNumber, deleted, factoryTimestamp, timestamp,
                extendedProperties);
        this.valueInMmolPerL = valueInMmolPerL;
    }

    public KetoneEntry(long recordNumber, boolean deleted, DateTime factoryTimestamp,
                       DateTime timestamp, double valueInMmolPerL) {

        super(recordNumber, deleted, factoryTimestamp, timestamp);
        this.valueInMmolPerL = valueInMmolPerL;
    }
}
