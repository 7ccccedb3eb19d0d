/*
 * Wraps a progress indicator that shows only when isVisible is true.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.databinding.ViewTableLoadingBinding

class TableLoadingView(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = ViewTableLoadingBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Null hides the progress just as false does. The false default never reaches the setter, so
     * the layout's own visibility holds until the first assignment.
     */
    var isVisible: Boolean? = false
        set(value) {
            binding.progress.visibility = if (value == true) View.VISIBLE else View.GONE
            field = value
        }
}
