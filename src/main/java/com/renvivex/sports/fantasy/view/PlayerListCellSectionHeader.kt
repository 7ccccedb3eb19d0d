/*
 * Section header view whose label setter writes the text into the inflated layout's title view.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.databinding.ViewPlayerCellSectionHeaderBinding

class PlayerListCellSectionHeader(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private lateinit var binding: ViewPlayerCellSectionHeaderBinding

    var label: String? = null
        set(value) {
            binding.title.text = value
            field = value
        }

    init {
        // The initial null label is stored without running the setter, so the view keeps the
        // layout's own text until label is assigned.
        binding = ViewPlayerCellSectionHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
