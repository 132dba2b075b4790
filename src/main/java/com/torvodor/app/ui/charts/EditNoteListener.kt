/*
 * Opens the note editor from a chart popup, whether the note is clicked or touched. Both paths run
 * startEditor. It logs an analytics event, then empties and hides the popup's note list and its
 * scroll view. Last, it launches NotesEntryActivity for this note and reading, using the
 * INSERT_OR_EDIT request code.
 */
package com.torvodor.app.ui.charts

import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView

import com.renrorix.flashglucose.sensorabstractionservice.RealTimeGlucose
import com.torvodor.app.R
import com.torvodor.app.core.AppConstants
import com.torvodor.app.database.NoteEntity
import com.torvodor.app.types.Analytics
import com.torvodor.app.ui.notes.NotesEntryActivity

import org.joda.time.DateTime

internal class EditNoteListener(
        val note: NoteEntity,
        val realTimeGlucose: RealTimeGlucose<DateTime>?,
        val context: Context,
        val analytics: Analytics)
    : View.OnClickListener, View.OnTouchListener {

    override fun onClick(v: View) {
        startEditor(v)
    }

    override fun onTouch(v: View, event: MotionEvent) : Boolean {
        // Only ACTION_DOWN or ACTION_HOVER_ENTER opens the editor. Returning true then consumes
        // the event, so moves and lifts in the same gesture are not consumed.
        val shouldEdit = event.action == MotionEvent.ACTION_DOWN ||
                event.action == MotionEvent.ACTION_HOVER_ENTER
        if (shouldEdit) {
            startEditor(v)
        }

        return shouldEdit
    }

    private fun startEditor(v: View) {
        analytics.createEvent("didPress_addNote_editFromPopup").log()

        // Both views are looked up from the root view, and the !! throws if either is absent.
        val scrollView = v.rootView.findViewById<ScrollView>(R.id.balloon_scroll)!!
        val notesLayout = scrollView.let {
            val layout = it.findViewById<LinearLayout>(R.id.balloon_contents)!!
            layout.removeAllViews()
            return@let layout
        }

        // Both views are hidden after clearing, so the emptied popup no longer shows while the
        // editor starts.
        notesLayout.visibility = View.GONE
        scrollView.visibility = View.GONE
        (context as Activity).startActivityForResult(NotesEntryActivity.editIntent(context, note, realTimeGlucose), AppConstants.RequestCodes.INSERT_OR_EDIT)
    }
}
