package com.renvivex.sports.fantasy.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.renvivex.sports.fantasy.R

/**
 * Player Bar Element that shows the proportion of the Video stream that's been played.
 */
class VideoElapsedTimeBar(context: Context, attrs: AttributeSet?) :
    View(context, attrs) {

    // Local variables for keeping track of state.
    private var fillRatio = 0f

    // Models used for drawing the UI elements.
    private val fillPaint = Paint()
    private val emptyPaint = Paint()
    var fill = RectF()

    var fillColor: Int = ContextCompat.getColor(context, R.color.ucp_blue_30)
        set(value) {
            fillPaint.color = value
            field = value
        }
    @JvmName("setFillColorMethod")
    fun setFillColor(value: Int) { this.fillColor = value }
    var emptyColor: Int = ContextCompat.getColor(context, R.color.ucp_neutral_60)
        set(value) {
            emptyPaint.color = value
            field = value
        }

    init {
        fillPaint.style = Paint.Style.FILL
        // Property initializers skip the custom setters, so the starting colours are copied into
        // the paints here.
        fillPaint.color = fillColor
        fillPaint.isAntiAlias = true
        emptyPaint.style = Paint.Style.FILL
        emptyPaint.color = emptyColor
        emptyPaint.isAntiAlias = true
    }

    /**
     * Sets the ratio used for scaling the width of the filled area. Must be between [0, 1].
     */
    fun setFillRatio(newRatio: Float) {
        // Values outside [0, 1] are ignored. The old ratio stays and no redraw is requested.
        if (newRatio < 0 || newRatio > 1) {
            return
        }

        fillRatio = newRatio
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The full-width empty track is drawn first, and the filled part is painted over it.
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), emptyPaint)

        // Rounded to a whole pixel. For example, width 301 at ratio 0.5 gives 150.5, which rounds
        // to 151.
        val endX = Math.round(width * fillRatio).toFloat()
        fill.set(0f, 0f, endX, height.toFloat())
        canvas.drawRect(fill, fillPaint)
    }
}
