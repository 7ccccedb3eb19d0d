/*
 * A message row with description text and a divider shown or hidden by showDivider. The setters
 * write straight to the layout, and the defaults do not run them, so the layout's own state shows
 * until each property is set.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.databinding.ViewMessageBinding

class Message(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = ViewMessageBinding.inflate(LayoutInflater.from(context), this, true)

    var showDivider: Boolean = true
        set(value) {
            // GONE removes the divider's space, so rows without it collapse.
            binding.divider.root.visibility = if (value) {
                View.VISIBLE
            } else {
                View.GONE
            }
            field = value
        }
    var description: String? = null
        set(value) {
            binding.description.text = value
            field = value
        }
}
