/*
 * Builds and binds one data table row for a fantasy team. It lays out cells as the default row
 * does and also tints the row when the logged-in user owns the team. createView inflates the team
 * row layout and places each cell in the fixed or scroll container by DataTableType. It applies
 * padding, gaps and the vertical shadow only after all cells are in. bindRow binds each item to
 * the view at the same index, then rebinds the row view to this layout to reach the root and the
 * fixed container and recolors both from fantasyTeam.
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

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.datatable.ColumnWidth
import com.renvivex.sports.fantasy.data.datatable.DataTableFantasyTeam
import com.renvivex.sports.fantasy.data.datatable.DataTableSpacing
import com.renvivex.sports.fantasy.data.datatable.DataTableType
import com.renvivex.sports.fantasy.data.datatable.items.DataTableItem
import com.renvivex.sports.fantasy.databinding.ListItemDataTableFantasyTeamRowBinding
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableClickListener
import com.renvivex.sports.fantasy.util.FantasyViewUtils
import com.renvivex.sports.fantasy.util.parseBoolean

class DataTableFantasyTeamRow(
        items: List<DataTableItem>,
        val fantasyTeam: DataTableFantasyTeam
) : DataTableRow(items) {

  /**
   * True for all DataTableType values, however the cells were split.
   */
  override val canScrollHorizontally: Boolean
    get() = true

  override fun bindRow(
      rowAndItemViews: RowAndItemViews,
      sport: String,
      dataTableClickListener: StructuredDataTableClickListener?
  ) {
    val itemViews = rowAndItemViews.itemViews
    // items drives the loop, so itemViews must be at least as long and in the same column order
    // that createView used.
    for (itemIndex in items.indices) {
      val dataTableItem = items[itemIndex]
      val itemView = itemViews[itemIndex]
      dataTableItem.bindView(itemView, sport, dataTableClickListener)
    }
    // bind is applied to rowAndItemViews.row, so that row must have been inflated from this
    // layout, as createView here does. Both colors are set on every bind, so a reused row never
    // keeps an earlier team's highlight.
    val binding = ListItemDataTableFantasyTeamRowBinding.bind(rowAndItemViews.row)
    bindBackgroundColor(binding, fantasyTeam)
  }

  /**
   * Highlights the row when the logged-in user is one of the team's owners.
   */
  private fun bindBackgroundColor(binding: ListItemDataTableFantasyTeamRowBinding,
      fantasyTeam:DataTableFantasyTeam
  ) {
    // A null owners list and an empty one both end in false, so only a team with at least one
    // owner whose logged_in_owner parses true gets the active color.
    val bgColor = if (fantasyTeam.owners?.any { it.logged_in_owner.parseBoolean() } == true) {
      // These are theme attribute ids, not colors; they are resolved through getThemeColor with
      // the row's context.
      R.attr.tableBodyBackgroundActive
    } else {
      R.attr.surfacePrimary
    }
    binding.root.setBackgroundColor(FantasyViewUtils.getThemeColor(binding.root.context, bgColor))
    // The fixed container gets the same color as the root, so the sticky cells carry the same
    // highlight as the rest of the row.
    binding.fixedContainer.setBackgroundColor(FantasyViewUtils.getThemeColor(binding.root.context, bgColor))
  }

  companion object {
    /**
     * Inflate a fantasy team row and attach the given [itemViews], sized by [columnWidths]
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
      // attachToRoot is false; the returned root is attached by whoever called createView.
      val binding = ListItemDataTableFantasyTeamRowBinding.inflate(inflater, parent, false)

      // Order matters: the width mode is set before cells arrive, and spacing and shadow come
      // after, since the shadow offset measures the filled fixed container.
      setupRowLayout(binding, dataTableType)

      for (columnIndex in itemViews.indices) {
        val cellView = itemViews[columnIndex]
        // Missing widths default to ColumnWidth.Pixel(48), so columnWidths may be shorter than
        // itemViews.
        val desiredCellWidth = columnWidths.getOrNull(columnIndex) ?: ColumnWidth.Pixel(48)

        addItemViewToBinding(binding, cellView, dataTableType, desiredCellWidth, columnIndex)
      }

      setupShadowAndSpace(binding, dataTableType, spacing)
      binding.selvimexRippleViewId.visibility = if (showRowClickHighlight) View.VISIBLE else View.GONE

      return RowAndItemViews(binding.root, itemViews)
    }

    private fun setupRowLayout(
            binding: ListItemDataTableFantasyTeamRowBinding,
            dataTableType: DataTableType
    ) {
      // Manage our fixed container visibility
      binding.fixedContainer.visibility = when (dataTableType) {
        // FADE never adds cells to the fixed container, so it is hidden entirely.
        DataTableType.FADE -> View.GONE
        else -> View.VISIBLE
      }

      // Manage how the fixed container fills remaining width
      when (dataTableType) {
        DataTableType.FIXED -> binding.fixedContainer.layoutParams.width = LayoutParams.MATCH_PARENT
        else -> binding.fixedContainer.layoutParams.width = LayoutParams.WRAP_CONTENT
      }
    }

    private fun setupShadowAndSpace(
            binding: ListItemDataTableFantasyTeamRowBinding,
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
        // Dividers appear only between children, so this fully transparent drawable adds its
        // intrinsic width as spacing between adjacent fixed cells and nothing at the ends.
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
        // The scroll side uses the same gap method; in the sticky types the spacer added below is
        // also a child, so a gap follows it too.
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
          // The width is measured with UNSPECIFIED specs before layout, so it is what the fixed
          // cells, gaps and padding ask for, and it becomes the shadow's start margin.
          val viewWidth = binding.fixedContainer.measuredWidth
          binding.verticalShadow.also {
            it.updateLayoutParams<MarginLayoutParams> {
              setMargins(viewWidth, 0, 0, 0)
            }
          }
          // Add a space to the scrolling container to be sized based on width minus spacing
          val spaceWidth = FantasyViewUtils.convertDpToPx(context, spacing.scrollingBetweenSpacingDps)
          // For example, a 150 px fixed container and a 12 px scrolling gap give a 138 px spacer.
          // The following 12 px divider then puts the first scrolling cell 150 px past the scroll
          // container's start padding.
          val space = Space(binding.root.context).also {
            it.layoutParams = LinearLayout.LayoutParams(
                    viewWidth - spaceWidth,
                    0,
                    )
          }
          // Index 0 puts the spacer ahead of every cell already added.
          binding.scrollContainer.addView(space, 0)
        }
        else -> {
          binding.verticalShadow.visibility = View.GONE
        }
      }
    }

    private fun addItemViewToBinding(
            binding: ListItemDataTableFantasyTeamRowBinding,
            cellView: View,
            dataTableType: DataTableType,
            desiredCellWidth: ColumnWidth.Pixel,
            columnIndex: Int
    ) {
      // Any existing layout params on the cell are replaced with a pixel width converted from
      // desiredCellWidth.dps and a wrapped height.
      val context = binding.root.context

      // Make sure our child is added with a defined width
      cellView.layoutParams = LinearLayout.LayoutParams(
              FantasyViewUtils.convertDpToPx(context, desiredCellWidth.dps),
              LayoutParams.WRAP_CONTENT,
      )

      // Determine where this cell will be attached
      when (dataTableType) {
        // FIXED keeps every cell in the fixed container, so the scroll container gets none.
        DataTableType.FIXED -> {
          binding.fixedContainer.addView(cellView)
        }
        DataTableType.STICKY_1_COLUMN -> {
          // We will put the first child (index 0) on the left, and every item thereafter in the
          // scrolling container
          when (columnIndex) {
            0 -> binding.fixedContainer.addView(cellView)
            else -> binding.scrollContainer.addView(cellView)
          }
        }
        // With four cells, indices 0 and 1 go to the fixed container and indices 2 and 3 go to the
        // scroll container.
        DataTableType.STICKY_2_COLUMN -> {
          // We will put the first two children (index 0, 1) on the left, and everything after
          // that in the scrolling container
          when (columnIndex) {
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
