/*
 * Report model whose page model is a PageModel, with an optional graph model.
 */
package com.torvodor.app.ui.charts

interface GlucoseRangeReportModel<M: GraphModel> : ReportModel<M, PageModel> {
    override val pageModel: PageModel
    override val model: M?
}
