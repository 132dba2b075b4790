package com.torvodor.app.database;

import org.joda.time.DateTime;

/**
 * Defines interface allowing access to timeStamps across entities
 */
public interface TimeAware {

    /**
     * Entry time with its time zone applied, used to read times uniformly across entities.
     */
    DateTime getEntryDateTime();

}
