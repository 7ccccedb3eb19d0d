/*
 * A clickable, focusable FrameLayout that inflates its line and odds text views into itself. Both
 * texts use one pixel size, read from the playerOddsTextSize attribute, and the view gets a fixed
 * background drawable. Each setter changes a child view and then asks for a redraw and a relayout.
 */
package com.renvivex.sports.fantasy.ui.profile.odds

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.WidgetPlayerOddsViewBinding

open class PlayerOddsView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    lateinit var binding: WidgetPlayerOddsViewBinding

    init {
        val inflater = LayoutInflater.from(getContext())
        binding = WidgetPlayerOddsViewBinding.inflate(inflater, this)

        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.PlayerOddsView, 0, 0)
        try {
            // If the attribute is missing, the size is 0 px. The value is already in pixels, so
            // COMPLEX_UNIT_PX prevents it from being scaled again.
            val textSize = a.getDimensionPixelSize(R.styleable.PlayerOddsView_playerOddsTextSize, 0).toFloat()
            binding.line.setTextSize(COMPLEX_UNIT_PX, textSize)
            binding.odds.setTextSize(COMPLEX_UNIT_PX, textSize)
        } finally {
            // Runs in finally, so the TypedArray is recycled even if setting the text size throws.
            a.recycle()
        }
        background = ContextCompat.getDrawable(context, R.drawable.widget_player_odds_view_background)
        isFocusable = true
        isClickable = true
    }

    /**
     * Passes the enabled state on to both child text views, so any state-based styling on them
     * follows the container.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.line.isEnabled = enabled
        binding.odds.isEnabled = enabled
        invalidate()
        requestLayout()
    }

    fun setLine(value: String) {
        binding.line.text = value
        invalidate()
        requestLayout()
    }

    fun setOdds(value: String) {
        binding.odds.text = value
        invalidate()
        requestLayout()
    }

    /**
     * GONE removes the odds text from the layout. setOdds does not reset visibility, so the text
     * stays hidden after this call.
     */
    fun hideOdds() {
        binding.odds.visibility = GONE
    }
}
