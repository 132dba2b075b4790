/*
 * Shows an estimated A1C from the last 90 days of historical glucose readings, as a percentage
 * with one decimal and as a whole number of mmol/mol. The time span comes from getChartTime, and
 * the ChartData passed to updateResult arrives through the ChartLoadingFragment base class. An
 * A1CCalculator built with a five-day minimum decides whether the result or the not-enough-data
 * view is shown. The share button is enabled only on the branch that shows a result.
 */
package com.torvodor.app.ui.stats;

import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvodor.app.R;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.types.GlucoseUnit;
import com.torvodor.app.ui.widget.TimeZoneMode;
import com.torvodor.app.ui.widget.mpchart.dailypatterns.model.A1CCalculator;
import com.torvodor.app.util.FSTorvoDorTime;

import io.reactivex.Observable;

import java.text.NumberFormat;

import javax.inject.Inject;

import org.apache.commons.math3.util.Precision;
import org.joda.time.DateTime;
import org.joda.time.Period;

public class A1CFragment extends ChartLoadingFragment
{
    private static final int A1C_PERCENT_DECIMAL_DIGITS = 1;
    @BindView(R.id.percent_layout)
    RelativeLayout percentLayout;
    @BindView(R.id.a1c_percent)
    TextView a1cPercent;
    @BindView(R.id.units)
    TextView units;
    @Inject
    GlucoseUnit unitOfMeasure;
    private final A1CCalculator a1cCalculator;

    @Override
    public void injectWith(AppComponent component)
    {
        component.injectA1CFragment(this);
    }

    public A1CFragment()
    {
        // Requests historic readings only, in local time.
        super(DataRequest.HISTORIC_ONLY, TimeZoneMode.LOCAL);

        // The inherited minimum must be set before the calculator is built: the calculator
        // receives a copy of the int and does not see later changes to the field.
        minimumDaysOfHistoricalDataRequired = 5;
        a1cCalculator = new A1CCalculator(minimumDaysOfHistoricalDataRequired);
    }
    @Override
    protected int getRootLayoutId()
    {
        return R.layout.fragment_stats_a1c;
    }

    @Override
    protected void updateResult(final ChartData result)
    {
        if(a1cCalculator.hasEnoughData(result.historicGlucoseReadings))
        {
            percentLayout.setVisibility(View.VISIBLE);
            notEnoughData.setVisibility(View.INVISIBLE);

            enableShareButton(result.chartTime);

            // The flag is true for every unit other than mg/dL.
            Double percentValue = a1cCalculator.calculateEstimatedA1cPercent(result.historicGlucoseReadings, unitOfMeasure != GlucoseUnit.MG_PER_DECILITER);
            //Apply round before mmols/mol to ensure this is always using same value
            Double mmolPerMolValue = a1cCalculator.calcMMolPerMol(Precision.round(percentValue, A1C_PERCENT_DECIMAL_DIGITS));

            // Exactly one fraction digit in the default locale, so 7 prints as 7.0, or as 7,0
            // where a comma is the decimal separator.
            NumberFormat percentFormatter = NumberFormat.getNumberInstance();
            percentFormatter.setMinimumFractionDigits(A1C_PERCENT_DECIMAL_DIGITS);
            percentFormatter.setMaximumFractionDigits(A1C_PERCENT_DECIMAL_DIGITS);

            // Shows the same rounded percent the mmol/mol value was computed from; for example,
            // 6.96 becomes 7.0 for both.
            a1cPercent.setText(percentFormatter.format(Precision.round(percentValue, A1C_PERCENT_DECIMAL_DIGITS)));

            final Resources resources = getActivity().getResources();
            //For mmols/mole use no fractional digits
            units.setText(resources.getString(R.string.mmolPerMolFormatter, Math.round(mmolPerMolValue)));
            // Shows the calculator's day count next to the 90 days requested by getChartTime.
            daysOfData.setText(resources.getString(R.string.a1cDaysOfData,
                                                   a1cCalculator.getDaysOfData(),
                                                   result.chartTime.daysToLoad.getDays()));
        }
        else
        {
            percentLayout.setVisibility(View.INVISIBLE);
            notEnoughData.setVisibility(View.VISIBLE);
            // Clearing the text leaves no stale day count from an earlier result.
            daysOfData.setText(null);

            disableShareButton();
        }
    }

    @Override
    protected Observable<ChartTimeSpan> getChartTime()
    {
        // Emits a single span that ends at the current system date and covers a 90-day period in
        // local time, then completes.
        return Observable.just(new ChartTimeSpan(null, new DateTime(FSTorvoDorTime.currentSystemDate()), Period.days(90), 1, TimeZoneMode.LOCAL));
    }

    @Override
    public int getReportName()
    {
        return R.string.estimated_a1c;
    }

    @Override
    public int getInfoMessage()
    {
        return R.string.a1c_info_msg;
    }

    @Override
    public int getInfoTitle()
    {
        return R.string.a1c_info_title;
    }

    @Override
    public int getIcon() { return R.drawable.ic_estimated_a1c; }
}
