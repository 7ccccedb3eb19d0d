/*
 * Tints an ImageView's image with a color state list from the xml_tint attribute, blended by a
 * mode taken from xml_tintMode. init converts the integer mode and stores both values. Each
 * drawableStateChanged call then picks the color for the current state and sets it as the view's
 * color filter.
 */
package com.renvivex.sports.fantasy.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.ImageView
import com.renvivex.sports.fantasy.R

@Deprecated("")
class TintableImageView : ImageView {
    private var mTint: ColorStateList? = null
    private var mTintMode: PorterDuff.Mode = PorterDuff.Mode.SRC_ATOP

    constructor(ctx: Context?) : super(ctx) {}
    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs) {
        init(ctx, attrs, 0)
    }

    constructor(ctx: Context, attrs: AttributeSet?, defStyle: Int) : super(ctx, attrs, defStyle) {
        init(ctx, attrs, defStyle)
    }

    private fun init(ctx: Context, attrs: AttributeSet?, defStyle: Int) {
        val array = ctx.obtainStyledAttributes(
            attrs,
            R.styleable.TintableImageView, defStyle, 0
        )
        // A value of 0 selects SRC_ATOP and 1 selects MULTIPLY. Any other value, or a missing
        // attribute, falls back to SRC_ATOP.
        val tintMode = array.getInt(R.styleable.TintableImageView_xml_tintMode, TINT_MODE_SRC_ATOP)
        mTintMode = when (tintMode) {
            TINT_MODE_SRC_ATOP -> PorterDuff.Mode.SRC_ATOP
            TINT_MODE_MULTIPLY -> PorterDuff.Mode.MULTIPLY
            else -> PorterDuff.Mode.SRC_ATOP
        }

        // Read the tint
        mTint = array.getColorStateList(R.styleable.TintableImageView_xml_tint)
        array.recycle()
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // With no tint this class never sets a filter, so the image keeps whatever filter it
        // already has.
        mTint?.let {
            setColorFilter(
                it.getColorForState(drawableState, it.defaultColor),
                mTintMode
            )
        }
    }

    companion object {
        // XML constants for tint modes
        private const val TINT_MODE_SRC_ATOP = 0
        private const val TINT_MODE_MULTIPLY = 1
    }
}
