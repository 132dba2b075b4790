/*
 * Decodes a quality bit mask into a set of flags, one bit per constant. fromValue returns an
 * unmodifiable set and rejects masks containing bits that no constant defines; OK is the empty set
 * decoded from 0.
 */
package com.renrorix.flashglucose.sensorabstractionservice;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

@Copyright("Copyright (c) 2015 Sample Medical Corp.  All rights reserved.  STRICTLY CONFIDENTIAL.  Unauthorized reuse of this code is strictly prohibited.")
enum DataQuality {
	
	SD14_FIFO_OVERFLOW(1),
	FILTER_DELTA(1 << 1),
	WORK_VOLTAGE(1 << 2),
	PEAK_DELTA_EXCEEDED(1 << 3),
	AVG_DELTA_EXCEEDED(1 << 4),
	RF(1 << 5),
	REF_R(1 << 6),
	SIGNAL_SATURATED(1 << 7),
	SENSOR_SIGNAL_LOW(1 << 8),
	THERMISTOR_OUT_OF_RANGE(1 << 11),
	TEMP_HIGH(1 << 13),
	TEMP_LOW(1 << 14),
	INVALID_DATA(1 << 15);
	
	/**
	 * Declared after the constants, so values() is already filled when fromValue(0) runs.
	 */
	static final Set<DataQuality> OK = fromValue(0);
	
	private final int value;
	
	private DataQuality(final int value) {
		this.value = value;
	}
	
	static Set<DataQuality> fromValue(final int value) {
		final EnumSet<DataQuality> qualities = EnumSet.noneOf(DataQuality.class);
		for (final DataQuality quality : values()) {
			// Each constant whose bit is set is added; for mask 3 the set is SD14_FIFO_OVERFLOW
			// and FILTER_DELTA.
			if ((quality.value & value) == quality.value) {
				qualities.add(quality);
			}
		}
		// Re-encoding catches undefined bits: mask 512 (bit 9) matches no constant, the set is
		// empty, toValue gives 0, and 0 != 512 throws.
		if (toValue(qualities) != value) {
			throw new IllegalArgumentException();
		}
		return Collections.unmodifiableSet(qualities);
	}
	
	private static int toValue(final Set<DataQuality> qualities) {
		int value = 0;
		for (final DataQuality quality : qualities) {
			value |= quality.value;
		}
		return value;
	}
	
}
