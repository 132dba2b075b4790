/*
 * Bundles the attenuation settings into one immutable value: the constructor stores a period in
 * minutes and four on/off flags, and nothing changes them afterwards. No check is made, so a zero,
 * negative or very large period is kept as passed.
 */
package com.renrorix.flashglucose.sensorabstractionservice;

/**
 * Settings handed unchanged to the data processing for its detection of signal attenuation. The
 * values are stored as given; this class does not interpret them.
 */
public final class AttenuationConfiguration {

    private final int attenuationDetectionPeriodInMinutes;
    private final boolean earlyAttenuationDetectionFirstEnabled;
    private final boolean earlyAttenuationDetectionEnabled;
    private final boolean lateAttenuationDetectionEnabled;
    private final boolean lateAttenuationTerminationEnabled;

    /**
     * The four boolean parameters sit side by side, so passing them in the wrong order still
     * compiles; callers must keep this exact order: early-first detection, early detection, late
     * detection, late termination.
     */
    public AttenuationConfiguration(final int attenuationDetectionPeriodInMinutes,
                                    final boolean earlyAttenuationDetectionFirstEnabled,
                                    final boolean earlyAttenuationDetectionEnabled,
                                    final boolean lateAttenuationDetectionEnabled,
                                    final boolean lateAttenuationTerminationEnabled) {
        this.attenuationDetectionPeriodInMinutes = attenuationDetectionPeriodInMinutes;
        this.earlyAttenuationDetectionFirstEnabled = earlyAttenuationDetectionFirstEnabled;
        this.earlyAttenuationDetectionEnabled = earlyAttenuationDetectionEnabled;
        this.lateAttenuationDetectionEnabled = lateAttenuationDetectionEnabled;
        this.lateAttenuationTerminationEnabled = lateAttenuationTerminationEnabled;
    }
}
