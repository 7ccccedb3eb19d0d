/*
 * A row of toggle buttons, one per title, where one button is checked at a time and its index is
 * reported to a callback. bind() rebuilds the buttons and installs a checked listener that keeps
 * selectedIndex in sync and swaps each button's text style between bold and regular. Setting
 * selectedIndex checks the matching button through the group, so that listener also runs for
 * changes made in code. The index survives recreation through a custom saved state, but bind()
 * must run before it can be restored.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.SegmentedControllerButtonBinding
import com.renvivex.sports.fantasy.databinding.ViewSegmentedControlsBinding
import com.google.android.material.button.MaterialButton

class SegmentedControls @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

  /**
   * Parcels only the selected index on top of the parent view state; the read order in the parcel
   * constructor must match the write order in writeToParcel.
   */
  private class SegmentedControllerSavedState : BaseSavedState {
    var selectedIndex: Int = 0

    constructor(superState: Parcelable?) : super(superState)
    private constructor(parcel: Parcel) : super(parcel) {
      selectedIndex = parcel.readInt()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      super.writeToParcel(out, flags)
      out.writeInt(selectedIndex)
    }

    companion object CREATOR : Parcelable.Creator<SegmentedControllerSavedState> {
      override fun createFromParcel(parcel: Parcel): SegmentedControllerSavedState {
        return SegmentedControllerSavedState(parcel)
      }

      override fun newArray(size: Int): Array<SegmentedControllerSavedState?> {
        return arrayOfNulls(size)
      }
    }
  }

  fun bind(titles: List<String>, initialSelectedIndex: Int = 0, removeTopPadding: Boolean = false) {
    binding.buttonGroup.removeAllViews()

    for (title in titles) {
      val buttonBinding = SegmentedControllerButtonBinding
        .inflate(LayoutInflater.from(context), binding.buttonGroup, false)

      // Shrinks the button by its top inset, then zeroes the inset, so a 48-unit-high button with
      // a 6-unit inset ends up 42 high with no top gap.
      if (removeTopPadding) {
        buttonBinding.root.layoutParams.run {
          height -= buttonBinding.root.insetTop
          buttonBinding.root.layoutParams = this
        }
        buttonBinding.root.insetTop = 0
      }

      buttonBinding.root.text = title
      binding.buttonGroup.addView(buttonBinding.root)
    }

    // Clearing first keeps repeated bind() calls from stacking listeners and firing the callback
    // more than once.
    binding.buttonGroup.clearOnButtonCheckedListeners()
    binding.buttonGroup.addOnButtonCheckedListener { group, checkedId, isChecked ->
      (group.findViewById<MaterialButton>(checkedId))?.setTextAppearance(
        if (isChecked) {
          R.style.Redesign_TextAppearance_FantasySports_Caption1_Bold
        } else {
          R.style.Redesign_TextAppearance_FantasySports_Caption1
        })

      if (isChecked) {
        // An id that is not found gives -1, which falls back to the first button.
        val clickedIndex = group.children.indexOfFirst {
          it.id == checkedId
        }.takeIf { it >= 0 } ?: 0

        // The callback fires only when the index really changes, so checking the button that is
        // already selected stays silent.
        if (selectedIndex != clickedIndex) {
          selectedIndex = clickedIndex
          onSelectionChanged?.invoke(selectedIndex)
        }
      }
    }

    selectedIndex = initialSelectedIndex
  }

  var onSelectionChanged: ((selectedIndex: Int) -> Unit)? = null
  @JvmName("setOnSelectionChangedMethod")
  fun setOnSelectionChanged(value: ((selectedIndex: Int) -> Unit)?) { this.onSelectionChanged = value }

  /**
   * The value must be a child index from 0 to buttonCount - 1, so bind() has to come first. The
   * field is written only after check(), so a listener run by check() still sees the previous
   * index.
   */
  var selectedIndex = 0
    set(value) {
      val buttonId = binding.buttonGroup.getChildAt(value).id
      binding.buttonGroup.check(buttonId)
      field = value
    }
  @JvmName("setSelectedIndexMethod")
  fun setSelectedIndex(value: Int) { this.selectedIndex = value }

  val buttonCount: Int
    get() = binding.buttonGroup.childCount

  private val binding = ViewSegmentedControlsBinding.inflate(
    LayoutInflater.from(context), this, true
  )

  /**
   * Goes through the selectedIndex setter, so the buttons must already exist when the state is
   * restored.
   */
  override fun onRestoreInstanceState(state: Parcelable?) {
    if (state is SegmentedControllerSavedState) {
      super.onRestoreInstanceState(state.getSuperState())
      selectedIndex = state.selectedIndex
    } else {
      super.onRestoreInstanceState(state)
    }
  }

  override fun onSaveInstanceState(): Parcelable? {
    return SegmentedControllerSavedState(super.onSaveInstanceState()).apply {
      selectedIndex = this@SegmentedControls.selectedIndex
    }
  }
}
