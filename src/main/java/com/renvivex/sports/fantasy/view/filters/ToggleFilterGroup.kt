/*
 * A scrolling row of ToggleFilter views that marks the child at selectedItem as selected. Filters
 * arrive through setToggleFilters or from XML via the addView override, which routes them into the
 * inner content container. A click stores the tapped index, scrolls that filter fully into view
 * and then reports the index to onItemSelected.
 */
package com.renvivex.sports.fantasy.view.filters

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ViewToggleFilterGroupBinding

class ToggleFilterGroup(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

  private val binding = ViewToggleFilterGroupBinding.inflate(LayoutInflater.from(context), this, true)

  /** The index of the filter to mark selected. */
  var selectedItem: Int? = 0
    set(value) {
      field = value
      // A null index is stored without touching the children, so the previous highlight stays
      // visible.
      if (value != null) {
        updateSelectedItem(value)
      }
    }
  /**
   * The JVM name keeps this method from clashing with the setter generated for the property.
   */
  @JvmName("setSelectedItemMethod")
  fun setSelectedItem(value: Int?) { this.selectedItem = value }

  var onItemSelected: ((Int) -> Unit)? = null
  @JvmName("setOnItemSelectedMethod")
  fun setOnItemSelected(value: ((Int) -> Unit)?) { this.onItemSelected = value }

  init {
    // The content row is still empty here, so this only stores the index (default 0); filters
    // added later read it when they are added.
    selectedItem = context.theme.obtainStyledAttributes(attrs,
        R.styleable.ToggleFilterGroup, 0, 0)
        .run { getInt(R.styleable.ToggleFilterGroup_selectedItem, 0).also { recycle() } }
  }

  private fun updateSelectedItem(selectedItem: Int) {
    binding.content.children.forEachIndexed { index, view ->
      view.isSelected = index == selectedItem
    }
  }

  /** Replaces the existing filters with the given [filters]. */
  fun setToggleFilters(filters: List<ToggleFilter>) {
    binding.content.removeAllViews()
    filters.forEach { addToggleFilter(it) }
  }

  private fun addToggleFilter(filter: ToggleFilter) {
    binding.content.addView(filter)

    filter.setOnClickListener {
      selectedItem = binding.content.indexOfChild(it)

      // scroll to selected item
      val pos = IntArray(2)
      it.getLocationOnScreen(pos)
      val hiddenToTheLeft = pos[0] < binding.scroll.paddingStart
      // Example: scroll width 300, paddingEnd 16, filter at x 250 with width 80 gives 330 > 284,
      // so the next branch scrolls by 250 + 80 + 16 - 300 = 46.
      val hiddenToTheRight = pos[0] + it.width > binding.scroll.width - binding.scroll.paddingEnd
      when {
        hiddenToTheLeft -> {
          binding.scroll.smoothScrollBy(pos[0] - binding.scroll.paddingStart, 0)
        }
        hiddenToTheRight -> {
          binding.scroll.smoothScrollBy(pos[0] + it.width + binding.scroll.paddingEnd - binding.scroll.width, 0)
        }
      }
      onItemSelected?.invoke(binding.content.indexOfChild(it))
    }

    val index = binding.content.indexOfChild(filter)
    // A filter added at the current selected position starts selected; every other filter starts
    // unselected.
    filter.isSelected = selectedItem != null && index == selectedItem
  }

  override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
    // The binding's own root is recognised by its id and attached normally; ToggleFilter children
    // go into the content row, and any other child is dropped.
    if (child?.id == R.id.toggle_filter_group_container) {
      super.addView(child, index, params)
    } else if (child is ToggleFilter) {
      addToggleFilter(child)
    }
  }
}
