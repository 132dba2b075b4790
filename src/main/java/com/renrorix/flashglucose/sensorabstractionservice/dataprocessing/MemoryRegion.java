/*
 * Immutable pair holding a start address and a byte count, set once in the constructor with no
 * range checks, so negative or zero values are stored as given.
 */
package com.renrorix.flashglucose.sensorabstractionservice.dataprocessing;

import com.renrorix.flashglucose.sensorabstractionservice.Copyright;

@Copyright("Copyright (c) 2015 Example Holdings.  All rights reserved.  STRICTLY CONFIDENTIAL.  Unauthorized reuse of this code is strictly prohibited.")
public class MemoryRegion {

    private final int startAddress;
    private final int numberOfBytes;

    public MemoryRegion(int startAddress, int numberOfBytes) {
        this.startAddress = startAddress;
        this.numberOfBytes = numberOfBytes;
    }

    public int getStartAddress() {
        return startAddress;
    }

    public int getNumberOfBytes() {
        return numberOfBytes;
    }
}
