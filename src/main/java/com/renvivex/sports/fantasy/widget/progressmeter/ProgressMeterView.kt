/*
 * Draws a segmented meter: an outer pill, an inner pill inset by `mOutsidePillOffset`, and inside
 * that, inset again by `mInsidePillOffset`, either a row of overlapping segment drawables or one
 * plain pill. `onDraw` first measures the innermost area to choose between segmented, plain, or a
 * square fallback. Per-segment colors live in a sparse map keyed by segment index and fall back to
 * the default color. Each public setter calls `postInvalidate`, so it can be called from any
 * thread and the change shows on the next frame.
 */
package com.renvivex.sports.fantasy.widget.progressmeter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.util.SparseIntArray
import android.view.View
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.util.ViewUtils

class ProgressMeterView : View {
    var mInsidePillOffset = 0
    var mOutsidePillOffset = 0
    var mDefaultSegmentColor = 0
    var mSegmentSeparatorWidth = 0

    private val mSegmentDrawable = SegmentDrawable()
    var mOuterPill = PillDrawable()
    var mInnerPill = PillDrawable()
    var mNotSegmentedPill = PillDrawable()
    var mNumSegments = 3
    /**
     * Maps a segment index to a color override; indices with no entry use `mDefaultSegmentColor`.
     */
    var mSpecialSegmentColors = SparseIntArray()
    var mSegmentBoundsRect = Rect()
    var mMeterBoundsRect = Rect()


    constructor(context: Context?) : super(context) {
        init(null, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle)
    }

    fun resetSegmentColors() {
        mSpecialSegmentColors.clear()
        postInvalidate()
    }

    fun setColorForSegment(segmentNum: Int, color: Int) {
        mSpecialSegmentColors.put(segmentNum, color)
        postInvalidate()
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ProgressMeterView, defStyle, 0)
        // The separator width defaults to 3dp converted to pixels through
        // `ViewUtils.convertDpToPx`.
        mSegmentSeparatorWidth = a.getDimensionPixelSize(R.styleable.ProgressMeterView_pmSegmentSeparatorWidth, ViewUtils.convertDpToPx(context, 3f).toInt())
        mDefaultSegmentColor = a.getColor(R.styleable.ProgressMeterView_pmDefaultSegmentColor, Color.RED)
        mNumSegments = a.getInt(R.styleable.ProgressMeterView_pmSegments, mNumSegments)
        // A color of 0 is fully transparent, so the outer and inner pills are invisible unless
        // their attributes are set.
        mOuterPill.color = a.getColor(R.styleable.ProgressMeterView_pmOuterPillColor, 0)
        mOutsidePillOffset = a.getDimensionPixelSize(R.styleable.ProgressMeterView_pmOutsidePillOffset, 0)
        mInnerPill.color = a.getColor(R.styleable.ProgressMeterView_pmInnerPillColor, 0)
        mInsidePillOffset = a.getDimensionPixelSize(R.styleable.ProgressMeterView_pmInsidePillOffset, 0)
        // With no segments, the single inner pill uses the same color a default segment would.
        mNotSegmentedPill.color = mDefaultSegmentColor
        a.recycle()
    }

    /**
     * Not validated. Any value below 2, including 0 or a negative number, makes `onDraw` draw the
     * plain pill.
     */
    fun setNumSegments(numSegments: Int) {
        mNumSegments = numSegments
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The rectangle is reset to the whole view and inset by both offsets only to measure the
        // area the segments would occupy.
        mMeterBoundsRect[0, 0, width] = height
        mMeterBoundsRect.inset(mOutsidePillOffset, mOutsidePillOffset)
        mMeterBoundsRect.inset(mInsidePillOffset, mInsidePillOffset)
        val meterHeight = mMeterBoundsRect.height()
        val minWidthPerSegment = meterHeight
        // For example, with an inner height of 20, 3 segments and a separator of 3, this gives 60
        // - 3 - 3 - 1 = 53 pixels.
        val minPossibleProgressWidth = minWidthPerSegment * mNumSegments - mSegmentSeparatorWidth - mNumSegments - 1
        if (mMeterBoundsRect.width() >= minPossibleProgressWidth) {
            // Reset to the whole view again, because the drawing helpers apply both insets
            // themselves.
            mMeterBoundsRect[0, 0, width] = height
            if (mNumSegments < 2) {
                drawWithoutSegments(canvas, mMeterBoundsRect)
            } else {
                drawWithSegments(canvas, mMeterBoundsRect)
            }
        } else {
            // Too narrow: the meter shrinks to a square at the top-left corner. A pill whose width
            // equals its height has a zero-width center, so it draws as a circle.
            mMeterBoundsRect[0, 0, width] = height
            val minSize = Math.min(mMeterBoundsRect.width(), mMeterBoundsRect.height())
            mMeterBoundsRect[0, 0, minSize] = minSize
            drawWithoutSegments(canvas, mMeterBoundsRect)
        }
    }

    private fun drawWithSegments(canvas: Canvas, bounds: Rect) {
        // Sets the bounds to the whole view once more; `Rect.set` overwrites whatever the caller
        // passed in.
        bounds[0, 0, width] = height
        // `Drawable.setBounds(Rect)` copies the values, so the insets applied to `bounds`
        // afterwards do not move the pill already given them.
        mOuterPill.bounds = bounds
        mOuterPill.draw(canvas)
        bounds.inset(mOutsidePillOffset, mOutsidePillOffset)
        mInnerPill.bounds = bounds
        mInnerPill.draw(canvas)
        bounds.inset(mInsidePillOffset, mInsidePillOffset)
        drawSegments(canvas, bounds)
    }

    private fun drawWithoutSegments(canvas: Canvas, bounds: Rect) {
        mOuterPill.bounds = bounds
        mOuterPill.draw(canvas)
        bounds.inset(mOutsidePillOffset, mOutsidePillOffset)
        mInnerPill.bounds = bounds
        mInnerPill.draw(canvas)
        bounds.inset(mInsidePillOffset, mInsidePillOffset)
        mNotSegmentedPill.bounds = bounds
        mNotSegmentedPill.draw(canvas)
    }

    private fun drawSegments(canvas: Canvas, bounds: Rect) {
        // Integer division, so an odd height loses half a pixel.
        val radius = bounds.height() / 2
        //
        // The amount of total width we get to use for the actual segments.  We total up
        // the width minus the amount of space between the segments
        //
        val availableWidth = bounds.width() + radius * (mNumSegments - 1) - mSegmentSeparatorWidth * (mNumSegments - 1)

        //
        // The width of each segment
        //
        val segmentWidth = availableWidth / mNumSegments
        //
        // Step through the segments left to right to find where the last one ends
        //
        mSegmentBoundsRect.set(bounds)
        mSegmentBoundsRect.right = mSegmentBoundsRect.left + segmentWidth
        for (i in 1 until mNumSegments) {
            // Each step starts the next segment one radius before the previous right edge plus the
            // separator. From left edge L, the segments end at L+71, L+135 and L+199.
            mSegmentBoundsRect.offsetTo(mSegmentBoundsRect.right - radius + mSegmentSeparatorWidth, mSegmentBoundsRect.top)
        }
        //
        // Shift the first segment right by half of the leftover pixels so the segments are centered
        //
        val currentRight: Int = mSegmentBoundsRect.right
        mSegmentBoundsRect.set(bounds)
        // In the example, (L+200 - (L+199)) / 2 is 0 under integer division. A negative `dx`, when
        // the segments overrun the bounds, leaves the left edge unchanged.
        val dx = (mSegmentBoundsRect.right - currentRight) / 2
        if (dx > 0) {
            mSegmentBoundsRect.left = mSegmentBoundsRect.left + dx
        }
        mSegmentBoundsRect.right = mSegmentBoundsRect.left + segmentWidth
        //
        // Draw the segments
        //
        for (i in 0 until mNumSegments) {
            // LEFT goes to the first segment, RIGHT to the last and MIDDLE to those between. Only
            // segments after the first move right.
            if (i == 0) {
                // The first segment keeps the left edge set above and is not moved.
                mSegmentDrawable.setSegmentType(SegmentDrawable.LEFT)
            } else if (i == mNumSegments - 1) {
                mSegmentDrawable.setSegmentType(SegmentDrawable.RIGHT)
                // Uses the same step as the measuring loop, so the last segment ends at the
                // measured right edge plus `dx`.
                mSegmentBoundsRect.offsetTo(mSegmentBoundsRect.right - radius + mSegmentSeparatorWidth, mSegmentBoundsRect.top)
            } else {
                mSegmentDrawable.setSegmentType(SegmentDrawable.MIDDLE)
                mSegmentBoundsRect.offsetTo(mSegmentBoundsRect.right - radius + mSegmentSeparatorWidth, mSegmentBoundsRect.top)
            }
            // The bounds are copied into the drawable, so reusing and moving `mSegmentBoundsRect`
            // in the next iteration is fine.
            mSegmentDrawable.bounds = mSegmentBoundsRect
            // Map entries at indices of `mNumSegments` or above are never read.
            mSegmentDrawable.setColor(mSpecialSegmentColors.get(i, mDefaultSegmentColor))
            mSegmentDrawable.draw(canvas)
        }
    }
}
