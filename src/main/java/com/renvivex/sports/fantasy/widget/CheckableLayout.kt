/*
 * A FrameLayout that keeps a checked flag and exposes it as Android's checked drawable state, so
 * state-list drawables on this view follow it. A click toggles the flag before the click listener
 * runs, unless disableToggle is set; when it is set, only setChecked changes the flag.
 */
package com.renvivex.sports.fantasy.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.R

class CheckableLayout : FrameLayout, Checkable {

    var mIsChecked: Boolean = false

    /**
     * When true, toggle() and therefore clicks do nothing, but setChecked still works; the
     * attribute-reading constructors take it from the layout, defaulting to false.
     */
    var disableToggle: Boolean = false

    /**
     * Reads no attributes, so disableToggle stays false; the !! throws on a null context.
     */
    constructor(context: Context?) : super(context!!)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttrs(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttrs(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initAttrs(context, attrs)
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        val styledAttributes = context.theme.obtainStyledAttributes(attrs, R.styleable.CheckableLayout, 0, 0)

        disableToggle = styledAttributes.getBoolean(R.styleable.CheckableLayout_disableToggle, false)
        styledAttributes.recycle()
    }

    override fun setChecked(checked: Boolean) {
        // Returning on an unchanged value skips a needless drawable state rebuild.
        if (mIsChecked == checked) {
            return
        }

        mIsChecked = checked
        // Makes the framework call onCreateDrawableState again, so the new flag reaches the
        // drawables.
        refreshDrawableState()
    }

    override fun isChecked(): Boolean {
        return mIsChecked
    }

    override fun toggle() {
        if (disableToggle)
            return

        // Assigning the isChecked property goes through setChecked, so the refresh happens there.
        isChecked = !mIsChecked
    }

    /**
     * Because toggle runs first, a click listener that reads isChecked sees the new value.
     */
    override fun performClick(): Boolean {
        /**
         * Toggle the state of the view before firing click event.
         */
        toggle()
        /**
         * Fire click event.
         */
        return super.performClick()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks for one extra slot, which mergeDrawableStates fills with state_checked.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            FrameLayout.mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
