/*
 * Builds and binds one horizontal row of a data table, splitting its cell views between a fixed
 * container and a scroll container according to DataTableType. The companion createView inflates
 * the row and sets up the fixed container. It then sizes and places each cell, and only then pads
 * and spaces both containers and positions the vertical shadow. It returns the row with the cell
 * list in column order. bindRow later pairs each DataTableItem with the view at the same index, so
 * items and the views given to createView must share one ordering.
 */
package com.renvivex.sports.fantasy.data.datatable.rows

import android.graphics.drawable.ShapeDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.view.ViewGroup.MarginLayoutParams
import android.widget.LinearLayout
import android.widget.Space

import androidx.core.view.updateLayoutParams

import com.renvivex.sports.fantasy.data.datatable.ColumnWidth
import com.renvivex.sports.fantasy.data.datatable.DataTableSpacing
import com.renvivex.sports.fantasy.data.datatable.DataTableType
import com.renvivex.sports.fantasy.data.datatable.items.DataTableItem
import com.renvivex.sports.fantasy.databinding.ListItemDataTableDefaultRowBinding
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableClickListener
import com.renvivex.sports.fantasy.util.FantasyViewUtils

/**
 * Default implementation for a row / line in our freeform data table.
 */
class DataTableDefaultRow(
        items: List<DataTableItem>
) : DataTableRow(items) {
  /**
   * Returns true for every DataTableType, FIXED and FADE included, whatever the cell placement.
   */
  override val canScrollHorizontally: Boolean
    get() = true

  override fun bindRow(
          rowAndItemViews: RowAndItemViews,
          sport: String,
          dataTableClickListener: StructuredDataTableClickListener?
  ) {
    // items and itemViews are indexed in parallel, so itemViews needs at least items.size entries
    // or the lookup throws IndexOutOfBoundsException; extra views stay unbound.
    val itemViews = rowAndItemViews.itemViews
    for (itemIndex in 0 until items.size) {
      val dataTableItem = items[itemIndex]
      val itemView = itemViews[itemIndex]
      dataTableItem.bindView(itemView, sport, dataTableClickListener)
    }
  }

  companion object {
    /**
     * Inflate a default row and attach the given [itemViews], sized by [columnWidths]
     */
    fun createView(
            dataTableType: DataTableType,
            itemViews: List<View>,
            spacing: DataTableSpacing,
            columnWidths: List<ColumnWidth.Pixel>,
            parent: ViewGroup,
            showRowClickHighlight: Boolean
    ): RowAndItemViews {
      val inflater = LayoutInflater.from(parent.context)
      // Inflated with attachToRoot false, so the caller decides where the returned root goes.
      val binding = ListItemDataTableDefaultRowBinding.inflate(inflater, parent, false)

      // The width mode is set before any cell is added, and setupShadowAndSpace runs only after
      // the loop because it measures the filled fixed container.
      setupRowLayout(binding, dataTableType)

      for (columnIndex in itemViews.indices) {
        val cellView = itemViews[columnIndex]
        // When columnWidths is shorter than itemViews, the remaining cells fall back to
        // ColumnWidth.Pixel(48) instead of failing.
        val desiredCellWidth = columnWidths.getOrNull(columnIndex) ?: ColumnWidth.Pixel(48)

        addItemViewToBinding(binding, cellView, dataTableType, desiredCellWidth, columnIndex)
      }

      setupShadowAndSpace(binding, dataTableType, spacing)
      binding.selvimexRippleViewId.visibility = if (showRowClickHighlight) View.VISIBLE else View.GONE

      return RowAndItemViews(binding.root, itemViews)
    }

    private fun setupRowLayout(
            binding: ListItemDataTableDefaultRowBinding,
            dataTableType: DataTableType
    ) {
      // Manage our fixed container visibility
      binding.fixedContainer.visibility = when (dataTableType) {
        // FADE puts every cell in the scroll container, so the fixed one is hidden.
        DataTableType.FADE -> View.GONE
        else -> View.VISIBLE
      }

      // Manage how the fixed container fills remaining width
      when (dataTableType) {
        // Only FIXED stretches the fixed container to the full width; every other type sizes it to
        // its content.
        DataTableType.FIXED -> binding.fixedContainer.layoutParams.width = LayoutParams.MATCH_PARENT
        else -> binding.fixedContainer.layoutParams.width = LayoutParams.WRAP_CONTENT
      }
    }

    private fun setupShadowAndSpace(
            binding: ListItemDataTableDefaultRowBinding,
            dataTableType: DataTableType,
            spacing: DataTableSpacing
    ) {
      val context = binding.root.context

      // Apply spacing to fixed-side cells
      binding.fixedContainer.also {
        it.setPadding(
                FantasyViewUtils.convertDpToPx(context, spacing.fixedStartSpacingDps),
                it.paddingTop,
                FantasyViewUtils.convertDpToPx(context, spacing.fixedEndSpacingDps),
                it.paddingBottom
        )
        // Middle dividers go only between children, so a ShapeDrawable with alpha 0 and a set
        // intrinsic width acts as an invisible gap between adjacent cells, with nothing before the
        // first or after the last.
        it.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        val middleDividerWidth = FantasyViewUtils.convertDpToPx(context, spacing.fixedBetweenSpacingDps)
        val middleDividerDrawable = ShapeDrawable().apply {
          intrinsicWidth = middleDividerWidth
          alpha = 0
        }
        it.dividerDrawable = middleDividerDrawable
      }

      // Apply spacing to scrolling-side cells
      binding.scrollContainer.also {
        it.setPadding(
                FantasyViewUtils.convertDpToPx(context, spacing.scrollingStartSpacingDps),
                it.paddingTop,
                FantasyViewUtils.convertDpToPx(context, spacing.scrollingEndSpacingDps),
                it.paddingBottom
        )
        it.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        val middleDividerWidth = FantasyViewUtils.convertDpToPx(context, spacing.scrollingBetweenSpacingDps)
        val middleDividerDrawable = ShapeDrawable().apply {
          intrinsicWidth = middleDividerWidth
          alpha = 0
        }
        it.dividerDrawable = middleDividerDrawable
      }

      // Manage our vertical shadow
      when (dataTableType) {
        DataTableType.STICKY_1_COLUMN, DataTableType.STICKY_2_COLUMN -> {
          binding.verticalShadow.visibility = View.VISIBLE
          // Move the vertical shadow to the end of the fixed container
          binding.fixedContainer.measure(0, 0)
          // measure(0, 0) passes UNSPECIFIED specs of size 0, so measuredWidth is the container's
          // natural width (cells, gaps and padding) taken before the row is laid out.
          val viewWidth = binding.fixedContainer.measuredWidth
          binding.verticalShadow.also {
            it.updateLayoutParams<MarginLayoutParams> {
              setMargins(viewWidth, 0, 0, 0)
            }
          }
          // Add a space to the scrolling container to be sized based on width minus spacing
          val spaceWidth = FantasyViewUtils.convertDpToPx(context, spacing.scrollingBetweenSpacingDps)
          // The spacer is a child of the scroll container, so a middle divider of spaceWidth
          // follows it, and the two together offset the first scrolling cell by exactly viewWidth.
          // For example, viewWidth 120 px and a 10 px gap give a 110 px spacer plus a 10 px
          // divider, 120 px in total.
          val space = Space(binding.root.context).also {
            it.layoutParams = LinearLayout.LayoutParams(
                    viewWidth - spaceWidth,
                    0,
                    )
          }
          // Index 0 places the spacer ahead of the cells that addItemViewToBinding has already
          // added.
          binding.scrollContainer.addView(space, 0)
        }
        else -> {
          binding.verticalShadow.visibility = View.GONE
        }
      }
    }

    private fun addItemViewToBinding(
            binding: ListItemDataTableDefaultRowBinding,
            cellView: View,
            dataTableType: DataTableType,
            desiredCellWidth: ColumnWidth.Pixel,
            columnIndex: Int
    ) {
      // The cell's width is desiredCellWidth.dps converted to pixels and its height wraps content;
      // any layout params the cell already had are replaced.
      val context = binding.root.context

      // Make sure our child is added with a defined width
      cellView.layoutParams = LinearLayout.LayoutParams(
              FantasyViewUtils.convertDpToPx(context, desiredCellWidth.dps),
              LayoutParams.WRAP_CONTENT,
      )

      // Determine where this cell will be attached
      when (dataTableType) {
        DataTableType.FIXED -> {
          binding.fixedContainer.addView(cellView)
        }
        // With five cells, column 0 goes to the fixed container and columns 1 to 4 go to the
        // scroll container.
        DataTableType.STICKY_1_COLUMN -> {
          // We will put the first child (index 0) on the left, and every item thereafter in the
          // scrolling container
          when (columnIndex) {
            0 -> binding.fixedContainer.addView(cellView)
            else -> binding.scrollContainer.addView(cellView)
          }
        }
        DataTableType.STICKY_2_COLUMN -> {
          // We will put the first two children (index 0, 1) on the left, and everything after
          // that in the scrolling container
          when (columnIndex) {
            // With five cells, columns 0 and 1 stay fixed and columns 2 to 4 scroll.
            0, 1 -> binding.fixedContainer.addView(cellView)
            else -> binding.scrollContainer.addView(cellView)
          }
        }
        DataTableType.FADE -> {
          binding.scrollContainer.addView(cellView)
        }
      }
    }
  }
}
