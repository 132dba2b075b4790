// Stand-in for the run-time math checks of the sensor maker's native data-processing library.
package com.renrorix.flashglucose.sensorabstractionservice.mathruntimechecks;

import com.renrorix.flashglucose.sensorabstractionservice.dataprocessing.StandInDataProcessing;

/**
 * STAND-IN for the run-time math checks of the sensor maker's data-processing library (native code
 * that cannot be had here). It checks plainly that the integer, floating-point and CRC arithmetic
 * the stand-in data processing (StandInDataProcessing) relies on gives the expected results.
 */
public final class StandInMathRuntimeChecks implements MathRuntimeChecks
{
    private static final byte[] CRC_CHECK_INPUT = {'1', '2', '3', '4', '5', '6', '7', '8', '9'};
    private static final int CRC_CHECK_VALUE = 0x29B1;

    @Override
    public boolean verify()
    {
        return integerArithmeticWorks() && floatingPointWorks() && crcWorks();
    }

    private static boolean integerArithmeticWorks()
    {
        int seven = Integer.parseInt("7");
        int maximum = Integer.MAX_VALUE;
        return seven / 2 == 3
                && -seven / 2 == -3
                && -seven % 3 == -1
                && (maximum + 1) == Integer.MIN_VALUE
                && (0xFFFF & (seven << 14)) == 0xC000
                && ((byte) 0xE0 & 0xFF) == 224;
    }

    private static boolean floatingPointWorks()
    {
        double two = Double.parseDouble("2");
        double root = Math.sqrt(two);
        double slope = (2.5 * 4 + 3.5 * 6) / (4 * 4 + 6 * 6) * 52;
        return Math.abs(root * root - two) < 1e-12
                && (int) 2.9 == 2
                && (int) -2.9 == -2
                && Double.isNaN(0.0 / 0.0)
                && Math.abs(slope - 31) < 1e-9;
    }

    private static boolean crcWorks()
    {
        return StandInDataProcessing.crc16(CRC_CHECK_INPUT, 0, CRC_CHECK_INPUT.length) == CRC_CHECK_VALUE;
    }
}
