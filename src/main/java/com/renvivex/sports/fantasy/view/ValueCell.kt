/*
 * Shows one table value with an optional label, and maps the data-table enums for alignment,
 * colour and text style onto the inflated views. Each setter translates its enum into view
 * properties and then stores it; alignment is applied to both the value and the label so they line
 * up. The init block reads the DataCell value attribute so the cell can be filled from XML.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.datatable.CellAlignment
import com.renvivex.sports.fantasy.data.datatable.CellThemeColor
import com.renvivex.sports.fantasy.data.datatable.CellThemeDecoration
import com.renvivex.sports.fantasy.databinding.ViewValueCellBinding
import com.renvivex.sports.fantasy.util.FantasyViewUtils

class ValueCell @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val binding = ViewValueCellBinding.inflate(LayoutInflater.from(context), this, true)

    var showLabel: Boolean = false
        set(value) {
            // GONE rather than INVISIBLE, so a hidden label takes no space. The false initializer
            // does not run the setter, so until assigned the label keeps the visibility given by
            // the layout.
            binding.statLabel.visibility = if (value) View.VISIBLE else View.GONE
            field = value
        }

    var label: String? = null
        set(value) {
            binding.statLabel.text = value
            field = value
        }

    var value: String? = null
        set(value) {
            binding.statValue.text = value
            field = value
        }

    /**
     * The ALIGN_END default is only stored, because an initializer does not call the custom
     * setter; both views keep the layout's gravity until this is assigned.
     */
    var valueAlignment: CellAlignment = CellAlignment.ALIGN_END
        set(value) {
            // Start and end keep vertical centring, while center centres on both axes.
            binding.statValue.gravity = when(value) {
                CellAlignment.ALIGN_START -> Gravity.START or Gravity.CENTER_VERTICAL
                CellAlignment.ALIGN_END -> Gravity.END or Gravity.CENTER_VERTICAL
                CellAlignment.ALIGN_CENTER -> Gravity.CENTER
            }

            binding.statLabel.gravity = when(value) {
                CellAlignment.ALIGN_START -> Gravity.START or Gravity.CENTER_VERTICAL
                CellAlignment.ALIGN_END -> Gravity.END or Gravity.CENTER_VERTICAL
                CellAlignment.ALIGN_CENTER -> Gravity.CENTER
            }

            // Forces both views to redraw and re-run layout after the gravity change.
            binding.statValue.invalidate()
            binding.statValue.requestLayout()
            binding.statLabel.invalidate()
            binding.statLabel.requestLayout()
            field = value
        }

    var valueColor: CellThemeColor = CellThemeColor.DEFAULT
        set(value) {
            // The enum picks a theme attribute, which FantasyViewUtils resolves to a colour
            // against this view's context theme.
            val color = when(value) {
                CellThemeColor.DEFAULT -> R.attr.textPrimary
                CellThemeColor.GREEN -> R.attr.textPositive
                CellThemeColor.RED -> R.attr.textNegative
            }

            binding.statValue.setTextColor((FantasyViewUtils.getThemeColor(context, color)))
            field = value
        }

    var valueDecoration: CellThemeDecoration = CellThemeDecoration.DEFAULT
        set(value) {
            val id = when(value) {
                CellThemeDecoration.DEFAULT -> R.style.Redesign_TextAppearance_FantasySports_Table_Body1_Medium
                CellThemeDecoration.ITALIC -> R.style.Redesign_TextAppearance_FantasySports_Table_Body1_BoldItalic
                CellThemeDecoration.BOLD -> R.style.Redesign_TextAppearance_FantasySports_Table_Body1_Bold
            }

            // setTextAppearance can also apply a text colour if the chosen style defines one, so
            // valueColor set before this may be replaced.
            binding.statValue.setTextAppearance(id)
            field = value
        }

    /**
     * Runs after the binding is created, which the value setter needs. DataCell's value attribute is
     * read as the initial value text.
     */
    init {
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.DataCell, 0, 0).apply {

            try {
                // Initial value text from the DataCell attributes
                value = getString(R.styleable.DataCell_value)
            } finally {
                // recycle sits in finally so the TypedArray is returned even if reading the
                // attribute throws.
                recycle()
            }
        }
    }
}
