/*
 * Sizes an image view to a fixed width-to-height ratio taken from the "aspectRatio" attribute,
 * written as "w:h". When the attribute is absent or invalid, the ratio comes from the drawable's
 * intrinsic size at the first measure. If exactly one dimension is given as EXACTLY, the other is
 * derived from the ratio, and both are passed on as exact sizes. Every other case uses the normal
 * ImageView measurement.
 */
package com.renvivex.sports.fantasy.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.util.FantasyDataUtils

/**
 * Wrapper class around [ImageView]. This class will force image to be rendered to the fixed aspect ratio specified
 * in xml file
 */
class AspectRatioImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    /**
     * Width divided by height; RATIO_UNKNOWN (-1) means it is not yet known.
     */
    private var mRatio = RATIO_UNKNOWN
    private var mAspectRatio: String? = null

    init {
        // recycle sits in finally, so the typed array is released even if reading the attribute
        // throws.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.AspectRatioImageView, 0, 0).apply {
            try {
                mAspectRatio = getString(R.styleable.AspectRatioImageView_aspectRatio)
            } finally {
                recycle()
            }
        }
        init()
    }

    private fun init() {
        // Only text containing a colon is parsed; for example, "16:9" gives the parts "16" and
        // "9".
        if (!TextUtils.isEmpty(mAspectRatio) && mAspectRatio!!.contains(":")) {
            val ratios = mAspectRatio!!.split(":").toTypedArray()

            // "16:9:1" is rejected here, which leaves the ratio unknown and the scale type
            // unchanged.
            if (ratios.size != 2) {
                // invalid ratio
                return
            }
            // A non-integer part becomes -1. A literal "-1" is therefore rejected in the same way.
            val numerator = FantasyDataUtils.defaultIfNotInteger(ratios[0], -1)
            val denominator = FantasyDataUtils.defaultIfNotInteger(ratios[1], -1)
            if (numerator == -1 || denominator == -1) {
                // improper values
                return
            }

            // Apply scale type to Fit_XY, will fill image to whole AspectRatioImageView bounds based on numerator and denominator values
            scaleType = ScaleType.FIT_XY
            // With "16:9", the ratio is 16 / 9 ≈ 1.778.
            mRatio = numerator.toFloat() / denominator
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // The drawable ratio is taken only once and then kept, even if the drawable changes later.
        // max(1, …) keeps intrinsic sizes of -1 or 0 from producing a negative or zero-based
        // ratio.
        if (RATIO_UNKNOWN == mRatio && null != drawable) {
            mRatio = (Math.max(1, drawable.intrinsicWidth).toFloat()
                    / Math.max(1, drawable.intrinsicHeight))
        }
        // Both sizes are already fixed by the parent, so the ratio cannot be applied.
        if (RATIO_UNKNOWN == mRatio || (MeasureSpec.EXACTLY == widthMode
                        && MeasureSpec.EXACTLY == heightMode)) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // With no exact dimension, there is nothing to derive from, so normal measurement is used.
        if (MeasureSpec.EXACTLY != widthMode && MeasureSpec.EXACTLY != heightMode) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // Padding is removed before the ratio is applied and added back afterwards, so the ratio
        // holds for the content area only.
        val h = paddingTop + paddingBottom
        val w = paddingLeft + paddingRight
        val widthSize: Int
        var heightSize: Int
        var widthSpecSize = MeasureSpec.getSize(widthMeasureSpec) - w
        var heightSpecSize = MeasureSpec.getSize(heightMeasureSpec) - h
        if (MeasureSpec.EXACTLY == widthMode) {
            // Example: an exact width of 320 with no padding and a 16:9 ratio gives 320 × 0.5625 =
            // 180 px height.
            heightSize = (widthSpecSize * (1 / mRatio)).toInt()
            widthSize = widthSpecSize
        } else {
            // fitting height
            widthSize = (heightSpecSize * mRatio).toInt()
            // Example: an exact height of 90 with a 16:9 ratio gives a width of 90 × 1.778 = 160
            // px.
            heightSize = heightSpecSize
        }
        widthSpecSize = widthSize + w
        heightSpecSize = heightSize + h
        // Both sizes are passed as EXACTLY, so the default measurement keeps the derived
        // dimensions.
        super.onMeasure(MeasureSpec.makeMeasureSpec(widthSpecSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(heightSpecSize, MeasureSpec.EXACTLY))
    }

    companion object {
        private const val RATIO_UNKNOWN = -1.0f
    }
}
