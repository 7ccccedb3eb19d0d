/*
 * Switches between fragments with a row of buttons whose titles come from a
 * SegmentedControllerAdapter. Setting adapter rebuilds the buttons. Setting selectedIndex marks
 * the button and asks the adapter to show that position's fragment in fragmentContainer, and a
 * button tap goes through the same setter before onSelectionChanged runs. The index is kept in
 * saved state, so restoring reshows that fragment.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ViewSegmentedControllerBinding

class SegmentedController(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = ViewSegmentedControllerBinding.inflate(LayoutInflater.from(context), this, true)
    private var removeTopPadding = false

    init {
        isSaveEnabled = true
        // Reads the optional removeTopPadding XML attribute, which is passed to the button group,
        // and recycles the typed array even if reading fails.
        val attrArray = context.theme.obtainStyledAttributes(attrs, R.styleable.SegmentedController, 0, 0)
        try {
            removeTopPadding = attrArray.getBoolean(R.styleable.SegmentedController_removeTopPadding, false)
        } finally {
            attrArray.recycle()
        }
    }

    var adapter: SegmentedControllerAdapter? = null
        set(value) {
            field = value
            updateButtons()
        }
    @JvmName("setAdapterMethod")
    fun setAdapter(value: SegmentedControllerAdapter?) { this.adapter = value }

    var selectedIndex: Int = 0
        set(value) {
            field = value
            showSelection()
        }
    @JvmName("setSelectedIndexMethod")
    fun setSelectedIndex(value: Int) { this.selectedIndex = value }

    var onSelectionChanged: ((index: Int) -> Unit)? = null

    private fun updateButtons() {
        // A null adapter yields no titles, and positions whose title is null are dropped.
        val titles = (0 until (adapter?.itemCount ?: 0)).map { adapter?.getTitleForPosition(it) }.filterNotNull()
        binding.buttonGroup.bind(titles, selectedIndex, removeTopPadding)
        // Fewer than two titles hides the buttons, their background and the divider together.
        val visibility = if (titles.size < 2) View.GONE else View.VISIBLE
        binding.buttonGroup.visibility = visibility
        binding.buttonsBackground.visibility = visibility
        binding.divider.visibility = visibility

        binding.buttonGroup.onSelectionChanged = { index ->
            selectedIndex = index
            onSelectionChanged?.invoke(index)
        }
        showSelection()
    }

    private fun showSelection() {
        // Indexes outside the current buttons are ignored, e.g. 3 with three buttons, or -1.
        // updateButtons calls this again after rebuilding, so a stored index can take effect then.
        if (selectedIndex >= 0 && selectedIndex < binding.buttonGroup.buttonCount) {
            binding.buttonGroup.setSelectedIndex(selectedIndex)
            adapter?.showFragmentAtPosition(selectedIndex, binding.fragmentContainer)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Only state saved by this class is unwrapped; any other state goes to the superclass
        // unchanged.
        if (state is SegmentedControllerSavedState) {
            super.onRestoreInstanceState(state.superState)
            selectedIndex = state.selectedIndex
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val saveState = SegmentedControllerSavedState(super.onSaveInstanceState())
        saveState.selectedIndex = selectedIndex
        return saveState
    }

    private class SegmentedControllerSavedState : BaseSavedState {
        var selectedIndex = 0

        constructor(superState: Parcelable?) : super(superState)

        private constructor(parcel: Parcel) : super(parcel) {
            selectedIndex = parcel.readInt()
        }

        /**
         * selectedIndex is written after the superclass data, and the parcel constructor reads it
         * back in the same order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(selectedIndex)
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static Java field, which the Parcelable machinery
             * looks up to rebuild this state.
             */
            @JvmField
            val CREATOR = object : Parcelable.Creator<SegmentedControllerSavedState> {
                override fun createFromParcel(source: Parcel) = SegmentedControllerSavedState(source)
                override fun newArray(size: Int) = arrayOfNulls<SegmentedControllerSavedState>(size)
            }
        }
    }
}
