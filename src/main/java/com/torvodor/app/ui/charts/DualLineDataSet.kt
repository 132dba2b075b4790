/*
 * Line data set that holds an upper and a lower entry list, and passes the upper list to
 * LineDataSet as its own entries. The index lookups return null instead of throwing when the index
 * is out of range for the list.
 */
package com.torvodor.app.ui.charts

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet

class DualLineDataSet(
    val highValues: List<Entry>,
    val lowValues: List<Entry>,
    label: String?
) : LineDataSet(highValues, label) {

        fun highEntryForIndex(i: Int): Entry? {
            return if (i in highValues.indices) {
                highValues[i]
            } else {
                null
            }
        }

        fun lowEntryForIndex(i: Int): Entry? {
            return if (i in lowValues.indices) {
                lowValues[i]
            } else {
                null
            }
        }

}
