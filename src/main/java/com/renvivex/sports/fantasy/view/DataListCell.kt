/*
 * A list row cell with three value slots, each a text inside a container. Setters write straight
 * through to the binding.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.renvivex.sports.fantasy.databinding.ViewDataListCellBinding

class DataListCell(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
  private val binding: ViewDataListCellBinding =
    ViewDataListCellBinding.inflate(LayoutInflater.from(context), this, true)

  /**
   * The true default skips the setter, so container visibility follows the layout until this is
   * assigned.
   */
  var showValue1: Boolean = true
    set(value) {
      field = value
      // Hiding the whole container keeps the value text, so the text reappears when the slot is
      // shown again.
      binding.value1Container.isVisible = value
    }

  var showValue2: Boolean = true
    set(value) {
      field = value
      binding.value2Container.isVisible = value
    }

  var showValue3: Boolean = true
    set(value) {
      field = value
      binding.value3Container.isVisible = value
    }

  var value1: String? = null
    set(value) {
      field = value
      binding.value1.text = value
    }

  var value2: String? = null
    set(value) {
      field = value
      binding.value2.text = value
    }

  var value3: String? = null
    set(value) {
      field = value
      binding.value3.text = value
    }
}
