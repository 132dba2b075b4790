/*
 * Immutable pair of an event id and an error code, both plain ints fixed at construction; no
 * validation is done, so any int value is kept as given.
 */
package com.renrorix.flashglucose.sensorabstractionservice.dataprocessing;

import com.renrorix.flashglucose.sensorabstractionservice.Copyright;

@Copyright("Copyright (c) 2015 Example Holdings.  All rights reserved.  STRICTLY CONFIDENTIAL.  Unauthorized reuse of this code is strictly prohibited.")
public final class PatchEvent {
    private final int id;
    private final int errorCode;

    public PatchEvent(int id, int errorCode) {
        this.id = id;
        this.errorCode = errorCode;
    }

    public int getId() {
        return id;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
