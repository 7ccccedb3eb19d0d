/*
 * Feeds a RecyclerView from a flat list of roster slots that already has header rows mixed in, and
 * serves the same list to the sticky-header and data-table widgets. setLineupData replaces the
 * list, copies the formatters, stats and display values into fields and redraws every row.
 * onBindViewHolder reads those fields for each row. Each slot's viewType chooses the holder built
 * in onCreateViewHolder, and the sticky, scrolling and shadow callbacks branch on that same
 * viewType.
 */
package com.renvivex.sports.fantasy.ui.myteam

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import selvimex.datatable.widget.DataTableAdapter
import selvimex.sticky.widget.StickyHeaderAdapter
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.common.PlayerStats
import com.renvivex.sports.fantasy.databinding.ListItemMyteamLineupErrorMessageBinding
import com.renvivex.sports.fantasy.model.roster.RosterSlot
import com.renvivex.sports.fantasy.util.format.OpponentStringFormatter

/**
 * sport is handed to every roster-slot row holder when it is created.
 */
open class LineupRecyclerAdapter(protected val sport: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderAdapter, DataTableAdapter {

    /**
     * Adapter positions index this list directly; it is only ever replaced as a whole.
     */
    private val rosterSlots: MutableList<RosterSlot> = mutableListOf()

    /**
     * Read when a row is bound, so changing it affects only rows bound afterwards.
     */
    var rosterSlotOnClickListener: RosterSlot.OnClickListener? = null
    var opponentFormatter: OpponentStringFormatter? = null
    var extraInfoFormatter: OpponentStringFormatter? = null
    var timeFrameStats: Map<String, PlayerStats?>? = null
    var stateFarmState: String? = null
    /**
     * setLineupData leaves this untouched. It is inverted when passed to bind, so the default
     * false passes true.
     */
    var ignorePlayerLocks: Boolean = false

    var dailyBaseballEffectivePoint: String? = null

    var headerTotalProj: Map<String, Float> = mapOf()

    /**
     * Clearing before addAll replaces the rows instead of appending. With no diffing, every row is
     * redrawn. rosterSlotOnClickListener and ignorePlayerLocks keep their earlier values.
     */
    fun setLineupData(lineupData: LineupData) {
        rosterSlots.clear()
        rosterSlots.addAll(lineupData.mergedLineupWithHeaders)

        stateFarmState = lineupData.stateFarmState
        dailyBaseballEffectivePoint = lineupData.dailyBaseballEffectivePoint
        opponentFormatter = lineupData.opponentFormatter
        extraInfoFormatter = lineupData.extraInfoFormatter
        timeFrameStats = lineupData.timeFrameStats
        headerTotalProj = lineupData.headerTotalProj

        notifyDataSetChanged()
    }

    /**
     * A position outside the list throws IndexOutOfBoundsException.
     */
    fun getItem(position: Int): RosterSlot {
        return rosterSlots.get(position)
    }

    /**
     * The id comes from the slot's hashCode, so two slots with equal hashes get the same id.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return rosterSlots.size
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // An unknown viewType throws. The sticky-header case returns early through
        // onCreateStickyViewHolder, so normal and sticky headers are built the same way.
        when (viewType) {
            RosterSlot.VIEW_TYPE_ROSTER_SLOT -> {
                holder = LineupRowRosterSlotViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.list_item_lineup_roster_slot, parent, false), sport
                )
            }

            RosterSlot.VIEW_TYPE_STICKY_HEADER -> {
                return onCreateStickyViewHolder(parent, viewType)
            }

            RosterSlot.VIEW_TYPE_LINEUP_VALIDATION_ERROR_MESSAGE ->
                holder = LineupValidationErrorMessageViewHolder(
                    ListItemMyteamLineupErrorMessageBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                )

            RosterSlot.VIEW_TYPE_STATE_FARM_AD -> {
                holder = StateFarmAdViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_state_farm_ad, parent,
                        false
                    )
                )
            }

            RosterSlot.VIEW_TYPE_STATE_FARM_LINEUP_OPTIMIZER ->
                holder = StateFarmLineupOptimizerViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_state_farm_lineup_optimizer,
                        parent, false
                    )
                )

            else -> {
                throw IllegalArgumentException("Unknown viewType: " + viewType)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val rosterSlot = getItem(position)
        val viewType = getItemViewType(position)
        // Roster-slot rows first get their formatters and click handlers and then fall through to
        // the shared bind below. Error-message rows return early. Header, ad and optimizer rows go
        // straight to the shared bind, which casts every such holder to LineupViewHolder and casts
        // statFilter to a list of strings.
        when (viewType) {
            RosterSlot.VIEW_TYPE_ROSTER_SLOT -> {
                val playerHolder = holder as LineupRowRosterSlotViewHolder
                playerHolder.setOpponentFormatter(opponentFormatter)
                playerHolder.setExtraInfoFormatter(extraInfoFormatter)

                // Copying to a local val allows the null check to smart-cast. The lambdas capture
                // this rosterSlot and position as they are at bind time.
                val listener = rosterSlotOnClickListener
                if (listener != null) {
                    val rippleView =
                        playerHolder.rippleView

                    if (rippleView != null) {
                        rippleView.setOnClickListener(View.OnClickListener {
                            listener.onClick(
                                rosterSlot,
                                position
                            )
                        })
                    }

                    // The long-press handler goes on the same rippleView that receives the click
                    // handler.
                    val longPressRippleView =
                        playerHolder.rippleView
                    if (longPressRippleView != null) {
                        longPressRippleView.setOnLongClickListener(View.OnLongClickListener {
                            listener.onLongPress(
                                rosterSlot,
                                position
                            )
                            // Returning true marks the long press as handled, so Android does not
                            // also fire the click.
                            true
                        })
                    }
                }
            }

            // These rows skip the shared bind entirely, so they never receive stats, projections
            // or lock state.
            RosterSlot.VIEW_TYPE_LINEUP_VALIDATION_ERROR_MESSAGE -> {
                (holder as LineupValidationErrorMessageViewHolder).binding.message.setText(
                    (rosterSlot.lineupValidationErrorMessage)
                )
                // Error message rows only show the message text
                return
            }
        }

        (holder as LineupViewHolder).bind(
            position,
            rosterSlot,
            timeFrameStats,
            @Suppress("UNCHECKED_CAST") (rosterSlot.statFilter as List<String>),
            headerTotalProj,
            !ignorePlayerLocks,
            dailyBaseballEffectivePoint,
            stateFarmState
        )
    }

    override fun onCreateStickyViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // Every sticky header uses this one layout, whatever viewType is passed.
        return LineupRowStickHeaderViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.list_item_lineup_row_sticky_header,
                parent, false
            )
        )
    }

    override fun onBindStickyViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Sticky copies are bound exactly like the in-list row at the same position, so both show
        // the same content.
        onBindViewHolder(holder, position)
    }

    override fun isItemSticky(position: Int): Boolean {
        // Only header rows pin; for example, a roster-slot row returns false.
        return getItem(position).viewType == RosterSlot.VIEW_TYPE_STICKY_HEADER
    }

    /**
     * Meant to be called only for positions where isItemSticky returns true; any other position
     * throws.
     */
    override fun getStickyViewType(position: Int): Int {
        val viewType: Int = getItemViewType(position)
        if (viewType == RosterSlot.VIEW_TYPE_STICKY_HEADER) {
            return viewType
        } else {
            throw RuntimeException("Invalid sticky view type at pos: " + position + " type: " + viewType)
        }
    }

    /**
     * Action-button, error-message, ad and optimizer rows stay fixed, while roster-slot and header
     * rows scroll with the table.
     */
    override fun canScrollHorizontally(position: Int): Boolean {
        val viewType: Int = getItem(position).viewType
        return ((viewType != RosterSlot.VIEW_TYPE_ACTION_BUTTON) &&
                (viewType != RosterSlot.VIEW_TYPE_LINEUP_VALIDATION_ERROR_MESSAGE) &&
                (viewType != RosterSlot.VIEW_TYPE_STATE_FARM_AD) &&
                (viewType != RosterSlot.VIEW_TYPE_STATE_FARM_LINEUP_OPTIMIZER))
    }

    /**
     * Excludes the same four row types as canScrollHorizontally, so exactly the rows that scroll
     * also get the shadow.
     */
    override fun hasVerticalShadow(position: Int): Boolean {
        val viewType: Int = getItem(position).viewType
        return ((viewType != RosterSlot.VIEW_TYPE_ACTION_BUTTON) &&
                (viewType != RosterSlot.VIEW_TYPE_LINEUP_VALIDATION_ERROR_MESSAGE) &&
                (viewType != RosterSlot.VIEW_TYPE_STATE_FARM_AD) &&
                (viewType != RosterSlot.VIEW_TYPE_STATE_FARM_LINEUP_OPTIMIZER))
    }
}
