/*
 * Report model whose page model is a CalendarModel, with an optional graph model.
 */
package com.torvodor.app.ui.charts

interface GlucoseCalendarReportModel<M: GraphModel>: ReportModel<M, CalendarModel> {
    override val pageModel: CalendarModel
    override val model: M?
}
