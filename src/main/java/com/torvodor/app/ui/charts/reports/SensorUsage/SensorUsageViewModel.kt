/*
 * Wraps a non-null sensor usage model so it can be shown as a ViewModel.
 */
package com.torvodor.app.ui.charts.reports.SensorUsage

import com.torvodor.app.ui.charts.Model
import com.torvodor.app.ui.charts.ViewModel

data class SensorUsageViewModel(override val model: SensorUsageModel) : ViewModel<Model>
