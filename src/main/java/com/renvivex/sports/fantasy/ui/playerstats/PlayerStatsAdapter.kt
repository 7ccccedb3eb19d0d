/*
 * Displays a table of fantasy player stats in a RecyclerView, with a sticky title row at position
 * 0, one data row per player and an optional loading row after the last entry. setStatsToShow
 * chooses the stat keys and their column titles. setData and insert fill mPlayerStatsList, whose
 * indices equal adapter positions; index 0 is held for the header, and padding nulls mark rows
 * that are not loaded yet. Each data row fills its stat cells from the player using a per-sport
 * lookup and sets a transaction button for add, drop or trade; tapping the row opens the player
 * profile. Every navigation posts an EventBus StartActivityForResultEvent instead of starting an
 * activity directly.
 */
package com.renvivex.sports.fantasy.ui.playerstats

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import selvimex.datatable.widget.DataTableAdapter
import selvimex.sticky.widget.StickyHeaderAdapter
import com.renvivex.sports.fantasy.Constants
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.common.PlayerStats
import com.renvivex.sports.fantasy.databinding.ListItemCommonLoadingMoreRowBinding
import com.renvivex.sports.fantasy.databinding.ListItemPlayerStatsDataTableRowBinding
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.adddrop.AddPlayerActivity
import com.renvivex.sports.fantasy.ui.adddrop.DropPlayerActivity
import com.renvivex.sports.fantasy.ui.profile.PlayerProfileActivity
import com.renvivex.sports.fantasy.ui.research.Events
import com.renvivex.sports.fantasy.ui.trade.TradePlayersActivity
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.ViewUtils
import com.renvivex.sports.fantasy.util.format.ExtraPlayerStatsOpponentFormatter
import com.renvivex.sports.fantasy.util.format.OpponentStringFormatter
import com.renvivex.sports.fantasy.util.format.PlayerStatsDailyGameStartFormatter
import com.renvivex.sports.fantasy.util.format.PlayerStatsFootballOpponentFormatter
import com.orhanobut.logger.Logger
import org.greenrobot.eventbus.EventBus

class PlayerStatsAdapter(var mMyFantasyTeam: MyFantasyTeam) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DataTableAdapter, StickyHeaderAdapter {
    /**
     * When true, getItemCount adds one position past the list, and getItemViewType treats that
     * extra position as the loading row.
     */
    var mShowLoadingRow = false
    /**
     * Indices equal adapter positions. Index 0 is the header slot, and null entries are pages not
     * loaded yet, which bindDataRow draws with no position label and no transaction button.
     */
    val mPlayerStatsList: MutableList<PlayerStats?> = ArrayList()
    /**
     * Stat keys in column order; key i fills child i + 1 of the row's stat column.
     */
    val mStatsToShow: MutableList<String> = ArrayList()
    /**
     * Header titles, read by the same index as mStatsToShow.
     */
    val mStatsTitles: MutableList<String> = ArrayList()
    var mExtraInfoFormatter: OpponentStringFormatter = ExtraPlayerStatsOpponentFormatter()
    /**
     * Assigned in the init block at the end of the class, from the team's sport.
     */
    var mOpponentFormatter: OpponentStringFormatter?

    class ActionClickListener : View.OnClickListener {
        private var mPlayerId: String? = null
        private var mPlayerOwnedByTeamId: String? = null
        private var mPlayerName: String? = null

        private var mAction = ACTION_NONE

        private var mMyFantasyTeam: MyFantasyTeam? = null
        override fun onClick(v: View) {
            // ACTION_NONE and any unknown value fall through and do nothing.
            when (mAction) {
                ACTION_ADD -> startAddPlayer(v.context)
                ACTION_DROP -> dropPlayer(v.context)
                ACTION_TRADE -> startTradePlayer(v.context)
                ACTION_PLAYER_INFO -> startPlayerProfile(v.context)
            }
        }

        fun setAction(action: Int) {
            mAction = action
        }

        // The arguments are only stored here; they are read when the click happens.
        fun setActionData(myFantasyTeam: MyFantasyTeam?, playerId: String?, playerName: String?, playerOwnedByTeamId: String?) {
            mMyFantasyTeam = myFantasyTeam
            mPlayerId = playerId
            mPlayerName = playerName
            mPlayerOwnedByTeamId = playerOwnedByTeamId
        }

        private fun startAddPlayer(ctx: Context) {
            val intent = ActivityUtils.IntentBuilder(ctx, AddPlayerActivity::class.java)
                .myFantasyTeam(mMyFantasyTeam)
                .playerId(mPlayerId)
                .build()
            EventBus.getDefault().post(Events.StartActivityForResultEvent(intent, Constants.REQUEST_CODE_ADD_PLAYER))
        }

        private fun startPlayerProfile(ctx: Context) {
            val intent = ActivityUtils.IntentBuilder(ctx, PlayerProfileActivity::class.java)
                .myFantasyTeam(mMyFantasyTeam)
                .playerId(mPlayerId)
                .opponentTeamId(mPlayerOwnedByTeamId) // playerId's team
                .build()
            EventBus.getDefault().post(Events.StartActivityForResultEvent(intent, Constants.REQUEST_CODE_PLAYER_PROFILE))
        }

        private fun dropPlayer(ctx: Context) {
            val intent = ActivityUtils.IntentBuilder(ctx, DropPlayerActivity::class.java)
                .myFantasyTeam(mMyFantasyTeam)
                .playerId(mPlayerId)
                .build()
            // The drop screen is the only one that also gets the player's name, as a plain string
            // extra.
            intent.putExtra("extra_player_name", mPlayerName)
            EventBus.getDefault().post(Events.StartActivityForResultEvent(intent, Constants.REQUEST_CODE_DROP_PLAYER))
        }

        private fun startTradePlayer(ctx: Context) {
            val intent = ActivityUtils.IntentBuilder(ctx, TradePlayersActivity::class.java)
                .myFantasyTeam(mMyFantasyTeam)
                .playerId(mPlayerId)
                .teamId(mPlayerOwnedByTeamId) // playerId's team
                .build()
            EventBus.getDefault().post(Events.StartActivityForResultEvent(intent, Constants.REQUEST_CODE_PROPOSE_TRADE))
        }

        companion object {
            const val ACTION_NONE = 0
            const val ACTION_ADD = 1
            const val ACTION_DROP = 2
            const val ACTION_TRADE = 3
            const val ACTION_PLAYER_INFO = 4
        }
    }

    /**
     * Both lists are replaced together, and the whole table is redrawn because the header and
     * every row lay out their columns from these lists.
     */
    fun setStatsToShow(stats: List<String>, titles: List<String>) {
        mStatsToShow.clear()
        mStatsToShow.addAll(stats)
        mStatsTitles.clear()
        mStatsTitles.addAll(titles)
        notifyDataSetChanged()
    }

    /**
     * @param insertStickyHeader pass true to insert a sticky header item as the first item of the list.
     */
    fun setData(playerStats: List<PlayerStats?>?, insertStickyHeader: Boolean = true) {
        mPlayerStatsList.clear()
        // getItemViewType treats position 0 as the header whatever it holds, so this slot pushes
        // the first player to position 1.
        if (insertStickyHeader) {
            mPlayerStatsList.add(PlayerStats()) // This will never get used in .bind()
        }
        // A null or empty input leaves only the placeholder, or an empty list when no header is
        // asked for.
        if (playerStats != null && !playerStats.isEmpty()) {
            mPlayerStatsList.addAll(playerStats)
        }
    }

    /**
     * Places a page at a fixed list index, where offset counts the header slot. It returns the new
     * list size, or 0 for an empty page without touching the list.
     */
    fun insert(playerStats: List<PlayerStats>, offset: Int): Int {
        if (playerStats.isEmpty()) {
            return 0
        }

        // Pad the list with nulls so the new page can be placed at its offset.
        val necessarySize = offset + playerStats.size
        Logger.d("necessary size %s offset %s", necessarySize, offset)
        if (mPlayerStatsList.size < necessarySize) {
            for (i in mPlayerStatsList.size until necessarySize) mPlayerStatsList.add(null)
        }
        // Entries are assigned, not inserted, so loading the same page again replaces those rows
        // in place instead of shifting later ones.
        var insertionOffset = offset
        for (ps in playerStats) {
            mPlayerStatsList[insertionOffset++] = ps
        }
        notifyDataSetChanged()
        return mPlayerStatsList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 is checked first, so it is the header even while the loading row is shown.
        if (position == 0) {
            return VIEW_TYPE_STICKY_HEADER
        }
        // position == size only occurs when getItemCount has added the extra loading position.
        return if (mShowLoadingRow && position == mPlayerStatsList.size) {
            VIEW_TYPE_LOADING_MORE_ROW
        } else VIEW_TYPE_DATA_ROW
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val vh: RecyclerView.ViewHolder
        when (viewType) {
            VIEW_TYPE_DATA_ROW -> {
                val binding = ListItemPlayerStatsDataTableRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                vh = StatsViewHolder(binding)
            }
            VIEW_TYPE_LOADING_MORE_ROW -> {
                val loadingBinding = ListItemCommonLoadingMoreRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                vh = LoadingRowViewHolder(loadingBinding)
            }
            // The view type is passed as the pos argument, which onCreateStickyViewHolder does not
            // read.
            VIEW_TYPE_STICKY_HEADER -> vh = onCreateStickyViewHolder(parent, viewType)
            else -> throw IllegalArgumentException("Unknown viewType: $viewType")
        }
        return vh
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_DATA_ROW -> bindDataRow(holder as StatsViewHolder, position)
            // Only the progress bar is started; the loading row holds no data.
            VIEW_TYPE_LOADING_MORE_ROW -> (holder as LoadingRowViewHolder).binding.progressBar.show()
            VIEW_TYPE_STICKY_HEADER -> onBindStickyViewHolder(holder, position)
        }
    }

    /**
     * Inner class for the loading row that appears at the bottom.
     */
    inner class LoadingRowViewHolder(val binding: ListItemCommonLoadingMoreRowBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Holds two click targets: the ripple view opens the player profile through this holder, and
     * the transaction button goes to mActionClickListener.
     */
    inner class StatsViewHolder(val binding: ListItemPlayerStatsDataTableRowBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        var mActionClickListener: ActionClickListener
        var player: PlayerStats? = null
        override fun onClick(v: View) {
            // Padded rows have a null player, so taps on them are ignored.
            if (player == null) return
            val intent = ActivityUtils.IntentBuilder(v.context, PlayerProfileActivity::class.java)
                .myFantasyTeam(mMyFantasyTeam)
                .playerId(player!!.id)
                .build()
            EventBus.getDefault().post(Events.StartActivityForResultEvent(intent, Constants.REQUEST_CODE_PLAYER_PROFILE))
        }

        /**
         * Hides the children from index 1 to childCount - 2 and leaves the first and last child
         * alone. With 8 children, indices 1 to 6 are hidden, and bindDataRow then shows child i +
         * 1 again for each stat.
         */
        fun hideAllStats() {
            for (i in 1 until binding.dataTableStatCol.childCount - 1) {
                binding.dataTableStatCol.getChildAt(i).visibility = View.GONE
            }
        }

        init {
            mActionClickListener = ActionClickListener()
            binding.selvimexRippleViewId.setOnClickListener(this)
            binding.transactionButton.setOnClickListener(mActionClickListener)
        }
    }

    /**
     * Shows or hides the loading row at the bottom of the list.
     */
    fun setShowLoadingRow(show: Boolean) {
        mShowLoadingRow = show
        // The whole set is redrawn because the item count changes by one at the end.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (mShowLoadingRow) {
            mPlayerStatsList.size + 1
        } else mPlayerStatsList.size
    }

    /**
     * Counts the header placeholder and null padding but never the loading row.
     */
    val dataCount: Int
        get() = mPlayerStatsList.size

    /**
     * Every stat cell is hidden first, so a recycled view never keeps columns from its previous
     * player.
     */
    private fun bindDataRow(vh: StatsViewHolder, position: Int) {
        val player = mPlayerStatsList[position]
        vh.player = player
        vh.hideAllStats()
        if (player != null) {
            if (!mStatsToShow.isEmpty()) {
                for (i in 0 until mStatsToShow.size) {
                    val statName = mStatsToShow[i]

                    val statText: CharSequence?
                    if ("AVAIL" == statName) {
                        statText = getAVAILStatText(vh.itemView.context, player)
                    } else {
                        val statVal = getStatForString(statName, player)
                        statText = formatStat(statName, statVal)
                    }
                    (vh.binding.dataTableStatCol.getChildAt(i + 1) as TextView).apply {
                        text = statText
                        visibility = View.VISIBLE
                    }
                }
            }
            setLeftViews(player, vh)
            // The player id becomes the row's content description.
            vh.itemView.contentDescription = player.id
        } else {
            // A row that is not loaded yet keeps its stat cells hidden.
            vh.binding.position.visibility = View.INVISIBLE
            vh.binding.transactionButton.visibility = View.GONE
        }

        // This runs for null players too, so the player cell is filled or cleared in every case.
        ViewUtils.populatePlayerCell(vh.binding.playerCell,
            player,
            false,
            mOpponentFormatter,
            mExtraInfoFormatter,
            false,
            false)
        if (player != null) {
            // Locked players get a disabled player cell.
            vh.binding.playerCell.isEnabled = !player.isLocked
        }
    }

    private fun formatStat(statName: String, statVal: String): String {
        return FantasyDataUtils.formatStatForSport(mMyFantasyTeam.sport, statName, statVal)
    }

    /**
     * Waiver status is checked before free agency. A waiver player shows "W", plus the release day
     * in MM/dd inside parentheses when formatting gives text. A free agent shows "FA". An owned
     * player shows the owner's long abbreviation, or an empty string if there is none.
     */
    private fun getAVAILStatText(ctx: Context, player: PlayerStats): CharSequence? {
        val statText: CharSequence?
        if (player.isOnWaivers) {
            val dropTime = FantasyDataUtils.formatEpochTime(player.onWaiversUntil, "MM/dd", null)
            statText = if (dropTime == null || dropTime.isEmpty()) "W" else "W ($dropTime)"
        } else if (player.isFreeAgent) {
            statText = "FA"
        } else {
            var teamAbbr = player.ownedByTeam?.long_abbr
            if (teamAbbr == null || teamAbbr.isEmpty()) {
                teamAbbr = ""
            }
            statText = teamAbbr
        }
        return statText
    }

    /**
     * player.position must be non-null, or the !! throws. The title is mapped to a stat name.
     * Football and baseball go to the typed-field lookup, which maps the name again. Other sports
     * read RK, FPTS and SPCT directly and any other key through getStat.
     */
    private fun getStatForString(statName: String, player: PlayerStats): String {
        val tempStatTitle = FantasyDataUtils.convertStatTitleToStatName(mMyFantasyTeam.sport ?: "", player.position!!, statName)
        if ("football" == mMyFantasyTeam.sport || "baseball" == mMyFantasyTeam.sport) {
            return getStatForFootballOrBaseball(tempStatTitle, player)
        }
        val statValue: String
        when (tempStatTitle) {
            "RK" -> statValue = player.rank
            "FPTS" -> statValue = player.fpts
            "SPCT" -> statValue = player.getStat("SPct")
            else -> {
                statValue = player.getStat(tempStatTitle)
                if (statValue == null || statValue.isEmpty()) {
                    // An empty stat is shown as "0", not as a blank cell.
                    return "0"
                }
            }
        }
        return statValue
    }

    /**
     * Several keys point to the same field: G and APP give app, IP and INN give inn, PAINT and
     * PAInt give paInt, and XPA, XPATT and XPAtt give xpAtt.
     */
    private fun getStatForFootballOrBaseball(tempStatTitle: String, player: PlayerStats): String {
        val statValue: String
        val statName = FantasyDataUtils.convertStatTitleToStatName(mMyFantasyTeam.sport ?: "", player.position!!, tempStatTitle)
        when (statName) {
            "RK" -> return player.rank
            "FPTS" -> return player.fpts

            // Baseball.
            "BA" -> return player.ba
            "HR" -> return player.hr
            "RBI" -> return player.rbi
            "SB" -> return player.sb
            "R" -> return player.r
            "ERA" -> return player.era
            "WHIP" -> return player.whip
            "OBP" -> return player.obp
            "SLG" -> return player.slg
            "BB" -> return player.bb
            "APP" -> return player.app
            "H" -> return player.h
            "1B" -> return player.`1B`
            "2B" -> return player.`2B`
            "3B" -> return player.`3B`
            "G" -> return player.app
            "AB" -> return player.ab
            "INN" -> return player.inn
            "IP" -> return player.inn
            "S" -> return player.s
            "QS" -> return player.qs
            "CG" -> return player.cg
            "W" -> return player.w
            "L" -> return player.l
            "K" -> return player.k
            "CS" -> return player.cs
            "BBI" -> return player.bbi

            // Football.
            "PA" -> return player.pa
            "PAYD" -> return player.paYd
            "PATD" -> return player.paTD
            "PAINT" -> return player.paInt
            "PAInt" -> return player.paInt
            "INT" -> return player.int
            "RUYD" -> return player.ruYd
            "RUTD" -> return player.ruTD
            "RECPT" -> return player.recpt
            "TAR" -> return player.tar
            "KRYD" -> return player.krYd
            "KO" -> return player.ko
            "REYD" -> return player.reYd
            "FGA" -> return player.fga
            "FG" -> return player.fg
            "FGLG" -> return player.fgLg
            "XPA" -> return player.xpAtt
            "XPATT" -> return player.xpAtt
            "XPAtt" -> return player.xpAtt
            "XP" -> return player.xp
            "SACK" -> return player.sack
            "FL" -> return player.fl
            "DTD" -> return player.dtd
            "STTD" -> return player.sttd
            "TYDA" -> return player.tYdA
            "PDEF" -> return player.pDef
            "DFR" -> return player.dfr
            "PRYD" -> return player.prYd
            "TK" -> return player.tk
            "RETD" -> return player.reTD
        }
        // Keys not matched above fall back to the generic stat map, and an empty result becomes
        // "0".
        statValue = player.getStat(statName)
        if (statValue == null || statValue.isEmpty()) {
            return "0"
        }
        return statValue
    }

    /**
     * In the dummy league a position label replaces the transaction button; otherwise the button
     * is shown and wired to this player.
     */
    private fun setLeftViews(player: PlayerStats?, vh: StatsViewHolder) {
        // player must be non-null on both branches; bindDataRow only calls this for loaded rows.
        if ("dummy-league" == mMyFantasyTeam.leagueId) {
            // If we are showing a dummy team, show the players position
            val posString = FantasyDataUtils.formatPositionForCell(player!!.position)
            vh.binding.position.text = posString
            vh.binding.position.visibility = View.VISIBLE
            vh.binding.transactionButton.visibility = View.GONE
        } else {
            // Show the transactions for the players
            vh.binding.position.visibility = View.GONE
            vh.binding.transactionButton.visibility = View.VISIBLE
            showTransactionButton(player!!, vh)
            // The listener gets the data only after showTransactionButton has chosen its action,
            // so both are set before any click.
            vh.mActionClickListener.setActionData(mMyFantasyTeam, player.id, player.fullname, player.ownedByTeamId)
        }
    }

    private fun showTransactionButton(player: PlayerStats, vh: StatsViewHolder) {
        // No owner gives add, the user's own team gives drop, and any other owner gives trade.
        if (player.ownedByTeamId == null) {
            vh.binding.transactionButton.setImageResource(R.drawable.ic_add_player)
            vh.mActionClickListener.setAction(ActionClickListener.ACTION_ADD)
        } else if (mMyFantasyTeam.teamId == player.ownedByTeamId) {
            vh.binding.transactionButton.setImageResource(R.drawable.ic_drop_player)
            vh.mActionClickListener.setAction(ActionClickListener.ACTION_DROP)
        } else {
            vh.binding.transactionButton.setImageResource(R.drawable.ic_trade_player_white)
            vh.mActionClickListener.setAction(ActionClickListener.ACTION_TRADE)
        }
    }

    /**
     * The loading row is fixed horizontally; the header and data rows scroll with the table.
     */
    override fun canScrollHorizontally(pos: Int): Boolean {
        return getItemViewType(pos) != VIEW_TYPE_LOADING_MORE_ROW
    }

    /**
     * The vertical shadow is shown on every row type except the loading row.
     */
    override fun hasVerticalShadow(pos: Int): Boolean {
        return getItemViewType(pos) != VIEW_TYPE_LOADING_MORE_ROW
    }

    // sticky header section:
    override fun isItemSticky(pos: Int): Boolean {
        // Only position 0 is sticky, which matches the slot kept by setData.
        return pos == 0
    }

    override fun getStickyViewType(pos: Int): Int {
        // Any position other than 0 is an error, because the adapter has just one sticky row.
        if (pos != 0) throw RuntimeException("Invalid sticky position: $pos")
        return VIEW_TYPE_STICKY_HEADER
    }

    /**
     * The cast works only for holders made by onCreateStickyViewHolder.
     */
    override fun onBindStickyViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        (holder as StickyHeaderViewHolder).bind()
    }

    override fun onCreateStickyViewHolder(parent: ViewGroup, pos: Int): RecyclerView.ViewHolder {
        // The header uses its own layout, but bind assumes its stat column is laid out like a data
        // row's, with title cells starting at child 1.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.list_item_player_stats_sticky_header, parent, false)
        return StickyHeaderViewHolder(itemView)
    }

    inner class StickyHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var statContainer: ViewGroup

        fun bind() {
            // Every stat cell is hidden first, as in the data rows, and only the first
            // mStatsToShow.size cells are set again, so mStatsTitles must be at least that long.
            for (i in 1 until statContainer.childCount - 1) {
                statContainer.getChildAt(i).visibility = View.GONE
            }
            var i = 0
            val n = mStatsToShow.size
            while (i < n) {
                val title = mStatsTitles[i]
                (statContainer.getChildAt(i + 1) as TextView).apply {
                    text = title
                    visibility = View.VISIBLE
                }
                i++
            }
        }

        init {
            // Looked up once per holder and reused on every bind.
            statContainer = itemView.findViewById(R.id.data_table_stat_col)
        }
    }

    /**
     * Returns the live list itself, so it shows later changes and includes the header placeholder
     * and null padding.
     */
    val data: Collection<PlayerStats?>?
        get() = mPlayerStatsList

    companion object {
        private const val VIEW_TYPE_DATA_ROW = 1
        private const val VIEW_TYPE_LOADING_MORE_ROW = 2
        private const val VIEW_TYPE_STICKY_HEADER = 3
    }

    init {
        // The sport is compared ignoring case. Football gets its own opponent formatter, and every
        // other sport gets the game-start formatter.
        mOpponentFormatter = if ("football".equals(mMyFantasyTeam.sport, ignoreCase = true)) {
            PlayerStatsFootballOpponentFormatter()
        } else {
            PlayerStatsDailyGameStartFormatter()
        }
    }
}
