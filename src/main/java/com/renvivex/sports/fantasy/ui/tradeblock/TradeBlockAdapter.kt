/*
 * Feeds a RecyclerView that also serves a data table and a sticky-header widget, turning a list of
 * trade block items into data rows, two kinds of pinned section headers and a footer. Each item's
 * own viewType picks its layout, and the sticky library reuses those same types to create and bind
 * the headers it pins. setData replaces the whole list and, when trade block data comes with it,
 * picks the footer message from the opponent counts. Data rows keep their item's team and players
 * so that later taps can post a roster event, open a player profile or show a player list dialog.
 */
package com.renvivex.sports.fantasy.ui.tradeblock

import com.renvivex.sports.fantasy.data.tradeblock.TradeBlockBody
import com.renvivex.sports.fantasy.data.tradeblock.TradeBlockPlayer
import com.renvivex.sports.fantasy.model.tradeblock.TradeBlockData
import com.renvivex.sports.fantasy.model.tradeblock.TradeBlockItem

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import selvimex.datatable.widget.DataTableAdapter
import selvimex.sticky.widget.StickyHeaderAdapter

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ListItemTradeBlockDataBinding
import com.renvivex.sports.fantasy.databinding.ListItemTradeBlockFooterBinding
import com.renvivex.sports.fantasy.databinding.ListItemTradeBlockStickyHeaderBinding
import com.renvivex.sports.fantasy.glide.GlideApp
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.ui.profile.PlayerProfileActivity
import com.renvivex.sports.fantasy.ui.research.depthcharts.PlayerListDialogFragment
import com.renvivex.sports.fantasy.ui.standings.Events
import com.renvivex.sports.fantasy.util.ActivityUtils

import org.greenrobot.eventbus.EventBus

class TradeBlockAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DataTableAdapter,
    StickyHeaderAdapter {

    /**
     * Rows in display order; each item's viewType decides how its position is created, bound,
     * pinned and scrolled, and setData is the path that refreshes the view.
     */
    val data: MutableList<TradeBlockItem> = mutableListOf()
    /**
     * Footer message chosen in setData, with 0 meaning no footer text; it keeps its last value
     * when setData gets null trade block data.
     */
    @StringRes
    var opponentsRes: Int = 0

    fun setData(tradeBlockData: TradeBlockData?, items: List<TradeBlockItem>) {
        tradeBlockData?.let {
            // A null body leaves both counts at 0, which selects the no-teams message.
            val body = it.tradeBlock.data as TradeBlockBody?
            val numOpponents = body?.num_opponents ?: 0
            val numTeams = body?.opponents?.size ?: 0
            // Example: num_opponents 10 with 3 opponent teams gives the no-additional-teams
            // message, 3 and 3 gives 0 (blank footer), and either count at 0 gives the no-teams
            // message even if the other is larger.
            opponentsRes = when {
                numOpponents == 0 || numTeams == 0 ->
                    R.string.trade_block_no_teams_updated_trade_block
                numOpponents > numTeams ->
                    R.string.trade_block_no_additional_teams_updated_trade_block
                else -> 0
            }
        }
        // The list is replaced wholesale and every row rebound, so callers pass the full ordered
        // list, header and footer items included.
        data.clear()
        data.addAll(items)
        notifyDataSetChanged()
    }

    // view types: 0 = data row, 1 = My Team header, 2 = Opponents header, 3 = footer
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // An unknown type throws here, so every item must carry one of the four known types.
        return when (viewType) {
            0 -> {
                val binding = ListItemTradeBlockDataBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TradeBlockDataViewHolder(binding)
            }
            1,
            2 -> {
                onCreateStickyViewHolder(parent, viewType)
            }
            3 -> {
                val binding = ListItemTradeBlockFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TradeBlockFooterViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Unknown viewType: $viewType")
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                val tradeBlockItem = data[position]
                (holder as TradeBlockDataViewHolder).bind(tradeBlockItem)
            }
            1,
            2 -> {
                onBindStickyViewHolder(holder, position)
            }
            // The footer reads the adapter-wide opponentsRes rather than its item, so every type 3
            // row shows the same message.
            3 -> {
                (holder as TradeBlockFooterViewHolder).bind(opponentsRes)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return data[position].viewType
    }

    /**
     * Everything except the footer counts as a table row for horizontal scrolling and shadow.
     */
    private fun isDataOrStickyHeaderRow(position: Int) =
        when (getItemViewType(position)) {
            3 -> false
            else -> true
        }

    // only the footer row doesn't scroll horizontally
    override fun canScrollHorizontally(position: Int) = isDataOrStickyHeaderRow(position)

    // only the footer row has no vertical shadow
    override fun hasVerticalShadow(position: Int) = isDataOrStickyHeaderRow(position)

    /**
     * Returning the row's own type lets the sticky library build pinned headers through
     * onCreateStickyViewHolder for types 1 and 2.
     */
    override fun getStickyViewType(position: Int) = getItemViewType(position)

    override fun isItemSticky(position: Int): Boolean {
        return when (getItemViewType(position)) {
            1,
            2 -> true
            else -> false
        }
    }

    /**
     * Runs both for header rows in the list and for the pinned copy; the label depends only on the
     * type at position.
     */
    override fun onBindStickyViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tradeBlockStickyHeaderViewHolder = holder as TradeBlockStickyHeaderViewHolder
        val tradeBlockLeftColumnHeader = tradeBlockStickyHeaderViewHolder.leftColumnHeader
        tradeBlockLeftColumnHeader.apply {
            val headerRes = when (getItemViewType(position)) {
                1 -> R.string.trade_block_my_team
                2 -> R.string.trade_block_opponents
                else -> 0
            }
            setText(headerRes)
        }
    }

    override fun onCreateStickyViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListItemTradeBlockStickyHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TradeBlockStickyHeaderViewHolder(binding)
    }

    /**
     * Caches the bound item's team and players in fields because clicks arrive after bind returns,
     * and the holder is rebound to other items as it is recycled.
     */
    inner class TradeBlockDataViewHolder(val binding : ListItemTradeBlockDataBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        private var teamId: String? = null
        private var teamName: String? = null
        private var offeredPlayers: List<TradeBlockPlayer>? = null

        fun bind(item: TradeBlockItem){

            teamId = item.teamId
            teamName = item.teamName
            val tradeBlockTeam = binding.tradeBlockTeam
            // Tags route both cells through the single onClick below, with the holder itself as
            // listener.
            tradeBlockTeam.tag = "team"
            tradeBlockTeam.setOnClickListener(this)

            offeredPlayers = item.offeredPlayers
            val tradeblockOffered = binding.tradeBlockOffered
            tradeblockOffered.tag = "offered"
            tradeblockOffered.setOnClickListener(this)

            // team
            binding.teamName.text = item.teamName

            // team logo
            GlideApp.with(itemView.context)
                    .load(item.teamLogo)
                    .centerCrop()
                    .placeholder(R.drawable.default_player_photo)
                    .into(binding.teamLogo)

            // Example: players A and B with position RB give the span for A, newline, the span for
            // B, newline, RB; with no players only the positions appear, one per line.
            val offered = SpannableStringBuilder()

            // add players and positions
            item.offeredPlayers?.let { offeredPlayers ->
                offeredPlayers.forEachIndexed { index, player ->
                    buildPlayerSpan(itemView.context, offered, player)
                    // The newline goes only between entries, so neither block ends with a trailing
                    // newline.
                    if (index != offeredPlayers.lastIndex) {
                        offered.append("\n")
                    }
                }
            }

            // if there's both players and positions, then the positions should start on a new line.
            if (!item.offeredPlayers.isNullOrEmpty() && !item.offeredPos.isNullOrEmpty()) {
                offered.append("\n")
            }

            item.offeredPos?.let { positions ->
                positions.forEachIndexed { index, position ->
                    offered.append(position)
                    if (index != positions.lastIndex) {
                        offered.append("\n")
                    }
                }
            }

            // The SPANNABLE buffer type keeps the player spans on the displayed text.
            binding.tradeBlockOffered.setText(SpannableString.valueOf(offered), TextView.BufferType.SPANNABLE)

            // needs
            binding.tradeBlockNeeds.text = item.needs.joinToString("\n")

            // manager comments
            binding.tradeBlockManagerComments.text = item.managerComments
        }

        override fun onClick(v: View?) {
            if (v == null || v.context == null) {
                return
            }

            // Tags other than team and offered fall through with no action.
            when(v.tag) {
                "team" -> {
                    showTeam()
                }
                "offered" -> {
                    showOfferedPlayers(v)
                }
            }
        }

        /**
         * Navigation is left to subscribers of the event; nothing is posted unless bind set both
         * an id and a name.
         */
        private fun showTeam() {
            val teamIdVal = teamId
            val teamNameVal = teamName
            if (teamIdVal != null && teamNameVal != null) {
                EventBus.getDefault().post(Events.NavigateToTeamRosterEvent(teamIdVal, teamNameVal))
            }
        }

        // show the player profile if there's only one player; otherwise show the list of players
        // in a PlayerListDialogFragment
        private fun showOfferedPlayers(v: View) {
            // A null list passes this check but then skips the let below, so nothing happens
            // either way.
            if (offeredPlayers?.isEmpty() == true) {
                return
            }

            val nonNullOfferedPlayersList = offeredPlayers

            // The tap's context must be a BaseActivity, which supplies myFantasyTeam and the
            // fragment manager.
            nonNullOfferedPlayersList?.let { offeredPlayersList ->
                val activity = v.context as BaseActivity
                // A lone player with a nonempty id opens the profile directly; a lone player
                // without one falls through to the filter, which drops it, and the method returns.
                if (offeredPlayersList.size == 1) {
                    val playerId = offeredPlayersList.first().id
                    if (playerId != null && playerId.isNotEmpty()) {
                        val i = ActivityUtils.IntentBuilder(activity, PlayerProfileActivity::class.java)
                                .myFantasyTeam(activity.myFantasyTeam)
                                .playerId(offeredPlayers?.first()?.id)
                                .build()

                        activity.startActivity(i)
                        return
                    }
                }

                // Players missing a name or id are dropped, so names and ids stay index-aligned in
                // the two arrays the dialog receives.
                val filteredOfferedPlayers =
                    offeredPlayersList.filter { !it.fullname.isNullOrEmpty() && !it.id.isNullOrEmpty() }
                val playerNames = filteredOfferedPlayers.map { it.fullname.orEmpty() }.toTypedArray()
                val playerIds = filteredOfferedPlayers.map { it.id.orEmpty() }.toTypedArray()
                if (playerNames.isEmpty()) {
                    return
                }

                // An earlier dialog with this tag is removed in the same transaction that shows
                // the new one, so repeated taps leave a single list open.
                val fragmentManager = activity.supportFragmentManager
                val fragmentTransaction = fragmentManager.beginTransaction()
                val prev = fragmentManager.findFragmentByTag("PlayerListDialogFragment")
                prev?.let {
                    fragmentTransaction.remove(it)
                }
                PlayerListDialogFragment.newInstance(activity.myFantasyTeam, playerNames, playerIds).show(fragmentTransaction, "PlayerListDialogFragment")
            }
        }
    }

    inner class TradeBlockFooterViewHolder(private val binding: ListItemTradeBlockFooterBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Resource id 0 is not a real string, so it becomes empty text instead of being looked up.
         */
        fun bind(@StringRes opponentsRes: Int) {
            if (opponentsRes == 0) {
                binding.footer.text = ""
            } else {
                binding.footer.setText(opponentsRes)
            }
        }
    }

    inner class TradeBlockStickyHeaderViewHolder(binding: ListItemTradeBlockStickyHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Exposed for onBindStickyViewHolder, which writes the section label here.
         */
        val leftColumnHeader = binding.tradeBlockLeftColumnHeader
    }
}
