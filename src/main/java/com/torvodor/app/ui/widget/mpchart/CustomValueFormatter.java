package com.torvodor.app.ui.widget.mpchart;

import com.github.mikephil.charting.formatter.IValueFormatter;

/**
 * Interface for charts that require a specific type of value formatters
 */

public interface CustomValueFormatter {

    /**
     * Lets callers change how values are formatted without depending on the concrete chart class.
     */
    void setCustomValueFormatter(IValueFormatter formatter);
}
