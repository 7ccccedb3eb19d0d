/*
 * Section header whose title hides the whole header when null, with an optional subtitle toggled
 * by showAutoPickTreatment.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.databinding.ViewSectionTitleBinding

class TableSectionTitle(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = ViewSectionTitleBinding.inflate(LayoutInflater.from(context), this, true)

    var title: String? = null
        set(value) {
            // Only null hides the header; an empty string keeps it visible with blank text.
            binding.root.visibility = if (value == null) View.GONE else View.VISIBLE
            binding.title.text = value
            field = value
        }

    var showAutoPickTreatment: Boolean = false
        set(value) {
            // The false default is stored without calling this setter, so the subtitle keeps its
            // layout visibility until first assigned.
            binding.subtitle.visibility = if (value) View.VISIBLE else View.GONE
            field = value
        }
}
