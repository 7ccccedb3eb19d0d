/*
 * Shows an integer count over a self-drawn pill or circle background with an optional outline, and
 * hides itself when there is nothing to show. Construction sets bold centered text, then builds
 * the ShapeDrawable, then colors it from defaults or XML attributes. setValue formats the value,
 * capping it at 99 with a plus sign, and then picks visibility. The inner shape reads the outer
 * stroke thickness and stroke paint on every draw.
 */
package com.renvivex.sports.fantasy.widget.badge

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.renvivex.sports.fantasy.R
import java.util.Locale

class NumericBadge : AppCompatTextView {

    private var mBadgeValue = 0

    var mBadgeBackgroundDrawable: ShapeDrawable? = null

    /**
     * Fill color, read only by updateBadgeColor, which runs only from the constructors, so
     * assigning it later does not repaint the badge.
     */
    var mBadgeColor = Color.RED

    /**
     * Zero counts as no outline: updateBadgeColor builds a stroke paint only when this is nonzero
     * and the thickness is positive.
     */
    var mStrokeColor = 0

    /**
     * Outline width in pixels; BadgeShape also insets its drawing rect by this amount on every
     * side.
     */
    var mStrokeThickness = 0

    private var mStrokePaint: Paint? = null

    var mPositiveNumbersOnly = true

    private val mMaxBadgeValue = DEFAULT_MAX_BADGE_VALUE

    constructor(context: Context?) : super(context!!) {
        setupTextDefaults()
        // Must come before updateBadgeColor, which dereferences the drawable with !!.
        updateBackgroundDrawable()
        updateBadgeColor()
        hideOnEmptyText()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupTextDefaults()
        updateBackgroundDrawable()
        // Reads attributes after the drawable exists, since initAttrs calls updateBadgeColor.
        initAttrs(context, attrs)
        hideOnEmptyText()
    }

    private fun hideOnEmptyText() {
        // Checked only at construction: a badge declared without text starts GONE until setValue
        // runs.
        if (TextUtils.isEmpty(text)) {
            visibility = GONE
        }
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.NumericBadge, 0, 0)
        try {
            mBadgeColor = ta.getColor(R.styleable.NumericBadge_badgeBackgroundColor, mBadgeColor)
            mStrokeColor = ta.getColor(R.styleable.NumericBadge_badgeStrokeColor, mStrokeColor)
            mStrokeThickness = ta.getDimensionPixelSize(R.styleable.NumericBadge_strokeThickness, mStrokeThickness)
            updateBadgeColor()
            mPositiveNumbersOnly =
                ta.getBoolean(R.styleable.NumericBadge_positiveNumbersOnly, true)
        } finally {
            ta.recycle()
        }
    }

    private fun setupTextDefaults() {
        gravity = Gravity.CENTER
        setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
        includeFontPadding = false
    }

    private fun updateBackgroundDrawable() {
        val textSizeInPx = textSize

        // Padding scales with the text size at construction, for example 40px text gives 10px top
        // and bottom and 20px left and right.
        val topBottomPadding = (textSizeInPx / 4).toInt()
        val leftRightPadding = (textSizeInPx / 2).toInt()

        mBadgeBackgroundDrawable = ShapeDrawable(BadgeShape())

        mBadgeBackgroundDrawable!!.setPadding(
            leftRightPadding,
            topBottomPadding,
            leftRightPadding,
            topBottomPadding
        )
        background = mBadgeBackgroundDrawable
    }

    private fun updateBadgeColor() {
        mBadgeBackgroundDrawable!!.run {
            paint.let {
                it.style = Paint.Style.FILL
                it.color = mBadgeColor
                it.isAntiAlias = true

                // Copies the fill paint so the outline keeps anti-aliasing; when either condition
                // fails, no new stroke paint is created.
                if (mStrokeThickness > 0 && mStrokeColor != 0) {
                    mStrokePaint = Paint(it)
                        .apply {
                            style = Paint.Style.STROKE
                            color = mStrokeColor
                            strokeWidth = mStrokeThickness.toFloat()
                        }
                }
            }
        }
    }

    private inner class BadgeShape : RectShape() {
        var mDrawingRect: RectF = RectF()

        // Wider than tall gives a pill shape, otherwise a circle.
        override fun draw(canvas: Canvas, paint: Paint) {
            // Insetting by the full thickness keeps the centered stroke inside the bounds; 60x30
            // bounds with thickness 2 become 56x26, which is wider than tall, so a round rect with
            // radius 13 is drawn.
            mDrawingRect.set(rect())
            mDrawingRect.inset(
                mStrokeThickness.toFloat(),
                mStrokeThickness.toFloat()
            )

            if (mDrawingRect.width() > mDrawingRect.height()) {
                drawRoundRect(canvas, paint)
                if (mStrokePaint != null) {
                    drawRoundRect(canvas, mStrokePaint!!)
                }
            } else {
                drawCircle(canvas, paint)
                if (mStrokePaint != null) {
                    drawCircle(canvas, mStrokePaint!!)
                }
            }
        }

        private fun drawCircle(canvas: Canvas, paint: Paint) {
            // Radius comes from the width, so a rect taller than wide gets a circle that fits its
            // width.
            val radius = mDrawingRect.width() / 2
            val cx = mDrawingRect.centerX()
            val cy = mDrawingRect.centerY()
            canvas.drawCircle(cx, cy, radius, paint)
        }

        private fun drawRoundRect(canvas: Canvas, paint: Paint) {
            val radius = mDrawingRect.height() / 2
            canvas.drawRoundRect(mDrawingRect, radius, radius, paint)
        }
    }

    /**
     * Only stores the flag; it takes effect at the next setValue call.
     */
    fun setPositiveNumbersOnly(isVisible: Boolean) {
        mPositiveNumbersOnly = isVisible
    }

    fun setValue(value: Int) {
        mBadgeValue = value
        setValueAsText()
        showConditionally()
    }

    private fun setValueAsText() {
        val text: String
        var number = mBadgeValue
        // Values above the cap show as "99+", so 150 gives "99+" while 99 and -5 show as is.
        if (number > mMaxBadgeValue) {
            text = String.format(Locale.US, "%d+", mMaxBadgeValue)
        } else {
            text = String.format(Locale.US, "%d", number)
        }
        super.setText(text)
    }

    private fun showConditionally() {
        val visibility = when {
            // With the flag set, zero and negative values hide the badge; with it cleared, every
            // value is shown.
            mBadgeValue <= 0 && mPositiveNumbersOnly -> GONE
            else -> VISIBLE
        }
        setVisibility(visibility)
    }

    companion object {
        private const val DEFAULT_MAX_BADGE_VALUE = 99
    }
}
