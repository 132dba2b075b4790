/*
 * Predicate that keeps a historic reading only if its sensor was the selected one at the reading's
 * UTC timestamp. FACTORY.create builds a new predicate for each call, and each predicate gets its
 * own SelectedSensorLookup over the database passed in. evaluate hands the record's sensor and
 * timestamp to that lookup.
 */
package com.renrorix.flashglucose.sensorabstractionservice;

import com.renrorix.flashglucose.sensorabstractionservice.database.Database;
import com.renrorix.flashglucose.sensorabstractionservice.database.HistoricReadingEntity;
import com.renrorix.flashglucose.sensorabstractionservice.database.Predicate;
import com.renrorix.flashglucose.sensorabstractionservice.database.RecordCorruptException;

@Copyright("Copyright (c) 2015 Sample Medical Corp.  All rights reserved.  STRICTLY CONFIDENTIAL.  Unauthorized reuse of this code is strictly prohibited.")
final class PredicateHistoricIsSelected implements Predicate<HistoricReadingEntity> {
	
	public static PredicateFactory<HistoricReadingEntity> FACTORY = new PredicateFactory<HistoricReadingEntity>() {
		
		@Override
		public Predicate<HistoricReadingEntity> create(final Database database) {
			return new PredicateHistoricIsSelected(database);
		}
		
	};
	
	private final SelectedSensorLookup selectionLookup;
	
	private PredicateHistoricIsSelected(final Database database) {
		// Built once per predicate, so repeated evaluate calls reuse the same lookup and the same
		// database.
		this.selectionLookup = new SelectedSensorLookup(database);
	}
	
	@Override
	public boolean evaluate(final HistoricReadingEntity record) throws RecordCorruptException {
		// Nothing is caught here, so any RecordCorruptException raised while evaluating reaches
		// the caller.
		return selectionLookup.wasSensorSelected(record.getSensor(), record.getTimestampUTC());
	}
	
}
