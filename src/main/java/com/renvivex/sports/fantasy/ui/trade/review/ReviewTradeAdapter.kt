/*
 * Feeds a review screen for a proposed trade, acting as a RecyclerView adapter and also meeting
 * the data-table and sticky-header contracts. setTradeContext flattens the ledger into tradeRows,
 * a list of section headers each followed by its player or draft pick rows. Every later call (view
 * types, counts, binding, stickiness, horizontal scrolling) reads that list by position. Row
 * binding goes to TradeRowUtil, which receives the same context; player rows also get the profile
 * handler, and sticky headers read their counts back from the ledger.
 */
package com.renvivex.sports.fantasy.ui.trade.review

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import selvimex.datatable.widget.DataTableAdapter
import selvimex.sticky.widget.StickyHeaderAdapter

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.trade.DraftPickRowViewHolder
import com.renvivex.sports.fantasy.ui.trade.PlayerViewHolder
import com.renvivex.sports.fantasy.ui.trade.StickyHeaderViewHolder
import com.renvivex.sports.fantasy.ui.trade.TradeContext
import com.renvivex.sports.fantasy.ui.trade.TradePlayerProfileHandler
import com.renvivex.sports.fantasy.ui.trade.TradeRow
import com.renvivex.sports.fantasy.ui.trade.TradeRowUtil

// View types: 0 player row, 1 draft pick row, 5 players acquired header, 6 draft picks acquired header,
// 7 players offered header, 8 draft picks offered header
class ReviewTradeAdapter(val playerProfileHandler: TradePlayerProfileHandler) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DataTableAdapter, StickyHeaderAdapter {
    /**
     * Set only through setTradeContext; the row build and sticky-header binding dereference it
     * with !!, so setTradeContext must receive a context whose ledger is non-null.
     */
    private var tradeContext: TradeContext? = null
    private val tradeRowUtil = TradeRowUtil()
    /**
     * Flat row model indexed by adapter position; it is rebuilt from scratch on each
     * setTradeContext.
     */
    private val tradeRows: MutableList<TradeRow> = mutableListOf()

    fun setTradeContext(tradeContext: TradeContext?) {
        this.tradeContext = tradeContext
        tradeRowUtil.setTradeContext(tradeContext)
        buildTradeRows()
        // A full refresh is needed because the rebuilt list can differ in length and order from
        // the old one.
        notifyDataSetChanged()
    }

    private fun buildTradeRows() {
        tradeRows.clear()
        val ledger = tradeContext!!.tradeLedger!!
        // Rows are built only when the trade has assets on both sides; otherwise the list stays
        // empty and the adapter shows nothing.
        if (ledger.hasAssetsToAcquire() && ledger.hasAssetsToOffer()) {
            // Empty lists are turned into null so that a section with no assets gets neither a
            // header nor rows; the same pattern repeats for each of the four sections.
            val playersToAcquire = ledger.getPlayersToAcquire()?.let {
                if(it.isEmpty()) {
                    null
                } else {
                    it
                }
            }
            // Sections are appended in a fixed order. For 2 acquired players, no acquired picks, 1
            // offered player and 1 offered pick, the rows are header, player, player, header,
            // player, header, pick, so getItemCount returns 7.
            playersToAcquire?.let { players ->
                tradeRows.add(TradeRow(TradeRow.STICKY_HEADER_REVIEW_ACQUIRE_PLAYER))
                players.forEach {
                    // Acquired players are looked up by id in the other team's lineup; a failed
                    // lookup stores a null item, which the bind step skips.
                    tradeRows.add(TradeRow(TradeRow.PLAYER, teamLineupItem = tradeContext!!.tradeInventory.acquiringFromTeamLineup?.getTeamLineupItemForPlayerId(it.id)))
                }
            }

            val draftPicksToAcquire = ledger.getDraftPicksToAcquire()?.let {
                if(it.isEmpty()) {
                    null
                } else {
                    it
                }
            }
            draftPicksToAcquire?.let { picks ->
                tradeRows.add(TradeRow(TradeRow.STICKY_HEADER_REVIEW_ACQUIRE_DRAFT_PICK))
                picks.forEach {
                    tradeRows.add(TradeRow(TradeRow.DRAFT_PICK_ROW, draftPickAsset = it))
                }
            }

            val playersToOffer = ledger.getPlayersToOffer()?.let {
                if(it.isEmpty()) {
                    null
                } else {
                    it
                }
            }
            playersToOffer?.let { players ->
                tradeRows.add(TradeRow(TradeRow.STICKY_HEADER_REVIEW_OFFER_PLAYER))
                players.forEach {
                    // Offered players come from the offering team's lineup instead.
                    tradeRows.add(TradeRow(TradeRow.PLAYER, teamLineupItem = tradeContext!!.tradeInventory.offeringTeamLineup?.getTeamLineupItemForPlayerId(it.id)))
                }
            }

            val draftPicksToOffer = ledger.getDraftPicksToOffer()?.let {
                if(it.isEmpty()) {
                    null
                } else {
                    it
                }
            }
            draftPicksToOffer?.let { picks ->
                tradeRows.add(TradeRow(TradeRow.STICKY_HEADER_REVIEW_OFFER_DRAFT_PICK))
                picks.forEach {
                    tradeRows.add(TradeRow(TradeRow.DRAFT_PICK_ROW, draftPickAsset = it))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type not listed throws, so every type placed in tradeRows needs a case here.
        return when (viewType) {
            TradeRow.PLAYER -> onCreatePlayerViewHolder(parent, viewType)
            TradeRow.DRAFT_PICK_ROW -> onCreateDraftPickViewHolder(parent, viewType)
            TradeRow.STICKY_HEADER_REVIEW_ACQUIRE_PLAYER, TradeRow.STICKY_HEADER_REVIEW_ACQUIRE_DRAFT_PICK, TradeRow.STICKY_HEADER_REVIEW_OFFER_PLAYER, TradeRow.STICKY_HEADER_REVIEW_OFFER_DRAFT_PICK -> onCreateStickyViewHolder(parent, viewType)
            else -> throw IllegalArgumentException("Unknown viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (tradeRows[position].viewType) {
            TradeRow.PLAYER -> onBindPlayerViewHolder(holder, position)
            TradeRow.DRAFT_PICK_ROW -> onBindDraftPickViewHolder(holder, position)
            TradeRow.STICKY_HEADER_REVIEW_ACQUIRE_PLAYER, TradeRow.STICKY_HEADER_REVIEW_ACQUIRE_DRAFT_PICK, TradeRow.STICKY_HEADER_REVIEW_OFFER_PLAYER, TradeRow.STICKY_HEADER_REVIEW_OFFER_DRAFT_PICK -> onBindStickyViewHolder(holder, position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return tradeRows[position].viewType
    }

    override fun getItemCount(): Int {
        return tradeRows.size
    }

    // Player rows and player headers scroll horizontally
    override fun canScrollHorizontally(position: Int): Boolean {
        return when (tradeRows[position].viewType) {
            TradeRow.PLAYER,
            TradeRow.STICKY_HEADER_REVIEW_ACQUIRE_PLAYER,
            TradeRow.STICKY_HEADER_REVIEW_OFFER_PLAYER -> true
            else -> false
        }
    }

    /**
     * Shares the rule of canScrollHorizontally, so changing one changes both.
     */
    override fun hasVerticalShadow(position: Int): Boolean {
        return canScrollHorizontally(position)
    }

    override fun getStickyViewType(position: Int): Int {
        return tradeRows[position].viewType
    }

    /**
     * Only the four section headers stick; player and draft pick rows scroll away.
     */
    override fun isItemSticky(position: Int): Boolean {
        return when (tradeRows[position].viewType) {
            TradeRow.STICKY_HEADER_REVIEW_ACQUIRE_PLAYER,
            TradeRow.STICKY_HEADER_REVIEW_ACQUIRE_DRAFT_PICK,
            TradeRow.STICKY_HEADER_REVIEW_OFFER_PLAYER,
            TradeRow.STICKY_HEADER_REVIEW_OFFER_DRAFT_PICK -> true
            else -> false
        }
    }

    /* Player Items */

    private fun onCreatePlayerViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PlayerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_trade_team_lineup_item_player, parent, false))
    }

    private fun onBindPlayerViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        tradeRows[position].teamLineupItem?.let {
            // The cast holds because onCreateViewHolder makes a PlayerViewHolder for every PLAYER
            // type.
            tradeRowUtil.bindReviewPlayerRow(holder as PlayerViewHolder, it, playerProfileHandler)
        }
    }

    /* Draft Pick Items */

    private fun onCreateDraftPickViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DraftPickRowViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_trade_draft_pick_row, parent, false))
    }

    private fun onBindDraftPickViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        tradeRows[position].draftPickAsset?.let {
            tradeRowUtil.bindDraftPickRow(holder as DraftPickRowViewHolder, it)
        }
    }

    /* Sticky Header Items */

    override fun onBindStickyViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        // A header exists only if its list was non-empty when rows were built, so the !! and size
        // below rely on the ledger being unchanged since the last setTradeContext.
        val ledger = tradeContext!!.tradeLedger!!
        when (tradeRows[position].viewType) {
            // The size picks the plural form, so one acquired player and three use different
            // strings; player headers also receive the context, while draft pick headers get only
            // the text.
            TradeRow.STICKY_HEADER_REVIEW_ACQUIRE_PLAYER -> {
                (holder as StickyHeaderViewHolder).bindPlayer(tradeContext!!, context.resources.getQuantityString(R.plurals.trade_for_players, ledger.getPlayersToAcquire()!!.size))
            }
            TradeRow.STICKY_HEADER_REVIEW_OFFER_PLAYER -> {
                (holder as StickyHeaderViewHolder).bindPlayer(tradeContext!!, context.resources.getQuantityString(R.plurals.trade_away_players, ledger.getPlayersToOffer()!!.size))
            }
            TradeRow.STICKY_HEADER_REVIEW_ACQUIRE_DRAFT_PICK -> {
                (holder as StickyHeaderViewHolder).bindDraftPick(context.resources.getQuantityString(R.plurals.trade_for_draft_picks, ledger.getDraftPicksToAcquire()!!.size))
            }
            TradeRow.STICKY_HEADER_REVIEW_OFFER_DRAFT_PICK -> {
                (holder as StickyHeaderViewHolder).bindDraftPick(context.resources.getQuantityString(R.plurals.trade_away_draft_picks, ledger.getDraftPicksToOffer()!!.size))
            }
        }
    }

    override fun onCreateStickyViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // All four header types share one layout; the text set at bind time tells them apart.
        return StickyHeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_trade_sticky_header, parent, false))
    }

}
