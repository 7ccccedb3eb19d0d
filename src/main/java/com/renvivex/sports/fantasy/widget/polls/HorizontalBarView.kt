/*
 * Draws a horizontal progress bar whose filled part tracks a stored ratio. The XML constructor
 * reads three colors from styled attributes, falling back to color resources; the plain
 * constructor uses only the resources. `init()` then copies those colors into three paints.
 * `setFillPercentage` scales its input to a ratio and passes it to `setFillRatio`, which stores
 * it. `onDraw` reads that ratio each time to size the fill rectangle, drawing it over a full-width
 * background and border.
 */
package com.renvivex.sports.fantasy.widget.polls

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.renvivex.sports.fantasy.R

class HorizontalBarView : View {
    var mOutlinePaint: Paint
    var mFillPaint: Paint
    var mEmptyPaint: Paint
    var mOutline: RectF
    var mFill: RectF
    private var mFillRatio = 0f
    private var mFillColor: Int
    private var mEmptyColor: Int
    private var mBorderColor: Int

    /**
     * Colors are first set to resource defaults so every field is assigned before the try block.
     * Styled attributes then override them where present. The `TypedArray` is recycled in
     * `finally` even if a lookup throws.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mOutlinePaint = Paint()
        mFillPaint = Paint()
        mEmptyPaint = Paint()
        mOutline = RectF()
        mFill = RectF()
        mFillColor = ContextCompat.getColor(getContext(), R.color.text_color_blue)
        mEmptyColor = ContextCompat.getColor(getContext(), R.color.semi_transparent_overlay)
        mBorderColor = ContextCompat.getColor(getContext(), R.color.text_color_grey)
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.HorizontalBarView, 0, 0)
        try {
            mFillColor = a.getColor(R.styleable.HorizontalBarView_barFillColor, ContextCompat.getColor(context, R.color.text_color_blue))
            mEmptyColor = a.getColor(R.styleable.HorizontalBarView_barEmptyColor, ContextCompat.getColor(context, R.color.semi_transparent_overlay))
            mBorderColor = a.getColor(R.styleable.HorizontalBarView_barBorderColor, ContextCompat.getColor(context, R.color.text_color_grey))
        } finally {
            a.recycle()
        }
        // Must come after the colors are final, because the paints take their color values at this
        // point.
        init()
    }

    constructor(context: Context?) : super(context) {
        mOutlinePaint = Paint()
        mFillPaint = Paint()
        mEmptyPaint = Paint()
        mOutline = RectF()
        mFill = RectF()
        mFillColor = ContextCompat.getColor(getContext(), R.color.text_color_blue)
        mEmptyColor = ContextCompat.getColor(getContext(), R.color.semi_transparent_overlay)
        mBorderColor = ContextCompat.getColor(getContext(), R.color.text_color_grey)
        init()
    }

    private fun init() {
        mOutlinePaint.style = Paint.Style.STROKE
        // Paint stroke width is in pixels. The stroke is centered on the outline, which lies on
        // the view edges, so about half of it falls outside the view.
        mOutlinePaint.strokeWidth = 5f
        mOutlinePaint.color = mBorderColor
        mOutlinePaint.isAntiAlias = true
        mFillPaint.style = Paint.Style.FILL
        mFillPaint.color = mFillColor
        mFillPaint.isAntiAlias = true
        mEmptyPaint.style = Paint.Style.FILL
        mEmptyPaint.color = mEmptyColor
        mEmptyPaint.isAntiAlias = true
    }

    /**
     * Only 0..100 inclusive is accepted; any other value is ignored and the previous fill stays.
     * For example, 45 becomes a ratio of 0.45.
     */
    fun setFillPercentage(percentage: Int) {
        if (percentage < 0 || percentage > 100) {
            return
        }
        setFillRatio(percentage.toFloat() / 100)
    }

    /**
     * Same range rule as the `Int` overload, but fractions survive: 12.5 becomes a ratio of 0.125.
     */
    fun setFillPercentage(percentage: Float) {
        if (percentage < 0 || percentage > 100) {
            return
        }
        setFillRatio(percentage / 100)
    }

    /**
     * Accepts only 0..1 inclusive. The value is just stored and is read on the next `onDraw`.
     */
    fun setFillRatio(ratio: Float) {
        if (ratio < 0 || ratio > 1) {
            return
        }
        mFillRatio = ratio
    }

    override fun onDraw(canvas: Canvas) {
        // For example, a width of 301 and a ratio of 0.45 give 135.45, which rounds to 135 pixels
        // of fill.
        val fillWidth = Math.round(width * mFillRatio)
        // This indexed assignment is `RectF.set(left, top, right, bottom)`, making the outline
        // cover the whole view.
        mOutline[0f, 0f, width.toFloat()] = height.toFloat()
        mFill[0f, 0f, fillWidth.toFloat()] = height.toFloat()
        // Drawing order matters: the empty background first, then the border, then the fill last,
        // so the fill covers the left part of the border. The corner radius is 0.5 pixels.
        canvas.drawRoundRect(mOutline, 0.5f, 0.5f, mEmptyPaint)
        canvas.drawRoundRect(mOutline, 0.5f, 0.5f, mOutlinePaint)
        canvas.drawRoundRect(mFill, 0.5f, 0.5f, mFillPaint)
    }
}
