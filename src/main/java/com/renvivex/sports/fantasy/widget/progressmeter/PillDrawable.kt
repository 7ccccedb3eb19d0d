/*
 * Fills a pill shape, a rectangle with fully round ends, inside the drawable's bounds. Each draw
 * rebuilds one reused path from three contours: a left half-disk, a center rectangle, and a right
 * half-disk. One paint fills the path, and the `color`, alpha and color-filter calls all act on
 * that paint.
 */
package com.renvivex.sports.fantasy.widget.progressmeter

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

class PillDrawable : Drawable() {
    var mPaint: Paint
    var mSegmentPath: Path
    var mSegmentCenterRect: RectF
    var mSegmentEdgeRect: RectF


    init {
        mPaint = Paint()
        mSegmentPath = Path()
        mSegmentCenterRect = RectF()
        mSegmentEdgeRect = RectF()
        mPaint.style = Paint.Style.FILL
        mPaint.color = Color.BLUE
        mPaint.isAntiAlias = true
    }

    /**
     * Reads and writes the paint's color directly; the change appears on the next `draw`.
     */
    var color: Int
        get() = mPaint.color
        set(color) {
            mPaint.color = color
        }

    override fun draw(canvas: Canvas) {
        mSegmentPath.reset()
        val boundsWidth = bounds.width().toFloat()
        val boundsHeight = bounds.height().toFloat()
        // For bounds of 100 by 40, the radius is 20.
        val radius = boundsHeight / 2.0f
        mSegmentEdgeRect.set(bounds)
        // A 40-by-40 square at the left edge. The arc starts at the bottom (90°) and sweeps
        // clockwise through the left side to the top, giving the left half-disk.
        mSegmentEdgeRect.right = mSegmentEdgeRect.left + 2 * radius
        mSegmentPath.addArc(mSegmentEdgeRect, 90.0f, 180.0f)
        mSegmentCenterRect.set(mSegmentEdgeRect)
        // The center width is width minus height: 100 - 40 = 60. Offsetting it by the radius
        // places it from 20 to 80, between the two disk centers.
        mSegmentCenterRect.right = mSegmentCenterRect.left + (boundsWidth - boundsHeight)
        mSegmentCenterRect.offsetTo(mSegmentEdgeRect.left + radius, bounds.top.toFloat())
        mSegmentPath.addRect(mSegmentCenterRect, Path.Direction.CW)
        // The right square spans 60..100. Its arc starts at the top (270°) and sweeps through the
        // right side to the bottom.
        mSegmentEdgeRect.offsetTo(mSegmentCenterRect.right - radius, bounds.top.toFloat())
        mSegmentEdgeRect.right = mSegmentEdgeRect.left + 2 * radius
        mSegmentPath.addArc(mSegmentEdgeRect, 270.0f, 180.0f)
        // Fill style closes each open arc contour, so each half-disk is filled solid.
        canvas.drawPath(mSegmentPath, mPaint)
    }

    override fun setAlpha(alpha: Int) {
        mPaint.alpha = alpha
    }

    override fun setColorFilter(cf: ColorFilter?) {
        mPaint.setColorFilter(cf)
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        // Always reported as translucent, whatever the paint color or alpha.
        return PixelFormat.TRANSLUCENT
    }
}
