/*
 * Builds and binds the header row of a data table, splitting the column views between a fixed
 * container and a horizontally scrolling one according to the table type. createView inflates the
 * layout and sizes the fixed container. It then adds each column view, with its width, to one of
 * the two containers. Padding, spacing and the sticky shadow come last, because that step measures
 * the filled fixed container. bindRow later binds each item to the view at the same index.
 */
package com.renvivex.sports.fantasy.data.datatable.rows

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import android.graphics.drawable.ShapeDrawable
import androidx.core.view.updateLayoutParams
import com.renvivex.sports.fantasy.data.datatable.ColumnWidth
import com.renvivex.sports.fantasy.data.datatable.DataTableSpacing
import com.renvivex.sports.fantasy.data.datatable.DataTableType
import com.renvivex.sports.fantasy.data.datatable.items.DataTableItem
import com.renvivex.sports.fantasy.databinding.ListItemDataTableHeaderRowBinding
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableClickListener
import com.renvivex.sports.fantasy.util.FantasyViewUtils.convertDpToPx
import com.renvivex.sports.fantasy.view.PlayerCellHeader

/**
 * The data table header row.
 */
class DataTableHeaderRow(items: List<DataTableItem>, val isSticky: Boolean) : DataTableRow(items) {
    override val canScrollHorizontally: Boolean
        get() = true

    override fun bindRow(
        rowAndItemViews: RowAndItemViews,
        sport: String,
        dataTableClickListener: StructuredDataTableClickListener?
    ) {
        val itemViews = rowAndItemViews.itemViews
        // Binding is by position and matches the column order that createView used, so itemViews
        // must hold at least one view per item.
        items.forEachIndexed { index, dataTableItem ->
            dataTableItem.bindView(itemViews[index], sport, dataTableClickListener)
        }
    }

    companion object {
        fun createView(
            dataTableType: DataTableType,
            itemViews: List<View>,
            spacing: DataTableSpacing,
            columnWidths: List<ColumnWidth.Pixel>,
            parent: ViewGroup,
            playerCellRankingWidth: Float
        ): RowAndItemViews {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ListItemDataTableHeaderRowBinding.inflate(layoutInflater, parent, false)

            setupRowLayout(binding, dataTableType)

            itemViews.forEachIndexed { index, view ->
                if (view is PlayerCellHeader) {
                    // Player cell headers get the shared ranking width before they are added to a
                    // container and measured.
                    view.rankingWidth = playerCellRankingWidth
                }
                // Columns past the end of columnWidths fall back to a width of 48, which
                // addItemViewToBinding converts from dp to pixels.
                val columnWidth = columnWidths.getOrNull(index) ?: ColumnWidth.Pixel(48)
                addItemViewToBinding(binding, view, dataTableType, columnWidth, index)
            }

            setupShadowAndSpace(binding, dataTableType, spacing)

            return RowAndItemViews(binding.root, itemViews)
        }

        private fun setupRowLayout(
            binding: ListItemDataTableHeaderRowBinding,
            dataTableType: DataTableType
        ) {
            // FADE puts every column in the scroll container, so the fixed container is hidden;
            // all other types show it.
            binding.fixedContainer.visibility =
                if (dataTableType == DataTableType.FADE) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            when (dataTableType) {
                DataTableType.FIXED -> {
                    // FIXED places all columns in the fixed container, which then spans the row;
                    // the other types let it shrink to fit its columns.
                    binding.fixedContainer.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                }
                else -> {

                    binding.fixedContainer.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }

        private fun setupShadowAndSpace(
            binding: ListItemDataTableHeaderRowBinding,
            dataTableType: DataTableType,
            spacing: DataTableSpacing
        ) = with(binding) {
            val context = root.context

            fixedContainer.setPadding(
                convertDpToPx(context, spacing.fixedStartSpacingDps),
                fixedContainer.paddingTop,
                convertDpToPx(context, spacing.fixedEndSpacingDps),
                fixedContainer.paddingBottom
            )
            // Middle dividers with a fully transparent drawable act as gaps: the drawable's
            // intrinsic width becomes the space between neighbouring columns, and nothing is
            // drawn.
            fixedContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            fixedContainer.dividerDrawable = ShapeDrawable().apply { // The drawable is invisible
                intrinsicWidth = convertDpToPx(context, spacing.fixedBetweenSpacingDps) // but the width is not zero
                alpha = 0
            }

            scrollContainer.setPadding(
                convertDpToPx(context, spacing.scrollingStartSpacingDps),
                scrollContainer.paddingTop,
                convertDpToPx(context, spacing.scrollingEndSpacingDps),
                scrollContainer.paddingBottom
            )
            scrollContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            scrollContainer.dividerDrawable = ShapeDrawable().apply { // The drawable is invisible
                intrinsicWidth = convertDpToPx(context, spacing.scrollingBetweenSpacingDps) // but the width is not zero
                alpha = 0
            }

            if (dataTableType == DataTableType.STICKY_1_COLUMN || dataTableType == DataTableType.STICKY_2_COLUMN) {
                verticalShadow.visibility = View.VISIBLE
                // The row is not laid out yet, so the fixed container is measured unconstrained to
                // get the width of its columns plus padding and dividers.
                fixedContainer.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                val fixedContainerWidth = fixedContainer.measuredWidth
                verticalShadow.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // The shadow's start margin equals that width, which puts the shadow on the
                    // boundary between the fixed and the scrolling columns.
                    setMargins(fixedContainerWidth, 0, 0, 0)
                }

                // Add an empty view that offsets the scrolling columns past the fixed ones.
                // The divider following it adds the spacing between scroll columns.
                val spaceWidth = convertDpToPx(context, spacing.scrollingBetweenSpacingDps)
                val divider = Space(binding.root.context)
                // The space is one gap narrower so that the gap-width divider after it restores
                // the total. With a 200px fixed block and 8px spacing, 192px of space plus 8px of
                // divider start the first scrolling column at 200px.
                divider.layoutParams = LinearLayout.LayoutParams(fixedContainerWidth - spaceWidth, 0)
                scrollContainer.addView(divider, 0)
            } else {
                verticalShadow.visibility = View.GONE
            }
        }

        private fun addItemViewToBinding(
            binding: ListItemDataTableHeaderRowBinding,
            view: View,
            dataTableType: DataTableType,
            columnWidth: ColumnWidth.Pixel,
            columnIndex: Int
        ) {
            with(binding) {
                val context = root.context
                // Column widths are given in dp and converted to pixels here; the height wraps the
                // content.
                val width = convertDpToPx(context, columnWidth.dps)
                view.layoutParams = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                // STICKY_1_COLUMN pins only index 0, and STICKY_2_COLUMN pins indices 0 and 1;
                // both send the rest to the scroll container. FIXED pins every column and FADE
                // pins none.
                when (dataTableType) {
                    DataTableType.FIXED -> {
                        fixedContainer.addView(view)
                    }
                    DataTableType.STICKY_1_COLUMN -> {
                        if (columnIndex == 0) {
                            fixedContainer.addView(view)
                        } else {
                            scrollContainer.addView(view)
                        }
                    }
                    DataTableType.STICKY_2_COLUMN -> {
                        if (columnIndex <= 1) {
                            fixedContainer.addView(view)
                        } else {
                            scrollContainer.addView(view)
                        }
                    }
                    DataTableType.FADE -> {
                        scrollContainer.addView(view)
                    }
                }
            }
        }
    }
}
