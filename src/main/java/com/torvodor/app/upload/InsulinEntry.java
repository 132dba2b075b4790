/*
 * Insulin entry with a type and a boxed, possibly null unit count; its only constructor takes no
 * extended properties, so only the defaults are set.
 */
package com.torvodor.app.upload;

import org.joda.time.DateTime;

public final class InsulinEntry extends Entry {
    private final InsulinType insulinType;
    private final Double units;

    public InsulinEntry(long recordNumber, boolean deleted,
                        DateTime factoryTimestamp, DateTime timestamp,
                        InsulinType insulinType, Double units) {

        super(recordNumber, deleted, factoryTimestamp, timestamp);
        this.insulinType = insulinType;
        this.units = units;
    }
}
