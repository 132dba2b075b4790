/*
 * Pairs an optional EstimatedA1cModel with a PageModel for the report pipeline.
 */
package com.torvodor.app.ui.charts.reports.EstimatedA1c

import com.torvodor.app.ui.charts.ControlsModel
import com.torvodor.app.ui.charts.Model
import com.torvodor.app.ui.charts.PageModel
import com.torvodor.app.ui.charts.ReportModel

/**
 * The model property narrows to EstimatedA1cModel? while the interface stays typed on Model.
 */
data class EstimatedA1cReportModel(
    override val model: EstimatedA1cModel?,
    override val pageModel: PageModel
) : ReportModel<Model, ControlsModel>
