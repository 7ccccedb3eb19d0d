/*
 * Fills one piece of a horizontal bar, with its left and right ends either rounded or cut on a
 * diagonal according to the type given to setSegmentType. Each draw resets the shared path and
 * rebuilds it from the current bounds as three pieces laid left to right: a half circle or
 * triangle, a rectangle, then a half circle or triangle. It then fills that path with the one
 * paint that setColor, setAlpha and setColorFilter change. The diagonal cuts of all types slope
 * the same way, so neighbouring pieces meet along parallel edges.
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

class SegmentDrawable : Drawable() {

    var mPaint: Paint = Paint()
    private var mSegmentType: Int = LEFT
    /**
     * Scratch geometry reset and reused by every draw: mSegmentPath collects the shape,
     * mSegmentRightEdgePath holds whichever triangle is being built, and both rects are moved for
     * each piece.
     */
    var mSegmentPath: Path = Path()
    var mSegmentRightEdgePath: Path = Path()
    var mSegmentCenterRect: RectF = RectF()
    var mSegmentEdgeRect: RectF = RectF()

    init {
        mPaint.style = Paint.Style.FILL
        mPaint.color = Color.BLUE
        mPaint.isAntiAlias = true
    }

    fun setSegmentType(type: Int) {
        mSegmentType = type
    }

    fun setColor(color: Int) {
        mPaint.color = color
    }

    override fun draw(canvas: Canvas) {
        // Any other type matches no branch and draws nothing.
        when (mSegmentType) {
            LEFT -> drawLeftEnd(canvas)
            RIGHT -> drawRightEnd(canvas)
            MIDDLE -> drawMiddle(canvas)
        }
    }

    /**
     * With R = height / 2, pieces of widths R, W - H and R fill the bounds exactly. For bounds
     * 0,0,100,20: R = 10, half circle 0..10, rectangle 10..90, then a triangle with corners
     * (90,0), (100,0) and (90,20).
     */
    private fun drawLeftEnd(canvas: Canvas) {
        mSegmentPath.reset()
        val width = bounds.width().toFloat()
        val height = bounds.height().toFloat()
        val radius = height / 2

        //First Draw Half circle
        mSegmentEdgeRect.set(bounds)
        mSegmentEdgeRect.right = mSegmentEdgeRect.left + 2 * radius
        // The rect is now the height-sized square at the left, so sweeping 180 degrees from 90
        // gives the left half circle, which the fill closes along its diameter.
        mSegmentPath.addArc(mSegmentEdgeRect, 90f, 180f)

        //Draw Middle Rect
        mSegmentCenterRect.set(mSegmentEdgeRect)
        mSegmentCenterRect.offsetTo(mSegmentEdgeRect.left + radius, bounds.top.toFloat())
        mSegmentCenterRect.right = mSegmentCenterRect.left + (width - height)
        mSegmentPath.addRect(mSegmentCenterRect, Path.Direction.CW)

        //Draw Right Edge Triangle
        mSegmentEdgeRect.offsetTo(mSegmentCenterRect.right, bounds.top.toFloat())
        mSegmentEdgeRect.right = mSegmentEdgeRect.left + radius
        mSegmentRightEdgePath.reset()

        mSegmentRightEdgePath.moveTo(mSegmentEdgeRect.left, mSegmentEdgeRect.top)
        mSegmentRightEdgePath.lineTo(mSegmentEdgeRect.right, mSegmentEdgeRect.top)
        mSegmentRightEdgePath.lineTo(mSegmentEdgeRect.left, mSegmentEdgeRect.bottom)
        mSegmentRightEdgePath.lineTo(mSegmentEdgeRect.left, mSegmentEdgeRect.top)
        mSegmentPath.addPath(mSegmentRightEdgePath)

        canvas.drawPath(mSegmentPath, mPaint)
    }

    /**
     * Mirror of the left end. For bounds 0,0,100,20: triangle with corners (0,20), (10,20) and
     * (10,0), rectangle 10..90, half circle 90..100.
     */
    private fun drawRightEnd(canvas: Canvas) {
        mSegmentPath.reset()
        val width = bounds.width().toFloat()
        val height = bounds.height().toFloat()
        val radius = height / 2

        //Draw Left Edge Triangle
        mSegmentEdgeRect.set(bounds)
        mSegmentEdgeRect.right = mSegmentEdgeRect.left + radius
        mSegmentRightEdgePath.reset()

        mSegmentRightEdgePath.moveTo(mSegmentEdgeRect.left, mSegmentEdgeRect.bottom)
        mSegmentRightEdgePath.lineTo(mSegmentEdgeRect.right, mSegmentEdgeRect.bottom)
        mSegmentRightEdgePath.lineTo(mSegmentEdgeRect.right, mSegmentEdgeRect.top)
        mSegmentRightEdgePath.lineTo(mSegmentEdgeRect.left, mSegmentEdgeRect.bottom)
        mSegmentPath.addPath(mSegmentRightEdgePath)

        //Draw Middle Rect
        mSegmentCenterRect.set(mSegmentEdgeRect)
        mSegmentCenterRect.right = mSegmentCenterRect.left + (width - height)
        // right is set before offsetTo, which keeps the width, so the rectangle runs from left + R
        // to right - R.
        mSegmentCenterRect.offsetTo(mSegmentEdgeRect.right, bounds.top.toFloat())
        mSegmentPath.addRect(mSegmentCenterRect, Path.Direction.CW)

        //Draw Right Edge Half Circle
        mSegmentEdgeRect.offsetTo(mSegmentCenterRect.right - radius, bounds.top.toFloat())
        mSegmentEdgeRect.right = mSegmentEdgeRect.left + radius * 2
        mSegmentPath.addArc(mSegmentEdgeRect, 270f, 180f)

        canvas.drawPath(mSegmentPath, mPaint)
    }

    /**
     * Diagonal cuts at both ends make a parallelogram of widths R, W - H and R.
     */
    private fun drawMiddle(canvas: Canvas) {
        mSegmentPath.reset()
        val width = bounds.width().toFloat()
        val height = bounds.height().toFloat()
        val radius = height / 2

        //Draw Left Edge Triangle
        mSegmentEdgeRect.set(bounds)
        mSegmentEdgeRect.right = mSegmentEdgeRect.left + radius
        mSegmentRightEdgePath.reset()

        mSegmentRightEdgePath.moveTo(mSegmentEdgeRect.left, mSegmentEdgeRect.bottom)
        mSegmentRightEdgePath.lineTo(mSegmentEdgeRect.right, mSegmentEdgeRect.bottom)
        mSegmentRightEdgePath.lineTo(mSegmentEdgeRect.right, mSegmentEdgeRect.top)
        mSegmentRightEdgePath.lineTo(mSegmentEdgeRect.left, mSegmentEdgeRect.bottom)
        mSegmentPath.addPath(mSegmentRightEdgePath)

        //Draw Middle Rect
        mSegmentCenterRect.set(mSegmentEdgeRect)
        mSegmentCenterRect.right = mSegmentCenterRect.left + (width - height)
        mSegmentCenterRect.offsetTo(mSegmentEdgeRect.right, bounds.top.toFloat())
        mSegmentPath.addRect(mSegmentCenterRect, Path.Direction.CW)

        //Draw Right Edge Triangle
        mSegmentEdgeRect.offsetTo(mSegmentCenterRect.right, bounds.top.toFloat())
        mSegmentEdgeRect.right = mSegmentEdgeRect.left + radius

        // mSegmentPath already holds the first triangle's contour from addPath, so the scratch
        // path can be cleared for the second one.
        mSegmentRightEdgePath.reset()

        mSegmentRightEdgePath.moveTo(mSegmentEdgeRect.left, mSegmentEdgeRect.top)
        mSegmentRightEdgePath.lineTo(mSegmentEdgeRect.right, mSegmentEdgeRect.top)
        mSegmentRightEdgePath.lineTo(mSegmentEdgeRect.left, mSegmentEdgeRect.bottom)
        mSegmentRightEdgePath.lineTo(mSegmentEdgeRect.left, mSegmentEdgeRect.top)
        mSegmentPath.addPath(mSegmentRightEdgePath)

        canvas.drawPath(mSegmentPath, mPaint)
    }

    override fun setAlpha(alpha: Int) {
        mPaint.alpha = alpha
    }

    override fun setColorFilter(cf: ColorFilter?) {
        mPaint.colorFilter = cf
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        // Reported as translucent whatever the paint's color or alpha.
        return PixelFormat.TRANSLUCENT
    }

    companion object {
        const val LEFT = 0
        const val RIGHT = 1
        const val MIDDLE = 2
    }
}
