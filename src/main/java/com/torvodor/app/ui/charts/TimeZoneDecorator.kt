/*
 * Supplies a chart balloon that describes a time zone change at a highlighted point. The anchor is
 * offset from the highlight by fixed dp amounts. populateBalloonContents inflates one note row
 * into the balloon's container and fills it with a message built from the change's short names and
 * formatted offset. It then hides the row's button and makes the scroll view and container
 * visible. update does nothing.
 */
package com.torvodor.app.ui.charts

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.Utils
import com.torvodor.app.R
import com.torvodor.app.types.Analytics
import com.torvodor.app.ui.widget.mpchart.glucosechartmodel.TimeZoneChange

import timber.log.Timber

class TimeZoneDecorator(val model: TimeZoneChange, val highlight: Highlight, val chart: LLLineChartView, val context: Context, val analytics: Analytics) : BalloonSource {

	override val dataObject: Any get() = model
	override val chartView get() = chart
	/**
	 * The anchor sits 6dp left of and 36dp above the highlighted pixel.
	 */
	override val x get() = highlight.xPx - Utils.convertDpToPixel(6f)
	override val y get() = highlight.yPx - Utils.convertDpToPixel(36f)

	override fun populateBalloonContents(balloonScroll: ScrollView) {
		val lstStoryBalloon = balloonScroll.findViewById<View>(R.id.balloon_contents) as LinearLayout
		// The one-element list turns a failed cast into null, which is skipped. Rows already in
		// the container are not removed, so each call adds another row.
		for (noteModel: TimeZoneChange? in listOf(dataObject as? TimeZoneChange)) {
			noteModel ?: continue
			val balloon = LayoutInflater.from(context).inflate(R.layout.noteballoon_content, lstStoryBalloon, false)
			val balloonText = balloon.findViewById<View>(R.id.note_contents) as TextView
			// Html.fromHtml lets the string resource carry markup around the three inserted
			// values.
			balloonText.text = Html.fromHtml(context.getString(R.string.timeZoneChangeMessage,
					noteModel.timeFromShortName,
					noteModel.timeToShortName,
					noteModel.timeZoneChangeAsFormattedString))
			val noteButton = balloon.findViewById<View>(R.id.noteButton) as ImageButton
			noteButton.visibility = View.INVISIBLE
			lstStoryBalloon.addView(balloon)
			balloon.invalidate()
		}
		Timber.d("Show TimeZone Balloon")
		balloonScroll.visibility = View.VISIBLE
		lstStoryBalloon.visibility = View.VISIBLE
		lstStoryBalloon.invalidate()
	}

	override fun update() {
	}
}
