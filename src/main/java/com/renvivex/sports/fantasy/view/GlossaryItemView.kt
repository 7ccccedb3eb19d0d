/*
 * Shows one glossary entry as a label and value pair. Binding sets a fixed label width and then
 * fills both texts through setters that write straight to the views.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.databinding.ViewGlossaryItemBinding
import com.renvivex.sports.fantasy.repository.GlossaryEntry
import com.renvivex.sports.fantasy.util.FantasyViewUtils

class GlossaryItemView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
  private val binding = ViewGlossaryItemBinding.inflate(LayoutInflater.from(context), this, true)
  var label: String? = null
    set(value) {
      binding.label.text = value
      field = value
    }
  var itemValue: String? = null
    set(value) {
      binding.value.text = value
      field = value
    }

  fun bindWithGlossaryItem(item: GlossaryEntry, labelWidthDps: Int) {
    // The width is converted from dp to pixels. When every item in a section gets the same
    // labelWidthDps, their value columns line up.
    binding.label.width = FantasyViewUtils.convertDpToPx(context, labelWidthDps)
    label = item.key
    itemValue = item.value
  }
}
