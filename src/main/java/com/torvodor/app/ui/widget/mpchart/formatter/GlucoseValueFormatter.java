/*
 * Formats chart values and axis labels as glucose readings. Both chart callbacks feed one private
 * method, which converts the raw value into the configured unit with GlucoseFormatter.convert,
 * rounds it to the configured number of decimals, and prints it with a formatter chosen in the
 * constructor. Zero and negative raw values print as an empty string. That test uses the
 * unconverted value.
 */
package com.torvodor.app.ui.widget.mpchart.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.torvodor.app.formatters.GlucoseFormatter;
import com.torvodor.app.types.GlucoseUnit;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.math3.util.Precision;

public class GlucoseValueFormatter implements IValueFormatter, IAxisValueFormatter {

    private static final String    BLANK = "";
    private final NumberFormat     formatter;
    private final GlucoseUnit      glucoseUnits;
    private final int              precision;


    public GlucoseValueFormatter(GlucoseUnit glucoseUnits, int precision) {
        this.glucoseUnits = glucoseUnits;
        this.precision = precision;
        // Precision 0 uses the default-locale integer format. Otherwise the pattern forces one
        // digit per decimal place: precision 2 gives "#####0.00", which prints 5.5 as "5.50".
        if (precision == 0) {
            formatter = NumberFormat.getIntegerInstance();
        } else {
            formatter = new DecimalFormat("#####0." + StringUtils.repeat('0', precision));
        }
    }

    @Override
    public String getFormattedValue(float v, AxisBase axis) {
        return getFormattedValue(v);
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return getFormattedValue(value);
    }

    private String getFormattedValue(float value) {
        double result = Precision.round(GlucoseFormatter.convert(Float.valueOf(value),glucoseUnits),precision);
        if(value > 0) {
            return formatter.format(result);
        } else {
            return BLANK;
        }
    }
}
