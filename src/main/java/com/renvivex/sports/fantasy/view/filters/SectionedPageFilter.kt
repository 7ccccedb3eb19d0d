package com.renvivex.sports.fantasy.view.filters

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.renvivex.sports.fantasy.databinding.ViewDropdownFilterBinding

/**
 * Shows a single filter (label) that will present a [FilterSegmentedControllerFragment] with
 * sections and filter options.
 */
class SectionedPageFilter(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

  /**
   * Attached to this view, so the label sits inside it and clicks on the root open the picker.
   */
  private val binding = ViewDropdownFilterBinding.inflate(LayoutInflater.from(context), this, true)

  private var sections: List<FilterSection> = emptyList()

  /**
   * Listener to watch for filter item selections.
   *
   *  The function accepts the indices of the selected section/item and the selected item object.
   */
  var onItemSelected: ((Int, Int, FilterItem) -> Unit)? = null

  var selectedSectionIndex: Int = 0
    private set
  var selectedItemIndex: Int = 0
    private set

  /**
   * Sets the fragment manager and sections to display.
   */
  fun setData(fragmentManager: FragmentManager, filterSections: List<FilterSection>) {
    setSections(filterSections)

    // A picker already showing under TAG, such as one the FragmentManager restored, gets its
    // listener pointed at this view again.
    val currentFragment = fragmentManager.findFragmentByTag(TAG) as? FilterSegmentedControllerFragment
    currentFragment?.setItemSelectedListener { sectionIndex, itemIndex ->
      select(sectionIndex, itemIndex, true)
    }

    binding.root.setOnClickListener {
      val fragment = FilterSegmentedControllerFragment.newInstance()
      // The picker opens on the current selection so that entry shows as chosen.
      fragment.setup(filterSections, selectedSectionIndex, selectedItemIndex)
      fragment.setItemSelectedListener { sectionIndex, itemIndex -> select(sectionIndex, itemIndex, true) }
      fragment.show(fragmentManager, TAG)
    }
  }

  /**
   * Programmatically update the selected section/item.
   *
   * @param sectionIndex The index of the selected section.
   * @param itemIndex The index of the selected item.
   * @param notifyObservers If true, [onItemSelected] will trigger the callback.
   */
  fun select(sectionIndex: Int, itemIndex: Int, notifyObservers: Boolean = true) {
    selectedSectionIndex = sectionIndex
    selectedItemIndex = itemIndex

    // The indices are stored even when out of range. Then the label is left as it was and no
    // callback fires.
    val item = sections.getOrNull(sectionIndex)?.items?.getOrNull(selectedItemIndex) ?: return
    binding.label.text = item.label

    if (notifyObservers) onItemSelected?.invoke(sectionIndex, itemIndex, item)
  }

  private fun setSections(value: List<FilterSection>) {
    sections = value
    // A new list always resets to the first item without notifying. An empty list leaves the old
    // label.
    select(0, 0, false)
  }

  companion object {
    const val TAG = "SectionedPageFilter"
  }
}
