/*
 * A compound stat cell showing a value with an optional label and background, inflated from its
 * binding into this FrameLayout. Each property setter stores the new value and pushes it straight
 * to the bound child views. Initial content comes from the DataCell XML attributes. In the layout
 * editor, placeholder text and both flags override those attributes.
 */
package com.renvivex.sports.fantasy.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.datatable.CellAlignment
import com.renvivex.sports.fantasy.data.datatable.CellThemeColor
import com.renvivex.sports.fantasy.databinding.ViewDataCellBinding
import com.renvivex.sports.fantasy.util.FantasyViewUtils

@SuppressLint("CustomViewStyleable")
class DataCell(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
  /**
   * Declared before the properties and init so the child views exist when any setter runs.
   * attachToParent true makes the inflated layout a child of this view.
   */
  private val binding: ViewDataCellBinding =
    ViewDataCellBinding.inflate(LayoutInflater.from(context), this, true)

  var showBackground = false
    set(showBackground) {
      field = showBackground
      binding.background.isVisible = showBackground
    }

  var showLabel = false
    set(showLabel) {
      field = showLabel
      binding.statLabel.isVisible = showLabel
    }

  var label: String? = null
    set(label) {
      field = label
      binding.statLabel.text = label
    }

  var value: String? = null
    set(value) {
      field = value
      binding.statValue.text = value
    }

  /**
   * The initializer sets only the field and skips the setter, so the text gravity is whatever the
   * layout declares until this is assigned.
   */
  var valueAlignment = CellAlignment.ALIGN_CENTER
    set(alignment) {
      field = alignment
      // The non-centered cases keep the text vertically centered; for example, ALIGN_END gives END
      // or CENTER_VERTICAL.
      binding.statValue.gravity =
        when (alignment) {
          CellAlignment.ALIGN_CENTER -> Gravity.CENTER
          CellAlignment.ALIGN_END -> Gravity.END or Gravity.CENTER_VERTICAL
          CellAlignment.ALIGN_START -> Gravity.START or Gravity.CENTER_VERTICAL
        }
      // Forces a redraw and a layout pass so the new gravity shows at once.
      binding.statValue.invalidate()
      binding.statValue.requestLayout()
    }

  /**
   * As with valueAlignment, the default does not run the setter, so the text color stays as the
   * layout set it until the first assignment.
   */
  var valueColor: CellThemeColor = CellThemeColor.DEFAULT
    set(color) {
      field = color
      val colorAttr =
        when (color) {
          CellThemeColor.DEFAULT -> R.attr.textPrimary
          CellThemeColor.GREEN -> R.attr.textPositive
          CellThemeColor.RED -> R.attr.textNegative
        }
      // The attribute is resolved against the view's context theme on every assignment, so the
      // color follows that theme.
      binding.statValue.setTextColor(FantasyViewUtils.getThemeColor(context, colorAttr))
    }

  init {
    context.theme
      .obtainStyledAttributes(attrs, R.styleable.DataCell, 0, 0)
      .apply {
        try {
          showBackground = getBoolean(R.styleable.DataCell_use_background, false)
          showLabel = getBoolean(R.styleable.DataCell_use_label, false)
          label = getString(R.styleable.DataCell_label)
          value = getString(R.styleable.DataCell_value)
        } finally {
          // Recycling in finally returns the TypedArray even if reading an attribute throws.
          recycle()
        }
      }
    // Runs after the XML attributes, so the preview always shows placeholder content.
    if (isInEditMode) {
      label = "Label"
      value = "value"
      showLabel = true
      showBackground = true
    }
  }
}
