/*
 * Predicate over historic readings that accepts every record. Its factory ignores the database and
 * returns one shared instance, which works because the predicate holds no state; the private
 * constructor leaves FACTORY as the only way to obtain it.
 */
package com.renrorix.flashglucose.sensorabstractionservice;

import com.renrorix.flashglucose.sensorabstractionservice.database.Database;
import com.renrorix.flashglucose.sensorabstractionservice.database.HistoricReadingEntity;
import com.renrorix.flashglucose.sensorabstractionservice.database.Predicate;
import com.renrorix.flashglucose.sensorabstractionservice.database.RecordCorruptException;

@Copyright("Copyright (c) 2015 Sample Medical Corp.  All rights reserved.  STRICTLY CONFIDENTIAL.  Unauthorized reuse of this code is strictly prohibited.")
final class PredicateHistoricAlwaysTrue implements Predicate<HistoricReadingEntity> {
	
	public static PredicateFactory<HistoricReadingEntity> FACTORY = new PredicateFactory<HistoricReadingEntity>() {
		
		// Built once with the factory and returned by every create call.
		private final Predicate<HistoricReadingEntity> predicate = new PredicateHistoricAlwaysTrue();
		
		@Override
		public Predicate<HistoricReadingEntity> create(final Database database) {
			return predicate;
		}
		
	};
	
	private PredicateHistoricAlwaysTrue() {
	}
	
	@Override
	public boolean evaluate(final HistoricReadingEntity record) throws RecordCorruptException {
		// Always true and never throws, despite the declared RecordCorruptException.
		return true;
	}
	
}
