/*
 * Draws a filled triangle that scales to the view's size and doubles as the view's outline. A
 * 24-unit path, pointing up or down according to the pointDown attribute, is scaled into
 * outlinePath whenever the size changes. onDraw fills that path in the theme's toast background
 * colour, and the outline provider hands the same path to the system.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.core.graphics.PathParser
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.util.FantasyViewUtils

/**
 * Draws the little arrow in the FantasyTooltip
 */
class FantasyTooltipNotch(
        context: Context,
        attrs: AttributeSet? = null
) : View(context, attrs) {
    /**
     * Reused across size changes: it is rewound and refilled rather than replaced.
     */
    private var outlinePath: Path? = Path()
    private val paint: Paint = Paint()

    private var pathScaleX: Float = 1f
    private var pathScaleY: Float = 1f

    private var pointDown: Boolean = false

    init {

        context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.FantasyTooltipNotch,
                0,
                0
        ).apply {
            try {
                pointDown = getBoolean(R.styleable.FantasyTooltipNotch_pointDown, false)
            } finally {
                recycle()
            }
        }

        paint.style = Paint.Style.FILL
        paint.color = FantasyViewUtils.getThemeColor(context, R.attr.toastBackground)

        // Builds the path at scale 1 before any size is known; onSizeChanged rebuilds it at the
        // real scale.
        updatePath()

        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                outlinePath?.let { path ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        outline?.setPath(path)
                    } else {
                        outline?.setConvexPath(path)
                    }
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        outlinePath?.let {
            canvas.drawPath(it, paint)
        }
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Maps the 24-unit path space to pixels: a 48 by 36 px view gives scales 2 and 1.5.
        pathScaleX = w / (PATH_WIDTH)
        pathScaleY = h / (PATH_HEIGHT)
        updatePath()
    }

    private fun updatePath() {
        // Rewinding clears the old geometry, so repeated resizes do not stack triangles.
        outlinePath?.rewind()
        val path = Path().apply {
            if (pointDown) {
                addPath(PathParser.createPathFromPathData(ARROW_DOWN_PATH_DATA))
            } else {
                addPath(PathParser.createPathFromPathData(ARROW_UP_PATH_DATA))
            }
        }
        val matrix = Matrix().apply {
            setScale(pathScaleX, pathScaleY)
        }
        outlinePath?.addPath(path, matrix)
    }

    companion object {
        private const val PATH_WIDTH = 24f
        private const val PATH_HEIGHT = 24f

        /**
         * The up path has its base along the bottom edge and its apex at the top centre; the down
         * path mirrors it.
         */
        private const val ARROW_UP_PATH_DATA = "M0,24H24L12,0"
        private const val ARROW_DOWN_PATH_DATA = "M24,0H0L12,24"
    }
}
