/*
 * A FrameLayout that implements Checkable: each click flips its checked state unless disableToggle
 * is set in XML or in code. The state is exposed as android:state_checked, so selector drawables
 * on this view can react. setChecked refreshes the drawable state only when the value changes, and
 * onCreateDrawableState merges in the checked flag.
 */
package com.renvivex.sports.fantasy.ui.draftroom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.R

class CheckableLayout : FrameLayout, Checkable {
    var mIsChecked = false
    var disableToggle = false

    /**
     * The context is force-unwrapped, so passing null throws.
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
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CheckableLayout, 0, 0)
        // If the attribute is absent, toggling stays enabled.
        disableToggle = typedArray.getBoolean(R.styleable.CheckableLayout_disableToggle, false)
        typedArray.recycle()
    }

    override fun setChecked(checked: Boolean) {
        // Setting the same value skips the drawable refresh.
        if (mIsChecked == checked) {
            return
        }
        mIsChecked = checked

        // Force the drawable to be refreshed
        refreshDrawableState()
    }

    override fun isChecked(): Boolean {
        return mIsChecked
    }

    override fun toggle() {
        if (disableToggle) {
            return
        }
        // Property syntax goes through setChecked, so the drawable state is refreshed.
        isChecked = !mIsChecked
    }

    override fun performClick(): Boolean {
        // Toggling before super means click listeners already see the new state.
        toggle()
        return super.performClick()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserves one extra slot for the checked state merged in below.
        val states = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked()) {
            View.mergeDrawableStates(states, CHECKED_STATE_SET)
        }

        return states
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(
                android.R.attr.state_checked
        )
    }
}
