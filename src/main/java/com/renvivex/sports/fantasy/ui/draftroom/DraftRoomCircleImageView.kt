/*
 * Adds a timer arc on top of a circular image each time the view draws. Styled attributes set up
 * the inherited border and the arc paint once, at construction. After that, callers move the arc
 * only by assigning arcSweepAngle, and each assignment triggers a redraw.
 */
package com.renvivex.sports.fantasy.ui.draftroom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import com.renvivex.sports.fantasy.R
import de.hdodenhof.circleimageview.CircleImageView

/**
 * A circular team logo with an arc drawn around its edge, used as the on-the-clock timer. The arc
 * starts at the top and sweeps arcSweepAngle degrees (negative values run counter-clockwise); 0
 * draws no arc.
 */
class DraftRoomCircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : CircleImageView(context, attrs, defStyle) {

    private val mArcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }
    /**
     * Reused on every draw instead of being allocated inside onDraw.
     */
    private val mArcRect = RectF()

    /**
     * Every assignment invalidates the view, so a running timer only has to set a new angle.
     * Values are not clamped, and a sweep of 360 or more simply closes the circle.
     */
    var arcSweepAngle: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.DraftRoomCircleImageView, defStyle, 0)
        try {
            borderWidth = a.getDimensionPixelSize(R.styleable.DraftRoomCircleImageView_border_width, 0)
            borderColor = a.getColor(R.styleable.DraftRoomCircleImageView_border_color, Color.BLACK)
            isBorderOverlay = a.getBoolean(R.styleable.DraftRoomCircleImageView_border_overlay, false)
            mArcPaint.color = a.getColor(R.styleable.DraftRoomCircleImageView_arc_border_color, Color.BLACK)
            mArcPaint.strokeWidth = a.getDimension(R.styleable.DraftRoomCircleImageView_arc_border_width, 0f)
            arcSweepAngle = a.getFloat(R.styleable.DraftRoomCircleImageView_arc_sweep_angle, 0f)
        } finally {
            // Recycles the typed array even if reading one of the attributes throws.
            a.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Draws nothing more when there is no sweep or the stroke width is zero or less, which is
        // what happens when the arc attributes are left unset.
        if (arcSweepAngle == 0f || mArcPaint.strokeWidth <= 0f) {
            return
        }
        // The stroke is centred on its path, so insetting by half the width keeps the whole arc
        // inside the padded bounds. For example, a 6px stroke in a 100px view with no padding
        // gives a rect of 3 to 97.
        val inset = mArcPaint.strokeWidth / 2f
        mArcRect.set(
            paddingLeft + inset,
            paddingTop + inset,
            width - paddingRight - inset,
            height - paddingBottom - inset
        )
        // -90 degrees is the top of the circle. A sweep of 90 ends at the right side, and a sweep
        // of -90 ends at the left.
        canvas.drawArc(mArcRect, -90f, arcSweepAngle, false, mArcPaint)
    }
}
