/*
 * Wraps a material TabLayout whose tabs hold caller-supplied views, and styles those tabs at
 * measure and layout time. The constructor reads width, outer margin and spacing from XML.
 * onMeasure writes them into each tab's margins and width before the TabLayout measures. onLayout
 * then sums the measured tab widths to choose fixed or scrollable mode. Selection and listeners
 * pass straight through to the inner TabLayout.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ViewTabLayoutSelectorBinding
import com.google.android.material.tabs.TabLayout

class TabLayoutSelector : FrameLayout {

    companion object {
        /**
         * Marks an absent tabWidth attribute; while tabWidth holds it, the code leaves each tab's
         * width as the TabLayout set it.
         */
        private const val UNKNOWN = -1
    }

    private val binding = ViewTabLayoutSelectorBinding.inflate(LayoutInflater.from(context), this, true)

    private var tabWidth = UNKNOWN
    private var tabOuterMargin: Int = 0
    private var tabSpacing: Int = 0

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TabLayoutSelector, 0, 0
        )

        // finally recycles the TypedArray even if reading a dimension throws.
        try {
            tabWidth = attributes.getDimensionPixelSize(R.styleable.TabLayoutSelector_tabWidth, UNKNOWN)
            tabOuterMargin = attributes.getDimensionPixelSize(R.styleable.TabLayoutSelector_tabOuterMargin, 0)
            tabSpacing = attributes.getDimensionPixelSize(R.styleable.TabLayoutSelector_tabSpacing, 0)
        } finally {
            attributes.recycle()
        }

        scrollToTabAfterLayout()
    }

    fun addCustomView(view: View) {
        val tab = binding.tabLayout.newTab()

        tab.customView = view

        binding.tabLayout.addTab(tab)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // set tab margins, and tab widths if tab width has been set as an attribute
        for (i in 0 until binding.tabLayout.tabCount) {
            val tab = binding.tabLayout.getTabAt(i)?.view

            // With three tabs, outer margin 16 and spacing 8, the start/end margins come out 16/0,
            // 8/0 and 8/16; a single tab gets 16/16.
            val startMargin: Int = if (i == 0) tabOuterMargin else tabSpacing
            val endMargin: Int = if (i == binding.tabLayout.tabCount - 1) tabOuterMargin else 0

            val marginLayoutParams = tab?.layoutParams as? MarginLayoutParams
            marginLayoutParams?.setMargins(startMargin, 0, endMargin, 0)

            if (tabWidth != UNKNOWN && marginLayoutParams != null) {
                marginLayoutParams.width = tabWidth
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // set tab mode based on combined tab widths
        var combinedTabWidths = 0
        for (i in 0 until binding.tabLayout.tabCount) {
            combinedTabWidths += binding.tabLayout.getTabAt(i)?.view?.measuredWidth ?: 0
        }

        // Runs after measurement, so the widths come from the pass just done. Tabs of 100 and 120
        // pixels in a 300-pixel strip total 220 and stay fixed; a 200-pixel strip switches to
        // scrollable.
        if (combinedTabWidths <= binding.tabLayout.measuredWidth) {
            binding.tabLayout.tabMode = TabLayout.MODE_FIXED
        } else {
            binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        }

        super.onLayout(changed, left, top, right, bottom)
    }

    fun addOnTabSelectedListener(listener: TabLayout.OnTabSelectedListener) {
        binding.tabLayout.addOnTabSelectedListener(listener)
    }

    val selectedTabPosition: Int
        get() = binding.tabLayout.selectedTabPosition

    fun select(index: Int) {
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(index))
    }

    // scrolls the tab layout to the selected tab once, after the next global layout pass
    private fun scrollToTabAfterLayout() = viewTreeObserver.run {
        if (isAlive) {
            dispatchOnGlobalLayout()
            addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself first, so the scroll happens on one layout pass
                    // only.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // Offset 0f puts the strip exactly on the selected tab rather than partway
                    // toward its neighbour.
                    binding.tabLayout.setScrollPosition(binding.tabLayout.selectedTabPosition, 0f, true)
                }
            })
        }
    }
}
