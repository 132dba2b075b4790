/*
 * ORMLite persister that stores enums implementing SerializableEnum as INTEGER columns using their
 * getSerializedValue. When writing, javaToSqlArg maps a constant to its integer; makeConfigObject
 * builds, for each field, the map from integer back to constant that the base enum-integer type
 * uses when reading.
 */
package com.torvodor.app.database;

import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.EnumIntegerType;
import com.torvodor.app.types.SerializableEnum;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class SerializableEnumPersister extends EnumIntegerType {

	private static final SerializableEnumPersister singleTon = new SerializableEnumPersister();

	public static SerializableEnumPersister getSingleton() {
		return singleTon;
	}

	public SerializableEnumPersister() {
		// The empty class array registers it for no Java type, so fields must name it through
		// persisterClass, as NoteEntity.carbUnit does.
		super(SqlType.INTEGER, new Class[]{});
	}

	/**
	 * Persist object by storing its serializable value.
	 */
	@Override
	public Object javaToSqlArg(FieldType fieldType, Object obj) {
		// The cast throws ClassCastException for an enum that does not implement SerializableEnum.
		final SerializableEnum serializable = (SerializableEnum) obj;

		return serializable.getSerializedValue();
	}

	/**
	 * Make our config object that will store the mapping between the serialized values and the enums.
	 */
	@Override
	public Object makeConfigObject(FieldType fieldType) throws SQLException {
		Map<Integer, Enum<?>> enumIntMap = new HashMap<>();

		// getEnumConstants returns null when the field's type is not an enum, which is reported as
		// a configuration error.
		Enum[] enums = (Enum[]) fieldType.getType().getEnumConstants();
		if (enums == null) {
			throw new SQLException(String.format("Field %s improperly configured as type %s", fieldType,
					this));
		}

		for (Enum enumVal : enums) {
			SerializableEnum serializable = (SerializableEnum) enumVal;
			// If two constants share a serialized value, the later one replaces the earlier in the
			// map.
			enumIntMap.put(serializable.getSerializedValue(), enumVal);
		}
		return enumIntMap;
	}
}
