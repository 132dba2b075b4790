package com.renrorix.flashglucose.sensorabstractionservice;

import com.renrorix.flashglucose.sensorabstractionservice.database.DatabaseTimestampType;

/**
 * Indicates whether a timestamp field, when queried, should be provided in UTC or in local time.
 * 指定时间戳字段在查询的时间是否应该是本地时间
 */
@Copyright("Copyright (c) 2015 Northwind Medical.  All rights reserved.  STRICTLY CONFIDENTIAL.  Unauthorized reuse of this code is strictly prohibited.")
public enum TimestampType {
	/**
	 * Provides timestamps in UTC.
	 * 提供以UTC为准的时间戳
	 */
	UTC(DatabaseTimestampType.UTC),

	/**
	 * Provides timestamps in local time.
	 * 提供本地时间的时间戳
	 */
	LOCAL(DatabaseTimestampType.LOCAL);

	/**
	 * Each public constant carries its matching database-layer type, so the mapping lives in one
	 * place. A new constant must name its database counterpart here.
	 */
	private final DatabaseTimestampType databaseTimestampType;

	private TimestampType(DatabaseTimestampType databaseTimestampType) {
		this.databaseTimestampType = databaseTimestampType;
	}

	DatabaseTimestampType getDatabaseTimestampType() {
		return databaseTimestampType;
	}
}
