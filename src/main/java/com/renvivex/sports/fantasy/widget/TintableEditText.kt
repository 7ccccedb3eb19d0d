/*
 * Tints an EditText's background with a color state list read from the xml_tint attribute.
 * initAttrs stores the list in mTint, and each drawableStateChanged call picks the color for the
 * current state and applies it to the background drawable as an SRC_ATOP color filter.
 */
package com.renvivex.sports.fantasy.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.EditText
import com.renvivex.sports.fantasy.R

class TintableEditText : EditText {
    /**
     * Stays null when the attribute is absent or the one-argument constructor is used, so the
     * background keeps its own colors.
     */
    private var mTint: ColorStateList? = null

    constructor(context: Context?) : super(context) {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttrs(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttrs(context, attrs, defStyleAttr)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initAttrs(context, attrs, defStyleAttr)
    }

    private fun initAttrs(context: Context, attrs: AttributeSet, defStyleAttr: Int) {
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.TintableEditText, defStyleAttr, 0
        )
        if (array.hasValue(R.styleable.TintableEditText_xml_tint)) {
            mTint = array.getColorStateList(R.styleable.TintableEditText_xml_tint)

            // Applies the tint at once instead of waiting for the next state change. It is skipped
            // when there is no background to filter.
            if (background != null) drawableStateChanged()
        }
        array.recycle()
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        mTint?.let {
            // States that have no entry in the list fall back to defaultColor.
            getBackground()?.setColorFilter(it.getColorForState(drawableState, it.defaultColor), PorterDuff.Mode.SRC_ATOP)
        }
    }
}
