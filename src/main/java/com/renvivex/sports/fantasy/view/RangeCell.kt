/*
 * Shows a description and a data value in an inflated layout. The description can be set from an
 * XML attribute or from code, while the data value can only be set from code.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ViewRangeCellBinding

class RangeCell(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = ViewRangeCellBinding.inflate(LayoutInflater.from(context), this, true)

    var description: String? = null
        set(value){
            binding.description.text = value
            field = value
        }

    var datapoint: String? = null
        set(value){
            binding.datapoint.text = value
            field = value
        }

    init {
        // The attributes are read through the theme so that styled values declared under the
        // RangeCell styleable are resolved.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.RangeCell, 0, 0
        )

        // recycle sits in finally so the TypedArray is released even if reading or assigning
        // throws.
        try {
            // Assigning through the property runs its setter, so the attribute value reaches the
            // TextView.
            description = typedArray.getString(R.styleable.RangeCell_description)
        } finally {
            typedArray.recycle()
        }
    }
}
