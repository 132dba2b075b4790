/*
 * Pairs the average-glucose chart model, which is null when the builder found no data, with the
 * page model giving the day counts.
 */
package com.torvodor.app.ui.charts.reports.AverageGlucose

import com.torvodor.app.ui.charts.ControlsModel
import com.torvodor.app.ui.charts.Model
import com.torvodor.app.ui.charts.PageModel
import com.torvodor.app.ui.charts.ReportModel

data class AverageGlucoseReportModel(
    override val model: AverageGlucoseModel?,
    override val pageModel: PageModel,
) : ReportModel<Model, ControlsModel>
