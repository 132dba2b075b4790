/*
 * Holds one OrmLite row of the sensorSelectionRanges table, which ties a sensor to a UTC start and
 * end timestamp. The two constructors serve different callers: OrmLite fills the fields of the
 * no-argument one, while code in this package uses the three-argument one. Each time a field is
 * written here, updateCrc is called afterwards. The bytes for the inherited integrity handling
 * come from getBytes. Identity, for equals and hashCode, is the generated rangeId alone.
 */
package com.renrorix.flashglucose.sensorabstractionservice.database;

import com.renrorix.flashglucose.sensorabstractionservice.Copyright;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Period of time where a {@link com.renrorix.flashglucose.sensorabstractionservice.database.SensorEntity} is selected for use.
 */
@Copyright("Copyright (c) 2015 Sample Vendor Corp.  All rights reserved.  STRICTLY CONFIDENTIAL.  Unauthorized reuse of this code is strictly prohibited.")
@DatabaseTable(tableName = "sensorSelectionRanges")
public class SensorSelectionRangeEntity extends IntegrityCheckedEntity
{
    static final String ID_COLUMN = "rangeId";
    static final String SENSOR_COLUMN = "sensorId";
    static final String START_TIMESTAMP_UTC_COLUMN = "startTimestampUTC";
    static final String END_TIMESTAMP_UTC_COLUMN = "endTimestampUTC";

    /**
     * OrmLite sets rangeId when the row is created. Until then it keeps the int default of 0.
     */
    @DatabaseField(generatedId = true, columnName = ID_COLUMN)
    private int rangeId;

    /**
     * Only the sensor's id column is stored here, indexed for lookups by sensor. A sensor loaded
     * through this field may carry little more than that id, which is all getBytes reads.
     */
    @DatabaseField(foreign = true, canBeNull = false, index = true, columnName = SENSOR_COLUMN)
    private SensorEntity sensor;

    @DatabaseField(canBeNull = false, columnName = START_TIMESTAMP_UTC_COLUMN)
    private long startTimestampUTC;

    /**
     * The end timestamp is indexed and the start is not, so queries on the end column can use the
     * index.
     */
    @DatabaseField(canBeNull = false, index = true, columnName = END_TIMESTAMP_UTC_COLUMN)
    private long endTimestampUTC;

    /** Deprecated default constructor for use by OrmLite */
    @Deprecated
    SensorSelectionRangeEntity() {}

    /**
     * Constructor
     * @param sensor sensor
     * @param startTimestampUTC start timestamp, UTC
     * @param endTimestampUTC end timestamp, UTC
     */
    SensorSelectionRangeEntity(SensorEntity sensor, long startTimestampUTC, long endTimestampUTC)
    {
        this.sensor = sensor;
        this.startTimestampUTC = startTimestampUTC;
        this.endTimestampUTC = endTimestampUTC;
        // This call comes last so that it runs after all three fields hold their final values.
        updateCrc();
    }

    @Override
    protected final void getBytes(DataOutputStream dos) throws IOException
    {
        // The layout is a 4-byte sensor id followed by two 8-byte timestamps, 20 bytes in this
        // order. The sensor must be non-null or this line throws NullPointerException.
        dos.writeInt(sensor.getId());
        dos.writeLong(startTimestampUTC);
        dos.writeLong(endTimestampUTC);
    }

    /** @return the rangeId */
    int getId()
    {
        return rangeId;
    }
    
    /** @return the sensor */
    public SensorEntity getSensor()
    {
        return sensor;
    }

    /** @return the start timestamp, UTC */
    public long getStartTimestampUTC()
    {
        return startTimestampUTC;
    }

    /** @return the end timestamp, UTC */
    public long getEndTimestampUTC()
    {
        return endTimestampUTC;
    }

    /** @param endTimestampUTC new end timestamp, UTC */
    public void setEndTimestampUTC(long endTimestampUTC)
    {
        this.endTimestampUTC = endTimestampUTC;
        // This call comes after the assignment, so it sees the new end timestamp and not the old
        // one.
        updateCrc();
    }

    @Override
    public int hashCode()
    {
        // The hash uses rangeId alone, which keeps it consistent with equals. For example, rangeId
        // 7 gives 38.
        return 31 + rangeId;
    }

    /**
     * Equality is the same rangeId
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        SensorSelectionRangeEntity other = (SensorSelectionRangeEntity) obj;
        // Two instances that have not yet been stored both hold rangeId 0, so they compare equal.
        if (rangeId != other.rangeId)
        {
            return false;
        }
        return true;
    }
}
