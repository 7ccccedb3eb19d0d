/*
 * Shows one poll answer as a vertical row: the answer name, its percentage as text, and a
 * `HorizontalBarView` filled to that percentage, all from an inflated view binding.
 */
package com.renvivex.sports.fantasy.widget.polls

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.WidgetPollResultBinding

class PollResultView : LinearLayout {
    /**
     * Assigned in `init()`, which each constructor calls before any setter touches the binding.
     */
    lateinit var binding: WidgetPollResultBinding

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    /**
     * Convenience constructor used when rows are built in code. `init()` must run first because
     * the setters need `binding`.
     */
    constructor(context: Context?, name: String?, percentage: Int) : super(context) {
        init()
        setName(name)
        setPercentage(percentage)
    }

    private fun init() {
        val inflater = LayoutInflater.from(getContext())
        // The two-argument inflate adds the inflated children directly to this layout.
        binding = WidgetPollResultBinding.inflate(inflater, this)
        orientation = VERTICAL
        val paddingPixels = resources.getDimensionPixelSize(R.dimen.margin_8dp)
        setPadding(0, paddingPixels, 0, paddingPixels)
    }

    fun setName(name: String?) {
        binding.answerName.text = name
    }

    /**
     * Text and bar get the same number. A value outside 0..100 still appears in the text, but the
     * bar ignores it and keeps its old fill.
     */
    fun setPercentage(percentage: Int) {
        binding.answerPercentage.text = context.getString(R.string.poll_percentage, percentage)
        binding.answerBar.setFillPercentage(percentage)
    }
}
