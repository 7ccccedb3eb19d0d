/*
 * A table column header that inflates its layout into itself and takes its initial text from the
 * TableHeader column attribute. Its label and labelAlignment setters write straight through to the
 * bound text view.
 */
package com.renvivex.sports.fantasy.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.datatable.CellAlignment
import com.renvivex.sports.fantasy.databinding.ViewDataCellHeaderBinding

@SuppressLint("CustomViewStyleable")
class DataCellHeader(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
  private val binding: ViewDataCellHeaderBinding =
      ViewDataCellHeaderBinding.inflate(LayoutInflater.from(context), this, true)

  var label: String? = null
    set(value) {
      field = value
      binding.label.text = value
    }

  /**
   * Only the field starts centered; the gravity changes only when this is assigned, so until then
   * it comes from the layout.
   */
  var labelAlignment = CellAlignment.ALIGN_CENTER
    set(value) {
      field = value
      // Non-centered cases keep vertical centering, for example START or CENTER_VERTICAL for
      // ALIGN_START.
      binding.label.gravity =
        when (value) {
          CellAlignment.ALIGN_CENTER -> Gravity.CENTER
          CellAlignment.ALIGN_END -> Gravity.END or Gravity.CENTER_VERTICAL
          CellAlignment.ALIGN_START -> Gravity.START or Gravity.CENTER_VERTICAL
        }
      binding.label.invalidate()
      binding.label.requestLayout()
    }

  init {
    context.theme
      .obtainStyledAttributes(attrs, R.styleable.TableHeader, 0, 0)
      .apply {
        try {
          // getString gives null when the attribute is absent, which leaves the label blank.
          label = getString(R.styleable.TableHeader_column)
        } finally {
          recycle()
        }
      }
  }
}
