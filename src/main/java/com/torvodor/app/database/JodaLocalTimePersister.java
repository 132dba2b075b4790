/*
 * ORMLite persister that stores a Joda LocalTime as milliseconds since midnight in a LONG column,
 * dropping any date or zone. Nulls pass through in both directions.
 */
package com.torvodor.app.database;

import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.BaseDataType;
import com.j256.ormlite.support.DatabaseResults;

import java.sql.SQLException;

import javax.inject.Singleton;

import org.joda.time.LocalTime;

@Singleton
public class JodaLocalTimePersister extends BaseDataType {

    private static final JodaLocalTimePersister INSTANCE = new JodaLocalTimePersister();

    private JodaLocalTimePersister() {
        super(SqlType.LONG, new Class[] { LocalTime.class });
    }

    public static JodaLocalTimePersister getSingleton() {
        return INSTANCE;
    }

    @Override
    public Object javaToSqlArg(FieldType fieldType, Object javaObject) {
        // The range is 0 to 86399999, e.g. 01:30 is stored as 5400000.
        return javaObject == null ? null : ((LocalTime) javaObject).getMillisOfDay();
    }

    @Override
    public Object resultToSqlArg(FieldType fieldType, DatabaseResults results, int columnPos) throws SQLException {
        // Reads the column as a long for sqlArgToJava.
        return results.getLong(columnPos);
    }

    @Override
    public Object parseDefaultString(FieldType fieldType, String defaultStr) throws SQLException {
        // Defaults are millisecond-of-day counts; non-numeric text throws NumberFormatException.
        return Long.parseLong(defaultStr);
    }

    @Override
    public Object sqlArgToJava(FieldType fieldType, Object sqlArg, int columnPos) throws SQLException {
        Long millis = (Long) sqlArg;
        // Inverse of javaToSqlArg: 5400000 becomes 01:30.
        return millis == null ? null : LocalTime.fromMillisOfDay(millis);
    }

}
