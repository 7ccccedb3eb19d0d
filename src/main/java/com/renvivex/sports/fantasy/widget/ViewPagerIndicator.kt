/*
 * Shows one dot per page of a ViewPager2 and marks the dot of the current page as selected.
 * setViewPager moves the page-change callback from any previous pager to the new one and rebuilds
 * the dots from the adapter's item count. The callback then selects exactly the child whose index
 * matches the selected page. The window attach and detach hooks remove and re-add the callback, so
 * a detached indicator stops receiving page changes.
 */
package com.renvivex.sports.fantasy.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.renvivex.sports.fantasy.R

class ViewPagerIndicator : LinearLayout {
    private var viewPager: ViewPager2? = null
    private val onPageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // For example, with three dots and position 1, children 0 and 2 are deselected and
                // child 1 is selected.
                for (i in 0 until childCount) {
                    getChildAt(i).isSelected = i == position
                }
            }
        }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    fun init() {
        orientation = HORIZONTAL
    }

    fun setViewPager(pager: ViewPager2) {
        this.viewPager?.unregisterOnPageChangeCallback(onPageChangeCallback)
        this.viewPager = pager
        setupChildDots()
        this.viewPager?.registerOnPageChangeCallback(onPageChangeCallback)
    }

    private fun setupChildDots() {
        removeAllViews()
        val inflater = LayoutInflater.from(context)
        // Falls back to zero when there is no adapter, which leaves no dots. The count is read
        // only here, so later adapter changes do not show until setViewPager runs again.
        val itemCount: Int = viewPager?.adapter?.itemCount ?: 0
        for (i in 0 until itemCount) {
            addView(
                inflater.inflate(
                    R.layout.widget_view_pager_indicator_dot,
                    this,
                    false
                )
            )
        }
        if (childCount > 0) {
            getChildAt(viewPager?.currentItem ?: 0).isSelected = true
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewPager?.let {
            // Unregistering first stops the callback from being registered twice when attach
            // follows setViewPager. The manual call then brings the selection in line with the
            // current page.
            it.unregisterOnPageChangeCallback(onPageChangeCallback)
            it.registerOnPageChangeCallback(onPageChangeCallback)
            onPageChangeCallback.onPageSelected(it.currentItem)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewPager?.unregisterOnPageChangeCallback(onPageChangeCallback)
    }
}
