/*
 * A title-and-spinner button: setting showLoading swaps which of the two is visible, and taps are
 * ignored while the spinner shows. The title and colour styled attributes are read once at
 * construction through the same setters that later calls use.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ViewFantasyToolbarButtonBinding

class FantasyToolbarButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding: ViewFantasyToolbarButtonBinding =
            ViewFantasyToolbarButtonBinding.inflate(LayoutInflater.from(context), this)

    var text: String? = null
        set(value) {
            binding.title.text = value
            field = value
        }

    var showLoading: Boolean = false
        set(value) {
            binding.title.visibility = if (value) View.GONE else View.VISIBLE
            binding.loadingIndicator.visibility = if (value) View.VISIBLE else View.GONE
            field = value
        }

    var textColor: ColorStateList? = null
        set(value) {
            // A null colour is stored but leaves the current title and indicator colours as they
            // are. The indicator takes only the list's default colour, so it does not follow state
            // changes.
            value?.let {
                binding.title.setTextColor(value)
                binding.loadingIndicator.setIndicatorColor(value.defaultColor)
            }
            field = value
        }

    var onClick: (() -> Unit)? = null
        set(value) {
            if (value != null) {
                // The listener reads the onClick property at tap time, so replacing a non-null
                // handler takes effect without re-registering.
                binding.root.setOnClickListener {
                    // Checking the indicator's visibility rather than showLoading keeps taps
                    // blocked exactly while the spinner is on screen.
                    if (binding.loadingIndicator.visibility != View.VISIBLE) {
                        onClick?.invoke()
                    }
                }
            } else {
                binding.root.setOnClickListener(null)
            }
            field = value
        }

    init {
        // Assigning through the setters pushes the values into the views right away. The finally
        // block makes sure the typed array is recycled even if a read throws.
        context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.ViewFantasyButton,
                0,
                0
        ).apply {
            try {
                text = getString(R.styleable.ViewFantasyButton_title)
                textColor = getColorStateList(R.styleable.ViewFantasyButton_textColor)
            } finally {
                recycle()
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Propagates enabled state to the direct children
        for (child in children) {
            child.isEnabled = enabled
        }
    }
}
