/*
 * Pairs a PageModel with its days-of-data text, that text's color and optional extra text.
 */
package com.torvodor.app.ui.charts

import android.support.annotation.ColorInt

data class PageViewModel (
        override val model: PageModel,
        val daysOfDataText: String,
        @ColorInt val daysOfDataTextColor: Int,
        val extraInfoText: String?
) : ControlsViewModel
