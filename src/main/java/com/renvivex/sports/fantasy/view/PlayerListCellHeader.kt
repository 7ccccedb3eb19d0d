/*
 * Header view whose only state is a text label shown in an inflated layout.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.databinding.ViewPlayerListCellHeaderBinding

class PlayerListCellHeader(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = ViewPlayerListCellHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    var label: String? = null
        set(value) {
            // The setter pushes the value to the TextView before storing it, so reading the
            // property matches what is displayed.
            binding.label.text = value
            field = value
        }
}
