package com.renrorix.flashglucose.sensorabstractionservice;

/**
 * Settings handed unchanged to the data processing for its decision whether a real-time reading
 * is actionable. The values are stored as given; this class does not interpret them.
 */
public final class NonActionableConfiguration {

    private final boolean isEnabled;
    private final boolean useHistoricSlopeOnly;
    private final int minimumSensorAgeInMinutes;
    private final int lowGlucoseThreshold;
    private final int highGlucoseThreshold;
    private final int minimumTrend;
    private final int maximumTrend;

    public NonActionableConfiguration(final boolean isEnabled,
                                      final boolean useHistoricSlopeOnly,
                                      final int minimumSensorAgeInMinutes,
                                      final int lowGlucoseThreshold,
                                      final int highGlucoseThreshold,
                                      final int minimumTrend,
                                      final int maximumTrend) {
        this.isEnabled = isEnabled;
        this.useHistoricSlopeOnly = useHistoricSlopeOnly;
        this.minimumSensorAgeInMinutes = minimumSensorAgeInMinutes;
        this.lowGlucoseThreshold = lowGlucoseThreshold;
        this.highGlucoseThreshold = highGlucoseThreshold;
        this.minimumTrend = minimumTrend;
        this.maximumTrend = maximumTrend;
    }
}
