/*
 * Shows a roster as rows of betting odds in a RecyclerView that also works as a data-table adapter
 * and a sticky-header adapter. setData loads a list of OddsItem entries along with opponent
 * formatters for the sport. Each entry's viewType picks either a section header row (active or
 * bench) or a player row. Player rows show two team spreads, the game total and three player-prop
 * lines, with "-" wherever a value is missing. The first player row attached posts a one-time
 * coach-mark event, and tapping a player row posts a profile event with the player id stored in
 * its tag.
 */
package com.renvivex.sports.fantasy.ui.odds

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import selvimex.datatable.widget.DataTableAdapter
import selvimex.sticky.widget.StickyHeaderAdapter

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.gamblingpartner.GamblingPartner
import com.renvivex.sports.fantasy.data.profile.GameMatchup
import com.renvivex.sports.fantasy.data.profile.PlayerProps
import com.renvivex.sports.fantasy.data.profile.PlayerPropsStat
import com.renvivex.sports.fantasy.data.profile.TeamOdds
import com.renvivex.sports.fantasy.databinding.ListItemOddsRosterSlotBinding
import com.renvivex.sports.fantasy.databinding.ListItemOddsStickyHeaderBinding
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.util.ViewUtils
import com.renvivex.sports.fantasy.util.format.OpponentFormatterUtil
import com.renvivex.sports.fantasy.util.format.OpponentStringFormatter

import org.greenrobot.eventbus.EventBus

class OddsAdapter(private val gamblingPartner: GamblingPartner?) :
    androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>(), DataTableAdapter, StickyHeaderAdapter {

    /**
     * Set once the coach-mark event has been posted; nothing in this class resets it, so later
     * calls to setData never post it again.
     */
    var didRequestShowCoachMark: Boolean = false
    val data: MutableList<OddsItem> = mutableListOf()
    /**
     * Both formatters are assigned by setData and read by every player-row bind; they stay null
     * until setData has run.
     */
    var opponentFormatter: OpponentStringFormatter? = null
    var extraInfoFormatter: OpponentStringFormatter? = null

    /**
     * The formatters are stored before notifyDataSetChanged so that rebound rows pick up the new
     * sport's formats. The list is replaced in place without diffing, so every visible row
     * rebinds.
     */
    fun setData(items: List<OddsItem>, sport: String, point: String, isDailyLeague: Boolean, hasRollingLocks: Boolean) {
        val (opponentFormat, extraInfoFormat) = OpponentFormatterUtil.getOpponentFormatters(sport, point, isDailyLeague, hasRollingLocks)
        opponentFormatter = opponentFormat
        extraInfoFormatter = extraInfoFormat

        data.clear()
        data.addAll(items)
        notifyDataSetChanged()
    }

    override fun canScrollHorizontally(position: Int): Boolean = true

    /**
     * The stored viewType drives both holder creation and binding; onCreateViewHolder throws for
     * any value other than the three known constants.
     */
    override fun getItemViewType(position: Int): Int = data[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        return when (viewType) {
            // Header rows go through the sticky-header path, so in-list headers and sticky copies
            // are built the same way.
            VIEW_TYPE_WH_ODDS_ACTIVE_PLAYERS, VIEW_TYPE_WH_ODDS_BENCH_PLAYERS -> onCreateStickyViewHolder(parent, viewType)
            VIEW_TYPE_WH_ODDS_PLAYER -> {
                val binding = ListItemOddsRosterSlotBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RosterSlotViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Unknown viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        // Switches on the item's type, not the holder's class; a type outside the three constants
        // binds nothing.
        when (data[position].viewType) {
            VIEW_TYPE_WH_ODDS_ACTIVE_PLAYERS, VIEW_TYPE_WH_ODDS_BENCH_PLAYERS ->
                onBindStickyViewHolder(holder, position)
            VIEW_TYPE_WH_ODDS_PLAYER ->
                (holder as RosterSlotViewHolder).bind(gamblingPartner, data[position])
        }
    }

    override fun onViewAttachedToWindow(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (didRequestShowCoachMark) {
            // only do this once
            return
        }
        // Headers attached first are skipped; the first player row attached supplies its player
        // cell as the coach-mark anchor.
        if (holder is OddsAdapter.RosterSlotViewHolder) {
            EventBus.getDefault().post(ShowCoachMark(holder.binding.playerCell))
            didRequestShowCoachMark = true
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getStickyViewType(position: Int): Int {
        return data[position].viewType
    }

    override fun onBindStickyViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as StickyHeader
        viewHolder.bind(data[position])
    }

    override fun onCreateStickyViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val binding = ListItemOddsStickyHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StickyHeader(binding)
    }

    /**
     * Only the two section header types stick; player rows scroll under them.
     */
    override fun isItemSticky(position: Int): Boolean {
        return data[position].viewType == VIEW_TYPE_WH_ODDS_ACTIVE_PLAYERS ||
            data[position].viewType == VIEW_TYPE_WH_ODDS_BENCH_PLAYERS
    }

    override fun hasVerticalShadow(position: Int): Boolean = true

    inner class StickyHeader(val binding: ListItemOddsStickyHeaderBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {
        /**
         * Column labels in fixed order: spread, total, then the three player-prop stats that
         * RosterSlotViewHolder fills.
         */
        private val statLabels = listOf(
            R.string.stat_odds_spread,
            R.string.stat_odds_total_over_under,
            R.string.stat_PAYD,
            R.string.stat_RUYD,
            R.string.stat_REYD
        )

        /**
         * Only the title depends on the item; the five labels are rewritten on every bind.
         */
        fun bind(item: OddsItem) {
            binding.headerTitle.text = item.stickyHeaderTitle
            binding.playerHeaderStat1.text = itemView.resources.getString(statLabels[0])
            binding.playerHeaderStat2.text = itemView.resources.getString(statLabels[1])
            binding.playerHeaderStat3.text = itemView.resources.getString(statLabels[2])
            binding.playerHeaderStat4.text = itemView.resources.getString(statLabels[3])
            binding.playerHeaderStat5.text = itemView.resources.getString(statLabels[4])
        }
    }

    inner class RosterSlotViewHolder(val binding: ListItemOddsRosterSlotBinding):
        androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root),
            View.OnClickListener {

        init {
            // One listener per holder serves whichever row the holder is recycled into, because
            // bind stores the current player id in the view's tag.
            binding.selvimexRippleViewId.setOnClickListener(this)
        }

        fun bind(gamblingPartner: GamblingPartner?, item: OddsItem) {
            // Every field is rewritten even when player is null, so a recycled holder never keeps
            // the previous row's values.
            binding.playerRosterPos.text = item.player?.rosterPos ?: ""

            ViewUtils.populatePlayerCell(
                pc = binding.playerCell,
                player = item.player,
                opponentFormatter = opponentFormatter,
                extraInfoFormatter = extraInfoFormatter
            )
            // A null id leaves a null tag, which onClick ignores.
            binding.selvimexRippleViewId.tag = item.player?.id

            // Requires the row's context to be a BaseActivity.
            val pageViewGuid = (itemView.context as BaseActivity).pageViewGuid
            bindGameMatchup(item.player?.game_odds, gamblingPartner, pageViewGuid)
            bindPlayerProps(item.player?.player_props, gamblingPartner, pageViewGuid)
        }

        private fun bindTeamOdds(odds: TeamOdds?, spreadView: TextView) {
            // Shows "-" when the spread text is null or empty. Otherwise, for example, team_abbr
            // "NE" and spread "-3.5" give "NE -3.5".
            spreadView.text = if (odds?.spread?.spread.isNullOrEmpty()) "-"
                else "${odds?.team_abbr} ${odds?.spread?.spread}"
        }

        private fun bindGameMatchup(gameMatchup: GameMatchup?, gamblingPartner: GamblingPartner?, pageViewGuid: String) {
            // Always set spread even if there is no data
            val awayTeamOdds = gameMatchup?.odds?.team_odds?.getOrNull(0)
            // Index 0 of team_odds fills spread1 and index 1 fills spread2. getOrNull turns a
            // missing entry into "-" instead of throwing.
            bindTeamOdds(awayTeamOdds, binding.spread1)

            val homeTeamOdds = gameMatchup?.odds?.team_odds?.getOrNull(1)
            bindTeamOdds(homeTeamOdds, binding.spread2)

            // Always set total over and under
            val (totalOver, totalUnder) = if (gameMatchup?.odds?.total?.total.isNullOrEmpty()) {
                // Both cells fall back to "-" together when total is null or empty, so over and
                // under never disagree.
                Pair("-", "-")
            } else {
                // The same total fills both format strings. For example, total "47.5" is passed to
                // both stat_odds_over and stat_odds_under.
                Pair(itemView.context
                    .getString(R.string.stat_odds_over, gameMatchup?.odds?.total?.total),
                    itemView.context
                        .getString(R.string.stat_odds_under, gameMatchup?.odds?.total?.total))
            }
            binding.totalOver.text = totalOver
            binding.totalUnder.text = totalUnder
        }

        /**
         * Shared by the three player-prop columns. A null stat or an empty line gives "-" in both
         * views; otherwise the line is formatted into the over and under strings.
         */
        private fun bindOverUnderViews(
            holder: RosterSlotViewHolder,
            stat: PlayerPropsStat?,
            overView: TextView,
            underView: TextView
        ) {
            val (over, under) = if (stat?.line.isNullOrEmpty()) Pair("-", "-")
                else Pair(
                    holder.itemView.context.getString(R.string.stat_odds_over, stat?.line),
                    holder.itemView.context.getString(R.string.stat_odds_under, stat?.line)
                )
            overView.text = over
            underView.text = under
        }

        private fun bindPlayerProps(playerProps: PlayerProps?, gamblingPartner: GamblingPartner?, pageViewGuid: String) {
            if (playerProps == null) {
                // Always set defaults even if there is no data
                bindOverUnderViews(this, null, binding.statPaydOver, binding.statPaydUnder)
                bindOverUnderViews(this, null, binding.statRuydOver, binding.statRuydUnder)
                bindOverUnderViews(this, null, binding.statReydOver, binding.statReydUnder)
                return
            }

            // Lookup keys are case-sensitive. An absent key or null stats_categories yields a null
            // stat, which shows as "-" in both cells.
            val paydStat = playerProps.stats_categories?.get("PaYd")
            bindOverUnderViews(this, paydStat, binding.statPaydOver, binding.statPaydUnder)

            val ruydStat = playerProps.stats_categories?.get("RuYd")
            bindOverUnderViews(this, ruydStat, binding.statRuydOver, binding.statRuydUnder)

            val reydStat = playerProps.stats_categories?.get("ReYd")
            bindOverUnderViews(this, reydStat, binding.statReydOver, binding.statReydUnder)
        }

        /**
         * The tag is cast to a nullable String, so an unset tag gives null; a null or empty id
         * posts no event.
         */
        override fun onClick(v: View?) {
            (v?.tag as String?).let { playerId ->
                if (!playerId.isNullOrEmpty()) {
                    EventBus.getDefault().post(ShowPlayerProfileEvent(playerId))
                }
            }
        }
    }
}
