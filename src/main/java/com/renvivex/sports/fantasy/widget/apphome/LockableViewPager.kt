/*
 * ViewPager that rejects touches, swipe interception and horizontal scroll checks while disabled,
 * so toggling isEnabled locks or unlocks paging.
 */
package com.renvivex.sports.fantasy.widget.apphome

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

@Deprecated("Update to ViewPager2")
class LockableViewPager : ViewPager {

    /**
     * The !! assertion makes a null context throw NullPointerException.
     */
    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return isEnabled && super.onTouchEvent(event)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return isEnabled && super.onInterceptTouchEvent(event)
    }

    /**
     * Returning false while disabled tells callers asking about scrollability that the pager
     * cannot scroll.
     */
    override fun canScrollHorizontally(direction: Int): Boolean {
        return isEnabled && super.canScrollHorizontally(direction)
    }
}
