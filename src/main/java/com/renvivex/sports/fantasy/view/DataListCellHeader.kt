/*
 * A list column header that inflates its layout into itself and writes label straight to the bound
 * text view. It reads no XML attributes, so its text is set only from code.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.databinding.ViewDataListCellHeaderBinding

class DataListCellHeader(context: Context, attrs: AttributeSet? = null) :
  FrameLayout(context, attrs) {
  private val binding: ViewDataListCellHeaderBinding =
    ViewDataListCellHeaderBinding.inflate(LayoutInflater.from(context), this, true)

  var label: String? = null
    set(value) {
      field = value
      binding.label.text = value
    }
}
