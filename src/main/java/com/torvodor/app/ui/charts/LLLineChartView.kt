package com.torvodor.app.ui.charts

import android.content.Context
import android.util.AttributeSet

import com.renrorix.flashglucose.sensorabstractionservice.RealTimeGlucose
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.MPPointD
import com.torvodor.app.database.NoteEntity

import org.joda.time.DateTime

/**
 * Line chart whose data always comes from a GraphViewModel. Assigning data directly throws unless
 * it is that model's chartData.
 */
class LLLineChartView : LineChart {

    protected var graphViewModel: GraphViewModel? = null

    var highlightLineForNotes = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun init() {
        super.init()
        // Runs after super.init(), which creates mAnimator and mViewPortHandler, so the custom
        // renderer replaces the default one and gets both.
        mRenderer = LLLineChartRenderer(this, mAnimator, mViewPortHandler)
        // An empty text means nothing is drawn while the chart has no data.
        setNoDataText("")
    }

    fun setViewModel(viewModel: GraphViewModel?) {
        clear()
        // Must be assigned before data, because setData rejects anything other than
        // graphViewModel?.chartData.
        graphViewModel = viewModel
        data = graphViewModel?.chartData
        val model = graphViewModel?.model
        if (model != null) {
            // With a model, both axes draw at the model's own axis values. Without one, the
            // library's default renderers are restored.
            mAxisRendererLeft =
                PreciseYAxisRenderer(context, mViewPortHandler, mAxisLeft, mLeftAxisTransformer, model.UOM, model.yAxis.values)
            mXAxisRenderer = PreciseXAxisRenderer(
                model.xAxis.values,
                mViewPortHandler,
                mXAxis,
                mLeftAxisTransformer
            )
        } else {
            mAxisRendererLeft = YAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer)
            mXAxisRenderer = XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer)
        }
        // Recalculates the chart after the data and axis renderers have been swapped.
        notifyDataSetChanged()
    }

    override fun setData(data: LineData?) {
        // Passing null is accepted when the model or its chartData is null. Only mData is stored
        // here; setViewModel then calls notifyDataSetChanged to recalculate.
        if (graphViewModel?.chartData != data) {
            throw Exception("Do not set data. Set the graphViewModel instead")
        } else {
            mData = data
        }
    }

    /**
     * Highlights a point on the chart
     * @param reading The reading to be highlighted in chart
     */
    fun highlightRealTimeReading(reading: RealTimeGlucose<DateTime>?) {
        val xyViewModel = graphViewModel as? GraphXYViewModel
        val realTimeDataSet = xyViewModel?.realTimeReadingsDataSet
        // Returns without effect when the model is not a GraphXYViewModel.
        if (reading == null || lineData == null || realTimeDataSet == null) {return}

        // Takes the first entry whose GraphElementModel holds an equal reading. With no match,
        // nothing is highlighted.
        val entry = realTimeDataSet.values.firstOrNull {
            (it.data as? GraphElementModel)?.reading == reading
        }
        val dataSetIndex = lineData.dataSets.indexOf(realTimeDataSet)

        entry?.let{ highlightValue(it.x, it.y, dataSetIndex) }
    }

    /**
     * Highlights a point on the chart
     * @param note The note to be highlighted in chart
     */
    fun highlightNote(note: NoteEntity?, reset: Boolean = false)
    {
        val xyViewModel = graphViewModel as? GraphXYViewModel
        val noteDataSet = xyViewModel?.notesDataSet
        if (note == null || lineData == null || noteDataSet == null) {return}

        val entry = noteDataSet.values.firstOrNull {
            // One entry can group several notes. It matches if any of them has the note's id.
            val mapped = (it.data as? NoteGroup)?.notes?.map {it.noteId}
            mapped?.contains(note.noteId) ?: false
        }
        val dataSetIndex = lineData.dataSets.indexOf(noteDataSet)

        entry?.let{
            highlightValue(it.x, it.y, dataSetIndex)
            // The highlight is still drawn, but it is not kept as the last highlighted value.
            if (reset) {
                setLastHighlighted(null)
            }
        }
    }

    /**
     * Returns the point on the chart corresponding to a note with the specified index
     * @param index The index of the note in the notes data set
     */
    fun notePoint(index: Int) : MPPointD? {
        val xyViewModel = graphViewModel as? GraphXYViewModel
        // An out-of-range index or a non-XY model gives null instead of throwing.
        if (xyViewModel != null && index >= 0 && index < xyViewModel.notesDataSet.values.size) {
            val entry = xyViewModel.notesDataSet.values[index]

            return getPixelForValues(entry.x, entry.y, YAxis.AxisDependency.LEFT)
        } else {
            return null
        }
    }

    /**
     * Returns the point on the chart corresponding to a time change with the specified index
     * @param index The index of the time change in the time gap data set
     */
    fun timeChangePoint(index: Int) : MPPointD? {
        val xyViewModel = graphViewModel as? GraphXYViewModel
        if (xyViewModel != null && index >= 0 && index < xyViewModel.timeGapDataSet.values.size) {
            val entry = xyViewModel.timeGapDataSet.values[index]

            return getPixelForValues(entry.x, entry.y, YAxis.AxisDependency.LEFT)
        } else {
            return null
        }

    }

    /**
     * Returns the point on the chart corresponding to a realtime glucose with the specified index
     * @param index The index of the realtime reading in the realtime readings data set
     */
    fun realtimePoint(index: Int) : MPPointD? {
        var retVal = ArrayList<RealTimeGlucose<DateTime>>()

        val xyViewModel = graphViewModel as? GraphXYViewModel
        if (xyViewModel != null && index >= 0 && index < xyViewModel.realTimeReadingsDataSet.values.size) {
            val entry = xyViewModel.realTimeReadingsDataSet.values[index]
            return getPixelForValues(entry.x, entry.y, YAxis.AxisDependency.LEFT)
        } else {
            return null
        }
    }

    /**
     * Time change entries, and note entries when highlightLineForNotes is off, only notify the
     * listener; every other entry is also highlighted through highlightValues.
     */
    override fun highlightValue(high: Highlight?, callListener: Boolean) {
        if (high == null || lineData == null)
        {
            highlightValues(null)
            if (callListener) {
                mSelectionListener?.onNothingSelected()
            }
        }
        else
        {
            // If the highlight resolves to no entry, the listener is not called either.
            val e: Entry? = lineData.getEntryForHighlight(high)
            if (e == null)
            {
                return
            }

            // Time-change entries are checked before notes. They are reported as selected but
            // never drawn as highlighted.
            val modelTimeChange = e.data as? GraphTimeChangeModel
            if (modelTimeChange != null)
            {
                if (callListener) {
                    mSelectionListener?.onValueSelected(e, high)
                }

                return
            }

            val modelNote = e.data as? NoteGroup
            if (modelNote != null && !highlightLineForNotes)
            {
                if (callListener) {
                    mSelectionListener?.onValueSelected(e, high)
                }

                return
            }

            // Replaces any current highlights with this one.
            highlightValues(arrayOf(high))

            if (callListener) {
                mSelectionListener?.onValueSelected(e, high)
            }
        }
    }
}
