/*
 * Base of the upload measurement entries: each holds a record number, a timestamp kept as an ISO
 * 8601 string, and a JSON object of extended properties. The basic protected constructor writes
 * the factory timestamp and, for deleted entries, an action marker into that object. The other
 * constructor runs it first and then copies in properties supplied by the caller.
 */
package com.torvodor.app.upload;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

/**
 * Abstract superclass of all UDO measurement entries.
 */
public abstract class Entry {

    //extendedProperties keys
    public static final String FACTORY_TIMESTAMP = "factoryTimestamp";
    public static final String ACTION = "action";
    public static final String DELETED = "deleted";

    long recordNumber;

    /**
     * ISO 8601 formatted time of the entry.
     */
    String timestamp;

    final JsonObject extendedProperties;

    Entry() {
        extendedProperties = new JsonObject();
    }

    protected Entry(long recordNumber, boolean deleted, DateTime factoryTimestamp,
                    DateTime timestamp) {
        this();
        this.recordNumber = recordNumber;
        // Both timestamps keep milliseconds and the DateTime's own zone offset; a null DateTime
        // throws NullPointerException here.
        this.timestamp = timestamp.toString(ISODateTimeFormat.dateTime());
        extendedProperties.addProperty(FACTORY_TIMESTAMP,
                factoryTimestamp.toString(ISODateTimeFormat.dateTime()));
        if (deleted) {
            extendedProperties.addProperty(ACTION, DELETED);
        }
    }

    /**
     * @param extendedProperties Not null
     */
    protected Entry(long recordNumber, boolean deleted, DateTime factoryTimestamp,
                    DateTime timestamp, JsonObject extendedProperties) {

        this(recordNumber, deleted, factoryTimestamp, timestamp);

        // Copied after the defaults, so a supplied key named factoryTimestamp or action replaces
        // the value set above.
        for (Map.Entry<String, JsonElement> e : extendedProperties.entrySet()) {
            this.extendedProperties.add(e.getKey(), e.getValue());
        }
    }

}
