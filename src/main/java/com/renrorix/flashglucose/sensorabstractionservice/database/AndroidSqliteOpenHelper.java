/*
 * Creates the sensor database schema and migrates older schemas forward to version 5, using
 * ORMLite to build tables from the entity classes and raw SQL for column changes. Android calls
 * onCreate for a new file and onUpgrade when the stored version is lower. onUpgrade runs its
 * version blocks in order, each in its own transaction, and sets flags so the sensor and raw-scan
 * checksums are recomputed only after every schema change is done. Version 1 databases hold time
 * zones as Java-serialized blobs; the private helpers rewrite them as zone ID strings, searching
 * the raw bytes for an ID when normal deserialization fails.
 */
package com.renrorix.flashglucose.sensorabstractionservice.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renrorix.flashglucose.sensorabstractionservice.Copyright;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Creates and upgrades the Android SQLite database
 * 创建和升级安卓的数据库
 *
 */
@Copyright("Copyright (c) 2015 Northwind Medical.  All rights reserved.  STRICTLY CONFIDENTIAL.  Unauthorized reuse of this code is strictly prohibited.")
final class AndroidSqliteOpenHelper extends OrmLiteSqliteOpenHelper {

	/**
	 * The current version of the database
	 * 数据库的当前版本
	 */
	private static final int DATABASE_VERSION = 5;

	/**
	 * Create a new helper for the database
	 * 创建新的数据库帮助程序
	 *
	 * @param fileName The database file name
	 * @param context  Needed for database instantiation
	 */
	public AndroidSqliteOpenHelper(final String fileName, final Context context) {
		// Passing DATABASE_VERSION is what makes the platform choose between onCreate and
		// onUpgrade; the null argument means the default cursor factory is used.
		super(context, fileName, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(final SQLiteDatabase database, final ConnectionSource connectionSource) {
		// The override cannot throw the checked SQLException, so any table creation failure is
		// rethrown unchecked and aborts database opening.
		try {
			final Class<?>[] classes = {
					UserEntity.class,
					SensorEntity.class,
					HistoricReadingEntity.class,
					HistoricErrorEntity.class,
					RealTimeReadingEntity.class,
					RealTimeErrorEntity.class,
					CurrentErrorEntity.class,
					CurrentReadingEntity.class,
					RawScanEntity.class,
					RawStreamingEntity.class,
					SensorSelectionRangeEntity.class
			};
			for (final Class<?> clazz : classes) {
				TableUtils.createTable(connectionSource, clazz);
			}
		} catch (final SQLException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(final SQLiteDatabase database, final ConnectionSource connectionSource,
						  final int oldVersion, final int newVersion) {
		// Only an upgrade to exactly DATABASE_VERSION is accepted; any other target, or a
		// downgrade, fails instead of migrating partway.
		if ((newVersion != DATABASE_VERSION) || (oldVersion > newVersion)) {
			throw new RuntimeException("Unrecognized database version");
		}

		// These flags defer checksum recomputation to the end, because the entities can only be
		// loaded through the DAO once all their columns exist.
		boolean rebuildSensorData = false;
		boolean rebuildRawScanData = false;
		// The blocks are cumulative: for example, oldVersion 2 runs the <=2, <=3 and <=4 blocks,
		// skips the ==4 block, and sets both flags.
		if (oldVersion <= 1) {
			database.beginTransaction();
			try {
				// One cache is shared across all seven column conversions, so identical serialized
				// blobs in different tables are decoded by the byte search only once.
				final Map<ByteBuffer, TimeZone> decodedTimezoneCache = new HashMap<>();
				convertTimeZoneColumnFromSerializedBytesToOlsonId(database, "historicErrors", "errorId", "timeZone", decodedTimezoneCache);
				convertTimeZoneColumnFromSerializedBytesToOlsonId(database, "historicReadings", "readingId", "timeZone", decodedTimezoneCache);
				convertTimeZoneColumnFromSerializedBytesToOlsonId(database, "rawScans", "scanId", "timeZone", decodedTimezoneCache);
				convertTimeZoneColumnFromSerializedBytesToOlsonId(database, "realTimeErrors", "errorId", "timeZone", decodedTimezoneCache);
				convertTimeZoneColumnFromSerializedBytesToOlsonId(database, "realTimeReadings", "readingId", "timeZone", decodedTimezoneCache);
				convertTimeZoneColumnFromSerializedBytesToOlsonId(database, "sensors", "sensorId", "sensorStartTimeZone", decodedTimezoneCache);
				convertTimeZoneColumnFromSerializedBytesToOlsonId(database, "sensors", "sensorId", "lastScanTimeZone", decodedTimezoneCache);
				database.setTransactionSuccessful();
			} finally {
				database.endTransaction();
			}
		}

		// Version 2 sensors get the two duration columns; NOT NULL needs a DEFAULT so existing
		// rows can be filled.
		if (oldVersion <= 2) {
			database.beginTransaction();
			try {
				database.execSQL("ALTER TABLE sensors ADD COLUMN warmupPeriodInMinutes INTEGER NOT NULL DEFAULT 60");
				database.execSQL("ALTER TABLE sensors ADD COLUMN wearDurationInMinutes INTEGER NOT NULL DEFAULT 20160"); // Assume 14 days if we don't otherwise know
				database.setTransactionSuccessful();
			} finally {
				database.endTransaction();
			}
			rebuildSensorData = true;
		}

		// Add the new sensor columns and rebuild the sensors table
		// 增加新的传感器列并重建传感器表
		if (oldVersion <= 3) {
			database.execSQL("PRAGMA foreign_keys=off");
			database.beginTransaction();
			try {
				// The columns are added to the old table first so the INSERT … SELECT below can
				// read them from _sensors_old with their defaults filled in.
				database.execSQL("ALTER TABLE sensors ADD COLUMN uniqueIdentifier BLOB NOT NULL DEFAULT x'00000000000007E0'");
				database.execSQL("ALTER TABLE sensors ADD COLUMN personalizationIndex INTEGER NOT NULL DEFAULT 0");
				database.execSQL("ALTER TABLE sensors ADD COLUMN initialPatchInformation BLOB NOT NULL DEFAULT x'000000000000'");
				database.execSQL("ALTER TABLE sensors ADD COLUMN enableStreamingTimestamp INTEGER NOT NULL DEFAULT 0");
				database.execSQL("ALTER TABLE sensors ADD COLUMN streamingUnlockCount INTEGER NOT NULL DEFAULT 0");
				database.execSQL("ALTER TABLE sensors ADD COLUMN measurementState BLOB");
				// Renaming keeps the old rows while ORMLite recreates sensors with the current
				// layout; the old index names must be dropped first because they would clash with
				// the indexes the new table declares.
				database.execSQL("ALTER TABLE sensors RENAME TO _sensors_old");
				database.execSQL("DROP INDEX sensors_serialNumber_idx");
				database.execSQL("DROP INDEX sensors_sensorStartTimestampUTC_idx");
				try {
					TableUtils.createTable(connectionSource, SensorEntity.class);
				} catch (final SQLException e) {
					throw new RuntimeException(e);
				}
				// Columns are copied by name, so algorithmState is carried into compositeState;
				// CRC is written as 0 and corrected by the rebuild pass at the end.
				database.execSQL("INSERT INTO sensors (" +
						"sensorId, " +
						"userId, " +
						"serialNumber, " +
						"uniqueIdentifier, " +
						"personalizationIndex, " +
						"initialPatchInformation, " +
						"enableStreamingTimestamp, " +
						"streamingUnlockCount, " +
						"sensorStartTimestampUTC, " +
						"sensorStartTimestampLocal, " +
						"sensorStartTimeZone, " +
						"lastScanTimestampUTC, " +
						"lastScanTimestampLocal, " +
						"lastScanTimeZone, " +
						"lastScanSampleNumber, " +
						"endedEarly, " +
						"compositeState, " +
						"attenuationState, " +
						"measurementState, " +
						"lsaDetected, " +
						"unrecordedHistoricTimeChange, " +
						"unrecordedRealTimeTimeChange, " +
						"warmupPeriodInMinutes, " +
						"wearDurationInMinutes, " +
						"CRC " +
						") " +
						"SELECT " +
						"sensorId, " +
						"userId, " +
						"serialNumber, " +
						"uniqueIdentifier, " +
						"personalizationIndex, " +
						"initialPatchInformation, " +
						"enableStreamingTimestamp, " +
						"streamingUnlockCount, " +
						"sensorStartTimestampUTC, " +
						"sensorStartTimestampLocal, " +
						"sensorStartTimeZone, " +
						"lastScanTimestampUTC, " +
						"lastScanTimestampLocal, " +
						"lastScanTimeZone, " +
						"lastScanSampleNumber, " +
						"endedEarly, " +
						"algorithmState, " +
						"NULL, " + // attenuationState starts empty
						"NULL, " + // measurementState starts empty
						"0, " + // lsaDetected defaults to 0
						"unrecordedHistoricTimeChange, " +
						"unrecordedRealTimeTimeChange, " +
						"warmupPeriodInMinutes, " +
						"wearDurationInMinutes, " +
						"0 " + // All checksums are updated after building the new table
						" FROM _sensors_old");
				database.execSQL("DROP TABLE _sensors_old");
				database.setTransactionSuccessful();
			} finally {
				database.endTransaction();
				database.execSQL("PRAGMA foreign_keys=on");
			}
			rebuildSensorData = true;
		}

		// Version 4 databases still lack the new sensor columns
		// 版本4的数据库仍缺少新的传感器列
		if (oldVersion == 4) {
			database.beginTransaction();
			try {
				database.execSQL("ALTER TABLE sensors ADD COLUMN uniqueIdentifier BLOB NOT NULL DEFAULT x'00000000000007E0'");
				database.execSQL("ALTER TABLE sensors ADD COLUMN personalizationIndex INTEGER NOT NULL DEFAULT 0");
				database.execSQL("ALTER TABLE sensors ADD COLUMN initialPatchInformation BLOB NOT NULL DEFAULT x'000000000000'");
				database.execSQL("ALTER TABLE sensors ADD COLUMN enableStreamingTimestamp INTEGER NOT NULL DEFAULT 0");
				database.execSQL("ALTER TABLE sensors ADD COLUMN streamingUnlockCount INTEGER NOT NULL DEFAULT 0");
				database.execSQL("ALTER TABLE sensors ADD COLUMN measurementState BLOB");
				database.setTransactionSuccessful();
			} finally {
				database.endTransaction();
			}
			rebuildSensorData = true;
		}


		// Applies to every database older than 5. It creates the three tables that first appear in
		// version 5 and adds patchInfo to rawScans, then flags raw scans for checksum
		// recomputation.
		if (oldVersion <= 4) {
			database.beginTransaction();
			try {
				try {
					TableUtils.createTable(connectionSource, CurrentErrorEntity.class);
					TableUtils.createTable(connectionSource, CurrentReadingEntity.class);
					TableUtils.createTable(connectionSource, RawStreamingEntity.class);
				} catch (final SQLException e) {
					throw new RuntimeException(e);
				}
				database.execSQL("ALTER TABLE rawScans ADD COLUMN patchInfo BLOB NOT NULL DEFAULT x'000000000000'");
				database.setTransactionSuccessful();
			} finally {
				database.endTransaction();
			}
			rebuildRawScanData = true;
		}

		// Each sensor is loaded and saved again with updateCrc, replacing the 0 placeholder or any
		// checksum computed before the new columns existed.
		if (rebuildSensorData) {
			// Update checksum for each SensorEntity
			// 为每个SensorEntity更新校验和
			try {
				final Dao<SensorEntity, Integer> sensorEntityDao = getDao(SensorEntity.class);
				for (final SensorEntity sensorEntity : sensorEntityDao.queryForAll()) {
					sensorEntity.updateCrc();
					sensorEntityDao.update(sensorEntity);
				}
			} catch (final SQLException e) {
				throw new RuntimeException(e);
			}
		}


		// The same recomputation runs for raw scans, so that existing rows get checksums computed
		// after patchInfo was added.
		if (rebuildRawScanData) {
			// Update checksum for each RawScanEntity
			try {
				final Dao<RawScanEntity, Integer> rawScanEntityDao = getDao(RawScanEntity.class);
				for (final RawScanEntity rawScanEntity1 : rawScanEntityDao.queryForAll()) {
					rawScanEntity1.updateCrc();
					rawScanEntityDao.update(rawScanEntity1);
				}
			} catch (final SQLException e) {
				throw new RuntimeException(e);
			}
		}
	}

	private void convertTimeZoneColumnFromSerializedBytesToOlsonId(final SQLiteDatabase database, final String tableName, final String keyColumn, final String timeZoneColumn, final Map<ByteBuffer, TimeZone> decodedTimezoneCache) {
		// Only the key and the zone column are read; each row is then updated by its key,
		// replacing the blob in place with the zone ID text.
		final Cursor cursor = database.query(tableName, new String[]{keyColumn, timeZoneColumn}, null, null, null, null, null);
		try {
			while (cursor.moveToNext()) {
				final String key = cursor.getString(0);
				final byte[] timeZoneSerializedBytes = cursor.getBlob(1);
				// The cache is used only when standard deserialization fails.
				final TimeZone timeZone = deserializeTimeZone(timeZoneSerializedBytes, decodedTimezoneCache);
				final String timeZoneOlsonId = timeZone.getID();
				final ContentValues contentValues = new ContentValues();
				contentValues.put(timeZoneColumn, timeZoneOlsonId);
				database.update(tableName, contentValues, keyColumn + "=?", new String[]{key});
			}
		} finally {
			cursor.close();
		}
	}

	private TimeZone deserializeTimeZone(final byte[] serialized, final Map<ByteBuffer, TimeZone> decodedTimezoneCache) {
		// Standard Java deserialization is tried first. Any exception, including a failed cast to
		// TimeZone, drops to the byte search.
		try {
			final ByteArrayInputStream input = new ByteArrayInputStream(serialized);
			final ObjectInputStream objectInputStream = new ObjectInputStream(input);
			return (TimeZone) objectInputStream.readObject();
		} catch (final Exception e) {
			return fallbackDeserializeTimeZone(serialized, decodedTimezoneCache);
		}
	}

	/**
	 * ByteBuffer equality and hashing depend on the buffer contents, so two blobs with the same
	 * bytes map to the same cache entry.
	 */
	private TimeZone fallbackDeserializeTimeZone(final byte[] serialized, final Map<ByteBuffer, TimeZone> decodedTimezoneCache) {
		final ByteBuffer serializedByteBuffer = ByteBuffer.wrap(serialized);
		TimeZone timeZone = decodedTimezoneCache.get(serializedByteBuffer);
		if (timeZone == null) {
			timeZone = fallbackDeserializeTimeZone(serialized);
			decodedTimezoneCache.put(serializedByteBuffer, timeZone);
		}
		return timeZone;
	}

	/**
	 * Best-effort recovery of the time zone by searching the serialized bytes for a length-prefixed time zone ID
	 */
	private TimeZone fallbackDeserializeTimeZone(final byte[] serialized) {
		// Every known zone ID is tried in turn, and the first whose bytes appear with a matching
		// length prefix wins. Checking the length rejects an ID that is found only inside a longer
		// string.
		final String[] availableTimeZoneIds = TimeZone.getAvailableIDs();
		for (final String timeZoneId: availableTimeZoneIds) {
			final byte[] timeZoneIdBytes = timeZoneId.getBytes(Charset.defaultCharset());
			final int lastIndexAt = indexOfSubarray(serialized, timeZoneIdBytes);
			if (lastIndexAt >= 0) {
				final int len = getStringLengthPrefix(serialized, lastIndexAt);
				// Example: if the 3-byte ID UTC first occurs at index 10 and bytes 8 and 9 are
				// 0x00 and 0x03, the prefix reads 3 and the zone is returned.
				if (len == timeZoneIdBytes.length) {
					return TimeZone.getTimeZone(timeZoneId);
				}
			}
		}
		// This runs only if no known ID matched: it decodes the prefixed length of bytes starting
		// at the first GMT. For example, a prefix of 9 would take a custom ID such as GMT+05:30.
		final byte[] gmtLiteralBytes = "GMT".getBytes(Charset.defaultCharset());
		{
			final int lastIndexAt = indexOfSubarray(serialized, gmtLiteralBytes);
			if (lastIndexAt >= 0) {
				final int len = getStringLengthPrefix(serialized, lastIndexAt);
				return TimeZone.getTimeZone(new String(Arrays.copyOfRange(serialized, lastIndexAt, len + lastIndexAt)));
			}
		}
		// A blob with neither a known ID nor GMT aborts the whole upgrade transaction.
		throw new RuntimeException("cannot parse serialized TimeZone from database");
	}

	private int indexOfSubarray(final byte[] array, final byte[] subarrayToFind) {
		// The bound stops the scan where the remaining bytes are too few to match; if the subarray
		// is longer than the array, the loop never runs and the result is -1.
		for (int i = 0; i < (array.length - subarrayToFind.length + 1); ++i) {
			if (subarrayMatches(array, i, subarrayToFind)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Callers guarantee startIndex plus the subarray length stays within the array, so no bounds
	 * check is needed here.
	 */
	private boolean subarrayMatches(final byte[] array, final int startIndex, final byte[] subarrayToFind) {
		for (int i = 0; i < subarrayToFind.length; ++i) {
			if (array[startIndex + i] != subarrayToFind[i]) {
				return false;
			}
		}
		return true;
	}

	private int getStringLengthPrefix(final byte[] array, final int indexOfStringValue) {
		// Fewer than two preceding bytes means there is no prefix, so -1 is returned, which never
		// equals an ID length.
		if (indexOfStringValue < 2) { return -1; }
		// The two preceding bytes are read as an unsigned big-endian length; for example, 0x01 and
		// 0x02 give 258.
		return ((array[indexOfStringValue - 2] & 0xff) << 8) + (array[indexOfStringValue - 1] & 0xff);
	}
}
