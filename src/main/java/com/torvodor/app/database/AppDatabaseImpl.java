/*
 * Persists notes, deleted-note records, manual blood-glucose readings, timers, alarms, app errors
 * and upload progress in one SQLite database through ORMLite DAOs. The nested helper creates or
 * migrates the schema, and the outer class takes one DAO per table from it at construction and
 * keeps them for its lifetime. Notes are soft-deleted: a flag is set on the row and a tombstone
 * row is added, so readers filter on the flag and an uploader can page through both tables by id.
 * Writes to notes or manual readings schedule an upload job only after they succeed, and some
 * inserts first prune rows older than the note expiry duration.
 */
package com.torvodor.app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;

import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;
import com.renrorix.flashglucose.sensorabstractionservice.TimestampType;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DataPersisterManager;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.torvodor.app.R;
import com.torvodor.app.core.AppConstants;
import com.torvodor.app.jobs.DataUploadJob;
import com.torvodor.app.types.TimerType;
import com.torvodor.app.util.AppDateTimeUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Singleton;

import org.apache.commons.lang3.ObjectUtils;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;

import timber.log.Timber;

@Singleton
public final class AppDatabaseImpl implements AppDatabase
{
   /**
    * Clock source for every "now" used in expiry and pruning queries, so tests can supply a fixed
    * time instead of the system clock.
    */
   private final TimeOsFunctions         mTimeFunctions;
   private final DatabaseHelper          mDatabaseHelper;
   private final Dao<NoteEntity, Integer> mNotesDao;
   private final Dao<DeletedNoteEntity, Integer> mDeletedNotesDao;
   private final Dao<AlarmEntity, Integer> mAlarmsDao;
   private final Dao<TimerEntity, Integer> mTimersDao;
   private final Dao<AppErrorEntity, Integer> mAppErrorDao;
   private final Dao<UploadDataSentEntity, Integer> mUploadDataDao;
   private final Dao<ManualBgEntity, Integer> mManualBgDao;

   private final Context context;

   public AppDatabaseImpl(final TimeOsFunctions timeFunctions, final String databaseName, final Context context) throws SQLException
   {
      // The Joda persisters must be registered before the helper builds any DAO, because the DAOs
      // read their field mappings when created and would not know how to store DateTime, LocalTime
      // or Duration fields otherwise.
      DataPersisterManager.registerDataPersisters(
            JodaDateTimePersister.getSingleton(),
            JodaLocalTimePersister.getSingleton(), JodaDurationPersister.getSingleton());

      mTimeFunctions = timeFunctions;
      mDatabaseHelper = new DatabaseHelper(context, databaseName);

      // Any SQLException here aborts construction, so a built instance always holds a DAO for each
      // of its seven tables.
      mNotesDao = mDatabaseHelper.getNotesDao();
      mDeletedNotesDao = mDatabaseHelper.getDeletedNotesDao();
      mAlarmsDao = mDatabaseHelper.getAlarmsDao();
      mTimersDao = mDatabaseHelper.getTimersDao();
      mAppErrorDao = mDatabaseHelper.getAppErrorDao();
      mUploadDataDao = mDatabaseHelper.getUploadDataDao();
      mManualBgDao = mDatabaseHelper.getManualBgDao();
      this.context = context;
   }

   @Override
   public void clearAll() throws SQLException
   {
      mNotesDao.deleteBuilder().delete();
      mDeletedNotesDao.deleteBuilder().delete();
      mAlarmsDao.deleteBuilder().delete();
      // Timers are removed only by looking up the two glucose types, so other timer rows, such as
      // the automatic timer seeded in onCreate, are kept.
      deleteTimer(findTimerByType(TimerType.HIGH_GLUCOSE));
      deleteTimer(findTimerByType(TimerType.LOW_GLUCOSE));
      mAppErrorDao.deleteBuilder().delete();
      mUploadDataDao.deleteBuilder().delete();
      mManualBgDao.deleteBuilder().delete();
   }

   @Override
   public void insertNote(final NoteEntity note) throws SQLException
   {
      insertOrUpdateNote(note, null);
   }

   @Override
   public void insertOrUpdateNote(final NoteEntity note, final NoteEntity oldNote) throws SQLException
   {
      final ConnectionSource connectionSource = mDatabaseHelper.getConnectionSource();
      // Running both steps in one transaction means the old note is only marked deleted if the new
      // one is also written; a failure rolls both back and the exception skips the upload job
      // below.
      TransactionManager.callInTransaction(connectionSource, () -> {
         if (oldNote != null)
         {
            markNoteDeletedImplementation(oldNote);
         }
         return mNotesDao.createOrUpdate(note);
      });
      DataUploadJob.scheduleJob();
   }

   @Override
   public void purgeExpiredNotes()
   {
      try
      {
         // Example: with an expiry duration of 30 days and now at noon on a given day, every note
         // whose stored UTC time is at or before noon 30 days earlier is hard-deleted,
         // soft-deleted ones included.
         final DateTime expireTime =
               AppDateTimeUtils.now(mTimeFunctions).minus(AppConstants.Notes.NOTE_EXPIRY_DURATION);
         deleteNotesBefore(expireTime);
      }
      catch (final SQLException se)
      {
         // Failures are logged and swallowed, so callers never see an exception from a purge.
         Timber.w(se, "Purge notes failed");
      }
   }
   
   @Override
   public void markNoteDeleted(final NoteEntity note) throws SQLException
   {
      final ConnectionSource connectionSource = mDatabaseHelper.getConnectionSource();
      TransactionManager.callInTransaction(connectionSource, () -> markNoteDeletedImplementation(note));
      DataUploadJob.scheduleJob();
   }

   @NonNull
   private Integer markNoteDeletedImplementation(NoteEntity note) throws SQLException {
      note.deleted = true;
      mNotesDao.update(note);
      return mDeletedNotesDao.create(new DeletedNoteEntity(note));
   }

   @Override
   public void clearAllNotes() throws SQLException
   {
      // Manual readings are cleared together with notes; deleted-note rows are left as they are.
      mNotesDao.deleteBuilder().delete();
      mManualBgDao.deleteBuilder().delete();
   }

   @Override
   public List<NoteEntity> findNotesByTimestamp(final DateTime startTime,
                                                final DateTime endTime) throws SQLException
   {
      final QueryBuilder<NoteEntity, Integer> qb = mNotesDao.queryBuilder();
      // Both bounds are inclusive, and rows flagged deleted are excluded.
      qb.where().ge("timestampUTC", startTime.getMillis())
            .and()
            .le("timestampUTC", endTime.getMillis())
            .and()
            .eq("deleted", false);

      final List<NoteEntity> list = qb.query();

      Timber.d("Found %d notes between %s and %s", list.size(), startTime, endTime);

      return list;
   }

   @Override
   public List<NoteEntity> getNotesReadings(final DateTime startTime,
                                            final DateTime endTime, final TimestampType timestampType) throws SQLException
   {
      final DateTime queryStart, queryEnd;
      // For LOCAL the range is given as wall-clock time while the index column is a UTC instant,
      // so the query is widened by 24 hours each side to cover any time-zone offset and the exact
      // cut is made in memory below.
      if (timestampType == TimestampType.LOCAL)
      {
         queryStart = startTime.minusHours(24);
         queryEnd = endTime.plusHours(24);
      }
      else
      {
         queryStart = startTime;
         queryEnd = endTime;
      }
      final QueryBuilder<NoteEntity, Integer> qb = mNotesDao.queryBuilder();
      qb.where().ge("timestampUTC", queryStart.getMillis())
            .and()
            .le("timestampUTC", queryEnd.getMillis())
            .and()
            .eq("deleted", false);

      final List<NoteEntity> results = qb.query();

      Timber.d("getNotesReadings(): Directly from DB found %d notes between %s and %s",
            results.size(), queryStart, queryEnd);

      // Filter by the right time type
      final DateTime startUtc = timestampType == TimestampType.LOCAL ? startTime :
            startTime.toDateTime(DateTimeZone.UTC);
      final DateTime endUtc = timestampType == TimestampType.LOCAL ? endTime :
            endTime.toDateTime(DateTimeZone.UTC);
      final List<NoteEntity> filteredResults = new ArrayList<>();
      for (final NoteEntity note : results)
      {
         // LOCAL compares each note's own entry clock time; UTC compares the stored instant, so a
         // note written in another time zone is placed by where its clock read, not by the
         // instant.
         final DateTime readingTimestamp =
               timestampType == TimestampType.LOCAL ? note.getEntryDateTime() :
                     new DateTime(note.timestampUTC, DateTimeZone.UTC);
               if (AppDateTimeUtils.isInRange(startUtc, endUtc, timestampType,
                     readingTimestamp))
               {
                  filteredResults.add(note);
               }
      }

      if (timestampType == TimestampType.LOCAL)
      {
         Timber.d(
               "getNotesReadings(): After filtering, found %d notes between %s and %s",
               filteredResults.size(), startTime.toLocalDateTime(),
               endTime.toLocalDateTime());
      }
      else
      {
         Timber.d(
               "getNotesReadings(): After filtering, found %d notes between %s and %s",
               filteredResults.size(), startTime, endTime);
      }

      return filteredResults;
   }

   @Override
   public List<NoteEntity> getNotesReadingsBefore(final DateTime targetTime,
                                                  final TimestampType timestampType, final int count)
         throws SQLException
   {
      final List<NoteEntity> results = new ArrayList<>();

      if (count <= 0)
      {
         return results;
      }

      // Non-LOCAL: the database order (newest UTC first) is already the answer and the list is
      // just truncated to count. LOCAL: the upper bound is widened by 24 hours, rows are kept only
      // if their local entry time is before the target's local time, then re-sorted by clock time
      // newest first. Example: count 3 and target 10:00 local returns the three notes with the
      // latest entry clock times before 10:00.
      final DateTime queryTimeMillis = timestampType == TimestampType.LOCAL ? targetTime.plusHours(24) : targetTime;
      final QueryBuilder<NoteEntity, Integer> qb = mNotesDao.queryBuilder()
            .orderBy("timestampUTC", false/*descending*/);
      qb.where().lt("timestampUTC", queryTimeMillis.getMillis())
            .and()
            .eq("deleted", false);

      final List<NoteEntity> queryResults = qb.query();
      Timber.d("getNotesReadingsBefore(): Directly from DB found %d notes before %s",
            queryResults.size(), queryTimeMillis);

      // Filter for the right time format and then get the first count entries
      List<NoteEntity> filteredResults = queryResults;
      if (timestampType == TimestampType.LOCAL)
      {
         final LocalDateTime localTargetTime = targetTime.toLocalDateTime();

         // Filter by time format
         filteredResults = new ArrayList<>();
         for (final NoteEntity note : queryResults)
         {
            if (note.getEntryDateTime().toLocalDateTime().isBefore(localTargetTime))
            {
               filteredResults.add(note);
            }
         }

         // Re-sorting is needed because UTC order can differ from clock order when notes were
         // entered in different time zones.
         Collections.sort(filteredResults, (first, second) -> AppDateTimeUtils.compareNoteEntityByClockDateTimeDesc(first, second));

         Timber.d(
               "getNotesReadingsBefore(): After LocalDateTime filtering for LOCAL, found %d notes before %s",
               filteredResults.size(), targetTime.toLocalDateTime());
      }

      for (final NoteEntity note : filteredResults)
      {
         results.add(note);
         if (results.size() >= count)
         {
            break;
         }
      }

      return results;
   }

   @Override
   public List<NoteEntity> getNotesReadingsAfter(final DateTime targetTime,
                                                 final TimestampType timestampType, final int count) throws SQLException
   {
      final List<NoteEntity> results = new ArrayList<>();

      // Returns an empty list for zero or negative counts without touching the database.
      if (count <= 0)
      {
         return results;
      }

      // Mirror of getNotesReadingsBefore: the lower bound is widened by 24 hours for LOCAL, rows
      // are kept if their local entry time is after the target's, and the swapped comparator
      // arguments give oldest-clock-time-first order.
      final DateTime queryTimeMillis = timestampType == TimestampType.LOCAL ? targetTime.minusHours(24) : targetTime;
      final QueryBuilder<NoteEntity, Integer> qb = mNotesDao.queryBuilder()
            .orderBy("timestampUTC", true /*ascending*/);
      qb.where().gt("timestampUTC", queryTimeMillis.getMillis())
            .and()
            .eq("deleted", false);

      final List<NoteEntity> queryResults = qb.query();
      Timber.d("getNotesReadingsAfter(): Directly from DB found %d notes after %s",
            queryResults.size(), queryTimeMillis);

      // Filter for the right time format and then get the first count entries
      List<NoteEntity> filteredResults = queryResults;
      if (timestampType == TimestampType.LOCAL)
      {
         final LocalDateTime localTargetTime = targetTime.toLocalDateTime();

         // Filter by time format
         filteredResults = new ArrayList<>();
         for (final NoteEntity note : queryResults)
         {
            if (note.getEntryDateTime().toLocalDateTime().isAfter(localTargetTime))
            {
               filteredResults.add(note);
            }
         }

         Collections.sort(filteredResults, (first, second) -> AppDateTimeUtils.compareNoteEntityByClockDateTimeDesc(second, first));

         Timber.d(
               "getNotesReadingsAfter(): After LocalDateTime filtering for LOCAL, found %d notes after %s",
               filteredResults.size(), targetTime.toLocalDateTime());
      }

      for (final NoteEntity note : filteredResults)
      {
         results.add(note);
         if (results.size() >= count)
         {
            break;
         }
      }

      return results;
   }

   @Override
   public List<NoteEntity> findNotesAfter(final int noteId) throws SQLException
   {
      final QueryBuilder<NoteEntity, Integer> qb = mNotesDao.queryBuilder();
      // Ids are generated increasing, so passing the last id already handled returns only newer,
      // non-deleted notes.
      qb.where().gt("Id", noteId).and().eq("deleted", false);

      final List<NoteEntity> list = qb.query();

      Timber.d("Found %d notes after record %d", list.size(), noteId);

      return list;
   }

   @Override
   public List<DeletedNoteEntity> findDeletedNotesAfter(final int noteId) throws SQLException
   {
      final QueryBuilder<DeletedNoteEntity, Integer> qb = mDeletedNotesDao.queryBuilder();
      qb.where().gt("Id", noteId);

      final List<DeletedNoteEntity> list = qb.query();

      // load the contained notes data
      for (final DeletedNoteEntity deletedNote : list)
      {
         // The tombstone holds a reference to its note; refresh reloads that note's columns from
         // the notes table by its id so callers can read its fields.
         mNotesDao.refresh(deletedNote.getNote());
      }

      Timber.d("Found %d deleted notes after record %d", list.size(), noteId);

      return list;
   }

   @Override
   public List<NoteEntity> findAllNotes() throws SQLException
   {
      final QueryBuilder<NoteEntity, Integer> qb = mNotesDao.queryBuilder();
      qb.where().eq("deleted", false);

      final List<NoteEntity> list = qb.query();

      Timber.d("Found %d notes", list.size());

      return list;
   }

   /**
    * Inclusive bound: a note stamped exactly at the cutoff is also removed.
    */
   private void deleteNotesBefore(final DateTime before) throws SQLException
   {
      final DeleteBuilder<NoteEntity, Integer> db = mNotesDao.deleteBuilder();
      db.where().le("timestampUTC", before.getMillis());

      Timber.d("Deleting all notes before %s", before);

      db.delete();
   }

   @Override
   public void insertManualBg(ManualBgEntity manual) throws SQLException {
      // delete old manual bgs to save space
      DateTime expireTime = manual.getTimestampUtc().minus(AppConstants.Notes.NOTE_EXPIRY_DURATION);
      DeleteBuilder<ManualBgEntity, Integer> db = mManualBgDao.deleteBuilder();
      db.where().lt("timestampUtc", ManualBgEntity.dateTimeToLong(expireTime));
      db.delete();
      // now add the new record
      mManualBgDao.create(manual);
      DataUploadJob.scheduleJob();
   }

   @Override
   public List<ManualBgEntity> getAllManualBg() throws SQLException {
      return mManualBgDao.queryForAll();
   }

   @Override
   public List<ManualBgEntity> getManualBgAfter(int lastManualBgId) throws SQLException {
      // Returns readings whose id is greater than the given one, letting a caller fetch only rows
      // added after the last it handled.
      return mManualBgDao.queryBuilder()
      .where().gt("manualBgId", lastManualBgId)
      .query();
   }

   @Override
   public void updateTimer(final TimerEntity timer) throws SQLException
   {
      mTimersDao.update(timer);
   }

   @Override
   public void insertOrUpdateTimer(final TimerEntity timer) throws SQLException
   {
      TransactionManager.callInTransaction(mDatabaseHelper.getConnectionSource(), () -> {
         // A high or low glucose timer replaces any existing timer of either of those two types,
         // so only one glucose timer is stored at a time; other types go straight to
         // createOrUpdate. The lookups, deletes and write share one transaction.
         switch (timer.getType())
         {
            case HIGH_GLUCOSE:
               deleteTimer(findTimerByType(TimerType.HIGH_GLUCOSE));
               deleteTimer(findTimerByType(TimerType.LOW_GLUCOSE));
               break;
            case LOW_GLUCOSE:
               deleteTimer(findTimerByType(TimerType.HIGH_GLUCOSE));
               deleteTimer(findTimerByType(TimerType.LOW_GLUCOSE));
               break;
         }

         return mTimersDao.createOrUpdate(timer);
      });
   }

   @Override
   public void deleteTimer(final TimerEntity timer) throws SQLException
   {
      mTimersDao.delete(timer);
   }

   @Override
   public TimerEntity findTimerByType(final TimerType type) throws SQLException
   {
      final QueryBuilder<TimerEntity, Integer> qb = mTimersDao.queryBuilder();
      qb.where().eq("type", type);

      // ORMLite returns null from queryForFirst when no timer of this type exists, and with
      // several matches only the first row is returned.
      final TimerEntity timer = qb.queryForFirst();
      return timer;
   }

   @NonNull
   @Override
   public List<TimerEntity> findTimersByExpired() throws SQLException {
      List<TimerEntity> timers = new ArrayList<>();

      QueryBuilder<TimerEntity, Integer> qb = mTimersDao.queryBuilder();
      DateTime now = AppDateTimeUtils.now(mTimeFunctions);
      // Expired means an expiry time is set and is at or before now; rows with no expiry never
      // appear here. The most recently expired come first.
      qb.where().isNotNull("expireTimeUTC").and()
            .le("expireTimeUTC", now);
      qb.orderBy("expireTimeUTC", false/*descending*/);

      timers.addAll(qb.query());

      return timers;
   }

   @NonNull
   @Override
   public List<TimerEntity> findTimersByUnexpired() throws SQLException {
      List<TimerEntity> timers = new ArrayList<>();

      QueryBuilder<TimerEntity, Integer> qb = mTimersDao.queryBuilder();
      DateTime now = AppDateTimeUtils.now(mTimeFunctions);
      // Rows without an expiry count as never expiring; in SQLite ascending order NULLs sort
      // first, so those come before timers that expire later.
      qb.where().isNull("expireTimeUTC").or()
            .gt("expireTimeUTC", now);
      qb.orderBy("expireTimeUTC", true);

      timers.addAll(qb.query());

      return timers;
   }

   @Override
   public void insertOrUpdateAlarm(final AlarmEntity alarm) throws SQLException
   {
      mAlarmsDao.createOrUpdate(alarm);
   }

   @Override
   public void updateAlarm(final AlarmEntity alarm) throws SQLException
   {
      mAlarmsDao.update(alarm);
   }

   @Override
   public void deleteAlarm(final AlarmEntity alarm) throws SQLException
   {
      mAlarmsDao.delete(alarm);
   }

   @NonNull
   @Override
   public List<AlarmEntity> findAlarmsByExpired() throws SQLException {
      List<AlarmEntity> alarms = new ArrayList<>();

      QueryBuilder<AlarmEntity, Integer> qb = mAlarmsDao.queryBuilder();
      DateTime now = AppDateTimeUtils.now(mTimeFunctions);
      qb.where().isNotNull("expireTimeUTC").and()
            .le("expireTimeUTC", now);
      qb.orderBy("expireTimeUTC", false/*descending*/);

      alarms.addAll(qb.query());

      return alarms;
   }

   @NonNull
   @Override
   public List<AlarmEntity> findAlarmsByUnexpired() throws SQLException {
      List<AlarmEntity> alarms = new ArrayList<>();

      QueryBuilder<AlarmEntity, Integer> qb = mAlarmsDao.queryBuilder();
      DateTime now = AppDateTimeUtils.now(mTimeFunctions);
      qb.where().isNull("expireTimeUTC").or()
            .gt("expireTimeUTC", now);
      // Unlike timers, unexpired alarms are ordered by their local alarm time, not by expiry.
      qb.orderBy("alarmTimeLocal", true);

      alarms.addAll(qb.query());

      return alarms;
   }

   @Override
   public void insertAppError(AppErrorEntity error) throws SQLException {
      DateTime now = AppDateTimeUtils.now(mTimeFunctions);

      // clean up old errors
      deleteAppErrorsBefore(now.minus(AppConstants.Notes.NOTE_EXPIRY_DURATION));

      // The stored time is always the insert time; any value set by the caller is overwritten,
      // which also satisfies the non-null column.
      error.dateTime = now;
      mAppErrorDao.create(error);
   }

   private void deleteAppErrorsBefore(DateTime before) throws SQLException {
      DeleteBuilder<AppErrorEntity, Integer> db = mAppErrorDao.deleteBuilder();
      db.where().le(AppErrorEntity.COLUMN_DATETIME, before);

      db.delete();

      Timber.i("Deleted all app errors before %s", before);
   }

   @NonNull
   @Override
   public List<AppErrorEntity> findAppErrorsByAll(boolean ascendingByTime) throws SQLException {
      List<AppErrorEntity> errors = new ArrayList<>();

      QueryBuilder<AppErrorEntity, Integer> qb = mAppErrorDao.queryBuilder();
      // The flag picks oldest-first when true and newest-first when false.
      qb.orderBy(AppErrorEntity.COLUMN_DATETIME, ascendingByTime);
      errors.addAll(qb.query());

      return errors;
   }

   @NonNull
   @Override
   public List<AppErrorEntity> findAppErrorsAfter(int errorId) throws SQLException {
      List<AppErrorEntity> errors = new ArrayList<>();

      QueryBuilder<AppErrorEntity, Integer> qb = mAppErrorDao.queryBuilder();
      // Filtered by id but ordered by time, so an uploader can pass the last id it sent and
      // receive the newer errors in time order.
      qb.where().gt(AppErrorEntity.COLUMN_ID, errorId);
      qb.orderBy(AppErrorEntity.COLUMN_DATETIME, true); // ascending
      errors.addAll(qb.query());

      return errors;
   }

   @Override
   public void insertOrUpdateUploadData(UploadDataSentEntity uploadData) throws SQLException {
      mUploadDataDao.createOrUpdate(uploadData);
   }

   @NonNull
   @Override
   public UploadDataSentEntity getUploadData() throws SQLException
   {
      // The table is used as a single progress row; when it is empty a fresh default entity is
      // returned so callers never receive null.
      final UploadDataSentEntity result = mUploadDataDao.queryBuilder().queryForFirst();
      return ObjectUtils.defaultIfNull(result, new UploadDataSentEntity());
   }

   @Override
   protected void finalize() throws Throwable
   {
      // The helper and its connections are released when this instance is garbage-collected.
      mDatabaseHelper.close();
      super.finalize();
   }

   private static final class DatabaseHelper extends OrmLiteSqliteOpenHelper
   {
      private final String autoTimerLabel;
      public DatabaseHelper(final Context context, final String databaseName)
      {
         // NOTE: add migrations below when changing this value
         super(context, databaseName, null, 9);
         // The label is read once here because onCreate receives no Context to resolve it later.
         autoTimerLabel = context.getString(R.string.scanSensor);
      }

      @Override
      public void onCreate(final SQLiteDatabase database,
                           final ConnectionSource connectionSource)
      {
         try
         {
            // Create tables. This onCreate() method will be invoked only once of the
            // application life time i.e. the first time when the application starts.

            TableUtils.createTable(connectionSource, NoteEntity.class);
            TableUtils.createTable(connectionSource, DeletedNoteEntity.class);
            TableUtils.createTable(connectionSource, TimerEntity.class);
            TableUtils.createTable(connectionSource, AlarmEntity.class);
            TableUtils.createTable(connectionSource, UploadDataSentEntity.class);
            TableUtils.createTable(connectionSource, AppErrorEntity.class);

            TableUtils.createTable(connectionSource, ManualBgEntity.class);

            // A fresh install gets one automatic timer, created disabled.
            final TimerEntity automaticTimer = TimerEntity.automaticTimer(autoTimerLabel);
            automaticTimer.setEnabled(false);

            final Dao<TimerEntity, Integer> Dao = getTimersDao();
            Dao.create(automaticTimer);
         }
         catch (SQLException e)
         {
            Timber.e(e, "Can't create database");
            // Rethrowing unchecked stops startup instead of leaving a half-built database in use.
            throw new RuntimeException(e);
         }
      }

      @Override
      public void onConfigure(final SQLiteDatabase db)
      {
         super.onConfigure(db);
         // Runs on each open before any query; foreign keys are off by default in SQLite per
         // connection, and the cursor from rawQuery is closed at once so it is not leaked.
         db.disableWriteAheadLogging();

         // force foreign keys on for the connection
         db.rawQuery("PRAGMA foreign_keys=ON;", null).close();
      }

      @Override
      public void onUpgrade(final SQLiteDatabase database,
                            final ConnectionSource connectionSource, final int oldVersion,
                            final int newVersion)
      {
         try
         {
            database.beginTransaction();
            // Each pass applies the step from priorVersion to priorVersion + 1. Example: upgrading
            // from 6 to 9 runs cases 6, 7 and 8 in that order; a start below 3 hits the default
            // and throws.
            for (int priorVersion = oldVersion; priorVersion < newVersion; priorVersion++)
            {
               switch (priorVersion)
               {
                  case 3:
                     database.execSQL("ALTER TABLE notes ADD COLUMN servingSize SMALLINT DEFAULT 10");
                     break;
                  case 4:
                     database.execSQL("CREATE INDEX IF NOT EXISTS notesByLastModification ON notes(lastModifiedTime)");
                     break;
                  case 5:
                     database.execSQL("CREATE INDEX IF NOT EXISTS errorsByTime ON appError(dateTime)");
                     break;
                  case 6:
                     database.execSQL("UPDATE uploadTimestamp SET lastAppError = 0 WHERE lastAppError IS NULL");
                     break;
                  case 7:
                     // Existing notes get deleted = 0, so queries that filter on the deleted flag
                     // still return them after the upgrade.
                     database.execSQL("ALTER TABLE notes ADD COLUMN deleted SMALLINT DEFAULT 0");
                     TableUtils.createTable(connectionSource, DeletedNoteEntity.class);
                     TableUtils.createTable(connectionSource, UploadDataSentEntity.class);
                     break;

                  case 8:
                     // When case 7 ran in this upgrade, the table already has the current columns.
                     if (oldVersion >= 8)
                     {
                        database.execSQL("ALTER TABLE uploadRecords ADD COLUMN maxManualBgId INTEGER DEFAULT 0");
                     }
                     // From version 7 the table is created whole here and in case 7, so only
                     // databases already at 8 need the single added column.
                     TableUtils.createTable(connectionSource, ManualBgEntity.class);
                     break;
                  default:
                     throw new RuntimeException("Unknown Database Version");
               }
            }
            // Reached only if every step succeeded; otherwise endTransaction in the finally block
            // rolls the whole upgrade back. execSQL throws Android's unchecked SQLException, which
            // passes by this catch but is still rolled back there.
            database.setTransactionSuccessful();
         }
         catch (final SQLException e)
         {
            Timber.e(e, "Can't update database");
            throw new RuntimeException(e);
         }
         finally
         {
            database.endTransaction();
         }
      }

      public Dao<NoteEntity, Integer> getNotesDao() throws SQLException
      {
         return getDao(NoteEntity.class);
      }

      public Dao<DeletedNoteEntity, Integer> getDeletedNotesDao() throws SQLException
      {
         return getDao(DeletedNoteEntity.class);
      }

      public Dao<TimerEntity, Integer> getTimersDao() throws SQLException
      {
         return getDao(TimerEntity.class);
      }

      public Dao<AlarmEntity, Integer> getAlarmsDao() throws SQLException
      {
         return getDao(AlarmEntity.class);
      }

      public Dao<AppErrorEntity, Integer> getAppErrorDao() throws SQLException {
         return getDao(AppErrorEntity.class);
      }

      public Dao<UploadDataSentEntity, Integer> getUploadDataDao() throws SQLException {
         return getDao(UploadDataSentEntity.class);
      }

      public Dao<ManualBgEntity, Integer> getManualBgDao() throws SQLException {
         return getDao(ManualBgEntity.class);
      }
   }
}
