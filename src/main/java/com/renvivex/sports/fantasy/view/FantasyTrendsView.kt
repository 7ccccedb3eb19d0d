/*
 * Draws a horizontally scrollable bar chart of fantasy points per period inside a FrameLayout that
 * holds a single BarChart. Every constructor calls setup, which builds and styles the chart and
 * installs a touch listener that shares horizontal drags with a scrolling parent. setData turns
 * each Period into an FptsBarEntry through createFptsBarEntry, picking actual or projected points
 * relative to the current period and tagging a bar style that FantasyDataSet maps to a color and
 * label. showGraphData and animateTrends read graph.data, so setData must run first.
 */
package com.renvivex.sports.fantasy.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.IntDef
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.trends.FantasyTrendsBody
import com.renvivex.sports.fantasy.data.trends.Period
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.BarLineChartTouchListener
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Bar chart of fantasy points per period, showing projections where no actual points are used.
 */
class FantasyTrendsView : FrameLayout {
    companion object {
        const val TAG = "FantasyTrendsView"

        /**
         * Caps both the x label count and the visible x range, so periods beyond this count are
         * reached by scrolling.
         */
        private const val MAX_NUM_ENTRIES_VISIBLE = 17
        private const val ANIMATION_MILLIS_X = 750
        private const val ANIMATION_MILLIS_Y = 1000
        /**
         * Serves as the y axis minimum, the lower clamp of the scroll duration and the y target of
         * the final scroll.
         */
        private const val MIN_VALUE = 0f
        /**
         * Divides the entries beyond the visible range to scale the scroll duration; with 27
         * entries, (27 - 17) / 10 * 1000 gives 1000 ms.
         */
        private const val SCROLL_SPEED = 10f

        // Optics
        private const val BAR_WIDTH = .35f
        private const val AXIS_TEXT_SIZE = 12f
        private const val VALUE_TEXT_SIZE = 8f
        private const val OFFSET_LEFT = 5f
        private const val OFFSET_BOTTOM = 12f
        private const val LEGEND_TEXT_SIZE = 12f
        private const val LEGEND_ITEM_SPACING = 20f
        private const val LEGEND_OFFSET = 10f

        /**
         * Used as the data set label and as the bar label for zero-point bars.
         */
        private const val EMPTY_STRING = ""
    }

    private var typeface: Typeface? = null
    private lateinit var graph: BarChart
    private var colorWhite = 0
    private var colorSemiTransparent = 0
    private var colorRed = 0

    constructor(context: Context) : super(context) {
        setup(context)
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        setup(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setup(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        setup(context)
    }

    /**
     * Loads the data.
     *
     */
    fun setData(body: FantasyTrendsBody?) {
        // Falls back to -1 when the current period is missing, so every period id above -1 takes
        // the projection branch unless it is preseason.
        val currentWeek = body?.graph_data?.current_period?.toFloat() ?: -1f
        val isPreSeason = FantasyDataUtils.parseBoolean(body?.graph_data?.is_pre_season)
        val entries = mutableListOf<FptsBarEntry>()
        // Periods whose id or chosen points field fails to parse come back null and are dropped,
        // so x positions can have gaps.
        body?.graph_data?.periods?.forEach {
            val barEntry = createFptsBarEntry(it, currentWeek, isPreSeason)
            barEntry?.let {
                entries.add(it)
            }
        }

        // The data set keeps the typed entries so it can read each bar's style when coloring.
        val barDataSet = FantasyDataSet(context, entries, EMPTY_STRING)
        with(barDataSet) {
            valueTextSize = VALUE_TEXT_SIZE
            valueTypeface = typeface
        }

        // Rebuilt on each load because the points legend label includes the season year.
        updateLegend(body?.graph_data?.year)

        val dataSets = ArrayList<IBarDataSet>().apply {
            add(barDataSet)
        }
        val barData = BarData(*dataSets.toTypedArray())
        with(barData) {
            barWidth = BAR_WIDTH
            setValueTextColor(colorWhite)
        }

        graph.run {
            data = barData
            // With 10 entries this shows 10 labels; with 30 entries it stops at 17.
            xAxis.labelCount = min(MAX_NUM_ENTRIES_VISIBLE, graph.data.entryCount)
            // Limits the viewport to 17 x units, so longer seasons scroll horizontally.
            setVisibleXRangeMaximum(MAX_NUM_ENTRIES_VISIBLE.toFloat())
        }
    }

    /**
     * Controls the visibility of the graph data, the bars and the data labels.
     */
    fun showGraphData(show: Boolean) {
        // Hiding a data set hides both its bars and its value labels.
        graph.data.dataSets.forEach {
            it.isVisible = show
        }
    }

    /**
     * Runs the animation for the trends.
     */
    fun animateTrends() {
        // Shows the bars first, so that data hidden beforehand reappears as the grow animation
        // starts.
        showGraphData(true)

        // The scroll duration grows with the number of entries beyond the visible range
        val delay =
            max(
                ((graph.data.entryCount - MAX_NUM_ENTRIES_VISIBLE) / SCROLL_SPEED) * ANIMATION_MILLIS_Y,
                MIN_VALUE
            ).toLong()

        // The x animation runs linearly for 750 ms, while bar heights ease in and out over 1000
        // ms.
        graph.animateXY(ANIMATION_MILLIS_X, ANIMATION_MILLIS_Y, Easing.Linear, Easing.EaseInOutSine)
        // Posted to run once the 1000 ms height animation ends, then scrolls to x equal to the
        // entry count over the computed delay; with 17 or fewer entries the delay clamps to 0.
        graph.postDelayed(
            {
                val jumpToIndex = graph.data.entryCount
                graph.moveViewToAnimated(jumpToIndex.toFloat(), MIN_VALUE, YAxis.AxisDependency.LEFT, delay)
            },
            ANIMATION_MILLIS_Y.toLong()
        )
    }

    /**
     * Colors and the typeface are loaded before the chart is styled because the axis styling
     * methods read these fields.
     */
    private fun setup(context: Context) {
        colorWhite = ContextCompat.getColor(context, R.color.text_color_white)
        colorSemiTransparent = ContextCompat.getColor(context, R.color.white_alpha_16)
        colorRed = ContextCompat.getColor(context, R.color.text_color_red)
        typeface = ResourcesCompat.getFont(context, R.font.fs_industrie_regular)

        // The chart is created in code and added as this layout's only child.
        graph = BarChart(context)
        addView(graph)

        graph.background = ContextCompat.getDrawable(context, R.drawable.marquee_gradient_background)
        graph.extraBottomOffset = OFFSET_BOTTOM
        graph.extraLeftOffset = OFFSET_LEFT

        styleXAxis()
        styleYAxis()
        setupTouchListener()
        disableUnwantedFeatures()
    }

    /**
     * Turns off the description, all highlighting, vertical drag and both zoom gestures, leaving
     * horizontal drag for scrolling.
     */
    private fun disableUnwantedFeatures() {
        graph.description.isEnabled = false
        graph.isHighlightFullBarEnabled = false
        graph.isHighlightPerTapEnabled = false
        graph.isHighlightPerDragEnabled = false
        graph.isDragYEnabled = false
        graph.isDoubleTapToZoomEnabled = false
        graph.setPinchZoom(false)
    }

    private fun styleXAxis() {
        graph.xAxis.run {
            position = XAxis.XAxisPosition.BOTTOM
            axisLineColor = colorWhite
            textColor = colorWhite
            textSize = AXIS_TEXT_SIZE
            typeface = this@FantasyTrendsView.typeface
            setDrawGridLines(false)
        }
    }

    private fun styleYAxis() {
        // Only the left axis is drawn, and its minimum of 0 hides values below zero, which is why
        // negative points are plotted at a height of 1.
        graph.axisRight.isEnabled = false
        graph.axisLeft.let {
            it.axisLineColor = colorWhite
            it.textColor = colorWhite
            it.textSize = AXIS_TEXT_SIZE
            it.typeface = typeface
            it.setDrawZeroLine(true)
            it.axisMinimum = MIN_VALUE
            it.gridColor = colorSemiTransparent
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        val touchMatrix = graph.viewPortHandler.matrixTouch
        // Each event is still passed to the library listener so the chart keeps its own dragging;
        // 3f is passed as its drag trigger distance.
        graph.setOnTouchListener(object : BarLineChartTouchListener(graph, touchMatrix, 3f) {
            // Raw screen coordinates from ACTION_DOWN, compared against the first move of the
            // gesture.
            var x = 0f
            var y = 0f
            var initialMove = true

            // Determines if this is a horizontal scroll
            private fun isHorizontalDrag(newX: Float, newY: Float) =
                abs(newX - x) > abs(newY - y)

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        x = event.rawX
                        y = event.rawY
                        initialMove = true
                        return super.onTouch(v, event)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // Decided once per gesture: a drag from (100, 200) to (130, 210) moves 30
                        // across against 10 down, so the parent is told not to intercept; a mostly
                        // vertical drag leaves the parent free to scroll.
                        if (initialMove) {
                            // Potentially interfering with the parent's scrolling. Check for horizontal drag.
                            val isHorizontalDrag = isHorizontalDrag(event.rawX, event.rawY)
                            this@FantasyTrendsView.parent.requestDisallowInterceptTouchEvent(isHorizontalDrag)
                            initialMove = false
                        }
                        return super.onTouch(v, event)
                    }
                    MotionEvent.ACTION_UP -> {
                        // Releases the hold on the parent at the end of a gesture so the next
                        // gesture is judged afresh.
                        this@FantasyTrendsView.parent.requestDisallowInterceptTouchEvent(false)
                        return super.onTouch(v, event)
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        this@FantasyTrendsView.parent.requestDisallowInterceptTouchEvent(false)
                        return super.onTouch(v, event)
                    }
                    else -> return super.onTouch(v, event)
                }
            }
        })
    }

    /**
     * Styles the legend and replaces the generated one with two custom entries, a white points
     * entry carrying the year and a semi-transparent projection entry; red negative bars get no
     * entry.
     */
    private fun updateLegend(fptsYear: String?) {
        graph.legend.let {
            it.textColor = colorWhite
            it.textSize = LEGEND_TEXT_SIZE
            it.typeface = typeface
            it.xEntrySpace = LEGEND_ITEM_SPACING
            it.yOffset = LEGEND_OFFSET

            val fptsLegend = LegendEntry().apply {
                label = context.getString(R.string.fantasy_trends_legend_fpts, fptsYear)
                formColor = colorWhite
            }

            val projLegend = LegendEntry().apply {
                label = context.getString(R.string.fantasy_trends_legend_proj)
                formColor = colorSemiTransparent
            }

            it.setCustom(arrayOf(fptsLegend, projLegend))
        }
    }

    /**
     * Returns null when the period, its id or the chosen points field is missing or unparsable.
     * Preseason or past periods use actual points, future periods use projections, and the current
     * period uses actual points if present and projections otherwise; with current period 5,
     * period 7 yields a projection entry of style 1.
     */
    private fun createFptsBarEntry(
        period: Period?,
        currentPeriod: Float,
        isPreSeason: Boolean
    ): FptsBarEntry? {
        period?.id?.toFloatOrNull()?.let { weekNum ->
            var points: Float
            var barStyle = FptsBarEntry.BAR_STYLE_FPTS
            // In preseason every period takes the actual-points branch, whatever its id.
            if (isPreSeason || weekNum < currentPeriod) {
                points = period.fantasy_points?.actual?.toFloatOrNull() ?: return null
                if (points < 0)
                    barStyle = FptsBarEntry.BAR_STYLE_NEGATIVE_FPTS
            } else if (weekNum > currentPeriod) {
                points = period.fantasy_points?.projections?.projections?.toFloatOrNull() ?: return null
                barStyle = FptsBarEntry.BAR_STYLE_PROJ_FPTS
            } else {
                // Type should be one of "actual" or "projections"
                if (period.fantasy_points?.actual != null) {
                    points = period.fantasy_points?.actual?.toFloatOrNull() ?: return null
                    if (points < 0)
                        barStyle = FptsBarEntry.BAR_STYLE_NEGATIVE_FPTS
                } else {
                    points = period.fantasy_points?.projections?.projections?.toFloatOrNull() ?: return null
                    barStyle = FptsBarEntry.BAR_STYLE_PROJ_FPTS
                }

            }
            // Rounds to one decimal, half up: 12.35f widens to 12.3500003814697... and rounds to
            // 12.4.
            val bd = BigDecimal(points.toDouble())
            val rounded = bd.setScale(1, RoundingMode.HALF_UP)
            points = rounded.toFloat()
            return FptsBarEntry(weekNum, points, barStyle)
        }
        return null
    }

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        FptsBarEntry.BAR_STYLE_FPTS,
        FptsBarEntry.BAR_STYLE_PROJ_FPTS,
        FptsBarEntry.BAR_STYLE_NEGATIVE_FPTS
    )
    annotation class FptsBarStyle

    /**
     * The bar is drawn at height points, except that negative values are drawn at 1 so they stay
     * visible above the zero axis, while points keeps the real value for the label and the red
     * style.
     */
    data class FptsBarEntry(
        val period: Float, // x
        val points: Float, // y
        @FptsBarStyle
        val barStyle: Int
    ) : BarEntry(period, if (points < 0) 1f else points) {
        companion object {
            const val BAR_STYLE_FPTS = 0
            const val BAR_STYLE_PROJ_FPTS = 1
            const val BAR_STYLE_NEGATIVE_FPTS = 2
        }
    }

    /**
     * Keeps the typed entry list so getColor can look up each bar's style by index.
     */
    private class FantasyDataSet(
        context: Context,
        val barEntries: List<FptsBarEntry>,
        label: String
    ) : BarDataSet(barEntries, label) {
        companion object {
            /**
             * These match the three BAR_STYLE values and index the color list in the order it is
             * set below.
             */
            private const val WHITE = 0
            private const val SEMI_TRANSPARENT = 1
            private const val RED = 2
        }

        /**
         * Colors that corresponds to the barStyle [FptsBarStyle]
         */
        init {
            setColors(
                mutableListOf(
                    ContextCompat.getColor(context, R.color.text_color_white),
                    ContextCompat.getColor(context, R.color.white_alpha_16),
                    ContextCompat.getColor(context, R.color.text_color_red)
                )
            )

            // Labels 0 as empty, whole numbers without a decimal (12.0 shows "12", -3.0 shows
            // "-3") and other values as the float string (12.4 shows "12.4").
            valueFormatter = object : ValueFormatter() {
                override fun getBarLabel(barEntry: BarEntry?): String {
                    if (barEntry is FptsBarEntry) {
                        return when {
                            barEntry.points == 0f -> EMPTY_STRING
                            // Compares the float with its truncated int to detect whole numbers.
                            barEntry.points.compareTo(barEntry.points.toInt()) == 0 ->
                                barEntry.points.toInt().toString()
                            else -> barEntry.points.toString()
                        }
                    }
                    return super.getBarLabel(barEntry)
                }
            }
        }

        override fun getEntryIndex(e: BarEntry) = super.getEntryIndex(e)

        /**
         * An index past the entries, or a style outside the three known values, falls back to the
         * base class color.
         */
        override fun getColor(index: Int): Int {
            return when (barEntries.getOrNull(index)?.barStyle) {
                WHITE -> colors[WHITE]
                SEMI_TRANSPARENT -> colors[SEMI_TRANSPARENT]
                RED -> colors[RED]
                else -> super.getColor(index)
            }
        }
    }
}
