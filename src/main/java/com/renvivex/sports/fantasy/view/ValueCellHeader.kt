/*
 * Header cell for a table column: a single label whose text and gravity are set through
 * properties, with the initial text read from the TableHeader attribute at construction.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.datatable.CellAlignment
import com.renvivex.sports.fantasy.databinding.ViewValueCellHeaderBinding

class ValueCellHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding = ViewValueCellHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    var label: String? = null
        set(value) {
            binding.label.text = value
            field = value
        }

    /**
     * The ALIGN_CENTER default is only stored; the label's gravity comes from the layout until
     * this property is assigned.
     */
    var labelAlignment: CellAlignment = CellAlignment.ALIGN_CENTER
        set(value) {
            binding.label.gravity = when(value) {
                CellAlignment.ALIGN_CENTER -> Gravity.CENTER
                CellAlignment.ALIGN_END -> Gravity.END or Gravity.CENTER_VERTICAL
                CellAlignment.ALIGN_START -> Gravity.START or Gravity.CENTER_VERTICAL
            }
            // Redraw and relayout so the new gravity shows at once.
            binding.label.invalidate()
            binding.label.requestLayout()

            field = value
        }

    /**
     * The binding is declared above, so it exists when the label setter runs here. Index 0 of TableHeader
     * supplies the initial label.
     */
    init {
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.TableHeader, 0, 0).apply {

            try {
                // Initial label text from the TableHeader attributes
                label = getString(R.styleable.TableHeader_label)
            } finally {
                // Returns the TypedArray even when reading the label fails.
                recycle()
            }
        }
    }

}
