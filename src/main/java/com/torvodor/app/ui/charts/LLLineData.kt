/*
 * Maps a chart highlight to its entry, first scanning the highlighted data set for an exact x and
 * y match, then falling back to the library's lookup by x value.
 */
package com.torvodor.app.ui.charts

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

class LLLineData(dataSets: List<ILineDataSet>) : LineData(dataSets) {
    override fun getEntryForHighlight(highlight: Highlight?): Entry? {
        // A data set index past the end of the list gives null.
        if (highlight == null || highlight.dataSetIndex >= dataSets.size)
            return null

        // Data sets that aren't LineDataSet give null, without trying the x-value fallback.
        var set = dataSets[highlight.dataSetIndex] as? LineDataSet ?: return null

        // Prefer an entry matching both x and y exactly over a lookup by x value
        var e = entryWithData(set, highlight.x, highlight.y)
        if (e != null) return e

        return dataSets[highlight.dataSetIndex].getEntryForXValue(highlight.x, highlight.y)
    }

    fun entryWithData(dataSet: LineDataSet, x: Float, y: Float): Entry?
    {
        var count = dataSet.entryCount
        // The scan runs in index order, so among duplicate points the first match wins; an empty
        // set returns null.
        for (i in 0..count-1)
        {
            var e = dataSet.getEntryForIndex(i)
            if (e?.x == x && e?.y == y)
                return e
        }

        return null
    }
}
