/*
 * A collapsible section: a header with a title above an items container whose height switches
 * between zero and the summed height of its children. Children declared in XML or passed to
 * setItems are routed into that container, and the first measure pass after each change computes
 * the summed height. Setting expanded either jumps the MotionLayout progress and items height
 * directly or, after a header tap on an expandable section, runs the MotionLayout transition
 * alongside a ValueAnimator that resizes the items. The expand listener fires on every assignment.
 */
package com.renvivex.sports.fantasy.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ViewFantasyExpandableBinding

class FantasyExpandableView(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    companion object {
        /**
         * Sentinel telling onMeasure that expandedHeight must be recomputed; a real sum of child
         * heights is never negative.
         */
        private const val UNKNOWN_HEIGHT = -1
    }

    /**
     * Initialized before the init block runs, so the header, motion layout and items container
     * already exist when the styled attributes are applied.
     */
    private val binding =
        ViewFantasyExpandableBinding.inflate(LayoutInflater.from(context), this, true)

    var title: String? = null
        set(value) {
            binding.header.title = value
            field = value
        }

    var expandable: Boolean = false
        set(value) {
            binding.expandGroup.visibility = if (value) View.VISIBLE else View.GONE
            field = value
        }

    var expanded: Boolean = false
        set(value) {
            // shouldAnimate is set only by a header tap and is cleared right here, so any later
            // programmatic assignment jumps without animation.
            if (shouldAnimate) {
                val motionLayout = binding.motionLayout
                if (value) {
                    motionLayout.transitionToEnd()
                } else {
                    motionLayout.transitionToStart()
                }
                animateItems(value)
                shouldAnimate = false
            } else {
                // Progress 1 is the scene's end state and 0 its start; before the first measure
                // expandedHeight is still -1, which as a layout height means MATCH_PARENT until
                // onMeasure replaces it.
                binding.motionLayout.progress = if (value) 1f else 0f
                showItems(value)
            }
            // Called before the backing field is written, so a listener that reads expanded still
            // sees the previous value.
            onExpandValueChanged?.invoke(value)
            field = value
        }

    var onExpandValueChanged: ((Boolean) -> Unit)? = null
    private var shouldAnimate = false
    /**
     * Summed pixel height of the item children, or UNKNOWN_HEIGHT until the next measure.
     */
    private var expandedHeight = UNKNOWN_HEIGHT


    init {

        val attributes = context.theme
            .obtainStyledAttributes(attrs, R.styleable.ListExpandableSection, 0, 0)

        try {
            title = attributes.getString(R.styleable.ListExpandableSection_title)
            expandable =
                attributes.getBoolean(R.styleable.ListExpandableSection_expandable, false)
            // Defaults to true, so a section without the attribute starts expanded; the listener
            // is still null here, so nothing is notified.
            expanded = attributes.getBoolean(R.styleable.ListExpandableSection_expanded, true)
        } finally {
            attributes.recycle()
        }

        binding.header.setOnClickListener {
            if (expandable) {
                shouldAnimate = true
                expanded = !expanded
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Runs once per set of items: after construction or setItems it sums the children and, if
        // expanded, resizes the items and measures again so this frame already uses the new
        // height.
        if (expandedHeight == UNKNOWN_HEIGHT) {
            findExpandedHeight(widthMeasureSpec, heightMeasureSpec)
            if (expanded) {
                showItems(true)
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        }
    }

    private fun animateItems(expand: Boolean) {
        // Example: children totalling 300 px animate 0→300 on expand and 300→0 on collapse, with
        // the scene's duration and interpolator so both motions finish together.
        val animator = ValueAnimator.ofInt(if (expand) 0 else expandedHeight, if (expand) expandedHeight else 0)
        animator.duration = binding.motionLayout.scene.duration.toLong()
        animator.interpolator = binding.motionLayout.scene.interpolator
        animator.addUpdateListener {
            val animatedValue = animator.animatedValue
            val layoutParams = binding.items.layoutParams
            layoutParams.height = animatedValue as Int
            // Reassigning the params triggers a new layout, so each animation frame takes effect.
            binding.items.layoutParams = layoutParams
        }
        animator.start()
    }

    private fun showItems(show: Boolean) {
        val layoutParams = binding.items.layoutParams
        layoutParams.height = if (show) expandedHeight else 0
        binding.items.layoutParams = layoutParams
    }

    /**
     * Children that already have a measured height keep it; only unmeasured ones are measured with
     * this view's specs. Example: heights 120, 0 (measures to 80) and 100 give 300.
     */
    private fun findExpandedHeight(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var expandedHeight = 0
        val childCount = binding.items.childCount
        for (index in 0 until childCount) {
            val view = binding.items.getChildAt(index)
            if (view.measuredHeight == 0) {
                view.measure(widthMeasureSpec, heightMeasureSpec)
            }
            expandedHeight += view.measuredHeight
        }
        this.expandedHeight = expandedHeight
    }

    fun setItems(items: List<View>) {
        // Resetting the sentinel makes the next onMeasure sum the new children.
        expandedHeight = UNKNOWN_HEIGHT
        binding.items.removeAllViews()
        items.forEach { binding.items.addView(it) }
    }

    // Only the inflated root is attached directly; any other child goes into the items container
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (child?.id == R.id.fantasy_expandable_view) {
            super.addView(child, index, params)
        } else {
            binding.items.addView(child, index, params)
        }
    }
}
