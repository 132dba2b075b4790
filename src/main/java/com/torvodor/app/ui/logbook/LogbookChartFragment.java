/*
 * Logbook variant of the glucose chart fragment that charts one local day and highlights one note
 * and one scan reading. The hosting activity assigns mRealTimeGlucose and mNoteEntity directly,
 * and each chart update re-applies both highlights after the base class has drawn.
 */
package com.torvodor.app.ui.logbook;

import com.renrorix.flashglucose.sensorabstractionservice.RealTimeGlucose;
import com.torvodor.app.R;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.database.NoteEntity;
import com.torvodor.app.ui.charts.GraphStateModel;
import com.torvodor.app.ui.charts.GraphType;
import com.torvodor.app.ui.stats.ChartTimeSpan;
import com.torvodor.app.ui.stats.LLGlucoseChartFragment;
import com.torvodor.app.ui.widget.TimeZoneMode;

import io.reactivex.Observable;

import org.joda.time.DateTime;

import timber.log.Timber;

public class LogbookChartFragment extends LLGlucoseChartFragment {

    RealTimeGlucose<DateTime> mRealTimeGlucose;

    NoteEntity mNoteEntity;

    @Override
    protected int getRootLayoutId() {
        return R.layout.logbook_detail_chart;
    }

    @Override
    protected Observable<ChartTimeSpan> getChartTime() {
        // Each date pushed through currentDate is reduced to midnight of its local day, so 14:30
        // and 23:59 on the same day give the same span start. That start is passed as both of the
        // first two arguments.
        return currentDate.map(time -> {
            Timber.i("\n\n--------  Logbook date");
            return new ChartTimeSpan(time.toLocalDate().toDateTimeAtStartOfDay(),
                    time.toLocalDate().toDateTimeAtStartOfDay(), ONE_DAY, 7, TimeZoneMode.LOCAL);
        });
    }
    @Override
    public void injectWith(AppComponent appComponent) {
        appComponent.injectLogbookChartFragment(this);
    }

    @Override
    protected void updateChartView(GraphStateModel model) {
        super.updateChartView(model);
        updateHighlights();
    }

    protected void updateHighlights() {
        // Skipped until the base class has created glucoseChart; if no highlight results
        // afterwards, only a warning is logged.
        if (glucoseChart != null) {
            glucoseChart.highlightNote(mNoteEntity, true);
            glucoseChart.highlightRealTimeReading(mRealTimeGlucose);

            if (glucoseChart.getHighlighted() == null) {
                Timber.w("updateHighlights: setting up Highlights - Failed");
            }
        }
    }

    @Override
    protected GraphType getGraphType() {
        return GraphType.LOGBOOK;
    }

    @Override
    public int getReportName() {
        return R.string.logbookDetail;
    }

    @Override
    public int getInfoTitle() {
        return R.string.logbookDetail;
    }

    @Override
    public int getInfoMessage() {
        return R.string.logbookDetail;
    }

    @Override
    public int getIcon() {
        return R.drawable.ic_logbook;
    }
}
