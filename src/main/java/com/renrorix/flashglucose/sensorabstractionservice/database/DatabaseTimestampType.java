/*
 * Maps each of the two timestamp kinds, UTC and local, to the column name that holds that
 * timestamp in each of six record tables, so a query can filter on the column matching the
 * caller's choice. Each constant passes six names to the constructor, and the package-private
 * getters return them unchanged, so only code in this package can read them. For any table, a UTC
 * query and a local query differ only in which of the two indexed timestamp columns they name.
 */
package com.renrorix.flashglucose.sensorabstractionservice.database;

import com.renrorix.flashglucose.sensorabstractionservice.Copyright;

/**
 * Data database records contain two separate timestamp fields: one for UTC timestamp and one for
 * their local timestamp. This enum is used to distinguish which timestamp is being referenced by
 * a query.
 *
 */
@Copyright("Copyright (c) 2015 Northwind Devices.  All rights reserved.  STRICTLY CONFIDENTIAL.  Unauthorized reuse of this code is strictly prohibited.")
public enum DatabaseTimestampType {

  /**
   * Arguments follow the constructor's order: historic reading, real-time reading, current
   * reading, historic error, real-time error, current error. Swapping two of them would make
   * queries on one table use another table's column name.
   */
  UTC(HistoricReadingEntity.TIMESTAMP_UTC_COLUMN, "timestampUTC",
          "timestampUTC", HistoricErrorEntity.TIMESTAMP_UTC_COLUMN,
          "timestampUTC", "timestampUTC"),
  LOCAL(HistoricReadingEntity.TIMESTAMP_LOCAL_COLUMN, "timestampLocal",
          "timestampLocal", HistoricErrorEntity.TIMESTAMP_LOCAL_COLUMN,
          "timestampLocal", "timestampLocal");

  private final String historicReadingColumn;
  private final String realTimeReadingColumn;
  private final String currentReadingColumn;

  private final String historicErrorColumn;
  private final String realTimeErrorColumn;
  private final String currentErrorColumn;

  DatabaseTimestampType(String historicReadingColumn, String realTimeReadingColumn, String currentReadingColumn, String historicErrorColumn, String realTimeErrorColumn, String currentErrorColumn) {
    this.historicReadingColumn = historicReadingColumn;
    this.realTimeReadingColumn = realTimeReadingColumn;
    this.currentReadingColumn = currentReadingColumn;
    this.historicErrorColumn = historicErrorColumn;
    this.realTimeErrorColumn = realTimeErrorColumn;
    this.currentErrorColumn = currentErrorColumn;
  }

  String getHistoricReadingColumn() {
    return historicReadingColumn;
  }

  String getRealTimeReadingColumn() {
    return realTimeReadingColumn;
  }

  String getCurrentReadingColumn() {
    return currentReadingColumn;
  }

  String getHistoricErrorColumn() {
    return historicErrorColumn;
  }

  String getRealTimeErrorColumn() {
    return realTimeErrorColumn;
  }

  String getCurrentErrorColumn() {
    return currentErrorColumn;
  }
}
