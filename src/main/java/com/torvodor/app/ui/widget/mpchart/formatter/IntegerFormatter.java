/*
 * Formats chart values as rounded whole numbers with an optional unit suffix, using a
 * default-locale NumberFormat built for each instance. NO_ZEROS and WITH_ZEROS are shared
 * instances without units.
 */
package com.torvodor.app.ui.widget.mpchart.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.NumberFormat;
import java.util.Locale;

public class IntegerFormatter implements IValueFormatter {

    private static final String BLANK = "";

    public static final IntegerFormatter NO_ZEROS = new IntegerFormatter(false);
    public static final IntegerFormatter WITH_ZEROS = new IntegerFormatter(true);

    private boolean showZeros = false;
    private String units = BLANK;

    private NumberFormat nf;
    {
        nf = NumberFormat.getInstance(Locale.getDefault());
    }

    public IntegerFormatter(boolean showZeros) {
        this.showZeros = showZeros;
    }

    public IntegerFormatter(boolean showZeros, String units) {
        this.showZeros = showZeros;
        this.units = units;
    }

    @Override
    public String getFormattedValue(float value, Entry e, int dataSetIndex, ViewPortHandler viewPortHandler) {
        String valueStr = "";
        // Values at or below zero print as an empty string unless showZeros is set. Other values
        // are rounded half up and then formatted, so 1234.6 with units " u" gives "1,235 u" in an
        // English locale.
        if(value > 0 || showZeros) {
            long r = Math.round(value);
            valueStr = nf.format(r) + units;
        }
        return BLANK + valueStr;
    }
}
