/*
 * Collects the glucose readings and notes for one chart time span and works out the highest
 * glucose value to plot. getLoader builds an RxJava Observable that, once subscribed, fetches
 * historic readings, realtime or scan readings, notes and an earlier-data flag as a DataRequest
 * asks. It zips them into a single ChartData and then links realtime readings to notes when both
 * were requested. The constructor orders notes by the given TimeZoneMode and computes maxYValue
 * from readings inside the perceived window.
 */
package com.torvodor.app.ui.stats;

import com.renrorix.flashglucose.sensorabstractionservice.HistoricGlucose;
import com.renrorix.flashglucose.sensorabstractionservice.RealTimeGlucose;
import com.renrorix.flashglucose.sensorabstractionservice.ResultFilter;
import com.renrorix.flashglucose.sensorabstractionservice.SensorGlucose;
import com.renrorix.flashglucose.sensorabstractionservice.TimestampType;
import com.torvodor.app.database.AppDatabase;
import com.torvodor.app.database.NoteEntity;
import com.torvodor.app.database.SensorReadingsSet;
import com.torvodor.app.types.SAS;
import com.torvodor.app.ui.widget.TimeZoneMode;
import com.torvodor.app.util.LoaderUtils;
import com.torvodor.app.util.NotesUtils;
import com.torvodor.app.util.rx.LogicObservable;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.SortedSet;

import org.apache.commons.collections4.CollectionUtils;
import org.joda.time.DateTime;

import timber.log.Timber;

public class ChartData {
    public final SensorReadingsSet realTimeGlucoseReadings;
    public final SensorReadingsSet historicGlucoseReadings;
    public final SortedSet<NoteEntity> notes;
    /**
     * True when a requested source has an entry before the perceived start; always false unless
     * the request asks for that check.
     */
    public final boolean hasEarlierData;
    /**
     * Highest glucose value inside the perceived window across both reading sets, or 0 when
     * neither has a reading there.
     */
    public final double maxYValue;
    public final ChartTimeSpan chartTime;
    public TimeZoneMode zoneMode;

    public ChartData(ChartTimeSpan chartTime, List<HistoricGlucose<DateTime>> historicGlucose,
                     List<RealTimeGlucose<DateTime>> realTimeGlucose, List<NoteEntity> notes,
                     boolean hasEarlierData, TimeZoneMode zoneMode) {
        this.realTimeGlucoseReadings = new SensorReadingsSet();
        this.historicGlucoseReadings = new SensorReadingsSet();

        this.zoneMode = zoneMode;
        this.chartTime = chartTime;
        this.realTimeGlucoseReadings.addAll(realTimeGlucose);
        this.historicGlucoseReadings.addAll(historicGlucose);
        // LOCAL takes the clock-time ordering helper; any other mode, null included, takes the
        // UTC-timestamp helper.
        if(zoneMode == TimeZoneMode.LOCAL) {
            this.notes = NotesUtils.listToTreeSetSortByClockDateTimeAndUtcDateTime(notes);
        }else{
            this.notes = NotesUtils.listToTreeSetSortByTimestampUTC(notes);
        }
        this.hasEarlierData = hasEarlierData;
        // Computed last because getMaxGlucose reads chartTime and the filled reading sets; moved
        // earlier, it would fail on a null chartTime or scan empty sets.
        this.maxYValue = Math.max(getMaxGlucose(historicGlucoseReadings), getMaxGlucose(realTimeGlucoseReadings));
    }

    /**
     * Keeps readings whose local timestamp lies in the perceived window, both ends inclusive since
     * only strictly earlier or later ones are skipped. Starting from 0 means an empty window gives
     * 0; e.g. readings 90, 140 and 120 with 140 outside the window give 120.
     */
    private double getMaxGlucose(SensorReadingsSet glucoseSet) {
        DateTime startTime = chartTime.getPerceivedStartTime();
        DateTime endTime = chartTime.getPerceivedEndTime();
        double maxGlucose = 0d;
        for(SensorGlucose<DateTime> reading : glucoseSet) {
            DateTime timestamp = reading.getTimestampLocal();
            if(timestamp.isBefore(startTime) || timestamp.isAfter(endTime)) {
                continue;
            }
            maxGlucose = Math.max(maxGlucose, reading.getGlucoseValue());
        }
        return maxGlucose;
    }

    public boolean noReadingsAvailable() {
        return historicGlucoseReadings.isEmpty() && realTimeGlucoseReadings.isEmpty();
    }

    /**
     * Unlike noReadingsAvailable, notes count here, so a span with only notes still has chart
     * data.
     */
    protected boolean hasGlucoseChartData() {
        return !realTimeGlucoseReadings.isEmpty() || !historicGlucoseReadings.isEmpty() || !notes.isEmpty();
    }

    /**
     * Nothing is queried when this returns; each source maps a single
     * Observable.just(chartTimeSpan), so on subscription zip emits exactly one ChartData.
     */
    public static Observable<ChartData> getLoader(final SAS sas, final AppDatabase database,
                                                          final ChartTimeSpan chartTimeSpan,
                                                          final DataRequest request,
                                                          final TimeZoneMode zoneMode) {
           Timber.i("Getting Loader for %s from %s to %s", request, chartTimeSpan.getPerceivedStartTime(),
                chartTimeSpan.getPerceivedEndTime());

        Observable<ChartTimeSpan> chartTimeSpanObservable = Observable.just(chartTimeSpan);

        Observable<List<HistoricGlucose<DateTime>>> historicGlucoseObservable = request.includeHistoric()
                ? chartTimeSpanObservable.map(tm -> getHistoricGlucose(sas, tm))
                : Observable.just(Collections.emptyList());

        // Realtime wins over scan result; a scan-result request loads at most the latest reading
        // before the realtime loading end, and with neither flag the list is empty.
        Observable<List<RealTimeGlucose<DateTime>>> realTimeGlucoseObservable = request.includeRealtime()
                ? chartTimeSpanObservable.map(tm -> getRealTimeGlucose(sas, tm))
                : request.includeScanResult()
                ? chartTimeSpanObservable.map(tm -> getScanResult(sas, tm))
                : Observable.just(Collections.emptyList());

        Observable<List<NoteEntity>> notesObservable = request.includeNotes()
                ? chartTimeSpanObservable.map(tm -> getNotes(database, tm))
                : Observable.just(Collections.emptyList());

        Observable<Boolean> hasEarlierDataObservable = Observable.just(false);

        if(request.checkForEarlierData()) {
            // Each probe asks for at most one item before the perceived start, enough to tell
            // whether anything exists; CollectionUtils.isNotEmpty turns a null or empty result
            // into false.
            Observable<Boolean> earlierHistoricGlucose = chartTimeSpanObservable
                    .map(tm -> sas.getHistoricGlucoseReadingsBefore(tm.getPerceivedStartTime(), tm.getTimestampType(), 1, ResultFilter.ONLY_SELECTED))
                    .map(CollectionUtils::isNotEmpty);

            Observable<Boolean> earlierRealtimeGlucose = chartTimeSpanObservable
                    .map(tm -> sas.getRealTimeGlucoseReadingsBefore(tm.getPerceivedStartTime(), tm.getTimestampType(), 1, ResultFilter.ONLY_SELECTED))
                    .map(CollectionUtils::isNotEmpty);

            // Any exception from this lookup counts as no earlier notes instead of failing the
            // zip.
            Observable<Boolean> earlierNotes = chartTimeSpanObservable
                    .map(tm -> {
                        try {
                            return database.getNotesReadingsBefore(tm.getPerceivedStartTime(), tm.getTimestampType(), 1);
                        } catch (Exception e) {
                            return new ArrayList<NoteEntity>();
                        }
                    }).map(CollectionUtils::isNotEmpty);

            // Excluded sources contribute a constant false, and a scan-result request gets no
            // realtime probe because only includeRealtime selects it.
            hasEarlierDataObservable = LogicObservable.or(
                    request.includeHistoric() ? earlierHistoricGlucose : Observable.just(false),
                    request.includeRealtime() ? earlierRealtimeGlucose : Observable.just(false),
                    request.includeNotes()    ? earlierNotes           : Observable.just(false));
        }

        // Zip needs one item from each of the four streams, so a lookup that throws ends the
        // Observable in error with no ChartData. subscribeOn runs the lookups, construction and
        // doOnNext on the IO scheduler, and results arrive on that thread unless the caller adds
        // observeOn.
        Observable<ChartData> loader = Observable.zip(
                historicGlucoseObservable, realTimeGlucoseObservable, notesObservable, hasEarlierDataObservable,
                (historicData, realData, notes, hasEarlierData) -> new ChartData(
                        chartTimeSpan, historicData, realData, notes, hasEarlierData, zoneMode))
                .doOnNext(data -> {
                    // Runs after the ChartData is built, only when realtime readings and notes
                    // were both loaded.
                    if(request.includeRealtime() && request.includeNotes()) {
                        LoaderUtils.populateGlucoseReadingsForNotes(data.notes, data.realTimeGlucoseReadings, false);
                    }
                    Timber.v("Finished loading data for %s to %s",
                            chartTimeSpan.getPerceivedStartTime(), chartTimeSpan.getPerceivedEndTime());
                })
                .subscribeOn(Schedulers.io());

        Timber.i("Finished creating loader for %s", request);
        return loader;
    }

    /**
     * Queries the perceived window, not the loading windows the glucose queries use.
     */
    public static List<NoteEntity> getNotes(AppDatabase database, ChartTimeSpan timeSpan) {
        Timber.i("Loading notes from %s to %s", timeSpan.getPerceivedStartTime(), timeSpan.getPerceivedEndTime());
        List<NoteEntity> notes = getNotes(database, timeSpan.getPerceivedStartTime(), timeSpan.getPerceivedEndTime(), timeSpan.getTimestampType());
        Timber.i("Loaded %d notes", notes.size());
        return notes;
    }

    /**
     * A null start loads every note before end and a null end every note after start,
     * Integer.MAX_VALUE serving as the limit. A SQLException is logged and yields the empty list
     * created up front.
     */
    private static List<NoteEntity> getNotes(AppDatabase database, DateTime startTime, DateTime endTime, TimestampType timestampType) {
        List<NoteEntity> notes = new ArrayList<>();
        try {
            if(startTime != null && endTime != null) {
                notes = database.getNotesReadings(startTime, endTime, timestampType);
            } else if(startTime == null){
                notes = database.getNotesReadingsBefore(endTime, timestampType, Integer.MAX_VALUE);
            } else {
                notes = database.getNotesReadingsAfter(startTime, timestampType, Integer.MAX_VALUE);
            }
        } catch (SQLException e) {
            Timber.e(e.getMessage());
        }
        return notes;
    }

    /**
     * Only the start is checked: without one, all readings before the historic loading end are
     * fetched; the end is passed as given.
     */
    public static List<HistoricGlucose<DateTime>> getHistoricGlucose(SAS sas, final ChartTimeSpan timeSpan) {
        Timber.i("Loading historic glucose from %s to %s", timeSpan.getHistoricDataLoadingStartTime(), timeSpan.getHistoricDataLoadingEndTime());
        List<HistoricGlucose<DateTime>> historicGlucoseReadings;
        if(timeSpan.getHistoricDataLoadingStartTime() != null) {
            historicGlucoseReadings = sas.getHistoricGlucoseReadings(
                    timeSpan.getHistoricDataLoadingStartTime(), timeSpan.getHistoricDataLoadingEndTime(),
                    timeSpan.getTimestampType(), ResultFilter.ONLY_SELECTED);
        } else {
            historicGlucoseReadings = sas.getHistoricGlucoseReadingsBefore(timeSpan.getHistoricDataLoadingEndTime(),
                    timeSpan.getTimestampType(), Integer.MAX_VALUE, ResultFilter.ONLY_SELECTED);
        }
        Timber.i("Loaded %d historic glucose readings", historicGlucoseReadings.size());
        return historicGlucoseReadings;
    }

    public static List<RealTimeGlucose<DateTime>> getRealTimeGlucose(SAS sas, final ChartTimeSpan timeSpan) {
        Timber.i("Loading realtime glucose from %s to %s", timeSpan.getRealTimeDataLoadingStartTime(),
                timeSpan.getRealTimeDataLoadingEndTime());
        List<RealTimeGlucose<DateTime>> realTimeGlucoseReadings = getRealTimeGlucose(
                sas, timeSpan.getRealTimeDataLoadingStartTime(),
                timeSpan.getRealTimeDataLoadingEndTime(), timeSpan.getTimestampType());
        Timber.i("Loaded %d realtime glucose readings", realTimeGlucoseReadings.size());
        return realTimeGlucoseReadings;
    }

    /**
     * Same null handling as the notes query: a null start fetches everything before end, otherwise
     * a null end fetches everything after start.
     */
    private static List<RealTimeGlucose<DateTime>> getRealTimeGlucose(SAS sas, DateTime startTime, DateTime endTime, TimestampType timestampType) {
        if(startTime != null && endTime != null) {
            return sas.getRealTimeGlucoseReadings(startTime, endTime, timestampType, ResultFilter.ONLY_SELECTED);
        } else if(startTime == null){
            return sas.getRealTimeGlucoseReadingsBefore(endTime, timestampType, Integer.MAX_VALUE, ResultFilter.ONLY_SELECTED);
        } else{
            return sas.getRealTimeGlucoseReadingsAfter(startTime, timestampType, Integer.MAX_VALUE, ResultFilter.ONLY_SELECTED);
        }
    }

    /**
     * The limit of 1 returns at most the single latest reading before the realtime loading end.
     */
    public static List<RealTimeGlucose<DateTime>> getScanResult(SAS sas, final ChartTimeSpan timeSpan) {
        Timber.i("Loading last realtime glucose before %s", timeSpan.getRealTimeDataLoadingEndTime());
        List<RealTimeGlucose<DateTime>> realTimeGlucoseReadings = sas.getRealTimeGlucoseReadingsBefore(
                timeSpan.getRealTimeDataLoadingEndTime(),
                timeSpan.getTimestampType(), 1, ResultFilter.ONLY_SELECTED);
        Timber.i("Loaded %d realtime glucose readings", realTimeGlucoseReadings.size());
        return realTimeGlucoseReadings;
    }
}
