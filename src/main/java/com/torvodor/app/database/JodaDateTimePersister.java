/*
 * ORMLite persister that stores Joda DateTime values as epoch milliseconds in a LONG column and
 * rebuilds them on read. Only the instant survives: reading back creates the DateTime in the JVM
 * default zone, whatever zone was written.
 */
package com.torvodor.app.database;

import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.DateTimeType;

import javax.inject.Singleton;

import org.joda.time.DateTime;

@Singleton
public class JodaDateTimePersister extends DateTimeType {

    private static final JodaDateTimePersister INSTANCE = new JodaDateTimePersister();

    private JodaDateTimePersister() {
        super(SqlType.LONG, new Class[]{DateTime.class});
    }

    public static JodaDateTimePersister getSingleton() {
        return INSTANCE;
    }

    @Override
    public Object javaToSqlArg(FieldType fieldType, Object javaObject) {
        DateTime dateTime = (DateTime) javaObject;
        return dateTime == null ? null : dateTime.getMillis();
    }

    @Override
    public Object sqlArgToJava(FieldType fieldType, Object sqlArg, int columnPos) {
        return new DateTime((Long) sqlArg);
    }

}
