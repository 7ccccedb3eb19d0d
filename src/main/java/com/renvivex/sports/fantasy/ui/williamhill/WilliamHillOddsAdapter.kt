/*
 * The adapter feeds a RecyclerView that doubles as a sticky-header datatable: setData installs the
 * opponent formatters and replaces the item list, and each item's viewType picks either a header
 * holder or a roster slot holder. Roster slot holders fill a player cell, two team spreads, the
 * game total and three player prop over/under pairs, using the file-level helpers bindTeamOdds and
 * bindOverUnderViews, which render "-" when a value is missing. Tapping a slot posts
 * ShowPlayerProfileEvent with the player id kept in the ripple view's tag. The first roster slot
 * attached to the window posts ShowCoachMark once. Formatters are read at bind time, so setData
 * must run before rows bind for them to apply.
 */
package com.renvivex.sports.fantasy.ui.williamhill

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import selvimex.datatable.widget.DataTableAdapter
import selvimex.sticky.widget.StickyHeaderAdapter

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.gamblingpartner.GamblingPartner
import com.renvivex.sports.fantasy.data.profile.GameMatchup
import com.renvivex.sports.fantasy.data.profile.PlayerProps
import com.renvivex.sports.fantasy.data.profile.PlayerPropsStat
import com.renvivex.sports.fantasy.data.profile.TeamOdds
import com.renvivex.sports.fantasy.databinding.ListItemWilliamHillOddsRosterSlotBinding
import com.renvivex.sports.fantasy.databinding.ListItemWilliamHillOddsStickyHeaderBinding
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.util.ViewUtils
import com.renvivex.sports.fantasy.util.format.OpponentFormatterUtil
import com.renvivex.sports.fantasy.util.format.OpponentStringFormatter

import org.greenrobot.eventbus.EventBus

/**
 * Adapter that populates the William Hill odds datatable.
 * Includes 2 primary viewtypes: a sticky header for rostered players by postion, and a cell for game and player props odds.
 */
class WilliamHillOddsAdapter(private val gamblingPartner: GamblingPartner) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    DataTableAdapter,
    StickyHeaderAdapter {

    /**
     * Backing list indexed by adapter position; in this adapter it is changed only by setData,
     * which swaps its contents wholesale.
     */
    val data = mutableListOf<WilliamHillOddsItem>()
    /**
     * Both formatters stay null until setData runs; each RosterSlotViewHolder reads them when it
     * binds, not when it is created.
     */
    var opponentFormatter: OpponentStringFormatter? = null
    var extraInfoFormatter: OpponentStringFormatter? = null

    // Prevents potentially showing the coach mark multiple times
    var didRequestShowCoachMark = false

    /**
     * The same item viewType also serves as the sticky view type, so the list and the datatable
     * agree on which rows are headers.
     */
    override fun getItemViewType(position: Int) = data[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View types 0 and 1 are sticky headers, 2 is a roster slot
        return when (viewType) {
            // Both header types go through the sticky factory, so regular and sticky header rows
            // use the same StickyHeader holder; any other unknown type throws.
            VIEW_TYPE_WH_ODDS_ACTIVE_PLAYERS, VIEW_TYPE_WH_ODDS_BENCH_PLAYERS -> onCreateStickyViewHolder(parent, viewType)
            VIEW_TYPE_WH_ODDS_PLAYER -> {
                val binding = ListItemWilliamHillOddsRosterSlotBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                RosterSlotViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Unknown viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch goes by the item's viewType, not the holder's class; the cast is sound only
        // because onCreateViewHolder builds a RosterSlotViewHolder for exactly this type, and any
        // other type binds nothing.
        when (data[position].viewType) {
            VIEW_TYPE_WH_ODDS_ACTIVE_PLAYERS, VIEW_TYPE_WH_ODDS_BENCH_PLAYERS -> onBindStickyViewHolder(holder, position)
            VIEW_TYPE_WH_ODDS_PLAYER -> (holder as RosterSlotViewHolder).bind(gamblingPartner, data[position])
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Headers attached before the first roster slot do not set the flag, so the coach mark
        // targets the first player cell that reaches the window; setData does not reset it.
        if (didRequestShowCoachMark) return

        if (holder is RosterSlotViewHolder) {
            EventBus.getDefault().post(ShowCoachMark(holder.binding.playerCell))
            didRequestShowCoachMark = true
        }
    }

    override fun getItemCount() = data.size

    fun setData(
        items: List<WilliamHillOddsItem>,
        sport: String,
        point: String,
        isDailyLeague: Boolean,
        hasRollingLocks: Boolean
    ) {
        // The pair's first element becomes the opponent formatter and the second the extra-info
        // formatter.
        val formatters = OpponentFormatterUtil.getOpponentFormatters(
            sport,
            point,
            isDailyLeague,
            hasRollingLocks
        )
        opponentFormatter = formatters.first
        extraInfoFormatter = formatters.second

        // Clearing before adding replaces rather than appends, and notifyDataSetChanged then
        // rebinds every visible row with the new formatters.
        data.clear()
        data.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Implement sticky header datatable methods
     */

    override fun getStickyViewType(position: Int) = data[position].viewType

    /**
     * Only the two header types stick; player rows scroll under them.
     */
    override fun isItemSticky(position: Int): Boolean {
        return when (data[position].viewType) {
            VIEW_TYPE_WH_ODDS_ACTIVE_PLAYERS, VIEW_TYPE_WH_ODDS_BENCH_PLAYERS -> true
            else -> false
        }
    }

    /**
     * The cast relies on onCreateStickyViewHolder having produced a StickyHeader for this
     * position.
     */
    override fun onBindStickyViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as StickyHeader).bind(data[position])
    }

    override fun onCreateStickyViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListItemWilliamHillOddsStickyHeaderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return StickyHeader(binding)
    }

    /**
     * Every row, headers included, scrolls horizontally so the odds columns stay aligned with the
     * header labels.
     */
    override fun canScrollHorizontally(position: Int) = true

    override fun hasVerticalShadow(position: Int) = true

    /**
     * ViewHolder classes
     */

    inner class RosterSlotViewHolder(val binding: ListItemWilliamHillOddsRosterSlotBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            // The listener sits on the ripple view, and onClick reads the player id back from that
            // same view's tag.
            binding.selvimexRippleViewId.setOnClickListener(this)
        }

        fun bind(gamblingPartner: GamblingPartner, item: WilliamHillOddsItem) {
            // Setup left text label to roster slot, and cell to player
            binding.playerRosterPos.text = item.player?.rosterPos ?: ""
            ViewUtils.populatePlayerCell(
                binding.playerCell,
                item.player,
                opponentFormatter = opponentFormatter,
                extraInfoFormatter = extraInfoFormatter
            )

            // Holds the player id, or null without a player; onClick posts nothing for a null or
            // empty tag, so rows without a player do not react to taps.
            binding.selvimexRippleViewId.tag = item.player?.id

            // Requires the host context to be a BaseActivity; any other context throws
            // ClassCastException here.
            val pageViewGuid = (itemView.context as BaseActivity).pageViewGuid

            // Populate odds values
            bindGameMatchup(item.player?.game_odds, gamblingPartner, pageViewGuid)
            bindPlayerProps(item.player?.player_props, gamblingPartner, pageViewGuid)
        }

        private fun bindGameMatchup(gameMatchup: GameMatchup?, gamblingPartner: GamblingPartner, pageViewGuid: String) {
            // Index 0 fills spread1 and index 1 fills spread2. A null matchup, odds or team_odds,
            // or a missing entry, yields null here and renders "-".
            val awayOdds = gameMatchup?.odds?.team_odds?.getOrNull(0)
            bindTeamOdds(awayOdds, binding.spread1)
            val homeOdds = gameMatchup?.odds?.team_odds?.getOrNull(1)
            bindTeamOdds(homeOdds, binding.spread2)
            // Only total.total is read; the same value feeds both the over and the under string,
            // and null or empty gives "-" in both cells.
            val totalOdds = gameMatchup?.odds?.total

            // Format total over/under
            val (statTotalOver, statTotalUnder) = if (!totalOdds?.total.isNullOrEmpty()) {
                itemView.context.getString(R.string.stat_william_hill_over, totalOdds?.total) to
                    itemView.context.getString(R.string.stat_william_hill_under, totalOdds?.total)
            } else {
                "-" to "-"
            }

            binding.totalOver.text = statTotalOver
            binding.totalUnder.text = statTotalUnder
        }

        private fun bindPlayerProps(playerProps: PlayerProps?, gamblingPartner: GamblingPartner, pageViewGuid: String) {
            // Format player props over/under
            if (playerProps == null) {
                // With no props at all, all six prop cells show "-".
                bindOverUnderViews(this, null, binding.statPaydOver, binding.statPaydUnder)
                bindOverUnderViews(this, null, binding.statRuydOver, binding.statRuydUnder)
                bindOverUnderViews(this, null, binding.statReydOver, binding.statReydUnder)
            } else {
                // Keys are looked up in stats_categories; a missing key or a null map yields null,
                // which bindOverUnderViews renders as "-".
                bindOverUnderViews(this, playerProps.stats_categories?.get("PaYd"), binding.statPaydOver, binding.statPaydUnder)
                bindOverUnderViews(this, playerProps.stats_categories?.get("RuYd"), binding.statRuydOver, binding.statRuydUnder)
                bindOverUnderViews(this, playerProps.stats_categories?.get("ReYd"), binding.statReydOver, binding.statReydUnder)
            }
        }

        override fun onClick(v: View?) {
            // The tag is expected to be a String or null; setting it from a non-String id would
            // make this cast throw.
            val tag = v?.tag as String?
            if (!tag.isNullOrEmpty()) {
                EventBus.getDefault().post(ShowPlayerProfileEvent(tag))
            }
        }
    }

    inner class StickyHeader(val binding: ListItemWilliamHillOddsStickyHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Label order matches the slot columns: spread, total over/under, then the PAYD, RUYD and
         * REYD props.
         */
        private val statLabels = listOf(
            R.string.stat_william_hill_spread,
            R.string.stat_william_hill_total_over_under,
            R.string.stat_PAYD,
            R.string.stat_RUYD,
            R.string.stat_REYD
        )

        fun bind(item: WilliamHillOddsItem) {
            // Only the title varies per item; the five column labels are the same for every
            // header.
            binding.headerTitle.text = item.stickyHeaderTitle
            binding.playerHeaderStat1.text = itemView.resources.getString(statLabels[0])
            binding.playerHeaderStat2.text = itemView.resources.getString(statLabels[1])
            binding.playerHeaderStat3.text = itemView.resources.getString(statLabels[2])
            binding.playerHeaderStat4.text = itemView.resources.getString(statLabels[3])
            binding.playerHeaderStat5.text = itemView.resources.getString(statLabels[4])
        }
    }
}

// Format odds for team spread
private fun bindTeamOdds(odds: TeamOdds?, view: TextView) {
    // For team_abbr "ABC" and spread "-3.5" the cell reads "ABC -3.5"; a null or empty spread
    // shows "-" whatever the abbreviation.
    val oddsString = if (!odds?.spread?.spread.isNullOrEmpty()) {
        "${odds?.team_abbr} ${odds?.spread?.spread}"
    } else {
        "-"
    }
    view.text = oddsString
}

// Format odds for game and player props over/under stats
private fun bindOverUnderViews(
    holder: WilliamHillOddsAdapter.RosterSlotViewHolder,
    stat: PlayerPropsStat?,
    viewOver: TextView,
    viewUnder: TextView
) {
    // A line such as "42.5" is passed as the format argument to both the over and the under string
    // resource, so the two cells share one number.
    val (statOver, statUnder) = if (!stat?.line.isNullOrEmpty()) {
        holder.itemView.context.getString(R.string.stat_william_hill_over, stat?.line) to
            holder.itemView.context.getString(R.string.stat_william_hill_under, stat?.line)
    } else {
        "-" to "-"
    }

    viewOver.text = statOver
    viewUnder.text = statUnder
}
