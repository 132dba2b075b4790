/*
 * Fills a chart balloon with one row per note in a note group and places it at the highlighted
 * point. populateBalloonContents inflates a row per note, attaches an edit listener to the row's
 * button, sets the time and the formatted text, then makes the scroll view and its container
 * visible. x and y place the balloon relative to the chart highlight.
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
import com.torvodor.app.formatters.NoteFormatter
import com.torvodor.app.types.Analytics

import net.danlew.android.joda.DateUtils

import timber.log.Timber

class NoteGroupDecorator(
        val model: NoteGroup,
        val highlight: Highlight,
        val chart: LLLineChartView,
        val context: Context,
        val analytics: Analytics
) : BalloonSource {
    override val dataObject get() = model // the notes we are drawing a balloon for
    override val chartView: LLLineChartView get() = chart
    override fun update() { /* nothing to do */ }

    override fun populateBalloonContents(balloonScroll: ScrollView) {
        val contents = balloonScroll.findViewById<LinearLayout>(R.id.balloon_contents)!!
        // When the group has no notes list, no rows are added and visibility is left as it was.
        model.notes?.let {
            val inflater = LayoutInflater.from(context)
            it.forEach{ note ->
                // load note layout for easy modification
                val noteLayout= inflater.inflate(R.layout.noteballoon_content, contents, false) as View
                // attach a listener for editing the note, then modify note contents
                val noteButton: ImageButton = noteLayout.findViewById(R.id.noteButton)!!
                val realtimeGlucoseEntity = note.realTimeGlucose
                // One listener object handles both click and touch events for the row's button.
                val editNoteListener = EditNoteListener(note, realtimeGlucoseEntity, context, analytics)
                noteButton.setOnClickListener(editNoteListener)
                noteButton.setOnTouchListener(editNoteListener)
                noteButton.isEnabled = true
                // set note time
                val noteTime: TextView = noteLayout.findViewById(R.id.timeView)!!
                // Only the time of day is shown, since FORMAT_SHOW_TIME is the only flag passed.
                noteTime.text = DateUtils.formatDateTime(context, note.entryDateTime, DateUtils.FORMAT_SHOW_TIME)
                // set note content
                val noteText: TextView = noteLayout.findViewById(R.id.note_contents)!!
                // The formatter's output is parsed as HTML, so markup in it is rendered rather
                // than shown as text.
                noteText.text = Html.fromHtml(NoteFormatter.getNoteString(context, note,R.string.noteBalloonSeparator))

                contents.addView(noteLayout)
                noteLayout.invalidate()
            }
            Timber.d("Show Note Balloon")
            balloonScroll.visibility = View.VISIBLE
            contents.visibility = View.VISIBLE
            contents.invalidate()
        }
    }

    /**
     * Offsets are given in dp and converted to pixels, so the balloon sits 6dp left of and 50dp
     * above the highlighted point at any screen density.
     */
    override val x get() = highlight.xPx - Utils.convertDpToPixel(6f)
    override val y get() = highlight.yPx - Utils.convertDpToPixel(50f)
}
