/*
 * Feeds a RecyclerView for the add/drop flow from a list of AddDropViewItem values, mapping each
 * item subtype to a view type, inflating that type's binding and binding it. updateList stores the
 * sport, lineup point and column alignments and widths, then submits the list. Because submitList
 * is only called from there, those values are set before any row exists, and holders read them
 * when they are created and bound. Column widths are turned into pixel widths lazily, on the first
 * player-row holder created after each update. The table and sticky-header queries answer from
 * getItemViewType: only player rows scroll sideways, and section headers stick until an
 * instructions row.
 */
package com.renvivex.sports.fantasy.ui.adddrop

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import selvimex.datatable.widget.DataTableAdapter
import selvimex.datatable.widget.StackedStickyHeaderAdapter
import com.renvivex.sports.fantasy.data.datatable.CellAlignment
import com.renvivex.sports.fantasy.data.datatable.ColumnWidth
import com.renvivex.sports.fantasy.data.datatable.DataTableSpacing
import com.renvivex.sports.fantasy.data.datatable.DataTableType
import com.renvivex.sports.fantasy.databinding.ListItemInstructionsHeaderBinding
import com.renvivex.sports.fantasy.databinding.ListItemSectionHeaderBinding
import com.renvivex.sports.fantasy.databinding.ListItemSectionHeaderWithSubtitleBinding
import com.renvivex.sports.fantasy.databinding.ListItemTradePlayerRowBinding
import com.renvivex.sports.fantasy.databinding.ListItemTradeSectionHeaderBinding
import com.renvivex.sports.fantasy.databinding.ListItemWaiverOfferInputBinding
import com.renvivex.sports.fantasy.databinding.ViewDividerBinding
import com.renvivex.sports.fantasy.databinding.ViewListSpacerTransparentBinding
import com.renvivex.sports.fantasy.ui.adddrop.viewholders.AddDropPlayerRowViewHolder
import com.renvivex.sports.fantasy.ui.adddrop.viewholders.AddDropSectionHeaderViewHolder
import com.renvivex.sports.fantasy.ui.adddrop.viewholders.AddDropWaiverInputViewHolder
import com.renvivex.sports.fantasy.ui.adddrop.viewholders.DropInstructionsViewHolder
import com.renvivex.sports.fantasy.ui.adddrop.viewholders.TransactionCardTitleViewHolder
import com.renvivex.sports.fantasy.ui.adddrop.viewholders.TransactionCardTitleWithSubtitleViewHolder
import com.renvivex.sports.fantasy.ui.tradeflow.viewholders.TradeDividerViewHolder
import com.renvivex.sports.fantasy.ui.tradeflow.viewholders.TradeSpacerViewHolder

/**
 * callbacks, addDropStep and isPlayerToAddOnWaivers are fixed for the adapter's life and handed to
 * holders at creation; callbacks also goes to the waiver input and waiver title holders.
 */
class AddDropAdapter(
    val callbacks: AddDropAdapterCallbacks,
    val addDropStep: AddDropStep,
    val isPlayerToAddOnWaivers: Boolean
) : ListAdapter<AddDropViewItem, RecyclerView.ViewHolder>(matchDiffUtil), DataTableAdapter,
    StackedStickyHeaderAdapter {

    companion object {
        /**
         * The two bases sit 1000 apart and both counters are bumped together, so player-row and
         * header types never equal each other or the fixed types 0 to 6.
         */
        private const val TYPE_PLAYER_ROW_BASE = 1000
        private const val TYPE_SECTION_HEADER_BASE = 2000

        /**
         * Mutable and in the companion, so every adapter instance shares and advances these; e.g.
         * after two resetting updates, player rows use 1002 and headers 2002.
         */
        var TYPE_PLAYER_ROW = TYPE_PLAYER_ROW_BASE
        var TYPE_SECTION_HEADER = TYPE_SECTION_HEADER_BASE

        const val TYPE_WAIVER_TITLE = 0
        const val TYPE_WAIVER_INPUT = 1
        const val TYPE_LIMITS_TITLE = 3
        const val TYPE_INSTRUCTIONS = 4
        const val TYPE_DIVIDER = 5
        const val TYPE_SPACER = 6
    }

    /**
     * Kept from the latest updateList; sport goes to player-row holders at creation, while
     * lineupPoint is passed on every bind.
     */
    private var sport: String? = null
    private var lineupPoint: String? = null
    private var columnAlignments: List<CellAlignment>? = null
    private var columnWidths: List<ColumnWidth>? = null
    /**
     * Pixel widths computed from columnWidths and the parent width; null until the first
     * player-row holder is created after an update, and stays null when no column widths are set.
     */
    private var resolvedColumnWidths: List<ColumnWidth.Pixel>? = null

    /**
     * Set the list
     * @param resetPlayerRows  if true, the player row and section header view types change so those rows are rebuilt;
     *                         if false, row changes are animated
     */
    fun updateList(
        items: List<AddDropViewItem>,
        sport: String?, lineupPoint: String?,
        tradeColumnInfo: List<AddDropColumnInfo>,
        resetPlayerRows: Boolean = true
    ) {
        this.sport = sport
        this.lineupPoint = lineupPoint
        this.columnAlignments = tradeColumnInfo.map { it.alignment }
        this.columnWidths = tradeColumnInfo.map { it.width }
        // Cleared so the next player-row holder recomputes widths from the new columns; holders
        // built earlier keep the widths they were given.
        this.resolvedColumnWidths = null
        // A new number for these two types leaves holders built with earlier settings carrying a
        // type that getItemViewType no longer returns, so RecyclerView will not reuse them for
        // current rows and creates fresh ones.
        if (resetPlayerRows) {
            TYPE_PLAYER_ROW++
            TYPE_SECTION_HEADER++
        }
        // ListAdapter diffs this list against the current one using matchDiffUtil and dispatches
        // the resulting changes.
        submitList(items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Compared at run time against the current counter values, since these two types are
            // not constants.
            TYPE_PLAYER_ROW -> {
                // Widths depend on the parent's measured size, so they are resolved here rather
                // than in updateList.
                resolveColumnWidthsIfNeeded(parent)
                val binding = ListItemTradePlayerRowBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                AddDropPlayerRowViewHolder(
                    binding, this.sport, callbacks, resolvedColumnWidths, columnAlignments,
                    addDropStep,
                    isPlayerToAddOnWaivers
                )
            }

            TYPE_SECTION_HEADER -> {
                val binding = ListItemTradeSectionHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                AddDropSectionHeaderViewHolder(binding)
            }

            TYPE_DIVIDER -> {
                val binding = ViewDividerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TradeDividerViewHolder(binding)
            }
            TYPE_INSTRUCTIONS -> {
                val binding = ListItemInstructionsHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                DropInstructionsViewHolder(binding)
            }
            TYPE_SPACER -> {
                val binding = ViewListSpacerTransparentBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                TradeSpacerViewHolder(binding)
            }
            TYPE_WAIVER_INPUT -> {
                val binding = ListItemWaiverOfferInputBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                AddDropWaiverInputViewHolder(binding, callbacks)
            }
            TYPE_WAIVER_TITLE -> {
                val binding = ListItemSectionHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                TransactionCardTitleViewHolder(binding, callbacks)
            }
            TYPE_LIMITS_TITLE -> {
                val binding = ListItemSectionHeaderWithSubtitleBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                TransactionCardTitleWithSubtitleViewHolder(binding)
            }
            else -> {
                // Reached for any type getItemViewType does not produce, including -1.
                throw IllegalArgumentException("Unknown View Type")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Dispatches on the holder class; each cast assumes the item at this position matches the
        // holder type chosen by getItemViewType and throws ClassCastException otherwise.
        // TradeSpacerViewHolder has no branch and is left as inflated.
        when (holder) {
            is AddDropPlayerRowViewHolder -> {
                item as AddDropViewItem.AddDropPlayerRow
                // The last argument is the inverse of isVisible, so a hidden item is bound as
                // hidden.
                holder.bind(item, lineupPoint, !item.isVisible)
            }
            is AddDropSectionHeaderViewHolder -> {
                item as AddDropViewItem.AddDropSectionHeader
                holder.bind(item, !item.isVisible)
            }
            is DropInstructionsViewHolder -> {
                holder.bind(item as AddDropViewItem.AddDropInstructions)
            }
            is TradeDividerViewHolder -> {
                holder.bind(!item.isVisible)
            }
            is AddDropWaiverInputViewHolder -> {
                holder.bind(item as AddDropViewItem.AddDropWaiverInput)
            }
            is TransactionCardTitleViewHolder -> {
                holder.bind()
            }
            is TransactionCardTitleWithSubtitleViewHolder -> {
                holder.bind()
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // -1 matches no type, so the table and sticky queries below answer false, group 0 and
        // level 1 for it.
        if (position == RecyclerView.NO_POSITION) return -1

        return when (getItem(position)) {
            is AddDropViewItem.AddDropPlayerRow -> TYPE_PLAYER_ROW
            is AddDropViewItem.AddDropSectionHeader -> TYPE_SECTION_HEADER
            is AddDropViewItem.AddDropInstructions -> TYPE_INSTRUCTIONS
            is AddDropViewItem.AddDropDivider -> TYPE_DIVIDER
            is AddDropViewItem.AddDropSpacer -> TYPE_SPACER
            is AddDropViewItem.AddDropWaiverCardTitle -> TYPE_WAIVER_TITLE
            is AddDropViewItem.AddDropWaiverInput -> TYPE_WAIVER_INPUT

            else -> throw IllegalArgumentException("Unknown View Type")
        }
    }

    private fun resolveColumnWidthsIfNeeded(parent: ViewGroup) {
        if (resolvedColumnWidths == null) {
            if (!columnWidths.isNullOrEmpty()) {
                // available width in dp
                val width = (parent.measuredWidth / parent.context.resources.displayMetrics.density).toInt()
                // Fixed 16 dp at the start, between columns and at the end are passed together
                // with the FADE table type.
                resolvedColumnWidths = ColumnWidth.resolveWidths(width, DataTableType.FADE,
                    columnWidths ?: emptyList(),
                    DataTableSpacing(scrollingStartSpacingDps = 16, scrollingBetweenSpacingDps = 16, scrollingEndSpacingDps = 16)
                )
            }
        }
    }

    override fun canScrollHorizontally(position: Int): Boolean {
        // Only player rows take part in horizontal scrolling.
        return getItemViewType(position) == TYPE_PLAYER_ROW
    }

    override fun getScrollGroupId(position: Int): Int {
        return if (getItemViewType(position) == TYPE_PLAYER_ROW) {
            1
        } else {
            0
        }
    }

    override fun isItemSticky(position: Int): Boolean {
        return getItemViewType(position) == TYPE_SECTION_HEADER
    }

    override fun getStickyLevel(position: Int): Int {
        // Section headers report level 0 and every other row 1, though isItemSticky marks only
        // headers as sticky.
        return if (getItemViewType(position) == TYPE_SECTION_HEADER) 0 else 1
    }

    override fun doesItemClearSticky(position: Int): Boolean {
        return getItemViewType(position) == TYPE_INSTRUCTIONS
    }
}

/**
 * Identity: player rows match by rosterPlayer.uniqueId and section headers by title, so a row
 * whose other fields change is updated in place rather than removed and re-inserted; other kinds,
 * and pairs of different kinds, fall back to equals.
 */
private val matchDiffUtil = object : DiffUtil.ItemCallback<AddDropViewItem>() {
    override fun areItemsTheSame(oldItem: AddDropViewItem, newItem: AddDropViewItem): Boolean {
        return if (oldItem is AddDropViewItem.AddDropPlayerRow && newItem is AddDropViewItem.AddDropPlayerRow) {
            oldItem.rosterPlayer.uniqueId == newItem.rosterPlayer.uniqueId
        } else if (oldItem is AddDropViewItem.AddDropSectionHeader && newItem is AddDropViewItem.AddDropSectionHeader) {
            oldItem.title == newItem.title
        } else {
            oldItem == newItem
        }
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: AddDropViewItem, newItem: AddDropViewItem): Boolean {
        // A visibility change alone forces a rebind, since bind receives the hidden flag.
        return if (oldItem.isVisible != newItem.isVisible) {
            false
        } else if (oldItem is AddDropViewItem.AddDropPlayerRow && newItem is AddDropViewItem.AddDropPlayerRow) {
            // For player rows only dropType and rosterPlayer are compared, so a change in any
            // other field of the row does not trigger a rebind.
            oldItem.dropType == newItem.dropType && oldItem.rosterPlayer == newItem.rosterPlayer
        } else {
            oldItem == newItem
        }
    }
}
