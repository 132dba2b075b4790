/*
 * Pairs an optional patterns graph view model with the page view model.
 */
package com.torvodor.app.ui.charts

class DailyPatternsReportViewModel(
    override val viewModel: GraphPatternsViewModel?,
    override val pageViewModel: PageViewModel
) : ReportViewModel<ViewModel<Model>, ControlsViewModel>
