/*
 * Builds the chart marker for a time slot of notes. The constructor tallies food, insulin,
 * exercise and comment flags across the notes, and those tallies drive both the icon choice and a
 * badge number. getNoteDrawableRes turns the non-zero tallies into a bit mask and maps it to a
 * drawable. generateDrawable draws that drawable into a square bitmap and, when the tally sum is
 * above one, paints an oval badge holding the sum. contentDescription reports the same tallies and
 * an icon label as JSON text, and the tallies are set once in init and not changed after that.
 */
package com.torvodor.app.ui.charts

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.support.annotation.DrawableRes
import android.support.v4.content.ContextCompat

import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.torvodor.app.R
import com.torvodor.app.database.NoteEntity

import java.util.SortedSet

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

class NoteIcon(private val context: Context, notes: SortedSet<NoteEntity>) {
    // data members
    private var mFoodCount = 0
    /**
     * Insulin is counted once for rapid and once for slow insulin, so a single note with both adds
     * 2 here.
     */
    private var mInsulinCount = 0
    private var mExerciseCount = 0
    private var mCommentCount = 0
    // note type bit mask
    private val MASK_FOOD = 1 shl 3 // 0x0008
    private val MASK_INSULIN = 1 shl 2 // 0x0004
    private val MASK_EXERCISE = 1 shl 1 // 0x0002
    private val MASK_COMMENT = 1 shl 0 // 0x0001
    // note icon result
    private val RESULT_NOTE = MASK_FOOD or MASK_INSULIN or MASK_EXERCISE or MASK_COMMENT
    /**
     * Only these mask values get a dedicated icon; any other mix, such as food plus exercise
     * (0x000A), falls back to the generic note icon.
     */
    private val RESULT_FOOD_INSULIN = MASK_FOOD or MASK_INSULIN
    private val RESULT_FOOD = MASK_FOOD
    private val RESULT_INSULIN = MASK_INSULIN
    private val RESULT_EXERCISE = MASK_EXERCISE

    init {
        setFromNoteEntitySet(notes)
    }

    // note entities in the same time slot provide the icon
    private fun setFromNoteEntitySet(notes: SortedSet<NoteEntity>) {
        resetCount()
        for (note in notes) {
            mFoodCount += if (note.hasFood()) 1 else 0 // track which notes are contained in the bin
            mInsulinCount += if (note.hasRapidInsulin()) 1 else 0 // track which notes are contained in the bin
            mInsulinCount += if (note.hasSlowInsulin()) 1 else 0 // track which notes are contained in the bin
            mExerciseCount += if (note.hasExercise()) 1 else 0 // track which notes are contained in the bin
            mCommentCount += if (note.hasComments()) 1 else 0 // track which notes are contained in the bin
        }
    }

    private fun resetCount() {
        mFoodCount = 0
        mInsulinCount = 0
        mExerciseCount = 0
        mCommentCount = 0
    }

    fun generateDrawable(): Drawable? {
        val noteDrawableRes = getNoteDrawableRes()
        val noteIcon = ContextCompat.getDrawable(context, noteDrawableRes)
        if (noteIcon != null) {
            // The badge number is the sum of flag tallies rather than the number of notes; for
            // example, one note with food, rapid and slow insulin gives 1 + 2 = 3.
            var numberOfNotes = mFoodCount + mInsulinCount + mExerciseCount + mCommentCount
            // The food/insulin icon is chosen only when both tallies are at least 1, so a sum of
            // exactly 2 means one of each; treating it as 1 leaves the combined icon without a
            // badge.
            if (noteDrawableRes == R.drawable.ic_food_insulin && numberOfNotes == 2) numberOfNotes = 1 // special case - group "Food + Insulin"
            // set bounds
            val mpSize = MPPointF.getInstance(GraphConstants.noteIconWidth, GraphConstants.noteIconHeight)
            mpSize?.x = Utils.convertDpToPixel(mpSize?.x!!)
            mpSize?.y = Utils.convertDpToPixel(mpSize?.y!!)
            val width = mpSize?.x!!.toInt()
            val height = mpSize?.y!!.toInt()
            // create a square Bitmap based on the icon width
            val iconBitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)
            val iconCanvas = Canvas(iconBitmap)
            // set bounds and draw icon
            noteIcon.setBounds(0, 0, width, width)
            noteIcon.draw(iconCanvas)
            // decorate icon
            if (numberOfNotes > 1) {
                val ellipseWidth = width.toFloat() / 2
                val ellipseHeight = height.toFloat() / 3
                val rectF = RectF(0f, 0f, ellipseWidth, ellipseHeight)
                val paint = Paint()
                paint.style = Paint.Style.FILL
                paint.strokeWidth = 1F
                paint.color = Color.WHITE
                paint.textSize = width.toFloat() / 4
                paint.isAntiAlias = true
                paint.typeface = Typeface.MONOSPACE
                paint.textAlign = Paint.Align.CENTER
                // For a 48 by 48 px icon, the oval is 24 by 16, xLeft is 0 and yLeft is 16, so
                // after the translate the oval covers the right half between rows 16 and 32.
                val xLeft = width - ellipseWidth * 2
                val yLeft = height - ellipseHeight * 2
                iconCanvas.translate(ellipseWidth + xLeft, yLeft)
                // The oval is filled white first, then the same rectangle is stroked in black to
                // outline it; style is set back to FILL before the text is drawn.
                iconCanvas.drawOval(rectF, paint)
                paint.color = Color.BLACK
                paint.style = Paint.Style.STROKE
                iconCanvas.drawOval(rectF, paint)
                paint.style = Paint.Style.FILL
                val textRect = Rect()
                val text = numberOfNotes.toString()
                paint.getTextBounds(text, 0, text.length, textRect)
                // Center alignment, with x at half the oval width, centers the digits horizontally
                // in the badge, and the measured text bounds offset the baseline by the text
                // height.
                iconCanvas.drawText(text, xLeft + ellipseWidth / 2, yLeft - (ellipseHeight - textRect.height()) / 2, paint)
            }
            // wrap the drawn bitmap in a drawable
            return BitmapDrawable(context.resources, iconBitmap)
        }
        // Returns null when the chosen drawable resource cannot be loaded.
        return null
    }

    /**
     * Returns 0 when every tally is zero.
     */
    @DrawableRes
    private fun getNoteDrawableRes(): Int {
        // get unique bit mask value for note type(s) present in bin
        var result = 0
        result = result or if (mFoodCount > 0) MASK_FOOD else 0
        result = result or if (mInsulinCount > 0) MASK_INSULIN else 0
        result = result or if (mExerciseCount > 0) MASK_EXERCISE else 0
        result = result or if (mCommentCount > 0) MASK_COMMENT else 0
        var id: Int
        if (result == 0) { // no notes present
            id = 0
        } else if (result == RESULT_FOOD) {
            id = R.drawable.ic_food
        } else if (result == RESULT_INSULIN) {
            id = R.drawable.ic_insulin
        } else if (result == RESULT_FOOD_INSULIN) {
            id = R.drawable.ic_food_insulin
        } else if (result == RESULT_EXERCISE) {
            id = R.drawable.ic_exercise
        } else if (result == RESULT_NOTE) {
            id = R.drawable.ic_note
        } else { // note icon as default
            id = R.drawable.ic_note
        }
        return id
    }

    /**
     * Produces JSON text with each tally and the icon label; a JSONException is logged, and
     * whatever was put before it is still returned.
     */
    val contentDescription: CharSequence
        get() {
            val contentDescription = JSONObject()
            try {
                contentDescription.put("food count", mFoodCount)
                contentDescription.put("insulin count", mInsulinCount)
                contentDescription.put("exercise count", mExerciseCount)
                contentDescription.put("comment count", mCommentCount)
                contentDescription.put("icon", iconDescription)
            } catch (e: JSONException) {
                Timber.e(e, e.message)
            }
            return contentDescription.toString()
        }

    /**
     * Repeats the mask mapping of getNoteDrawableRes, so the label names the same icon that
     * generateDrawable would draw.
     */
    private val iconDescription: String
        get() {
            var result = 0
            result = result or if (mFoodCount > 0) MASK_FOOD else 0
            result = result or if (mInsulinCount > 0) MASK_INSULIN else 0
            result = result or if (mExerciseCount > 0) MASK_EXERCISE else 0
            result = result or if (mCommentCount > 0) MASK_COMMENT else 0
            return if (result == 0) { // no notes present
                "No Icon"
            } else if (result == RESULT_FOOD) {
                "Food Icon"
            } else if (result == RESULT_INSULIN) {
                "Insulin Icon"
            } else if (result == RESULT_FOOD_INSULIN) {
                "Food/Insulin Icon"
            } else if (result == RESULT_EXERCISE) {
                "Exercise Icon"
            } else if (result == RESULT_NOTE) {
                "Note Icon"
            } else {
                "Note Icon"
            }
        }
}
