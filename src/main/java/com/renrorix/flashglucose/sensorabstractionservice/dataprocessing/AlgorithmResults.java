package com.renrorix.flashglucose.sensorabstractionservice.dataprocessing;

import com.renrorix.flashglucose.sensorabstractionservice.Alarm;
import com.renrorix.flashglucose.sensorabstractionservice.TrendArrow;

import java.util.List;

/**
 * The glucose results computed from one scan or streaming packet.
 */
public final class AlgorithmResults
{
    private final GlucoseValue realTimeGlucose;
    private final List<GlucoseValue> historicGlucose;
    private final TrendArrow trendArrow;
    private final Alarm alarm;
    private final boolean isActionable;
    private final int esaMinutesToWait;
    private final boolean lsaDetected;

    /**
     * Constructor to create an {@link AlgorithmResults} object.
     * @param realTimeGlucose current glucose
     * @param historicGlucose stored glucose history
     * @param trendArrow trend of the current glucose
     * @param alarm alarm state of the current glucose
     * @param isActionable true if the current glucose may be acted upon
     * @param esaMinutesToWait minutes until readings resume after early signal attenuation, 0 if none
     * @param lsaDetected true if late signal attenuation ended the sensor
     */
    public AlgorithmResults(GlucoseValue realTimeGlucose, List<GlucoseValue> historicGlucose, TrendArrow trendArrow, Alarm alarm, boolean isActionable, int esaMinutesToWait, boolean lsaDetected)
    {
        this.realTimeGlucose = realTimeGlucose;
        this.historicGlucose = historicGlucose;
        this.trendArrow = trendArrow;
        this.alarm = alarm;
        this.isActionable = isActionable;
        this.esaMinutesToWait = esaMinutesToWait;
        this.lsaDetected = lsaDetected;
    }

    public GlucoseValue getRealTimeGlucose()
    {
        return realTimeGlucose;
    }

    public List<GlucoseValue> getHistoricGlucose()
    {
        return historicGlucose;
    }

    public TrendArrow getTrendArrow()
    {
        return trendArrow;
    }

    public Alarm getAlarm()
    {
        return alarm;
    }

    public boolean getIsActionable()
    {
        return isActionable;
    }

    public int getEsaMinutesToWait()
    {
        return esaMinutesToWait;
    }

    public boolean getLsaDetected()
    {
        return lsaDetected;
    }
}
