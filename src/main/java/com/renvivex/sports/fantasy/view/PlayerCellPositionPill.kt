/*
 * Pill view showing a label, whose text and color setters write straight into the inflated layout.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.databinding.ViewPlayerCellPositionPillBinding

class PlayerCellPositionPill(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private lateinit var binding: ViewPlayerCellPositionPillBinding

    var text: String? = null
        set(value) {
            binding.positionPillText.text = value
            field = value
        }

    var color: Int? = null
        set(value) {
            // A null color clears the background tint, while a color int becomes a single-state
            // ColorStateList.
            binding.positionPill.backgroundTintList = value?.let { ColorStateList.valueOf(it) }
            field = value
        }

    init {
        binding = ViewPlayerCellPositionPillBinding.inflate(LayoutInflater.from(context), this, true)
    }


}
