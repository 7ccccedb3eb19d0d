/*
 * Shows the selected filter item's label on a button and, on tap, opens a sectioned popup offset
 * by FilterUtils so it stays clear of the window edges. The selection lives in this view's section
 * and item indices. Setting sections resets it to 0, 0 without notifying, while picks from the
 * popup go through select and invoke onItemSelected. The label and icon are disabled while the
 * popup is open and re-enabled on a pick or a dismiss. The menu width can come from the menuWidth
 * XML attribute.
 */
package com.renvivex.sports.fantasy.view.filters

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ViewDropdownFilterBinding
import com.renvivex.sports.fantasy.util.getEnumIntValueOrNull

/**
 * Dropdown filter button whose popup menu lists items grouped into sections
 */

class SectionedDropdownFilter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    companion object {
        const val MIN_EDGE_OFFSET_DPS = 16f
    }

    private val binding: ViewDropdownFilterBinding =
        ViewDropdownFilterBinding.inflate(LayoutInflater.from(context), this, true)

    private var popup: SectionedFilterPopupWindow? = null

    var menuWidth = DropdownFilterMenuWidth.LARGE
    /**
     * An explicit setter under a separate JVM name, so it does not clash with the property's
     * generated setter. The same pattern is used below.
     */
    @JvmName("setMenuWidthMethod")
    fun setMenuWidth(value: DropdownFilterMenuWidth) { this.menuWidth = value }

    var onItemSelected: ((Int, Int, FilterItem) -> Unit)? = null
    @JvmName("setOnItemSelectedMethod")
    fun setOnItemSelected(value: ((Int, Int, FilterItem) -> Unit)?) { this.onItemSelected = value }

    var sections = emptyList<FilterSection>()
        set(value) {
            field = value
            // Passing false updates the label to the first item without calling onItemSelected.
            select(0, 0, false) // default selection
        }
    @JvmName("setSectionsMethod")
    fun setSections(value: List<FilterSection>) { this.sections = value }

    var selectedSectionIndex = 0
        private set
    var selectedItemIndex = 0
        private set

    init {
        binding.root.setOnClickListener {
            requestFocus()

            // Any popup still showing is dismissed before a new one replaces the reference.
            popup?.apply { if (isShowing) dismiss() }

            val xOffset = FilterUtils.getHorizontalOffset(
                context = context,
                anchor = it,
                minEdgeOffsetDps = MIN_EDGE_OFFSET_DPS,
                menuWidth = menuWidth
            )
            // A fresh popup is built on every tap so it uses the current sections, width and
            // selection.
            popup = SectionedFilterPopupWindow(
                context = binding.root.context,
                sections = sections,
                popupWidthDps = menuWidth.dpsValue,
                onItemSelected = { sectionIndex, itemIndex, _ ->
                    updateFilterButtonStyle(false)
                    select(sectionIndex, itemIndex)
                },
                onDismiss = { updateFilterButtonStyle(false) },
                selectedSectionIndex = selectedSectionIndex,
                selectedItemIndex = selectedItemIndex
            ).also { it.showAsDropDown(binding.root, xOffset, 0) }

            // This runs after showing, so the button looks open while the popup is up.
            updateFilterButtonStyle(true)
        }

        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.DropdownFilter, 0, 0)
        try {
            // A missing attribute keeps LARGE, and an unrecognised enum value also falls back to
            // LARGE.
            attributes.getEnumIntValueOrNull(R.styleable.DropdownFilter_menuWidth)?.let { intValue ->
                menuWidth = DropdownFilterMenuWidth.fromValue(intValue) ?: DropdownFilterMenuWidth.LARGE
            }
        } finally {
            attributes.recycle()
        }
    }

    fun select(sectionIndex: Int, itemIndex: Int, notifyObservers: Boolean = true) {
        binding.apply {
            selectedSectionIndex = sectionIndex
            selectedItemIndex = itemIndex
            // The indices are stored even when they match no item. In that case the label keeps
            // its old text and no observer is called.
            sections.getOrNull(sectionIndex)?.items?.getOrNull(itemIndex)?.let { item ->
                label.text = item.label
                if (notifyObservers) onItemSelected?.invoke(sectionIndex, itemIndex, item)
            }
        }
    }

    private fun updateFilterButtonStyle(menuOpen: Boolean) {
        binding.apply {
            label.isEnabled = !menuOpen
            icon.isEnabled = !menuOpen
        }
    }
}
