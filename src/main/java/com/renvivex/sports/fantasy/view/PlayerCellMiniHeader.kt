/*
 * A single-label header view that inflates its layout into itself. Setting playerHeader copies the
 * text to that label at once, and null clears the shown text.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.databinding.ViewPlayerCellMiniHeaderBinding

class PlayerCellMiniHeader constructor(context: Context, attributes: AttributeSet? = null) :
    FrameLayout(context, attributes) {

    private var binding: ViewPlayerCellMiniHeaderBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = ViewPlayerCellMiniHeaderBinding.inflate(inflater, this, true)
    }

    var playerHeader: String? = null
        set(value) {
            binding.playerHeader.text = value
            field = value
        }
}
