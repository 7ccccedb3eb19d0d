/*
 * Turns a TradeContext into one flat list of rows for a RecyclerView that shows what can be
 * acquired from the other team. Players are grouped under sticky roster-status headers. When draft
 * years are available, a draft-pick header and a chooser row follow, and after them comes one row
 * for each draft pick already in the ledger. setTradeContext must run before any row is built or a
 * sticky player header is bound, because both dereference the context with !!. Creation and
 * binding dispatch on each row's view type, and the holders are passed to a TradeRowUtil that
 * shares the same context. The adapter also answers the data-table and sticky-header widgets: only
 * player rows and player headers scroll sideways and draw a shadow, and only header rows stick.
 */
package com.renvivex.sports.fantasy.ui.trade.acquire

import android.content.Context
import android.view.LayoutInflater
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

// view types: 0 = player, 1 = draft pick, 2 = draft pick chooser, 3 = players header, 4 = draft picks header
class AcquireAssetsAdapter(
    context: Context,
    val playerProfileHandler: TradePlayerProfileHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DataTableAdapter, StickyHeaderAdapter {
    /**
     * Read once from resources at construction, so buildTradeRows needs no Context.
     */
    private val DRAFT_PICKS_GROUP_HEADER_TEXT: String

    // data
    private var tradeContext: TradeContext? = null
    /**
     * Ordered row model; an index into this list is the adapter position used by every callback
     * below.
     */
    private val tradeRows: MutableList<TradeRow>
    /**
     * Receives the same context in setTradeContext, so its bind calls see the data the rows were
     * built from.
     */
    private val tradeRowUtil = TradeRowUtil()
    /**
     * Set after the first player row with a lineup item is bound, so coach marks are requested
     * once for each adapter instance rather than on every bind.
     */
    private var hasShownCoachMark = false

    init {
        tradeRows = ArrayList()
        DRAFT_PICKS_GROUP_HEADER_TEXT =
            context.resources.getString(R.string.draft_picks_group_header)
    }

    /**
     * Expects a non-null context, since buildTradeRows dereferences it with !!; the whole list is
     * rebuilt and refreshed on every call.
     */
    fun setTradeContext(tradeContext: TradeContext?) {
        this.tradeContext = tradeContext
        tradeRowUtil.setTradeContext(tradeContext)
        buildTradeRows()
        notifyDataSetChanged()
    }

    /**
     * Rebuilds from scratch. Example: slots with statuses A, A, B give header(A), player, player,
     * header(B), player. A header is added only when the status differs from the previous slot's,
     * so slots sharing a status must be adjacent to fall under one header.
     */
    private fun buildTradeRows() {
        tradeRows.clear()
        val dataModel = tradeContext!!
        val teamLineup = dataModel.tradeInventory.acquiringFromTeamLineup
        if (teamLineup != null) {
            val rosterSlotsWithPlayers = teamLineup.lineupWithNoEmptySlots
            if (rosterSlotsWithPlayers != null) {
                var currentRosterStatus: String? = null
                for (rs in rosterSlotsWithPlayers) {
                    // add header row between different roster status groups
                    if (currentRosterStatus != rs.rosterStatus) {
                        currentRosterStatus = rs.rosterStatus
                        tradeRows.add(
                            TradeRow(
                                TradeRow.STICKY_HEADER_PLAYER,
                                stickyHeaderText = RosterStatus.getRosterStatusDescription(rs.rosterStatus)
                            )
                        )
                    }
                    val tradeRow = TradeRow(
                        TradeRow.PLAYER,
                        teamLineupItem = rs
                    )
                    tradeRows.add(tradeRow)
                }
            }
        }
        val acquiringFromDraftPicks = dataModel.tradeInventory.acquiringFromDraftPicks
        // The header and chooser appear only when at least one year is available, but ledger picks
        // below are listed either way.
        if (acquiringFromDraftPicks.numberOfYearsAvailable > 0) {
            tradeRows.add(
                TradeRow(
                    TradeRow.STICKY_HEADER_DRAFT_PICK,
                    stickyHeaderText = DRAFT_PICKS_GROUP_HEADER_TEXT
                )
            )
            tradeRows.add(TradeRow(TradeRow.DRAFT_PICK_CHOOSER))
        }

        // Requires the ledger to be present; each pick to acquire becomes its own row after the
        // chooser.
        val tradeLedger = dataModel.tradeLedger!!
        val draftPicksToAcquire = tradeLedger.getDraftPicksToAcquire()
        if (draftPicksToAcquire != null) {
            for (dp in draftPicksToAcquire) {
                tradeRows.add(
                    TradeRow(
                        TradeRow.DRAFT_PICK_ROW,
                        dp
                    )
                )
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return tradeRows[position].viewType
    }

    override fun getItemCount(): Int {
        return tradeRows.size
    }

    /**
     * Both header types share the sticky path, so list rows and the sticky overlay create
     * identical holders.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        when (viewType) {
            TradeRow.PLAYER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_trade_team_lineup_item_player, parent, false)
                return PlayerViewHolder(view)
            }

            TradeRow.DRAFT_PICK_ROW -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_trade_draft_pick_row, parent, false)
                return DraftPickRowViewHolder(view)
            }

            TradeRow.DRAFT_PICK_CHOOSER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_trade_select_draft_pick_row, parent, false)
                return DraftPickChooserRowViewHolder(view)
            }

            TradeRow.STICKY_HEADER_PLAYER, TradeRow.STICKY_HEADER_DRAFT_PICK -> return onCreateStickyViewHolder(
                parent,
                viewType
            )
        }
        // Reached only for view types that match none of the branches above.
        throw IllegalArgumentException("Unknown viewType: $viewType")
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val viewType = getItemViewType(position)
        when (viewType) {
            TradeRow.PLAYER -> {
                val teamLineupItem = tradeRows[position].teamLineupItem
                // A player row without a lineup item is not bound and triggers no coach marks.
                if (teamLineupItem != null) {
                    val playerViewHolder = viewHolder as PlayerViewHolder
                    tradeRowUtil.bindAcquirePlayerRow(playerViewHolder, teamLineupItem, playerProfileHandler)
                    // Coach marks anchor on the first bound player row's cell and position views.
                    if (!hasShownCoachMark) {
                        playerProfileHandler.showCoachMarks(playerViewHolder.playerCell,
                            playerViewHolder.playerPos
                        )
                        hasShownCoachMark = true
                    }
                }
            }

            TradeRow.DRAFT_PICK_ROW -> {
                val draftPickAsset = tradeRows[position].draftPickAsset
                if (draftPickAsset != null) {
                    val dprViewHolder = viewHolder as DraftPickRowViewHolder
                    tradeRowUtil.bindAcquireDraftPickRow(dprViewHolder, draftPickAsset)
                }
            }

            TradeRow.DRAFT_PICK_CHOOSER -> {
                val dpcViewHolder = viewHolder as DraftPickChooserRowViewHolder
                tradeRowUtil.bindAcquiringDraftPickChooserRow(dpcViewHolder)
            }

            TradeRow.STICKY_HEADER_PLAYER, TradeRow.STICKY_HEADER_DRAFT_PICK -> onBindStickyViewHolder(
                viewHolder,
                position
            )
        }
    }

    /**
     * Only player rows and their headers join horizontal data-table scrolling; draft pick rows
     * stay fixed.
     */
    override fun canScrollHorizontally(position: Int): Boolean {
        val viewType = getItemViewType(position)
        return viewType == TradeRow.STICKY_HEADER_PLAYER || viewType == TradeRow.PLAYER
    }

    override fun hasVerticalShadow(
        position: Int
    ): Boolean {
        // The shadow is drawn on exactly the rows that scroll sideways.
        return canScrollHorizontally(position)
    }


    /**
     * Returns the row's own type, so onCreateStickyViewHolder receives a header type.
     */
    override fun getStickyViewType(position: Int): Int {
        return tradeRows[position].viewType
    }

    override fun isItemSticky(position: Int): Boolean {
        // Only make headers sticky
        val vt = tradeRows[position].viewType
        return vt == TradeRow.STICKY_HEADER_PLAYER
                || vt == TradeRow.STICKY_HEADER_DRAFT_PICK
    }

    override fun onBindStickyViewHolder(
        viewHolder: RecyclerView.ViewHolder, stickyPosition: Int
    ) {
        val tradeRow = tradeRows[stickyPosition]
        when (tradeRow.viewType) {
            TradeRow.STICKY_HEADER_PLAYER -> {
                val headerViewHolder = viewHolder as StickyHeaderViewHolder
                // The player header is also given the whole trade context; the !! relies on
                // setTradeContext having run.
                headerViewHolder.bindPlayer(tradeContext!!, tradeRow.stickyHeaderText)
            }

            TradeRow.STICKY_HEADER_DRAFT_PICK -> {
                (viewHolder as StickyHeaderViewHolder).bindDraftPick(tradeRow.stickyHeaderText)
            }
        }
    }

    /**
     * viewType is ignored: every header uses one layout and holder, and bindPlayer or
     * bindDraftPick then supplies the content.
     */
    override fun onCreateStickyViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_trade_sticky_header, parent, false)
        return StickyHeaderViewHolder(view)
    }
}
