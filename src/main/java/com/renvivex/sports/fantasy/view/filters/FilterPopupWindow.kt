/*
 * Focusable popup that lists FilterItems in a RecyclerView, sized to a width given in dp and
 * clipped to its content's background outline. Choosing a row dismisses the popup first, so
 * onDismiss runs before onItemSelected. Just before the first draw, the list scrolls to the
 * selected row.
 */
package com.renvivex.sports.fantasy.view.filters

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewOutlineProvider
import android.widget.PopupWindow
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ViewDropdownFilterPopupBinding
import com.renvivex.sports.fantasy.util.FantasyViewUtils

class FilterPopupWindow(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = R.style.Redesign_FantasySports_FilterPopupMenu,
    items: List<FilterItem>,
    popupWidthDps: Float = DropdownFilterMenuWidth.LARGE.dpsValue,
    onItemSelected: (Int, FilterItem) -> Unit,
    onDismiss: () -> Unit,
    selectedItemIndex: Int
) : PopupWindow(context, attrs, defStyleAttr, defStyleRes) {
    val binding: ViewDropdownFilterPopupBinding

    init {
        binding = ViewDropdownFilterPopupBinding.inflate(LayoutInflater.from(context), null, false)

        contentView = binding.root

        // With no popup background, the content layout's own background draws the shape and
        // supplies the clipping outline.
        setBackgroundDrawable(null)
        // Clip the content to its background's outline
        contentView.clipToOutline = true
        contentView.outlineProvider = ViewOutlineProvider.BACKGROUND

        isFocusable = true
        // Together with isFocusable, this lets a touch outside the popup dismiss it.
        isOutsideTouchable = true

        isTouchModal = true

        width = FantasyViewUtils.convertDpToPx(context, popupWidthDps)
        binding.popupRecyclerView.adapter = ListPopupWindowAdapter(
                context = context,
                items = items,
                selectedIndex = selectedItemIndex,
                onItemSelected = { index, item ->
                    dismiss()
                    onItemSelected(index, item)
                }
        )

        // Scroll the selected item toward the middle of the list before it is drawn
        OneShotPreDrawListener.add(binding.popupRecyclerView, Runnable {
            // This runs once the RecyclerView has a height; for example, 600 px gives an offset of
            // 300, which places the selected row's top at mid-list.
            val offset = binding.popupRecyclerView.height / 2

            (binding.popupRecyclerView.layoutManager as? LinearLayoutManager)
                ?.scrollToPositionWithOffset(selectedItemIndex, offset)
        })

        setOnDismissListener {
            onDismiss()
        }
    }

}
