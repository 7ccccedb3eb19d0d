/*
 * Shows a focusable popup whose content is a recycler view listing sectioned filter items, built
 * by SectionedListPopupWindowAdapter from the given sections and selection. The width comes from a
 * dp value, and the height can be measured up front. Picking a row reports the section index, item
 * index and item through onItemSelected, then dismisses the popup, which runs onDismiss. Just
 * before the list first draws, it scrolls so the selected row sits near its vertical middle.
 */
package com.renvivex.sports.fantasy.view.filters

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.PopupWindow
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ViewDropdownFilterPopupBinding
import com.renvivex.sports.fantasy.util.FantasyViewUtils

/**
 * A PopupWindow with a recyclerview containing a list of clickable items with dialog like styling
 */
class SectionedFilterPopupWindow(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = R.style.Redesign_FantasySports_FilterPopupMenu,
    sections: List<FilterSection>,
    popupWidthDps: Float = DropdownFilterMenuWidth.LARGE.dpsValue,
    onItemSelected: (sectionIndex: Int, itemIndex: Int, item: FilterItem) -> Unit,
    onDismiss: () -> Unit,
    showSingleSectionTitle: Boolean = false,
    showSectionTitles: Boolean = true,
    useMeasuredHeight: Boolean = false,
    selectedSectionIndex: Int,
    selectedItemIndex: Int
) : PopupWindow(context, attrs, defStyleAttr, defStyleRes) {
    val binding = ViewDropdownFilterPopupBinding.inflate(LayoutInflater.from(context))

    init {
        contentView = binding.root
        // The popup itself draws no background, so the content view's own background supplies the
        // outline that clipToOutline uses to clip the list to that shape.
        setBackgroundDrawable(null)

        contentView.apply {
            clipToOutline = true
            outlineProvider = ViewOutlineProvider.BACKGROUND
        }
        // With focusable and outside-touchable both set, a touch outside the popup dismisses it,
        // which also triggers onDismiss.
        isFocusable = true
        isOutsideTouchable = true
        isTouchModal = true

        // PopupWindow width is in pixels, so the dp value is converted for this screen's density.
        width = FantasyViewUtils.convertDpToPx(context, popupWidthDps)


        // The adapter's click callback is wrapped so that every selection is reported first and
        // then closes the popup; the caller sees onItemSelected before onDismiss.
        binding.popupRecyclerView.adapter = SectionedListPopupWindowAdapter(
            context = context,
            sections = sections,
            selectedSectionIndex = selectedSectionIndex,
            selectedItemIndex = selectedItemIndex,
            onItemSelected = { sectionIndex, itemIndex, item ->
                onItemSelected(sectionIndex, itemIndex, item)
                dismiss()
            },
            showSingleSectionTitle = showSingleSectionTitle,
            showSectionTitles = showSectionTitles
        )

        // A width spec of EXACTLY and a height spec of 0 (UNSPECIFIED) let the list report the
        // full height it wants at that width; without this flag the popup keeps its default
        // height.
        if (useMeasuredHeight) {
            binding.popupRecyclerView.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                0
            )
            height = binding.popupRecyclerView.measuredHeight
        }

        // Scroll to our selected item
        OneShotPreDrawListener.add(binding.popupRecyclerView) {
            // This runs in a pre-draw listener because the list's height is only known after
            // layout. The offset places the selected row's top edge at half the list height, so a
            // 400 px list puts it 200 px from the top. The fallback to 0 applies only when the
            // adapter cast fails.
            val yScrollOffset = binding.popupRecyclerView.height / 2

            val selectedItemIndexInAdapter =
                (binding.popupRecyclerView.adapter as? SectionedListPopupWindowAdapter)?.getAdapterIndexOf(
                    selectedSectionIndex, selectedItemIndex
                ) ?: 0

            (binding.popupRecyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                selectedItemIndexInAdapter,
                yScrollOffset
            )
        }

        // This runs on every dismissal, whether it comes from a selection, an outside touch or
        // back navigation.
        this.setOnDismissListener {
            onDismiss()
        }
    }
}
