/*
 * Draws a divider along the bottom edge of each visible RecyclerView child except the last. It
 * reuses DividerItemDecoration's drawable and item offsets, but draws only horizontal lines,
 * whatever orientation is passed in.
 */
package com.renvivex.sports.fantasy.ui.lobby

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.roundToInt

class ScorecardDividerItemDecoration(context: Context, orientation: Int) :
    DividerItemDecoration(context, orientation) {

    /**
     * Reused for every child, so drawing allocates no new Rect.
     */
    private val mBounds = Rect()

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null) {
            return
        }
        drawVertical(c, parent)
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val left: Int
        val right: Int

        // With clipToPadding, lines span only the inner width and are clipped to the padded area;
        // the save and restore around the loop undo the clip.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                left,
                parent.paddingTop,
                right,
                parent.height - parent.paddingBottom
            )
        } else {
            left = 0
            right = parent.width
        }

        // No divider is drawn after the last child
        val childCount = parent.childCount - 1
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, mBounds)
            // Adds the rounded translationY so dividers follow moving items. A decorated bottom of
            // 300 with translationY 4.6 gives 305, and a 2px drawable then spans 303 to 305.
            val bottom = mBounds.bottom + child.translationY.roundToInt()
            val top = bottom - drawable!!.intrinsicHeight
            drawable!!.setBounds(left, top, right, bottom)
            drawable!!.draw(canvas)
        }
        canvas.restore()
    }
}
