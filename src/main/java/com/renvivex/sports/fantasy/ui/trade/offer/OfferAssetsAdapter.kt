/*
 * Builds a flat list of typed rows for the assets a team can offer in a trade, and shows them in a
 * RecyclerView that also serves as a data-table adapter and a sticky-header adapter.
 * setTradeContext stores the context, hands it to TradeRowUtil, rebuilds tradeRows and refreshes
 * the list. Every other callback looks up tradeRows by position. Rows always come in this order:
 * player group headers with their players, then a draft-pick header and chooser row if any draft
 * years are available, then one row per draft pick in the ledger. TradeRowUtil fills in player and
 * draft-pick rows, and StickyHeaderViewHolder fills in headers.
 */
package com.renvivex.sports.fantasy.ui.trade.offer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import selvimex.datatable.widget.DataTableAdapter
import selvimex.sticky.widget.StickyHeaderAdapter

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.model.roster.RosterStatus
import com.renvivex.sports.fantasy.ui.trade.DraftPickChooserRowViewHolder
import com.renvivex.sports.fantasy.ui.trade.DraftPickRowViewHolder
import com.renvivex.sports.fantasy.ui.trade.PlayerViewHolder
import com.renvivex.sports.fantasy.ui.trade.StickyHeaderViewHolder
import com.renvivex.sports.fantasy.ui.trade.TradeContext
import com.renvivex.sports.fantasy.ui.trade.TradePlayerProfileHandler
import com.renvivex.sports.fantasy.ui.trade.TradeRow
import com.renvivex.sports.fantasy.ui.trade.TradeRowUtil

// view types: 0 = player, 1 = draft pick, 2 = draft pick chooser,
// 3 = player group sticky header, 4 = draft picks sticky header
class OfferAssetsAdapter(context: Context, val playerProfileHandler: TradePlayerProfileHandler) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), DataTableAdapter, StickyHeaderAdapter {

    private val tradeRowUtil: TradeRowUtil = TradeRowUtil()
    /**
     * Null until setTradeContext is called. buildTradeRows and the player header binding both
     * force-unwrap it.
     */
    private var tradeContext: TradeContext? = null
    /**
     * Read once from resources at construction, so building the draft-picks header row never needs
     * a Context.
     */
    private var DRAFT_PICKS_GROUP_HEADER_TEXT: String
    /**
     * Cleared and refilled on each setTradeContext. Position-based callbacks index into it
     * directly, so its size is the item count.
     */
    private val tradeRows: MutableList<TradeRow> = ArrayList()

    init {
        DRAFT_PICKS_GROUP_HEADER_TEXT =
            context.resources.getString(R.string.draft_picks_group_header)
    }

    /**
     * The context must be non-null here, because buildTradeRows unwraps it.
     */
    fun setTradeContext(tradeContext: TradeContext?) {
        this.tradeContext = tradeContext
        tradeRowUtil.setTradeContext(tradeContext)
        // Rows are rebuilt before notifyDataSetChanged, so the RecyclerView reads its counts and
        // view types from the new list.
        buildTradeRows()
        notifyDataSetChanged()
    }

    private fun buildTradeRows() {
        tradeRows.clear()
        val tc: TradeContext = tradeContext!!

        // the offering team's lineup
        tc.tradeInventory.offeringTeamLineup?.lineupWithNoEmptySlots?.let {

            // Headers are only added when the roster status changes from the previous slot, so
            // grouping depends on slots of the same status being adjacent. For statuses C, C, 1B,
            // C this gives headers C, 1B, C over four player rows.
            var previousSlot: String? = null

            // populate the offering team's fantasy assets
            for (thisSlot in it) {

                // if we are on a new group, time to add a group header (ex: "Catchers")
                if (previousSlot != thisSlot.rosterStatus) {
                    previousSlot = thisSlot.rosterStatus

                    // get the roster slot description to use as the group header
                    val description: String? = RosterStatus.getRosterStatusDescription(
                        thisSlot.rosterStatus)

                    // add the group header row
                    tradeRows.add(TradeRow(TradeRow.STICKY_HEADER_PLAYER, null,
                        description, null))
                }

                // add the player
                tradeRows.add(TradeRow(TradeRow.PLAYER, null, null, thisSlot))
            }
        }

        // When no years are available, neither the draft-pick header nor the chooser is added.
        // Ledger picks below are still appended, with no header above them.
        if (tc.tradeInventory.offeringTeamDraftPicks.numberOfYearsAvailable > 0) {

            tradeRows.add(TradeRow(TradeRow.STICKY_HEADER_DRAFT_PICK,
                null, DRAFT_PICKS_GROUP_HEADER_TEXT, null))

            tradeRows.add(TradeRow(TradeRow.DRAFT_PICK_CHOOSER, null, null,
                null))
        }

        // populate the draft picks being offered
        tc.tradeLedger!!.getDraftPicksToOffer()?.let {
            // Each pick in the ledger becomes a DRAFT_PICK_ROW after the chooser, in the ledger's
            // order.
            for (thisDraftPickAsset in it)
                tradeRows.add(TradeRow(TradeRow.DRAFT_PICK_ROW, thisDraftPickAsset, null, null))
        }
    }

    override fun getItemViewType(position: Int): Int {
        return tradeRows[position].viewType
    }

    override fun getItemCount(): Int {
        return tradeRows.size
    }

    /**
     * Both header types share one layout built by onCreateStickyViewHolder. Any other unlisted
     * view type throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TradeRow.PLAYER -> {
                val view: View = LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_trade_team_lineup_item_player, parent, false)
                PlayerViewHolder(view)
            }
            TradeRow.DRAFT_PICK_ROW -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_trade_draft_pick_row, parent, false)
                DraftPickRowViewHolder(view)
            }
            TradeRow.STICKY_HEADER_PLAYER, TradeRow.STICKY_HEADER_DRAFT_PICK -> onCreateStickyViewHolder(
                parent, viewType)
            TradeRow.DRAFT_PICK_CHOOSER -> {
                val view: View = LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_trade_select_draft_pick_row, parent, false)
                DraftPickChooserRowViewHolder(view)
            }
            else -> throw IllegalArgumentException("Unknown viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TradeRow.PLAYER -> {
                // A player row with no lineup item is not bound.
                tradeRows[position].teamLineupItem?.let {
                    // This cast holds because onCreateViewHolder creates a PlayerViewHolder for
                    // this view type.
                    val playerViewHolder = holder as PlayerViewHolder
                    tradeRowUtil.bindOfferPlayerRow(playerViewHolder,
                        it,
                        playerProfileHandler)
                }
            }
            TradeRow.DRAFT_PICK_ROW -> {
                tradeRows[position].draftPickAsset?.let {
                    val draftPickViewHolder = holder as DraftPickRowViewHolder
                    tradeRowUtil.bindOfferDraftPickRow(draftPickViewHolder,
                        it)
                }
            }
            TradeRow.STICKY_HEADER_PLAYER, TradeRow.STICKY_HEADER_DRAFT_PICK -> onBindStickyViewHolder(
                holder, position)
            TradeRow.DRAFT_PICK_CHOOSER -> {
                // The chooser row carries no data of its own. TradeRowUtil binds it using the
                // context passed in setTradeContext.
                tradeRowUtil.bindOfferingDraftPickChooserRow(holder as DraftPickChooserRowViewHolder)
            }
            else -> {
            }
        }
    }

    // sticky column support
    override fun canScrollHorizontally(position: Int): Boolean {
        // Only player rows and player group headers scroll sideways. Draft-pick rows and their
        // header stay fixed.
        val viewType = getItemViewType(position)
        return viewType == TradeRow.PLAYER ||
                viewType == TradeRow.STICKY_HEADER_PLAYER
    }

    /**
     * A vertical shadow is drawn on exactly the rows that scroll horizontally.
     */
    override fun hasVerticalShadow(position: Int): Boolean {
        return canScrollHorizontally(position)
    }

    override fun getStickyViewType(position: Int): Int {
        return tradeRows[position].viewType
    }

    /**
     * Both header types stay pinned, so the player group header and the draft-picks header each
     * stick while their section scrolls.
     */
    override fun isItemSticky(position: Int): Boolean {
        val viewType = tradeRows[position].viewType
        return viewType == TradeRow.STICKY_HEADER_PLAYER ||
                viewType == TradeRow.STICKY_HEADER_DRAFT_PICK
    }

    override fun onBindStickyViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (tradeRows[position].viewType) {
            TradeRow.STICKY_HEADER_PLAYER -> {
                val headerViewHolder = holder as StickyHeaderViewHolder
                // The player header binder also receives the trade context, while the draft-pick
                // header only gets its text.
                headerViewHolder.bindPlayer(tradeContext!!,
                    tradeRows[position].stickyHeaderText)
            }
            TradeRow.STICKY_HEADER_DRAFT_PICK -> {
                val headerViewHolder = holder as StickyHeaderViewHolder
                headerViewHolder.bindDraftPick(tradeRows[position].stickyHeaderText)
            }
            else -> {
            }
        }
    }

    /**
     * The viewType is ignored, because both header types use the same layout and holder.
     */
    override fun onCreateStickyViewHolder(parent: ViewGroup,
        viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_trade_sticky_header, parent, false)
        return StickyHeaderViewHolder(view)
    }
}
