/*
 * Renders a glossary section: an optional header, plus one GlossaryItemView per entry placed in
 * one or two column containers. Two columns are used when the screen is at least LARGE_WIDTH_DPS
 * wide.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.databinding.ViewGlossarySectionBinding
import com.renvivex.sports.fantasy.repository.GlossarySection
import com.renvivex.sports.fantasy.util.FantasyViewUtils

class GlossarySectionView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
  private val binding = ViewGlossarySectionBinding.inflate(LayoutInflater.from(context), this, true)
  var header: String? = null
    set(value) {
      // A null or blank header hides the whole header container.
      binding.headerContainer.visibility = if (value.isNullOrBlank()) GONE else VISIBLE
      binding.header.text = value
      field = value
    }

  var showAsTwoColumn: Boolean = false
    set(value) {
      binding.itemsContainer2.visibility = if (value) VISIBLE else GONE
      field = value
    }

  fun bindWithGlossarySection(section: GlossarySection, labelWidthDps: Int) {
    header = section.header

    // Show two columns on large screens
    showAsTwoColumn = FantasyViewUtils.getScreenWidthInDps(context) >= LARGE_WIDTH_DPS

    val items = section.entries?.map { entry ->
      GlossaryItemView(context).apply {
        bindWithGlossaryItem(entry, labelWidthDps)
      }
    }

    // Half the item count, kept as a float. With 5 items rows is 2.5, so indices 0 to 2 go to the
    // first column and 3 to 4 to the second; an odd count puts the extra item in the first column.
    val rows = (items?.size ?: 0).toFloat() / 2

    // Both columns are cleared before adding, so rebinding replaces items instead of appending.
    // Null entries leave both columns empty.
    binding.itemsContainer.removeAllViews()
    binding.itemsContainer2.removeAllViews()
    items?.forEachIndexed { index, item ->
      if (showAsTwoColumn && index >= rows) {
        binding.itemsContainer2.addView(item)
      } else {
        binding.itemsContainer.addView(item)
      }
    }
  }

  companion object {
    private const val LARGE_WIDTH_DPS = 600
  }
}
