/*
 * Pairs a nullable time-in-target chart model with a page model, fitting the ReportModel contract
 * typed on the general Model and ControlsModel.
 */
package com.torvodor.app.ui.charts.reports.TimeInTarget

import com.torvodor.app.ui.charts.ControlsModel
import com.torvodor.app.ui.charts.Model
import com.torvodor.app.ui.charts.PageModel
import com.torvodor.app.ui.charts.ReportModel

data class TimeInTargetReportModel(
        override val model: TimeInTargetModel?, override val pageModel: PageModel) : ReportModel<Model, ControlsModel>
