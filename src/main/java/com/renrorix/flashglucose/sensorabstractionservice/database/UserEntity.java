/*
 * Holds one OrmLite row of the users table: a generated userId and a required, unique name. The
 * constructor sets the name and then calls updateCrc. getBytes writes only the name, so the id
 * plays no part in those bytes. equals and hashCode, in contrast, compare only userId.
 */
package com.renrorix.flashglucose.sensorabstractionservice.database;

import com.renrorix.flashglucose.sensorabstractionservice.Copyright;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * User.
 */
@Copyright("Copyright (c) 2015 Sample Vendor Corp.  All rights reserved.  STRICTLY CONFIDENTIAL.  Unauthorized reuse of this code is strictly prohibited.")
@DatabaseTable(tableName = "users")
public class UserEntity extends IntegrityCheckedEntity
{
    static final String ID_COLUMN = "userId";
    static final String NAME_COLUMN = "name";

    @DatabaseField(generatedId = true, columnName = ID_COLUMN)
    private int userId;

    /**
     * The database rejects a second row with the same name and rejects a null name.
     */
    @DatabaseField(unique = true, index = true, canBeNull = false, columnName = NAME_COLUMN)
    private String name;

    /** Deprecated default constructor for use by OrmLite */
    @Deprecated
    UserEntity() {}

    /**
     * Constructor
     * @param name user name
     */
    UserEntity(String name)
    {
        this.name = name;
        updateCrc();
    }

    @Override
    protected final void getBytes(DataOutputStream dos) throws IOException
    {
        // writeUTF writes a 2-byte length followed by modified UTF-8. It throws
        // UTFDataFormatException if the encoding exceeds 65535 bytes, and NullPointerException if
        // name is null.
        dos.writeUTF(name);
    }

    /** @return the userId */
    int getId()
    {
        return userId;
    }

    /** @return the name */
    public String getName()
    {
        return name;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // With prime 31 and result 1, this reduces to 31 + userId. For example, userId 5 gives 36.
        result = prime * result + userId;
        return result;
    }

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
        UserEntity other = (UserEntity) obj;
        // Names are never compared here. Unsaved users share the id 0 and compare equal.
        if (userId != other.userId)
        {
            return false;
        }
        return true;
    }
}
