/*
 * ORMLite persister that stores a Joda Duration as its length in milliseconds in a LONG column,
 * e.g. 90 seconds as 90000. Nulls pass through in both directions.
 */
package com.torvodor.app.database;

import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.BaseDataType;
import com.j256.ormlite.support.DatabaseResults;

import java.sql.SQLException;

import javax.inject.Singleton;

import org.joda.time.Duration;

@Singleton
public class JodaDurationPersister extends BaseDataType {

    private static final JodaDurationPersister INSTANCE = new JodaDurationPersister();

    private JodaDurationPersister() {
        super(SqlType.LONG, new Class[] { Duration.class });
    }

    public static JodaDurationPersister getSingleton() {
        return INSTANCE;
    }

    @Override
    public Object javaToSqlArg(FieldType fieldType, Object javaObject) {
        return javaObject == null ? null : ((Duration) javaObject).getMillis();
    }

    @Override
    public Object resultToSqlArg(FieldType fieldType, DatabaseResults results, int columnPos) throws SQLException {
        // Reads the raw column as a long, which sqlArgToJava then turns back into a Duration.
        return results.getLong(columnPos);
    }

    @Override
    public Object parseDefaultString(FieldType fieldType, String defaultStr) throws SQLException {
        // Column defaults are given as millisecond counts; a non-numeric string throws
        // NumberFormatException.
        return Long.parseLong(defaultStr);
    }

    @Override
    public Object sqlArgToJava(FieldType fieldType, Object sqlArg, int columnPos) throws SQLException {
        Long millis = (Long) sqlArg;
        return millis == null ? null : Duration.millis(millis);
    }

}
