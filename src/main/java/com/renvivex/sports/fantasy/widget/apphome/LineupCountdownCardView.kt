/*
 * A FrameLayout card shows a lineup lock countdown clock and a set-lineup button, both driven by a
 * LineupCountdownState. Every constructor inflates the layout through init. bind must run on the
 * main thread and resets the view through clear before applying the state, so a reused card never
 * keeps the previous listener or clock.
 */
package com.renvivex.sports.fantasy.widget.apphome

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.annotation.MainThread
import androidx.core.content.ContextCompat

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.WidgetLineupCountdownCardBinding

/**
 * Lineup countdown card
 */
class LineupCountdownCardView : FrameLayout {
    private lateinit var binding: WidgetLineupCountdownCardBinding

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        // Inflating with this as the parent attaches the layout as the card's own children.
        binding = WidgetLineupCountdownCardBinding.inflate(LayoutInflater.from(context), this)
        binding.lineupCountdownClock.setCountdownTextColor(ContextCompat.getColor(context, R.color.text_color_default))

    }

    fun clear() {
        binding.setLineupButton.setText(R.string.lineup_countdown_button_legal)
        binding.setLineupButton.setOnClickListener(null)
        binding.lineupCountdownClock.clear()
    }

    @MainThread
    fun bind(viewModel: LineupCountdownState) {
        clear()
        binding.setLineupButton.text = viewModel.getActionText(resources)
        binding.setLineupButton.setTextColor(actionColor(viewModel))
        // The listener passes the clicked view's context, so the state launches activities from
        // whatever context hosts the card.
        binding.setLineupButton.setOnClickListener({ v -> viewModel.onClickAction(v.context) })
        val state = CountdownClockState(viewModel.countdownDeadline)
        binding.lineupCountdownClock.bind(state)
    }

    /**
     * A legal lineup takes the text color from the theme's buttonBarButtonStyle, falling back to
     * the default text color; an illegal one is red.
     */
    private fun actionColor(viewModel: LineupCountdownState): Int = if (viewModel.isLineupLegal) {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.buttonBarButtonStyle, typedValue, true)
        val style = typedValue.data
        val textColorAttr = intArrayOf(android.R.attr.textColor)
        val buttonStyle = context.obtainStyledAttributes(style, textColorAttr)
        val color = buttonStyle.getColor(0, ContextCompat.getColor(context, R.color.text_color_default))
        // The styled attribute array must be recycled once its color has been read.
        buttonStyle.recycle()
        color
    } else {
        ContextCompat.getColor(context, R.color.text_color_red)
    }
}
