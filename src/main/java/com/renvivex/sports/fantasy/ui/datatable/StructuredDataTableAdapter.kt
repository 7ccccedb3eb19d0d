package com.renvivex.sports.fantasy.ui.datatable

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import selvimex.datatable.widget.DataTableAdapter
import selvimex.datatable.widget.DataTableLayoutManager
import selvimex.datatable.widget.StackedStickyHeaderAdapter
import selvimex.datatable.widget.StackedStickyHeaderBottomDecoration
import selvimex.sticky.widget.StickyHeaderAdapter
import selvimex.sticky.widget.StickyHeaderDecoration
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.datatable.ColumnWidth
import com.renvivex.sports.fantasy.data.datatable.DataTable
import com.renvivex.sports.fantasy.data.datatable.DataTableType
import com.renvivex.sports.fantasy.data.datatable.rows.DataTableFullWidthRow
import com.renvivex.sports.fantasy.data.datatable.rows.DataTableHeaderRow
import com.renvivex.sports.fantasy.data.datatable.rows.DataTableRow
import com.renvivex.sports.fantasy.data.datatable.rows.DataTableRowViewFactory
import com.renvivex.sports.fantasy.data.datatable.rows.DataTableSpacerRow
import com.renvivex.sports.fantasy.view.BetweenItemsDividerItemDecoration

class StructuredDataTableAdapter(
    dataTable: DataTable,
    recyclerView: RecyclerView,
    val sport: String?,
    val playerCellRankingWidth: Float = DEFAULT_PLAYER_CELL_RANKING_WIDTH_SPACING,
    val showDivider: Boolean = true,
    val showRowClickHighlight: Boolean = true,
    val headersShouldStick: Boolean = false,
    val onBindPosition: ((position: Int) -> Unit?)? = null,
    val clickListener: StructuredDataTableClickListener? = null
) : ListAdapter<DataTableRow, DataTableViewHolder>(structuredDiffUtil),
    DataTableAdapter, StickyHeaderAdapter, StackedStickyHeaderAdapter {

    companion object {
        private const val DEFAULT_PLAYER_CELL_RANKING_WIDTH_SPACING = 20f
    }

    private var dataTable: DataTable = dataTable
    // This string list represents the possible view types, with the provided viewType index
    // representing the index of the signature in this list that represents the type.
    private val viewTypes = mutableListOf<String>()

    /**
     * Stays null until a positive width is known and is reused for every row once set.
     */
    private var columnWidths: List<ColumnWidth.Pixel>? = null

    init {
        // The RecyclerView may not be laid out yet, so its width can be 0 here; widths are then
        // left null and resolved from the parent's measured width in onCreateViewHolder.
        var recyclerViewWidthDp = (recyclerView.width / recyclerView.context.resources.displayMetrics.density).toInt()

        if (recyclerViewWidthDp > 0) {
            columnWidths = ColumnWidth.resolveWidths(recyclerViewWidthDp, this.dataTable.type, this.dataTable.columnWidths, this.dataTable.spacing)
        }

        // The layout manager and decorations are installed before the first list is submitted.
        setupRecyclerView(recyclerView)
        updateDataTable(this.dataTable)
    }

    fun updateDataTable(table: DataTable) {
        dataTable = table
        submitList(dataTable.rows)
    }

    /**
     * Sets up the RecyclerView with a LayoutManager based on the value of type.
     */
    private fun setupRecyclerView(recyclerView: RecyclerView) {
        // Remove all previously added item decorations.
        while (recyclerView.itemDecorationCount > 0) {
            // Clears decorations already on this RecyclerView so repeated setup doesn't stack
            // dividers or sticky headers.
            recyclerView.removeItemDecorationAt(0)
        }

        val context = recyclerView.context

        // Setup the LayoutManager based on the type.
        recyclerView.layoutManager = if (dataTable.type == DataTableType.FIXED) {
            LinearLayoutManager(context)
        } else {
            DataTableLayoutManager(context)
        }

        recyclerView.setHasFixedSize(true)

        // Draw a divider between rows, except next to spacer rows
        if (showDivider) {
            recyclerView.addItemDecoration(
                BetweenItemsDividerItemDecoration(
                    context,
                    shouldDraw = { position: Int ->
                        val hasItemAbove = getItem(position) is DataTableSpacerRow

                        val hasItemBelow = position < itemCount - 1 && (getItem(position + 1) is DataTableSpacerRow)

                        !hasItemAbove && !hasItemBelow
                    }
                )
            )
        }

        // Setup the proper StickyHeaderDecoration based on the LayoutManager.
        when (val layoutManager = recyclerView.layoutManager) {
            is LinearLayoutManager -> {
                recyclerView.addItemDecoration(
                    StickyHeaderDecoration(
                        context,
                        true,
                        R.drawable.divider,
                        R.dimen.data_table_sticky_header_divider_height
                    )
                )
            }
            is DataTableLayoutManager -> {
                recyclerView.addItemDecoration(
                    StackedStickyHeaderBottomDecoration(
                        context,
                        layoutManager,
                        R.drawable.divider,
                        R.dimen.data_table_sticky_header_divider_height
                    )
                )
            }
        }
    }

    /**
     * Creates and returns the correct ViewHolder for the provided viewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataTableViewHolder {
        // Width resolution is deferred to here when the RecyclerView had no width at construction
        // time.
        if (columnWidths == null) {
            var recyclerViewWidthDp = (parent.measuredWidth / parent.context.resources.displayMetrics.density).toInt()
            columnWidths = ColumnWidth.resolveWidths(recyclerViewWidthDp, dataTable.type, dataTable.columnWidths, dataTable.spacing)
        }
        // getItemViewType registers each signature before any holder of that type is created, so
        // this index is always present.
        val signature = viewTypes[viewType]

        val rowAndItemViews = DataTableRowViewFactory.createRowViewForSignature(
            dataTable.type,
            dataTable.spacing,
            columnWidths!!,
            signature,
            parent,
            playerCellRankingWidth,
            showRowClickHighlight
        )

        return DataTableViewHolder(rowAndItemViews)
    }

    /**
     * Binds the DataTableRow at the specified position to the provided ViewHolder
     * by calling its bindRow method.
     */
    override fun onBindViewHolder(holder: DataTableViewHolder, position: Int) {
        // A null sport is passed to rows as an empty string.
        getItem(position).bindRow(
            holder.rowAndItemViews,
            sport ?: "",
            clickListener
        )
        onBindPosition?.invoke(position)
    }

    /**
     * Returns the integer view type for the DataTableRow at the specified position.
     */
    override fun getItemViewType(position: Int): Int {
        val dataTableRow = getItem(position)
        val signature = DataTableRowViewFactory.createSignatureForDataTableRow(dataTableRow)

        // Rows with equal signatures share one view type, so their holders can be recycled between
        // them. The list only grows and is never cleared, even when the table is replaced.
        var viewType = viewTypes.indexOf(signature)

        if (viewType == -1) {
            viewType = viewTypes.size
            viewTypes.add(signature)
        }

        return viewType
    }

    /**
     * Returns true if the DataTableRow at the specified position can scroll horizontally.
     * Scrollable DataTableRows can only exist in DataTables with Scrollable DataTable types.
     */
    override fun canScrollHorizontally(position: Int): Boolean {
        // Rows in FIXED tables never scroll horizontally, whatever their own flag says.
        return if (dataTable.type == DataTableType.FIXED) {
            false
        } else {
            getItem(position).canScrollHorizontally
        }
    }

    /**
     * Returns 0 if the RecyclerView item at the specified position is a DataTableFullWidthRow, otherwise 1.
     */
    override fun getScrollGroupId(position: Int): Int {
        // Full-Width rows are kept out of the scroll group used by inline rows.
        return when {
            // NO_POSITION maps to NO_ID as an Int (-1) rather than to a group.
            position == RecyclerView.NO_POSITION -> {
                RecyclerView.NO_ID.toInt()
            }
            getItem(position) !is DataTableFullWidthRow -> 1
            else -> 0
        }
    }

    /**
     * Returns true if the DataTableRow at the specified position is a sticky data table row.
     */
    override fun isItemSticky(position: Int): Boolean {
        val item = getItem(position)
        // forceSticky makes a row stick even when headersShouldStick is false.
        return (item is DataTableHeaderRow && headersShouldStick) || item.forceSticky
    }

    override fun getStickyLevel(itemPosition: Int): Int {
        // Both adapter interfaces supply this method, so the stacked-header version is chosen
        // explicitly.
        return super<StackedStickyHeaderAdapter>.getStickyLevel(itemPosition)
    }

    /**
     * Calls through to [getItemViewType].
     */
    override fun getStickyViewType(position: Int): Int {
        return getItemViewType(position)
    }

    /**
     * Calls through to [onBindViewHolder].
     */
    override fun onBindStickyViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Sticky holders come from onCreateStickyViewHolder, which always returns a
        // DataTableViewHolder.
        onBindViewHolder(viewHolder as DataTableViewHolder, position)
    }

    /**
     * Calls through to [onCreateViewHolder].
     */
    override fun onCreateStickyViewHolder(parent: ViewGroup, stickyViewType: Int): RecyclerView.ViewHolder {
        return onCreateViewHolder(parent, stickyViewType)
    }

    override fun doesItemClearSticky(position: Int): Boolean {
        // Explicitly uses the stacked-header default where more than one interface provides one.
        return super<StackedStickyHeaderAdapter>.doesItemClearSticky(position)
    }
}

/**
 * Rows are the same row when their uuid matches, and unchanged when their items are equal.
 */
private val structuredDiffUtil = object : DiffUtil.ItemCallback<DataTableRow>() {
    override fun areItemsTheSame(oldItem: DataTableRow, newItem: DataTableRow) =
        oldItem.uuid == newItem.uuid

    override fun areContentsTheSame(oldItem: DataTableRow, newItem: DataTableRow) =
        oldItem.items == newItem.items
}
