package com.torvodor.app.util

import android.content.Context
import android.view.View
import android.view.ViewGroup
import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt

/**
 * Notch utils
 */
object NotchUtils {
    /**
     * Margin top padding of notched cutout for header
     * @param context App|Activity
     * @param element the ui component (view) whose top margin is set
     */
    @JvmStatic fun setTopMarginBasedOnWhetherPhoneHasNotch(context: Context, element: View) {
        val defaultCutoutTopDp = 24F
        val defaultCutoutTopPx= convertDpToPx(context, defaultCutoutTopDp)
        // getIdentifier returns 0 when there is no such dimen, so the height falls back to 0 and
        // only the 24dp default counts.
        val statusBarResourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeightDpPx = if (statusBarResourceId > 0) context.resources.getDimensionPixelSize(statusBarResourceId) else 0
        // The margin is the larger of 24dp in pixels and the status bar height. For example, at
        // density 2.75, 24dp is 66px, so a 63px status bar still gives a 66px margin.
        val notch = defaultCutoutTopPx.roundToInt().coerceAtLeast(statusBarHeightDpPx)
        val layoutParams = element.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(0, notch, 0, 0)
        // Assigning layoutParams again requests a new layout, which changing the fields alone does
        // not do.
        element.layoutParams = layoutParams
        element.refreshDrawableState()
    }

    /**
     * Convert dp to px
     * @param context App|Activity
     * @param dp density pixels
     * @return density pixels converted to pixels
     */
    private fun convertDpToPx(context:Context, dp: Float): Float {
        return dp * context.resources.displayMetrics.density
    }

}
