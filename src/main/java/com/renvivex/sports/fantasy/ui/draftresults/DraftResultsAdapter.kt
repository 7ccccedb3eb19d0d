package com.renvivex.sports.fantasy.ui.draftresults

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import selvimex.sticky.widget.StickyHeaderAdapter

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.draftresults.Pick
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.profile.PlayerProfileActivity
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.renvivex.sports.fantasy.util.FantasyDataUtils

/**
 * Adapter for draft results data.
 */
class DraftResultsAdapter(
    myFantasyTeam: MyFantasyTeam,
    draftLeagueId: String,
    draftTeamId: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderAdapter {

    /**
     * We remember if it was an auction league or not. Because we'll use that info to properly
     * inflate the viewholder for the picklist data row.
     */
    var mIsAuctionDraft = false

    /**
     * flag to indicate if the draft is sorted by team or price
     */
    var mIsByPrice = false

    /**
     * data for the adapter should be Pick, sticky headers should be Strings
     */
    val data = mutableListOf<Any>()

    /**
     * DraftLeagueId
     */
    var mDraftLeagueId: String = draftLeagueId

    /**
     * Draft team id
     */
    var mMyDraftTeamId: String = draftTeamId

    /**
     * Dummy my fantasy team object needed only for player profile pane
     */
    var mDummyMyFantasyTeam: MyFantasyTeam

    /**
     * Creates instance of this class.
     *
     * @param myFantasyTeam - my fantasy team object needed only for player profile pane
     * @param draftLeagueId - draft id
     */
    init {
        // Only the sport is read from the passed team; the placeholder league id and this fresh
        // object are what the player profile receives.
        mDummyMyFantasyTeam = MyFantasyTeam()
        mDummyMyFantasyTeam.setLeagueId("dummy-league")
        mDummyMyFantasyTeam.setSport(myFantasyTeam.sport)
    }

    /**
     * Sets a new list of draft picks.
     */
    fun setData(sortedPicks: List<DraftPicks>?) {
        // Old rows are dropped and the list is refreshed even when the input is null or empty, so
        // stale picks never stay on screen.
        resetData()
        if (sortedPicks.isNullOrEmpty()) {
            notifyDataSetChanged()
            return
        }
        parseSortedPicks(sortedPicks)
        notifyDataSetChanged()
    }

    /**
     * Set draft result data from a single DraftPicks
     *
     * @param sortedPicks DraftPicks
     */
    fun setData(sortedPicks: DraftPicks?) {
        resetData()
        if (sortedPicks == null) {
            notifyDataSetChanged()
            return
        }
        parseSortedPicks(sortedPicks)
        notifyDataSetChanged()
    }

    /**
     * Translate the DraftPicks into a list of Pick `data`, each group preceded by its name.
     */
    fun parseSortedPicks(sortedPicks: List<DraftPicks>?) {
        if (sortedPicks.isNullOrEmpty()) {
            return
        }
        // Only the first group decides auction mode for the whole list, and a list of groups never
        // uses the by-price rows.
        mIsAuctionDraft = sortedPicks[0].isAuction
        mIsByPrice = false
        for (picks in sortedPicks) {
            // A group with a null name still gets a header row, with empty text, so every group
            // starts with exactly one String entry.
            data.add(picks.name ?: "")
            data.addAll(picks.picks)
        }
    }

    /**
     * Parse one DraftPicks; a PricePicks switches the adapter to the by-price rows.
     *
     * @param sortedPicks DraftPicks
     */
    fun parseSortedPicks(sortedPicks: DraftPicks?) {
        if (sortedPicks == null) {
            return
        }
        mIsAuctionDraft = sortedPicks.isAuction
        // Only a PricePicks turns on the by-price layout; any other single DraftPicks uses the
        // regular rows.
        mIsByPrice = sortedPicks is PricePicks
        data.add(sortedPicks.name ?: "")
        data.addAll(sortedPicks.picks)
    }

    /**
     * Clears the adapter data.
     */
    private fun resetData() {
        data.clear()
    }

    /**
     * Creates the ViewHolder for the given view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_STICKY_HEADER -> onCreateStickyViewHolder(parent, viewType)
            VIEW_TYPE_DRAFT_RESULT, VIEW_TYPE_DRAFT_RESULT_BY_PRICE -> onCreateDraftResultViewHolder(
                parent,
                viewType
            )
            else -> throw IllegalArgumentException("Unknown viewType: $viewType")
        }
    }

    private fun onCreateDraftResultViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The holder class and layout follow mIsAuctionDraft and mIsByPrice as they stand when the
        // holder is created, not the viewType, so both draft result view types arrive here and
        // share this choice.
        return if (mIsAuctionDraft) {
            val layoutId: Int = if (mIsByPrice) {
                R.layout.list_item_auction_by_price_draft_results_data_row
            } else {
                R.layout.list_item_auction_draft_results_data_row
            }
            val auctionView = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            AuctionDraftResultsViewHolder(auctionView)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_draft_results_data_row, parent, false)
            DraftResultsViewHolder(view)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // this is what tells the adapter which type of view to inflate
        return if (data[position] is String) {
            VIEW_TYPE_STICKY_HEADER
        } else {
            // Every non-header row gets the same type, because mIsByPrice is set once per data set
            // rather than per pick.
            return if (mIsByPrice) VIEW_TYPE_DRAFT_RESULT_BY_PRICE else VIEW_TYPE_DRAFT_RESULT
        }
    }

    /**
     * Binds the row at the given position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_STICKY_HEADER -> onBindStickyViewHolder(holder, position)
            VIEW_TYPE_DRAFT_RESULT, VIEW_TYPE_DRAFT_RESULT_BY_PRICE -> onBindDraftResult(
                holder,
                position
            )
        }
    }

    /**
     * Binds the data for the given position to the ViewHolder.
     */
    fun onBindDraftResult(holder: RecyclerView.ViewHolder, position: Int) {
        // Rows with no pick, player or team are blanked rather than skipped, since a recycled
        // holder would otherwise show the previous pick.
        val pick = data[position] as Pick?
        if (pick == null || pick.player == null || pick.team == null) {
            if (holder is AuctionDraftResultsViewHolder) {
                holder.empty()
            } else if (holder is DraftResultsViewHolder) {
                holder.empty()
            }
            return
        }
        if (holder is AuctionDraftResultsViewHolder) {
            // need to set player position
            val playerPositionTeam =
                "(" + (pick.player.position ?: pick.player.priPos) +
                    "-" + pick.player.proTeam + ")"
            holder.playerName!!.text = FantasyDataUtils.shortenPlayerName(
                pick.player.firstname,
                pick.player.lastname
            )
            holder.playerPositionTeam!!.text = playerPositionTeam
            holder.roundNumberTextView!!.text = pick.overall_pick

            // value
            var price: String? = pick.team.bid ?: pick.player.salary
            holder.value!!.text = "$" + FantasyDataUtils.formatStatNumberOnePlaces(price)
            // The marker shows only when a draft team id is set and equals the pick's team id; an
            // empty id hides it on every row.
            holder.indicator!!.visibility = if (
                TextUtils.isEmpty(mMyDraftTeamId) ||
                mMyDraftTeamId != pick.team.id
            ) View.INVISIBLE else View.VISIBLE

            // Only the by-price auction layout may contain a team_name view; in the other auction
            // layout the lookup gives null, so the null check avoids a crash.
            if (mIsByPrice && holder.teamName != null) {
                holder.teamName!!.text = pick.team.name
            }
        } else if (holder is DraftResultsViewHolder) {
            // need to set player position
            val playerPositionTeam =
                "(" + (pick.player.position ?: pick.player.priPos) +
                    "-" + pick.player.proTeam + ")"
            holder.apply {
                this.teamName!!.text = pick.team.name
                this.playerName!!.text = FantasyDataUtils.shortenPlayerName(
                    pick.player.firstname,
                    pick.player.lastname
                )
                this.playerPositionTeam!!.text = playerPositionTeam
                this.roundNumberTextView!!.text = pick.overall_pick
                this.indicator!!.visibility = if (
                    TextUtils.isEmpty(mMyDraftTeamId) ||
                    mMyDraftTeamId != pick.team.id
                ) View.INVISIBLE else View.VISIBLE
            }
        }
    }

    /**
     * Get the total number of picks this adapter will display.
     *
     * @return data size
     */
    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Only certain rows are part of the header. The rest are normal data rows.
     *
     * @return true If it is part of a header
     */
    override fun isItemSticky(position: Int): Boolean {
        // A row is sticky only when it holds a group name String.
        return getItemViewType(position) == VIEW_TYPE_STICKY_HEADER
    }

    /**
     * let's bind for the sticky header
     */
    override fun onBindStickyViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only header positions reach here, and onCreateStickyViewHolder always builds this holder
        // class.
        val headerHolder: DraftResultsHeaderViewHolder = holder as DraftResultsHeaderViewHolder
        headerHolder.title.setText(data.get(position) as String)
    }

    override fun onCreateStickyViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_draft_results_row_header, parent, false)
        return DraftResultsHeaderViewHolder(view)
    }

    /**
     * Every item will use the same sticky header.
     *
     * @return VIEW_TYPE_STICKY_HEADER since there is only one possible type.
     */
    override fun getStickyViewType(position: Int): Int {
        // Every header shares one layout, so one sticky type serves every position.
        return VIEW_TYPE_STICKY_HEADER
    }

    /**
     * The viewholder for the header rows.
     */
    inner class DraftResultsHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * title view
         */
        var title: TextView

        init {
            title = itemView.findViewById(R.id.title)!!
        }
    }

    /**
     * The ViewHolder used for the draft result items.
     */
    inner class DraftResultsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        /**
         * Round number
         */
        var roundNumberTextView: TextView?

        /**
         * Indicator when taken by mine
         */
        var indicator: View?

        /**
         * Team name
         */
        var teamName: TextView?

        /**
         * Player name
         */
        var playerName: TextView?

        /**
         * Player position plus pro team
         */
        var playerPositionTeam: TextView?

        init {
            roundNumberTextView = itemView.findViewById(R.id.round_number)
            indicator = itemView.findViewById(R.id.indicator)
            teamName = itemView.findViewById(R.id.team_name)
            playerName = itemView.findViewById(R.id.player_name)
            playerPositionTeam = itemView.findViewById(R.id.player_position_team)
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // layoutPosition indexes the same data list as binding; header rows use a different
            // holder, so this cast only sees picks or null.
            val pick: Pick? = data.get(layoutPosition) as Pick?
            val playerId: String? = pick?.player?.id
            // The profile opens only for a non-empty player id; the later !! relies on this check.
            if (!TextUtils.isEmpty(playerId)) {
                val playerProfileIntent =
                    ActivityUtils.IntentBuilder(v.context, PlayerProfileActivity::class.java)
                        .myFantasyTeam(mDummyMyFantasyTeam)
                        .playerId(pick?.player?.id!!)
                        .build()
                v.context.startActivity(playerProfileIntent)
            }
        }

        /**
         * Clears the views if the view was empty
         */
        fun empty() {
            // Blanks a recycled row whose pick is missing so no old values remain visible.
            indicator!!.visibility = View.INVISIBLE
            teamName!!.text = ""
            playerName!!.text = ""
            playerPositionTeam!!.text = ""
            roundNumberTextView!!.text = ""
        }
    }

    /**
     * The ViewHolder used for auction draft result items.
     */
    inner class AuctionDraftResultsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        /**
         * Round number (or pick number in case of by price requests)
         */
        var roundNumberTextView: TextView?

        /**
         * Indicator when taken by mine
         */
        var indicator: View?

        /**
         * Player name
         */
        var playerName: TextView?

        /**
         * Player position plus pro team
         */
        var playerPositionTeam: TextView?

        /**
         * Auction value
         */
        var value: TextView?

        /**
         * Team name for by-price requests
         */
        var teamName: TextView? = null

        init {
            roundNumberTextView = itemView.findViewById(R.id.round_number)
            indicator = itemView.findViewById(R.id.indicator)
            playerName = itemView.findViewById(R.id.player_name)
            playerPositionTeam = itemView.findViewById(R.id.player_position_team)
            value = itemView.findViewById(R.id.value)
            // findViewById returns null when the inflated layout has no team_name, which is
            // expected for the plain auction row.
            teamName = itemView.findViewById(R.id.team_name) as TextView?
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // layoutPosition indexes the same data list as binding; header rows use a different
            // holder, so this cast only sees picks or null.
            val pick: Pick? = data.get(layoutPosition) as Pick?
            val playerId: String? = pick?.player?.id
            // The profile opens only for a non-empty player id; the later !! relies on this check.
            if (!TextUtils.isEmpty(playerId)) {
                val playerProfileIntent =
                    ActivityUtils.IntentBuilder(v.context, PlayerProfileActivity::class.java)
                        .myFantasyTeam(mDummyMyFantasyTeam)
                        .playerId(pick?.player?.id!!)
                        .build()
                v.context.startActivity(playerProfileIntent)
            }
        }

        /**
         * Clears the view
         */
        fun empty() {
            // Blanks a recycled row whose pick is missing so no old values remain visible.
            indicator!!.visibility = View.INVISIBLE
            value!!.text = ""
            teamName?.text = ""
            playerName!!.text = ""
            playerPositionTeam!!.text = ""
            roundNumberTextView!!.text = ""
        }
    }

    companion object {
        /**
         * Sticky header type
         */
        private const val VIEW_TYPE_STICKY_HEADER = 0

        /**
         * draft result
         */
        private const val VIEW_TYPE_DRAFT_RESULT = 1

        /**
         * draft result by price
         */
        private const val VIEW_TYPE_DRAFT_RESULT_BY_PRICE = 2
    }
}
