/*
 * Shows a list of pitchers in a RecyclerView, with one sticky header row at position 0 and one row
 * per pitcher after it. setData replaces the list, and getItemCount, getItemViewType and
 * onBindViewHolder all rely on that one-row offset. Each data row gets a player cell, two stat
 * columns, and either a position label or a transaction button. Clicking a row or a button posts a
 * StartActivityEvent on the default EventBus; the intent carries the fantasy team and the player
 * id. The team passed to the constructor is shared by every listener, and it must be non-null
 * whenever data rows are bound.
 */
package com.renvivex.sports.fantasy.ui.research

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import selvimex.sticky.widget.StickyHeaderAdapter
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ListItemPitcherResearchHeaderBinding
import com.renvivex.sports.fantasy.databinding.ListItemPitcherStatsBinding
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.adddrop.AddPlayerActivity
import com.renvivex.sports.fantasy.ui.adddrop.DropPlayerActivity
import com.renvivex.sports.fantasy.ui.profile.PlayerProfileActivity
import com.renvivex.sports.fantasy.ui.trade.TradePlayersActivity
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.widget.PlayerCell
import org.greenrobot.eventbus.EventBus

/**
 * Each listener takes the current value of mMyFantasyTeam when its row is bound, so reassigning it
 * only affects rows bound afterwards.
 */
class PitchersAdapter(var mMyFantasyTeam: MyFantasyTeam?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderAdapter {

    /**
     * setData clears and refills this list; the pitcher at index i is shown at adapter position i
     * + 1.
     */
    val mPitchers = mutableListOf<PitcherModel>()

    companion object {
        // Type 0 is only for the header at position 0, and type 1 is for every other position.
        private const val VIEW_TYPE_STICKY_HEADER_ROW = 0
        private const val VIEW_TYPE_DATA_ROW = 1

        // These are column indexes into statsColumns: started percentage in column 0, owned
        // percentage in column 1.
        private const val STAT_START = 0
        private const val STAT_OWNED = 1
    }

    class PitchersHeaderViewHolder(val binding: ListItemPitcherResearchHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    class PitcherViewHolder(val binding: ListItemPitcherStatsBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The listener does not start the activity itself; it posts the intent as an event, so the
     * profile opens only if a subscriber on the default EventBus handles StartActivityEvent.
     */
    class PlayerClickListener(
        var mPlayerId: String?,
        var mMyFantasyTeam: MyFantasyTeam?
    ) : View.OnClickListener {

        override fun onClick(v: View) {

            val intent = ActivityUtils.IntentBuilder(v.context, PlayerProfileActivity::class.java)
                .myFantasyTeam(mMyFantasyTeam)
                .playerId(mPlayerId)
                .build()
            EventBus.getDefault().post(Events.StartActivityEvent(intent))
        }

    }

    /**
     * The list is cleared before copying, so old and new pitchers never mix. Null or empty input
     * leaves the list empty, and getItemCount then returns 0, which hides the header as well. Both
     * branches redraw the whole list.
     */
    fun setData(pitchers: List<PitcherModel>?) {
        mPitchers.clear()
        if (!pitchers.isNullOrEmpty()) {
            mPitchers.addAll(pitchers)
            notifyDataSetChanged()
        } else {
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Header creation goes through onCreateStickyViewHolder, so the in-list header and the
        // sticky copy use the same layout.
        if (viewType == VIEW_TYPE_STICKY_HEADER_ROW) {
            return onCreateStickyViewHolder(parent, viewType)
        }

        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ListItemPitcherStatsBinding.inflate(layoutInflater, parent, false)
        return PitcherViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The header is handled first, so the cast to PitcherViewHolder below only ever sees data
        // rows.
        if (getItemViewType(position) == VIEW_TYPE_STICKY_HEADER_ROW) {
            onBindStickyViewHolder(holder, position)
            return
        }

        val vh = holder as PitcherViewHolder
        // position 0 is the sticky header, so data rows are offset by one
        val viewModel: PitcherModel? = mPitchers[position - 1]

        if (viewModel != null) {
            // The listener is replaced on each bind, so a recycled view opens the profile of the
            // pitcher it currently shows.
            vh.itemView.setOnClickListener(PlayerClickListener(viewModel.playerId, mMyFantasyTeam))

            setStats(viewModel, vh)
            setLeftViews(viewModel, vh)
        } else {
            vh.binding.position.visibility = View.INVISIBLE
            vh.binding.transactionImageview.visibility = View.GONE
        }

        bindPlayerCell(vh.binding.playerCell, viewModel)
    }

    private fun bindPlayerCell(playerCell: PlayerCell, viewModel: PitcherModel?) {
        // Every status icon is cleared first, so a recycled cell keeps no icon from its previous
        // pitcher; the calls below then set each one for this pitcher.
        playerCell.hideAllStatusIcons()

        // A null model shows the empty-research string and blanks the position, team and
        // opponents.
        if (viewModel == null) {
            playerCell.setName(playerCell.context.getString(R.string.roster_research_empty))
            playerCell.setPosition("")
            playerCell.setTeam("")
            playerCell.setOpponents("")
            return
        }

        playerCell.setName(viewModel.shortenedName)
        playerCell.showNewsStatus(viewModel.shouldShowNewsIcon())
        playerCell.setPosition(viewModel.position)
        playerCell.setTeam(viewModel.team)
        playerCell.setOpponents(viewModel.opponentInfo)
        playerCell.setExtraInfo(viewModel.opposingPitchers)

        // The minors status takes precedence; when it is shown, the injury text is left untouched.
        // Otherwise a null or empty injury status clears the text and hides its icon.
        if (viewModel.shouldShowMinorsIcon()) {
            playerCell.showMinorStatus(true)
        } else if (viewModel.injuryStatus.isNullOrEmpty()) {
            playerCell.setInjuryStatus("")
            playerCell.showInjuryStatus(false)
        } else {
            playerCell.setInjuryStatus(viewModel.injuryStatus)
            playerCell.showInjuryStatus(true)
        }

        playerCell.showColdStatus(viewModel.shouldShowColdIcon())
        playerCell.showHotStatus(viewModel.shouldShowHotIcon())
        playerCell.showInactiveStatus(viewModel.shouldShowInactiveIcon())
        playerCell.showVideoStatus(viewModel.shouldShowVideoIcon())
    }

    override fun getItemCount(): Int {
        // One row is added for the header only when there is data: 3 pitchers give 4 rows, and no
        // pitchers give 0.
        return if (mPitchers.isNullOrEmpty()) 0 else mPitchers.size + 1
    }

    private fun setLeftViews(player: PitcherModel, vh: PitcherViewHolder) {
        // The team must be non-null here. In the "dummy-league" league the position label is shown
        // and the transaction button hidden; every other league does the reverse.
        if ("dummy-league" == mMyFantasyTeam!!.leagueId) {
            vh.binding.position.text = FantasyDataUtils.formatPositionForCell(player.position)
            vh.binding.position.visibility = View.VISIBLE
            vh.binding.transactionImageview.visibility = View.GONE
        } else {
            vh.binding.position.visibility = View.GONE
            vh.binding.transactionImageview.visibility = View.VISIBLE
            showTransactionButton(player, vh)
        }
    }

    private fun setStats(player: PitcherModel, vh: PitcherViewHolder) {
        vh.binding.statsColumns.setStat(STAT_START, player.getPercentStarted(), false)
        vh.binding.statsColumns.setStat(STAT_OWNED, player.getPercentOwned(), false)
    }

    /**
     * Holds the team, player id, name and owning team id from bind time. The action starts as
     * ACTION_NONE, so a click does nothing until setAction has been called.
     */
    class ActionClickListener(
        private val mMyFantasyTeam: MyFantasyTeam?,
        private val mPlayerId: String?,
        private val mPlayerName: String?,
        private val mPlayerOwnedByTeamId: String?
    ) : View.OnClickListener {

        companion object {
            const val ACTION_NONE = 0
            const val ACTION_ADD = 1
            const val ACTION_DROP = 2
            const val ACTION_TRADE = 3
            const val ACTION_PLAYER_INFO = 4
        }

        private var mAction = ACTION_NONE

        fun setAction(action: Int) {
            mAction = action
        }

        override fun onClick(v: View) {
            // ACTION_NONE and ACTION_PLAYER_INFO do nothing here
            when (mAction) {
                ACTION_ADD -> startAddPlayer(v.context)
                ACTION_DROP -> dropPlayer(v.context)
                ACTION_TRADE -> startTradePlayer(v.context)
            }
        }

        private fun startAddPlayer(context: Context) {
            val intent = ActivityUtils.IntentBuilder(context, AddPlayerActivity::class.java)
                .myFantasyTeam(mMyFantasyTeam)
                .playerId(mPlayerId)
                .build()
            EventBus.getDefault().post(Events.StartActivityEvent(intent))
        }

        private fun dropPlayer(context: Context) {
            val intent = ActivityUtils.IntentBuilder(context, DropPlayerActivity::class.java)
                .myFantasyTeam(mMyFantasyTeam)
                .playerId(mPlayerId)
                .build()
            // Only the drop intent carries the player's name, as the "extra_player_name" extra.
            intent.putExtra("extra_player_name", mPlayerName)
            EventBus.getDefault().post(Events.StartActivityEvent(intent))
        }

        private fun startTradePlayer(context: Context) {
            // The trade intent also passes the owning team id through teamId.
            val intent = ActivityUtils.IntentBuilder(context, TradePlayersActivity::class.java)
                .myFantasyTeam(mMyFantasyTeam)
                .playerId(mPlayerId)
                .teamId(mPlayerOwnedByTeamId)
                .build()
            EventBus.getDefault().post(Events.StartActivityEvent(intent))
        }
    }

    /**
     * A new listener is built on every bind. An empty ownerId means add, the same id as the
     * fantasy team means drop, and any other id means trade; for example, with team id "7", owner
     * "7" gives drop and owner "3" gives trade.
     */
    private fun showTransactionButton(player: PitcherModel, vh: PitcherViewHolder) {
        val clickListener = ActionClickListener(mMyFantasyTeam, player.playerId, player.name, player.ownerId)
        vh.binding.transactionImageview.setOnClickListener(clickListener)

        if (player.ownerId.isEmpty()) {
            vh.binding.transactionImageview.setImageResource(R.drawable.ic_add_player)
            clickListener.setAction(ActionClickListener.ACTION_ADD)
        } else if (mMyFantasyTeam!!.teamId == player.ownerId) {
            vh.binding.transactionImageview.setImageResource(R.drawable.ic_drop_player)
            clickListener.setAction(ActionClickListener.ACTION_DROP)
        } else {
            vh.binding.transactionImageview.setImageResource(R.drawable.ic_trade_player)
            clickListener.setAction(ActionClickListener.ACTION_TRADE)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) VIEW_TYPE_STICKY_HEADER_ROW else VIEW_TYPE_DATA_ROW
    }

    /**
     * Every position reports the header type as its sticky type, while isItemSticky marks only
     * position 0 as sticky.
     */
    override fun getStickyViewType(position: Int): Int {
        return VIEW_TYPE_STICKY_HEADER_ROW
    }

    override fun isItemSticky(position: Int): Boolean {
        return position == 0
    }


    override fun onCreateStickyViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ListItemPitcherResearchHeaderBinding.inflate(layoutInflater, parent, false)
        return PitchersHeaderViewHolder(binding)
    }

    /**
     * The header is left as it was inflated; nothing that depends on position is bound into it.
     */
    override fun onBindStickyViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }
}
