// Stand-in for the charting library com.github.mikephil.charting (3.0.x API), which no registry
// serves. Plain replacement: what renderers ask of any chart.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.ChartData;

public interface ChartInterface {

    ChartData getData();

    /** Above this many entries, values are not drawn. */
    int getMaxVisibleCount();

    float getYChartMin();
}
