/*
 * Maps one row of the appError table: a generated id, the time the error was recorded and an
 * integer error code. Queries elsewhere use the package-private column constants, and the time
 * must be set before insert because the column is non-null.
 */
package com.torvodor.app.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.joda.time.DateTime;

/**
 * Entity for recording App errors in the database.
 */
@DatabaseTable(tableName = "appError")
public class AppErrorEntity {
   static final String COLUMN_ID = "id";
   static final String COLUMN_DATETIME = "dateTime";
   static final String COLUMN_ERRORCODE = "errorCode";

   @DatabaseField(generatedId = true, columnName = COLUMN_ID)
   int id;

   @DatabaseField(canBeNull = false, columnName = COLUMN_DATETIME)
   DateTime dateTime;

   @DatabaseField(canBeNull = false, columnName = COLUMN_ERRORCODE)
   int errorCode;

   public AppErrorEntity() { }

   /**
    * Creates a new AppErrorEntity with the given error code
    */
   public static AppErrorEntity create(int errorCode) {
      // Only the code is set; dateTime stays null until insertAppError stamps it with the current
      // time before creating the row.
      AppErrorEntity entity = new AppErrorEntity();
      entity.errorCode = errorCode;
      return entity;
   }

   public int getId() {
      return id;
   }
   public DateTime getDateTime() {
      return dateTime;
   }
   public int getErrorCode() {
      return errorCode;
   }
}
