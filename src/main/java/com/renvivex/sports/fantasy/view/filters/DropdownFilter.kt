/*
 * Dropdown button that shows the selected FilterItem's label and, when clicked, opens a
 * FilterPopupWindow listing the items. The selection index is the shared state: replacing items
 * resets it to 0, and both the popup callback and selectItemAtIndex move it, rewriting the label
 * before the observer runs. Menu width comes from an XML enum attribute or the setter and is read
 * at click time.
 */
package com.renvivex.sports.fantasy.view.filters

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ViewDropdownFilterBinding
import com.renvivex.sports.fantasy.util.getEnumIntValueOrNull

class DropdownFilter(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val binding: ViewDropdownFilterBinding =
        ViewDropdownFilterBinding.inflate(LayoutInflater.from(context), this, true)

    var items: List<FilterItem> = emptyList()
        set(value) {
            field = value
            // Replacing the list resets the selection; with a non-empty list the label switches to
            // the first item, and with an empty one it keeps its old text.
            selectedItemIndex = 0
        }
    /**
     * JvmName avoids a JVM signature clash with the setItems setter generated for the property.
     */
    @JvmName("setItemsMethod")
    fun setItems(value: List<FilterItem>) { this.items = value }
    var selectedItemIndex = 0
        private set(value) {
            items.getOrNull(value)?.let { item -> binding.label.text = item.label }
            field = value
        }
    var menuWidth: DropdownFilterMenuWidth = DropdownFilterMenuWidth.LARGE
    @JvmName("setMenuWidthMethod")
    fun setMenuWidth(value: DropdownFilterMenuWidth) { this.menuWidth = value }
    var onItemSelected: ((Int, FilterItem) -> Unit)? = null
    @JvmName("setOnItemSelectedMethod")
    fun setOnItemSelected(value: ((Int, FilterItem) -> Unit)?) { this.onItemSelected = value }

    private var popup: FilterPopupWindow? = null

    init {
        binding.root.setOnClickListener { view ->
            if (popup?.isShowing == true) {
                popup?.dismiss()
            }

            val horizontalOffset = FilterUtils.getHorizontalOffset(context, view, MIN_EDGE_OFFSET_DPS, menuWidth)

            popup = FilterPopupWindow(
                context = binding.root.context,
                items = items,
                popupWidthDps = menuWidth.dpsValue,
                onItemSelected = { index: Int, item: FilterItem ->
                    updateFilterButtonStyle(false)

                    selectedItemIndex = index
                    onItemSelected?.invoke(index, item)
                },
                onDismiss = { updateFilterButtonStyle(false) },
                selectedItemIndex = selectedItemIndex,
            )
            popup?.showAsDropDown(binding.root, horizontalOffset, 0)
            updateFilterButtonStyle(true)
        }

        val a = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.DropdownFilter,
                0, 0
        )

        try {
            // Menu width attribute
            a.getEnumIntValueOrNull(0)?.let {
                menuWidth = DropdownFilterMenuWidth.fromValue(it) ?: DropdownFilterMenuWidth.LARGE
            }
        } finally {
            a.recycle()
        }
    }

    fun selectItemAtIndex(index: Int, notifyObservers: Boolean = true) {
        // Out-of-range indices, including any index on an empty list, are ignored without
        // notifying; passing false for notifyObservers only updates the label.
        if (index in items.indices) {
            selectedItemIndex = index
            if (notifyObservers) {
                onItemSelected?.invoke(index, items[index])
            }
        }
    }

    val selectedItem: FilterItem?
        get() {
            return items.getOrNull(selectedItemIndex)
        }

    private fun updateFilterButtonStyle(menuOpen: Boolean) {
        binding.label.isEnabled = !menuOpen
        binding.icon.isEnabled = !menuOpen
    }

    companion object {
        const val MIN_EDGE_OFFSET_DPS = 16f
    }
}
