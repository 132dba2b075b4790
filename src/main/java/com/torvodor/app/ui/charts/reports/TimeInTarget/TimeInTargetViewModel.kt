/*
 * Couples a time-in-target model with the MPAndroidChart BarData built for it, as a
 * BarChartViewModel.
 */
package com.torvodor.app.ui.charts.reports.TimeInTarget

import com.github.mikephil.charting.data.BarData
import com.torvodor.app.ui.charts.BarChartViewModel

data class TimeInTargetViewModel (override val model: TimeInTargetModel,
                          override val chartData: BarData,
                          ) : BarChartViewModel
