/*
 * Immutable value holding a percentage, an estimated A1c and a Joda DateTime, typed as a chart
 * Model.
 */
package com.torvodor.app.ui.charts.reports.EstimatedA1c

import com.torvodor.app.ui.charts.Model
import org.joda.time.DateTime

data class EstimatedA1cModel(val percentage : Double,
                             val estimatedA1c : Double,
                             val graphTime : DateTime
): Model
