package com.renvivex.sports.fantasy.view

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.SegmentedControllerButtonBinding
import com.renvivex.sports.fantasy.databinding.ViewFullWidthSegmentedControllerBinding
import com.google.android.material.button.MaterialButton

/**
 * A custom View that replicates the "Segmented Controller" design component.
 */
class FullWidthSegmentedController : FrameLayout {
    private lateinit var binding: ViewFullWidthSegmentedControllerBinding

    /**
     * An adapter that backs the selectable buttons and the fragment that is displayed after each
     * item is selected.
     */
    var adapter: SegmentedControllerAdapter? = null
        set(value) {
            field = value
            // Replacing the adapter rebuilds every button but keeps selectedIndex. An index past
            // the new item count selects nothing.
            updateButtons()
        }

    /**
     * A callback that is invoked when an item in the View is selected by the user.
     */
    var onSelectionChanged : ((selectedIndex: Int) -> Unit)? = null

    /**
     * The current selected item index. Defaults to the first item.
     */
    var selectedIndex = 0
        set(value) {
            field = value
            // Re-checks the button and shows its fragment. The checked listener only reports
            // changes, so setting the index in code never invokes onSelectionChanged.
            showSelection()
        }

    /**
     * Whether the buttons' top inset is removed in order to prevent excess padding.
     */
    private var removeTopPadding: Boolean = false

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        val inflater = LayoutInflater.from(context)
        binding = ViewFullWidthSegmentedControllerBinding.inflate(inflater, this, true)

        // We need this to be enabled in order to save and restore the index.
        isSaveEnabled = true

        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.SegmentedController, 0, 0)
        try {
            // Index 0 is the first attribute in R.styleable.SegmentedController. Recycling in
            // finally frees the TypedArray even if reading throws.
            removeTopPadding = ta.getBoolean(R.styleable.SegmentedController_removeTopPadding, false)
        } finally {
            ta.recycle()
        }

    }

    private fun updateButtons() {
        binding.buttonGroup.removeAllViews()

        val itemCount = adapter?.itemCount ?: 0
        // With fewer than two items the buttons are hidden but still added, so a single item's
        // fragment is still shown.
        val visibility = if (itemCount < 2) View.GONE else View.VISIBLE
        binding.buttonGroup.visibility = visibility
        binding.buttonsBackground.visibility = visibility
        binding.divider.visibility = visibility

        for (i in 0 until itemCount) {
            val buttonBinding = SegmentedControllerButtonBinding.inflate(
                LayoutInflater.from(context), binding.buttonGroup, false
            )
            if (removeTopPadding) {
                val layoutParams = buttonBinding.root.layoutParams
                // The height must be an exact size for this to hold. For example, a 48px button
                // with a 6px top inset becomes 42px with no inset, so the space is dropped rather
                // than moved.
                layoutParams.height -= buttonBinding.root.insetTop
                buttonBinding.root.layoutParams = layoutParams
                buttonBinding.root.insetTop = 0
            }
            buttonBinding.root.text = adapter?.getTitleForPosition(i)

            binding.buttonGroup.addView(buttonBinding.root)
        }

        binding.buttonGroup.clearOnButtonCheckedListeners()
        binding.buttonGroup.addOnButtonCheckedListener { group, checkedId, isChecked ->
            group.findViewById<MaterialButton>(checkedId)?.setTextAppearance(
                if (isChecked) R.style.Redesign_TextAppearance_FantasySports_Caption1_Bold
                else R.style.Redesign_TextAppearance_FantasySports_Caption1
            )

            if (isChecked) {
                // If no child has the checked id, indexOfFirst gives -1, which falls back to the
                // first item.
                val position = group.children.indexOfFirst { it.id == checkedId }.coerceAtLeast(0)

                // We guard against the case where the system restores the currently selected id
                // for us, and make sure the selectedIndex value is updated.
                if (selectedIndex != position) {
                    selectedIndex = position
                    onSelectionChanged?.invoke(selectedIndex)
                }
            }
        }

        showSelection()
    }

    private fun showSelection() {
        // An index set before buttons exist, such as one restored from state, does nothing here.
        // updateButtons applies it once buttons are added.
        if (selectedIndex in 0 until binding.buttonGroup.childCount) {
            val selectedId = binding.buttonGroup.getChildAt(selectedIndex).id
            binding.buttonGroup.check(selectedId)
            adapter?.showFragmentAtPosition(selectedIndex, binding.fragmentContainer)
        }
    }

    /**
     * Restore the state of the view from a [SegmentedControllerSavedState], containing the index of
     * the current selected button
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SegmentedControllerSavedState) {
            // Base state is restored first. Setting the index then re-shows the selection if
            // buttons are already present.
            super.onRestoreInstanceState(state.superState)
            selectedIndex = state.selectedIndex
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Create an instance of [SegmentedControllerSavedState] object that holds on to the current
     * selected item's index, which is used to restore the state of the view when recreating it.
     */
    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        return SegmentedControllerSavedState(superState).apply {
            selectedIndex = this@FullWidthSegmentedController.selectedIndex
        }
    }

    /**
     * State object. Responsible for creation and saving of the [FullWidthSegmentedController] state.
     */
    private class SegmentedControllerSavedState : BaseSavedState {
        var selectedIndex = 0

        constructor(superState: Parcelable?) : super(superState)

        private constructor(parcel: Parcel) : super(parcel) {
            // Must read in the same order as writeToParcel: the base fields first, then the index.
            selectedIndex = parcel.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(selectedIndex)
        }

        companion object CREATOR : Parcelable.Creator<SegmentedControllerSavedState> {
            override fun createFromParcel(parcel: Parcel) = SegmentedControllerSavedState(parcel)
            override fun newArray(size: Int) = arrayOfNulls<SegmentedControllerSavedState?>(size)
        }
    }
}
