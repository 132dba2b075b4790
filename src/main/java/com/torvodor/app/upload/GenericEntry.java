/*
 * Entry whose kind is a free-form type string, which Gson writes under the JSON name "type"; it
 * may carry copied extended properties or only the common defaults.
 */
package com.torvodor.app.upload;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

public final class GenericEntry extends Entry {
    @SuppressWarnings("unused")
    @SerializedName("type")
    public final String type;

    public GenericEntry(long recordNumber, boolean deleted,
                        DateTime factoryTimestamp, DateTime timestamp, String type,
                        JsonObject extendedProperties) {

        super(recordNumber, deleted, factoryTimestamp, timestamp,
                extendedProperties);
        // UniversalUpload.isEmpty reads this field and ignores generic entries of one fixed type
        // when deciding emptiness.
        this.type = type;
    }

    public GenericEntry(long recordNumber, boolean deleted, DateTime factoryTimestamp,
                        DateTime timestamp, String type) {

        super(recordNumber, deleted, factoryTimestamp, timestamp);
        this.type = type;
    }
}
