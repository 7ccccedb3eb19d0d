package com.renvivex.sports.fantasy.ui.draftroom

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

@Suppress("ClickableViewAccessibility", "unused")
/**
 * A numeric badge view that can be used as a badge displayed on top of another view's corner
 */
class NumericBadge : AppCompatTextView {
    // Maximum badge value count
    private val mMaxBadgeValue: Int
    // Allow only positive numbers to display
    var mPositiveNumbersOnly = true
    // The current count displayed on this badge
    private var mBadgeValue = 0
    // The background drawable for this badge
    var mBadgeBackgroundDrawable: ShapeDrawable? = null
    /**
     * Sets the stroke color on this badge
     */
    var mStrokeColor = 0
    private var mStrokePaint: Paint? = null
    /**
     * Sets the stroke thickness on this badge
     */
    var mStrokeThickness = 0
    /**
     * Sets the color filling this badge
     */
    var mBadgeColor = Color.RED

    /**
     * Constructor as required by any view
     * @param context The context this view is created in
     */
    constructor(context: Context?) : super(context!!) {
        mMaxBadgeValue = DEFAULT_MAX_BADGE_VALUE
        setupTextDefaults()
        updateBackgroundDrawable()
        updateBadgeColor()
        // A new badge has no text, so it starts GONE until setValue is called.
        hideOnEmptyText()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mMaxBadgeValue = DEFAULT_MAX_BADGE_VALUE
        setupTextDefaults()
        // Must come before initAttrs, because updateBadgeColor dereferences the background
        // drawable.
        updateBackgroundDrawable()
        initAttrs(context, attrs)
        hideOnEmptyText()
    }

    private fun hideOnEmptyText() {
        //Hide the badge if we have nothing to display
        if (TextUtils.isEmpty(text)) {
            visibility = GONE
        }
    }

    /**
     * Reads attributes either from xml layout or from code
     * @param context The context whose theme is used
     * @param attrs the attributeset to read from
     */
    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.NumericBadge, 0, 0
        )
        try {
            mBadgeColor = typedArray.getColor(R.styleable.NumericBadge_badgeBackgroundColor, mBadgeColor)
            mStrokeColor = typedArray.getColor(R.styleable.NumericBadge_badgeStrokeColor, mStrokeColor)
            mStrokeThickness = typedArray.getDimensionPixelSize(
                R.styleable.NumericBadge_strokeThickness,
                mStrokeThickness
            )
            // Runs after the stroke color and thickness are read, so the stroke paint uses the XML
            // values.
            updateBadgeColor()
            mPositiveNumbersOnly =
                typedArray.getBoolean(R.styleable.NumericBadge_positiveNumbersOnly, true)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Sets all the default values for a valid display
     */
    private fun setupTextDefaults() {
        gravity = Gravity.CENTER
        setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
        includeFontPadding = false
    }

    /**
     * Defines a padding and a margin and sets the badge as background
     */
    private fun updateBackgroundDrawable() {
        //Padding is derived from the current text size
        val textSize = textSize
        // Padding scales with text size. A 40px text size gives 10px top and bottom and 20px on
        // each side.
        val textPadding = (textSize / 4).toInt()
        val sidePadding = (textSize / 2).toInt()
        mBadgeBackgroundDrawable = ShapeDrawable(BadgeShape())
        mBadgeBackgroundDrawable!!.setPadding(sidePadding, textPadding, sidePadding, textPadding)
        background = mBadgeBackgroundDrawable
    }

    /**
     * Applies the badge color and, if configured, the stroke paint
     */
    private fun updateBadgeColor() {
        val paint = mBadgeBackgroundDrawable!!.paint
        paint.style = Paint.Style.FILL
        paint.color = mBadgeColor
        paint.isAntiAlias = true
        // A stroke paint is made only when both thickness and color are non-zero. Otherwise it
        // stays null and draw() fills without a stroke.
        if (mStrokeThickness > 0 && mStrokeColor != 0) {
            // Copied from the fill paint so the stroke keeps antialiasing.
            mStrokePaint = Paint(paint)
            mStrokePaint!!.style = Paint.Style.STROKE
            mStrokePaint!!.color = mStrokeColor
            mStrokePaint!!.strokeWidth = mStrokeThickness.toFloat()
        }
    }

    /**
     * Set if only positive numbers should be displayed, or everything
     * @param isVisible - true: only positive numbers above 0; false: display everything
     */
    fun setPositiveNumbersOnly(isVisible: Boolean) {
        mPositiveNumbersOnly = isVisible
    }

    /**
     * Changes the current value to @param value
     */
    fun setValue(value: Int) {
        mBadgeValue = value
        setValueAsText()
        showConditionally()
    }

    /**
     * Sets the text value of the badge according to the current value @value
     */
    private fun setValueAsText() {
        val valueText: String
        //Check to avoid showing values beyond container limits
        valueText = if (mBadgeValue > mMaxBadgeValue) {
            "%d+".format(Locale.US, mMaxBadgeValue)
        } else {
            "%d".format(Locale.US, mBadgeValue)
        }
        // Locale.US keeps ASCII digits whatever the device locale is.
        super.setText(valueText)
    }

    /**
     * Displays or dumps the View according to the rules stated by @param mPositiveNumbersOnly
     */
    private fun showConditionally() {
        visibility =
            if (mBadgeValue > 0 || !mPositiveNumbersOnly) {
                VISIBLE
            } else {
                GONE
            }
    }

    /**
     * Shape to draw for background.
     */
    private inner class BadgeShape : RectShape() {
        var mDrawingRect: RectF
        override fun draw(canvas: Canvas, paint: Paint) {
            mDrawingRect.set(rect())
            // Insets by the stroke thickness so the stroke, drawn centred on the edge, stays
            // inside the bounds. With a 4px stroke, a 40x20 rect becomes 32x12.
            mDrawingRect.inset(mStrokeThickness.toFloat(), mStrokeThickness.toFloat())
            // A wider rect becomes a pill. A square or tall one becomes a circle whose diameter is
            // the inset width.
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
            canvas.drawCircle(
                mDrawingRect.centerX(),
                mDrawingRect.centerY(),
                mDrawingRect.width() / 2,
                paint
            )
        }

        private fun drawRoundRect(canvas: Canvas, paint: Paint) {
            // A radius of half the height gives fully rounded ends. For a height of 12 the radius
            // is 6.
            val radius = mDrawingRect.height() / 2
            canvas.drawRoundRect(mDrawingRect, radius, radius, paint)
        }

        init {
            mDrawingRect = RectF()
        }
    }

    companion object {
        // Default maximum count showing on instances of NumericBadge
        private const val DEFAULT_MAX_BADGE_VALUE = 99
    }
}
