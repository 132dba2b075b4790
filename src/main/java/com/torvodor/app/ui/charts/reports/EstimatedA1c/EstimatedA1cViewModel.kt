/*
 * Wraps a non-null EstimatedA1cModel so chart code can treat it as a ViewModel.
 */
package com.torvodor.app.ui.charts.reports.EstimatedA1c

import com.torvodor.app.ui.charts.Model
import com.torvodor.app.ui.charts.ViewModel

data class EstimatedA1cViewModel (
    override val model: EstimatedA1cModel
) : ViewModel<Model>
