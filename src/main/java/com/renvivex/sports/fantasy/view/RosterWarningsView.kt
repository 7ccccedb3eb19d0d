/*
 * Shows a count of roster warnings above a list of warning rows that collapses to zero height and
 * expands on a tap. The expanded height is only known after measuring, so onMeasure sums the rows'
 * heights once and caches them in expandedHeight, and setWarnings clears that cache when it
 * rebuilds the rows. A tap sets shouldAnimate before flipping expanded, and the expanded setter
 * then picks an animated or an instant height change.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.animation.ValueAnimator
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ListItemRosterWarningItemBinding
import com.renvivex.sports.fantasy.databinding.ViewRosterWarningsBinding
import com.renvivex.sports.fantasy.util.FantasyViewUtils

class RosterWarningsView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    companion object {
        private const val UNKNOWN_HEIGHT = -1

        private const val MARGIN_ABOVE_TOP_WARNING_DPS = 12f
        private const val MARGIN_BELOW_BOTTOM_WARNING_DPS = 4f
    }

    private val binding = ViewRosterWarningsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set only by a tap and consumed by the next expanded change, so changes made from code apply
     * instantly.
     */
    private var shouldAnimate = false
    private var expandedHeight = UNKNOWN_HEIGHT

    init {
        binding.root.setOnClickListener {
            shouldAnimate = true
            expanded = !expanded
        }
    }

    var expanded = false
        set(value) {
            if (shouldAnimate) {
                animateItems(value)
                shouldAnimate = false
            } else {
                showItems(value)
            }
            // The listener runs before the field is stored, so reading expanded inside the
            // callback still returns the old value.
            onExpandValueChanged?.invoke(value)
            field = value
        }
    @JvmName("setExpandedMethod")
    fun setExpanded(value: Boolean) { this.expanded = value }

    init {
        // start collapsed
        expanded = false
    }

    /**
     * After the normal measure, an empty height cache is rebuilt; if the view is already expanded,
     * the new height is applied and the view is measured again so this pass reports the expanded
     * size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (expandedHeight == UNKNOWN_HEIGHT) {
            findExpandedHeight(widthMeasureSpec, heightMeasureSpec)
            if (expanded) {
                showItems(true)
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        }
    }

    private fun animateItems(expand: Boolean) {
        // Animates the items container's height between zero and the cached height over 300 ms,
        // e.g. from 0 to 136 px when expanding; each frame reassigns the layout params so the new
        // height is laid out.
        ValueAnimator.ofInt(if (expand) 0 else expandedHeight, if (expand) expandedHeight else 0).apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                val value = it.animatedValue as Int
                binding.items.layoutParams = binding.items.layoutParams.apply { height = value }
            }
            start()
        }
    }

    private fun showItems(show: Boolean) {
        binding.items.layoutParams = binding.items.layoutParams.apply {
            height = if (show) expandedHeight else 0
        }
    }

    /**
     * Adds up the measured heights of all rows, e.g. rows of 40, 40 and 56 px give 136; any row
     * not yet measured is first measured with this view's own specs.
     */
    private fun findExpandedHeight(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var expandedHeight = 0
        for (i in 0 until binding.items.childCount) {
            val child = binding.items.getChildAt(i)
            if (child.measuredHeight == 0) {
                // should be measured before parent view is laidout so do it here
                child.measure(widthMeasureSpec, heightMeasureSpec)
            }
            expandedHeight += child.measuredHeight
        }
        this.expandedHeight = expandedHeight
    }

    var onExpandValueChanged: ((Boolean) -> Unit)? = null
    @JvmName("setOnExpandValueChangedMethod")
    fun setOnExpandValueChanged(value: ((Boolean) -> Unit)?) { this.onExpandValueChanged = value }

    fun setWarnings(warnings: List<String>) {
        expandedHeight = UNKNOWN_HEIGHT // reset expanded height since the items are changing and need to re-measure
        // An empty list leaves no rows, and the count text uses the quantity zero.
        binding.issuesCount.text = resources.getQuantityString(R.plurals.rosterWarningIssuesCount, warnings.size, warnings.size)
        binding.items.removeAllViews()

        warnings.forEachIndexed { index, warning ->
            val itemBinding = ListItemRosterWarningItemBinding.inflate(LayoutInflater.from(context), binding.items, false)
            itemBinding.warningText.text = warning

            // With a single warning both branches apply, so that row loses its bullet and gets the
            // extra top and bottom padding.
            if (index == 0) {
                // first warning so give extra margin on top
                if (warnings.size == 1) {
                    // it is the only warning so remove the bullet
                    itemBinding.bullet.visibility = View.GONE
                }
                itemBinding.root.setPadding(
                    itemBinding.root.paddingLeft,
                    FantasyViewUtils.convertDpToPx(context, MARGIN_ABOVE_TOP_WARNING_DPS),
                    itemBinding.root.paddingRight,
                    itemBinding.root.paddingBottom
                )
            }
            if (index == warnings.size - 1) {
                // last warning so add extra margin on bottom
                itemBinding.root.setPadding(
                    itemBinding.root.paddingLeft,
                    itemBinding.root.paddingTop,
                    itemBinding.root.paddingRight,
                    FantasyViewUtils.convertDpToPx(context, MARGIN_BELOW_BOTTOM_WARNING_DPS)
                )
            }
            binding.items.addView(itemBinding.root)
        }
    }

    /**
     * All addView overloads end up here. Only a child with id fantasy_expandable_view becomes a
     * direct child of this layout; any other child, such as one nested in XML, goes into the items
     * container without its index or layout params.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (child != null && child.id == R.id.fantasy_expandable_view) {
            super.addView(child, index, params)
        } else {
            binding.items.addView(child)
        }
    }
}
