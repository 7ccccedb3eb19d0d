/*
 * Feeds a RecyclerView with the rows of a trade screen: player rows, draft picks, section headers,
 * comments, dividers and spacers. Each TradeViewItem subtype maps to a view type and a holder.
 * Callers push data through updateList, which stores the sport, lineup point and per-column widths
 * and alignments, then hands the list to ListAdapter's diffing with matchDiffUtil. Player and
 * draft rows share one holder class that captures the widths, alignments and sport when it is
 * created, which is why their view type numbers can be bumped. The same view types drive the data
 * table and sticky header hooks: player rows scroll horizontally as one group, and section headers
 * stick.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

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
import com.renvivex.sports.fantasy.databinding.ListItemSectionHeaderBinding
import com.renvivex.sports.fantasy.databinding.ListItemTextareaBinding
import com.renvivex.sports.fantasy.databinding.ListItemTitleWithContentBinding
import com.renvivex.sports.fantasy.databinding.ListItemTradeDraftRowBinding
import com.renvivex.sports.fantasy.databinding.ListItemTradePlayerRowBinding
import com.renvivex.sports.fantasy.databinding.ListItemTradeSectionHeaderBinding
import com.renvivex.sports.fantasy.databinding.ViewDividerBinding
import com.renvivex.sports.fantasy.databinding.ViewListSpacerTransparentBinding
import com.renvivex.sports.fantasy.ui.tradeflow.viewholders.ReviewPendingTradeCommentsViewHolder
import com.renvivex.sports.fantasy.ui.tradeflow.viewholders.TradeCommentsViewHolder
import com.renvivex.sports.fantasy.ui.tradeflow.viewholders.TradeDividerViewHolder
import com.renvivex.sports.fantasy.ui.tradeflow.viewholders.TradeDraftHeaderViewHolder
import com.renvivex.sports.fantasy.ui.tradeflow.viewholders.TradeDraftRowViewHolder
import com.renvivex.sports.fantasy.ui.tradeflow.viewholders.TradePlayerRowViewHolder
import com.renvivex.sports.fantasy.ui.tradeflow.viewholders.TradeSectionHeaderViewHolder
import com.renvivex.sports.fantasy.ui.tradeflow.viewholders.TradeSpacerViewHolder

/**
 * callbacks and tradeStep are handed to holders when they are created. initialComment is given to
 * each new comment holder at creation, not at bind time.
 */
class TradeAdapter(
    val callbacks: TradeAdapterCallbacks,
    val tradeStep: TradeStep,
    val initialComment: String? = null,
    val recyclerView: RecyclerView
) : ListAdapter<TradeViewItem, RecyclerView.ViewHolder>(matchDiffUtil), DataTableAdapter, StackedStickyHeaderAdapter {

    init {
        resolveColumnWidthsIfNeeded(recyclerView)
    }

    private var sport: String? = null
    /**
     * Read at bind time, so a call to updateList with resetPlayerRows false still applies a new
     * lineup point to rebound rows. The sport, by contrast, stays as each existing holder captured
     * it.
     */
    private var lineupPoint: String? = null
    /**
     * Width specs from the last updateList. resolvedColumnWidths is their pixel form, cached until
     * updateList clears it again.
     */
    private var columnWidths: List<ColumnWidth>? = null
    private var resolvedColumnWidths: List<ColumnWidth.Pixel>? = null
    /**
     * One alignment per column, in the order of tradeColumnInfo.
     */
    private var columnAlignments: List<CellAlignment>? = null

    fun updateList(
        tradeItems: List<TradeViewItem>,
        sport: String?,
        lineupPoint: String?,
        tradeColumnInfo: List<TradeColumnInfo>,
        resetPlayerRows: Boolean = true
    ) {
        this.sport = sport
        this.lineupPoint = lineupPoint
        this.columnAlignments = tradeColumnInfo.map { it.alignment }
        this.columnWidths = tradeColumnInfo.map { it.width }
        // Clearing the cache makes the next player or draft holder creation recompute pixel widths
        // from the parent's current measured width. Holders that already exist keep the widths
        // they were built with.
        this.resolvedColumnWidths = null
        if (resetPlayerRows) {
            // The counters live in the companion, so every adapter instance shares them. A new
            // type value keeps RecyclerView from reusing holders that stored the old sport, widths
            // and alignments when they were made. With resetPlayerRows false, those old holders
            // stay in use.
            // Stepping by 3 keeps the three series apart, as their bases differ modulo 3.
            TYPE_TRADE_PLAYER_ROW += 3
            TYPE_TRADE_SECTION_HEADER += 3
            TYPE_TRADE_DRAFT_ROW += 3
        }
        submitList(tradeItems)
    }


    companion object {

        /**
         * The fixed types 0 to 5 stay below the bumped bases, so they never collide with the three
         * moving series.
         */
        const val TYPE_TRADE_COMMENT = 0
        const val TYPE_TRADE_DRAFT_HEADER = 1
        const val TYPE_TRADE_DRAFT_ITEM = 2
        const val TYPE_REVIEW_PENDING_TRADE_COMMENT = 3
        const val TYPE_TRADE_DIVIDER = 4
        const val TYPE_TRADE_SPACER = 5

        private const val TYPE_TRADE_PLAYER_ROW_BASE = 1000
        private const val TYPE_TRADE_SECTION_HEADER_BASE = 2000
        private const val TYPE_TRADE_DRAFT_ROW_BASE = 3000

        // Bumped by updateList so that previously created ViewHolders are not reused
        // for the new view types.
        var TYPE_TRADE_PLAYER_ROW = TYPE_TRADE_PLAYER_ROW_BASE
        var TYPE_TRADE_SECTION_HEADER = TYPE_TRADE_SECTION_HEADER_BASE
        var TYPE_TRADE_DRAFT_ROW = TYPE_TRADE_DRAFT_ROW_BASE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // These conditions are vars, so each call compares against the current bumped values.
            // A TradeDraftRow is shown with the player row layout and holder.
            TYPE_TRADE_PLAYER_ROW, TYPE_TRADE_DRAFT_ROW -> {
                // Example: a parent measured at 1080 px with density 3.0 gives a container of 360
                // dp, which is passed on with 16 dp start, end and between spacing.
                resolveColumnWidthsIfNeeded(parent)
                val binding = ListItemTradePlayerRowBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                // sport, resolvedColumnWidths and columnAlignments are fixed into the holder here.
                // Later updates reach it only if its view type is bumped away.
                TradePlayerRowViewHolder(
                    binding, sport, callbacks, resolvedColumnWidths, columnAlignments, tradeStep
                )
            }
            TYPE_TRADE_SECTION_HEADER -> {
                val binding = ListItemTradeSectionHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                TradeSectionHeaderViewHolder(binding)
            }
            TYPE_TRADE_COMMENT -> {
                val binding = ListItemTextareaBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                TradeCommentsViewHolder(binding, callbacks, initialComment)
            }
            TYPE_TRADE_DIVIDER -> {
                val binding = ViewDividerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                TradeDividerViewHolder(binding)
            }
            TYPE_TRADE_DRAFT_ITEM -> {
                val binding = ListItemTradeDraftRowBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                TradeDraftRowViewHolder(binding, callbacks, tradeStep)
            }
            TYPE_TRADE_DRAFT_HEADER -> {
                val binding = ListItemSectionHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                TradeDraftHeaderViewHolder(binding)
            }
            TYPE_REVIEW_PENDING_TRADE_COMMENT -> {
                val binding = ListItemTitleWithContentBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ReviewPendingTradeCommentsViewHolder(binding)
            }
            TYPE_TRADE_SPACER -> {
                val binding = ViewListSpacerTransparentBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                TradeSpacerViewHolder(binding)
            }
            else -> {
                // Reached by any view type that getItemViewType did not produce from its current
                // values.
                throw IllegalArgumentException("Unknown View Type")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The dispatch is on holder class, and each cast relies on getItemViewType pairing every
        // subtype with the matching holder. A spacer holder has no branch, so it is never bound.
        when (holder) {
            is TradePlayerRowViewHolder -> {
                when (item) {
                    is TradeViewItem.TradePlayerRow -> {
                        // The last argument is the inverse of isVisible.
                        holder.bind(item, lineupPoint, item.isVisible.not())
                    }
                    else -> {
                        // The only other item that reaches a player row holder is a TradeDraftRow,
                        // which goes through bindDraftRow instead.
                        item as TradeViewItem.TradeDraftRow
                        holder.bindDraftRow(item, item.isVisible.not())
                    }
                }
            }
            is TradeSectionHeaderViewHolder -> {
                item as TradeViewItem.TradeSectionHeader
                holder.bind(item, item.isVisible.not())
            }
            is TradeDraftRowViewHolder -> holder.bind(item as TradeViewItem.TradeDraftItem)
            is TradeDraftHeaderViewHolder -> holder.bind(item as TradeViewItem.TradeDraftHeader)
            is TradeCommentsViewHolder -> holder.bind(item as TradeViewItem.TradeComment)
            is TradeDividerViewHolder -> holder.bind(item.isVisible.not())
            is ReviewPendingTradeCommentsViewHolder -> holder.bind(item as TradeViewItem.ReviewPendingTradeComment)
        }
    }

    private fun resolveColumnWidthsIfNeeded(parent: ViewGroup) {
        if(resolvedColumnWidths == null) {
            // With no width specs, the cache stays null, so holders receive null widths, and every
            // later creation tries again.
            if ( !columnWidths.isNullOrEmpty()) {
                val containerWidth = (parent.measuredWidth / parent.context.resources.displayMetrics.density).toInt()
                resolvedColumnWidths = ColumnWidth.resolveWidths(
                    containerWidth,
                    DataTableType.FADE,
                    this.columnWidths ?: emptyList(),
                    DataTableSpacing(scrollingStartSpacingDps = 16, scrollingEndSpacingDps = 16, scrollingBetweenSpacingDps = 16)
                )
            }
        }
    }

    override fun canScrollHorizontally(position: Int): Boolean {
        // Only player rows qualify. Draft rows share the same holder but have their own view type,
        // so they stay fixed.
        return getItemViewType(position) == TYPE_TRADE_PLAYER_ROW
    }

    override fun getScrollGroupId(position: Int): Int {
        // Set all trade player rows in same scroll group so that they all scroll together
        return if (getItemViewType(position) == TYPE_TRADE_PLAYER_ROW) 1 else 0
    }

    override fun isItemSticky(position: Int): Boolean {
        // Only section headers stick. Their level is set in getStickyLevel.
        return getItemViewType(position) == TYPE_TRADE_SECTION_HEADER
    }

    override fun getStickyLevel(position: Int): Int {
        // Section headers are the top sticky level (0); everything else is level 1.
        return if (getItemViewType(position) == TYPE_TRADE_SECTION_HEADER) 0 else 1
    }

    override fun doesItemClearSticky(position: Int): Boolean {
        // Only draft headers report true.
        return getItemViewType(position) == TYPE_TRADE_DRAFT_HEADER
    }

    override fun getItemViewType(position: Int): Int {
        // Uses the current counter values, so after a bump every existing player, header and draft
        // row maps to a new type.
        return when (val item = getItem(position)) {
            is TradeViewItem.TradePlayerRow -> TYPE_TRADE_PLAYER_ROW
            is TradeViewItem.TradeSectionHeader -> TYPE_TRADE_SECTION_HEADER
            is TradeViewItem.TradeComment -> TYPE_TRADE_COMMENT
            is TradeViewItem.TradeDivider -> TYPE_TRADE_DIVIDER
            is TradeViewItem.TradeDraftHeader -> TYPE_TRADE_DRAFT_HEADER
            is TradeViewItem.TradeDraftItem -> TYPE_TRADE_DRAFT_ITEM
            is TradeViewItem.TradeDraftRow -> TYPE_TRADE_DRAFT_ROW
            is TradeViewItem.ReviewPendingTradeComment -> TYPE_REVIEW_PENDING_TRADE_COMMENT
            is TradeViewItem.TradeSpacer -> TYPE_TRADE_SPACER
            else -> throw IllegalArgumentException("Unknown View Type")
        }
    }
}

/**
 * Top-level and private, so a single instance is shared by every TradeAdapter.
 */
private val matchDiffUtil = object : DiffUtil.ItemCallback<TradeViewItem>() {
    // Player rows match by roster player uniqueId, section headers by title, and draft rows and
    // draft items by pickId. Any other pair falls back to equals, so a changed comment or divider
    // counts as a different item rather than an update.
    override fun areItemsTheSame(
        oldItem: TradeViewItem,
        newItem: TradeViewItem
    ) = when {
        oldItem is TradeViewItem.TradePlayerRow && newItem is TradeViewItem.TradePlayerRow ->
            oldItem.rosterPlayer.uniqueId == newItem.rosterPlayer.uniqueId

        oldItem is TradeViewItem.TradeSectionHeader && newItem is TradeViewItem.TradeSectionHeader ->
            oldItem.title == newItem.title

        oldItem is TradeViewItem.TradeDraftRow && newItem is TradeViewItem.TradeDraftRow ->
            oldItem.pickId == newItem.pickId

        oldItem is TradeViewItem.TradeDraftItem && newItem is TradeViewItem.TradeDraftItem ->
            oldItem.pickId == newItem.pickId

        else -> oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: TradeViewItem, newItem: TradeViewItem): Boolean {
        // A change in visibility alone forces a rebind. For example, a player row going from
        // visible to hidden is rebound with the hidden flag set to true.
        if (oldItem.isVisible != newItem.isVisible) {
            return false
        }
        return when {
            // Only rosterPlayer is compared for player rows, so other field changes do not trigger
            // a rebind unless visibility differs.
            oldItem is TradeViewItem.TradePlayerRow && newItem is TradeViewItem.TradePlayerRow ->
                oldItem.rosterPlayer == newItem.rosterPlayer

            else -> oldItem == newItem
        }
    }
}
