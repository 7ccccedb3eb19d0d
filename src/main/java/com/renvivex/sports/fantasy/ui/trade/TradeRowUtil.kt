package com.renvivex.sports.fantasy.ui.trade

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.AbsListView
import android.widget.ListView
import android.widget.TextView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.common.PlayerCommon
import com.renvivex.sports.fantasy.data.team.assets.DraftPickInventory
import com.renvivex.sports.fantasy.model.roster.RosterSlot
import com.renvivex.sports.fantasy.model.trade.TradeInventory
import com.renvivex.sports.fantasy.model.trade.TradeLedger
import com.renvivex.sports.fantasy.model.trade.TradeLedgerUtils
import com.renvivex.sports.fantasy.model.trade.asset.DraftPickAsset
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.StatFilterUtils
import com.renvivex.sports.fantasy.util.ViewUtils
import com.renvivex.sports.fantasy.util.format.DailyLeagueFormatter
import com.renvivex.sports.fantasy.util.format.OpponentStringFormatter
import com.renvivex.sports.fantasy.view.adapter.ObjectAdapter
import com.renvivex.sports.fantasy.widget.PlayerCell
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.greenrobot.eventbus.EventBus

/**
 * Binds the trade-form rows for players and draft picks. It keeps one pair of draft pick handlers
 * per side, offering and acquiring, for the life of the instance.
 */
class TradeRowUtil {

    /**
     * setTradeContext must run before any bind method; reading this property earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mTradeContext: TradeContext

    private var mOpponentStringFormatter: OpponentStringFormatter? = null
    private val mOfferingChoiceHandler = DraftPickChoiceHandler(OFFERING_PICK)
    private val mAcquiringChoiceHandler = DraftPickChoiceHandler(ACQUIRING_PICK)
    /**
     * Each year handler writes the chosen year into its pick handler, and the pick dialog then
     * lists only picks of that year.
     */
    private val mOfferingYearChoiceHandler = DraftPickYearChoiceHandler(OFFERING_PICK, mOfferingChoiceHandler)
    private val mAcquiringYearChoiceHandler = DraftPickYearChoiceHandler(ACQUIRING_PICK, mAcquiringChoiceHandler)

    companion object {
        const val OFFERING_PICK = 0
        const val ACQUIRING_PICK = 1
    }

    fun setTradeContext(tradeContext: TradeContext?) {
        // A null context throws here rather than leaving the class half set up.
        mTradeContext = tradeContext!!

        // LEAGUE_BASEBALL_DAILY uses the daily league opponent formatter
        if (mTradeContext.tradeType == TradeContext.LEAGUE_BASEBALL_DAILY) {
            mOpponentStringFormatter = DailyLeagueFormatter(mTradeContext.point)
        } else {
            // Cleared for every other trade type so a formatter from an earlier context is not
            // reused.
            mOpponentStringFormatter = null
        }
    }

    /**
     * Populates the given [PlayerViewHolder] for use in the `acquire player` section of the trade form
     *
     * @param viewHolder the view holder to be populated
     * @param teamLineupItem the roster slot for this player
     * @param playerProfileHandler a player profile handler
     */
    fun bindAcquirePlayerRow(viewHolder: PlayerViewHolder,
                                  teamLineupItem: RosterSlot,
                                  playerProfileHandler: TradePlayerProfileHandler) {

        bindPlayerRow(viewHolder, teamLineupItem)

        // Set on every bind because view holders are recycled and would otherwise keep the state
        // of the last player shown.
        viewHolder.itemView.isActivated = mTradeContext.tradeLedger!!.isPlayerToBeAcquired(teamLineupItem.playerId)

        // clicks are handled differently for offered players than for acquired players
        viewHolder.playerPos.setOnClickListener(
            PlayerRowClickListener(
                ACQUIRING_PICK,
                mTradeContext.tradeLedger,
                teamLineupItem,
                viewHolder.itemView
            )
        )

        // Tapping an empty slot throws, since playerId is asserted non-null.
        viewHolder.playerContainer.setOnClickListener {
            playerProfileHandler.showPlayerProfile(teamLineupItem.playerId!!)
        }
    }

    /**
     * Populates the given [PlayerViewHolder] for use in the `offer player` section of the trade form
     *
     * @param viewHolder the view holder to be populated
     * @param teamLineupItem the roster slot for this player
     * @param playerProfileHandler a player profile handler
     */
    fun bindOfferPlayerRow(viewHolder: PlayerViewHolder,
                                teamLineupItem: RosterSlot,
                                playerProfileHandler: TradePlayerProfileHandler) {

        bindPlayerRow(viewHolder, teamLineupItem)

        // update the activated status
        viewHolder.itemView.isActivated = mTradeContext.tradeLedger!!.isOfferingPlayer(teamLineupItem.playerId)

        // clicks are handled differently for offered players than for acquired players
        viewHolder.playerPos.setOnClickListener(
            PlayerRowClickListener(
                OFFERING_PICK,
                mTradeContext.tradeLedger,
                teamLineupItem,
                viewHolder.itemView
            )
        )

        viewHolder.playerContainer.setOnClickListener { playerProfileHandler.showPlayerProfile(teamLineupItem.playerId!!) }
    }

    /**
     * Populates the given [PlayerViewHolder] for use in the final `submit trade` section of the trade form
     *
     * @param viewHolder the view holder to be populated
     * @param teamLineupItem the roster slot for this player
     * @param playerProfileHandler a player profile handler
     */
    fun bindReviewPlayerRow(viewHolder: PlayerViewHolder,
                                 teamLineupItem: RosterSlot,
                                 playerProfileHandler: TradePlayerProfileHandler) {

        bindPlayerRow(viewHolder, teamLineupItem)
        viewHolder.playerContainer.setOnClickListener { playerProfileHandler.showPlayerProfile(teamLineupItem.playerId!!) }
    }

    /**
     * Populates the given [DraftPickChooserRowViewHolder] for use in the `offer picks` section
     * of the trade form.
     *
     * @param viewHolder the view holder to be populated
     */
    fun bindOfferingDraftPickChooserRow(viewHolder: DraftPickChooserRowViewHolder) {
        bindDraftPickChooserRow(
            viewHolder,
            mOfferingYearChoiceHandler,
            mOfferingChoiceHandler,
            mTradeContext.tradeInventory.offeringTeamDraftPicks
        )
    }

    /**
     * Populates the given [DraftPickChooserRowViewHolder] for use in the `acquire picks` section
     * of the trade form.
     *
     * @param viewHolder the view holder to be populated
     */
    fun bindAcquiringDraftPickChooserRow(viewHolder: DraftPickChooserRowViewHolder) {
        bindDraftPickChooserRow(
            viewHolder,
            mAcquiringYearChoiceHandler,
            mAcquiringChoiceHandler,
            mTradeContext.tradeInventory.acquiringFromDraftPicks
        )
    }

    /**
     * Common implementation for populating a [DraftPickChooserRowViewHolder] to allow the user to
     * select draft picks.
     */
    private fun bindDraftPickChooserRow(viewHolder: DraftPickChooserRowViewHolder,
                                        yearChoiceHandler: DraftPickYearChoiceHandler,
                                        pickChoiceHandler: DraftPickChoiceHandler,
                                        pickInventory: DraftPickInventory) {

        // associate the handlers with the latest tradeInventory and with the TradeLedger
        val tradeInventory = mTradeContext.tradeInventory
        // These handlers are created once and reused across every bind, so they are pointed at the
        // current inventory and ledger each time before any click can reach them.
        yearChoiceHandler.tradeInventory = tradeInventory
        pickChoiceHandler.tradeInventory = tradeInventory
        pickChoiceHandler.tradeLedger = mTradeContext.tradeLedger

        // associate the year text view with the yearChoiceHandler
        yearChoiceHandler.setYearTextView(viewHolder.year)

        // start by using the default year, unless there has been an earlier selection
        if (pickChoiceHandler.year.isNullOrEmpty()) {
            val years = pickInventory.draftYears
            if (years.size > 0) {
                pickChoiceHandler.year = years[0]
            }
        }

        // populate the draft year and pick
        viewHolder.year!!.text = pickChoiceHandler.year

        // if there is only one year of draft picks, the yearCaret is hidden and the year text is disabled
        if (pickInventory.draftYears.size == 1) {
            // Only exactly one year disables the text and hides the caret. Otherwise both are
            // enabled and shown again, since the row may have been bound before.
            viewHolder.year!!.isEnabled =  false
            viewHolder.yearCaret!!.visibility = View.GONE
        } else {
            viewHolder.year!!.isEnabled = true
            viewHolder.yearCaret!!.visibility = View.VISIBLE
        }

        // wire up our choice handlers to the various views of our viewHolder
        viewHolder.year!!.setOnClickListener(yearChoiceHandler)
        viewHolder.pick!!.setOnClickListener(pickChoiceHandler)
        viewHolder.yearCaret!!.setOnClickListener(yearChoiceHandler)
        viewHolder.pickCaret!!.setOnClickListener(pickChoiceHandler)

        // set content description for the overall view
        viewHolder.itemView.contentDescription = viewHolder.itemView.context.getString(R.string.trade_draft_pick_chooser_desc)
    }

    /**
     * Populates the specified [DraftPickRowViewHolder] for use in the `acquire picks` section
     * of the trade form.
     *
     * @param viewHolder the view holder to populate
     * @param pick the draft pick to associate with this view
     */
    fun bindAcquireDraftPickRow(viewHolder: DraftPickRowViewHolder, pick: DraftPickAsset) {

        bindDraftPickRow(viewHolder, pick)

        // if the user taps on this view, we'll remove the pick from the list of acquired picks
        viewHolder.itemView.setOnClickListener {
            mTradeContext.tradeLedger!!.cancelDraftPickAcquire(pick)
            // Subscribers are told the ledger changed so the pick lists can be rebuilt without
            // this pick.
            EventBus.getDefault().post(Events.TradeContextUpdatedEvent(mTradeContext))
        }
    }

    /**
     * Populates the specified [DraftPickRowViewHolder] for use in the `offer picks` section
     * of the trade form.
     *
     * @param viewHolder the view holder to populate
     * @param pick the draft pick to associate with this view
     */
    fun bindOfferDraftPickRow(viewHolder: DraftPickRowViewHolder, pick: DraftPickAsset) {

        bindDraftPickRow(viewHolder, pick)

        // if the user taps on this view, we'll remove the pick from the list of offered picks
        viewHolder.itemView.setOnClickListener {
            mTradeContext.tradeLedger!!.cancelDraftPickOffer(pick)
            // Subscribers are told the ledger changed so the pick lists can be rebuilt without
            // this pick.
            EventBus.getDefault().post(Events.TradeContextUpdatedEvent(mTradeContext))
        }
    }

    /**
     * Populates the specified [DraftPickRowViewHolder] for use in the `submit trade` section
     * of the trade form.
     *
     * @param viewHolder the view holder to populate
     * @param pick the draft pick to associate with this view
     */
    fun bindDraftPickRow(viewHolder: DraftPickRowViewHolder, pick: DraftPickAsset) {
        val context = viewHolder.itemView.context
        val title = getDraftPickText(context, pick)
        viewHolder.title.text = title
        // A pick row only exists for a pick already in the trade, so it is always shown as
        // activated.
        viewHolder.itemView.isActivated = true
        // The title text doubles as the spoken label for accessibility.
        viewHolder.itemView.contentDescription = title
    }

    private fun getDraftPickText(ctx: Context, pick: DraftPickAsset): String {
        // A pick of zero or less is shown by year, round and original team; a positive pick adds
        // pick and overall pick numbers.
        return if (pick.pick <= 0) {
            ctx.getString(R.string.selected_round_num, pick.year, pick.round, pick.origTeamName)
        } else {
            ctx.getString(
                R.string.selected_pick,
                pick.year,
                pick.round,
                pick.pick,
                pick.overallPick
            )
        }
    }

    /**
     * Populates the given [PlayerViewHolder] for display in a list of players
     *
     * @param viewHolder the viewHolder to be populated
     * @param teamLineupItem the lineup item
     */
    fun bindPlayerRow(viewHolder: PlayerViewHolder, teamLineupItem: RosterSlot) {

        // retrieve the player
        val player = teamLineupItem.player

        val pos = viewHolder.playerPos
        // Dashes become line breaks, e.g. "RB-WR" is shown as "RB" over "WR".
        pos.text = teamLineupItem.rosterPosition!!.rosterPositionFor()

        // populate the player cell
        ViewUtils.populatePlayerCell(
            viewHolder.playerCell,
            player,
            false,
            mOpponentStringFormatter,
            null,
            mTradeContext.tradeType == TradeContext.LEAGUE_BASEBALL_DAILY,
            false
        )
        // Called on every bind so a recycled cell never keeps a stale pitching indicator.
        setPitchingStatusForPoint(
            mTradeContext.point,
            viewHolder.playerCell,
            player
        )

        // All stat views are hidden first; only the first statFilters.size views are shown again,
        // so extra views stay hidden.
        viewHolder.hideStats()

        // populate the stats
        if (!teamLineupItem.isEmpty && player != null) {

            // extract the stats for this player
            val sport = mTradeContext.myFantasyTeam!!.leagueKey.sport
            // The returned stats line up by index with statFilters; BYE and OPP RK are taken from
            // the player instead of from this list.
            val stats = StatFilterUtils.getStats(
                player,
                listOf(*mTradeContext.statFilters),
                sport!!
            )

            for (i in mTradeContext.statFilters.indices) {

                val stat = mTradeContext.statFilters[i]

                val value = when (stat) {
                    "BYE" -> FantasyDataUtils.formatStatNumberOnePlaces(player.byeWeek)
                    "OPP RK" -> FantasyDataUtils.formatStatNumberOnePlaces(player.oppRk)
                    else -> stats[i]
                }

                val tv = viewHolder.getStat(i)
                tv.text = value
                tv.visibility = View.VISIBLE
            }
        } else {

            // An empty slot or a missing player shows "-" in every filtered stat column.
            for (i in mTradeContext.statFilters.indices) {
                viewHolder.getStat(i).apply {
                    text = "-"
                    visibility = View.VISIBLE
                }
            }
        }

        // Empty slots get a null content description.
        viewHolder.itemView.contentDescription = player?.id

    }

    /**
     * "-" has no special meaning as a regex, so every dash is replaced; an empty string stays
     * empty.
     */
    private fun String.rosterPositionFor(): String = if (this.isNotEmpty()) (this.replace("-".toRegex(), "\n")) else ""

    /**
     * Shows the status only when an opponent's date equals point and that opponent is the starting
     * pitcher; a null or empty point or a null player leaves the cell untouched.
     */
    private fun setPitchingStatusForPoint(point: String?, playerCell: PlayerCell, player: PlayerCommon?) {
        if (point.isNullOrEmpty() || player == null)
            return
        player.opponents?.forEach { opponent ->
            if (point == opponent!!.date){
                if (opponent.isStartingPitcher) {
                    playerCell.showPitchingStatus(true)
                    // This return leaves setPitchingStatusForPoint itself, not just the lambda,
                    // because forEach is inline; the final call that hides the status is skipped.
                    return
                }
            }
        }
        playerCell.showPitchingStatus(false)
    }

    /**
     * Shows a dialog for selecting draft picks of the chosen year.
     *
     * @param mPickType the pick type (e.g., offering or acquiring)
     */
    private inner class DraftPickChoiceHandler(private val mPickType: Int) : View.OnClickListener,
        DialogInterface.OnClickListener {

        var year: String? = null
        var tradeLedger: TradeLedger? = null
        var tradeInventory: TradeInventory? = null
        private var mListView: ListView? = null

        override fun onClick(view: View) {

            // load the choice dialog
            val v = ViewUtils.inflateLayoutForDialog(view.context, R.layout.dialog_custom_picker)
            v.findViewById<TextView>(R.id.title)!!.setText(R.string.select_round)

            // prepare the listview's adapter
            val vhBinder = DraftPickListAdapterBinder()
            val adapter =
                ObjectAdapter.Builder<DraftPickInventory.DraftPick>().context(view.context)
                    .viewHolderBinder(vhBinder)
                    .viewHolderProvider(vhBinder)
                    .layoutResource(R.layout.list_item_trade_draft_pick_chooser_row)
                    .build()

            // Picks are drawn from the side named by mPickType and filtered by the currently
            // chosen year; a null result shows an empty list.
            val tradeDraftPickInventory = if (mPickType == OFFERING_PICK) {
                tradeInventory!!.offeringTeamDraftPicks
            } else {
                tradeInventory!!.acquiringFromDraftPicks
            }
            adapter?.setData(tradeDraftPickInventory.getPicksForDraftYear(year) ?: emptyList())

            // finish preparing the list that will be shown in the dialog
            mListView = v.findViewById<View>(R.id.list_picker) as ListView?
            mListView?.choiceMode = AbsListView.CHOICE_MODE_MULTIPLE
            mListView?.let {
                mListView!!.adapter = adapter
            }

            // display the dialog
            MaterialAlertDialogBuilder(view.context).setView(v)
                .setNegativeButton(android.R.string.cancel, this)
                .setPositiveButton(android.R.string.ok, this)
                .create()
                .show()

        }

        override fun onClick(dialog: DialogInterface, which: Int) {
            when(which) {
                // Cancel, or OK with nothing checked, changes nothing and posts no event.
                DialogInterface.BUTTON_POSITIVE -> if (mListView!!.checkedItemCount >= 1) {
                    // build a list of the checked items
                    val checkedItemPositions = mListView!!.checkedItemPositions
                    // checkedItemPositions can keep entries whose value is false after an item is
                    // unchecked, so each entry's value is tested before its pick is added.
                    val checkedItemCount = checkedItemPositions.size()
                    for ( i in 0 until checkedItemCount) {
                        if (checkedItemPositions[checkedItemPositions.keyAt(i)]) {
                            val pickForDisplay = mListView!!.getItemAtPosition(checkedItemPositions.keyAt(i)) as DraftPickInventory.DraftPick
                            val pickForTradeProcessing = TradeLedgerUtils.convertToDraftPickAsset(pickForDisplay)
                            if (mPickType == OFFERING_PICK) {
                                tradeLedger!!.offerDraftPick(pickForTradeProcessing)
                            } else {
                                tradeLedger!!.acquireDraftPick(pickForTradeProcessing)
                            }
                        }
                    }
                    // notify subscribers that the trade context has been updated
                    EventBus.getDefault().post(Events.TradeContextUpdatedEvent(mTradeContext))
                }
            }
        }

    }

    private inner class DraftPickListAdapterBinder : ObjectAdapter.ViewHolderBinder<DraftPickInventory.DraftPick>,
        ObjectAdapter.ViewHolderProvider {

        override fun bind(viewHolder: ObjectAdapter.ViewHolder, data: DraftPickInventory.DraftPick) {
            (viewHolder as DraftPickListItemViewHolder).title?.let {
                it.text = getSelectRoundText(viewHolder.view!!.context, data)
            }
        }

        private fun getSelectRoundText(ctx: Context, data: DraftPickInventory.DraftPick): String {
            // Same rule as getDraftPickText: zero or less shows round and original team, otherwise
            // round, round_pick and pick.
            return if (data.pick <= 0) {
                ctx.getString(
                    R.string.select_round_num,
                    data.round,
                    data.orig_teamname
                )
            } else {
                ctx.getString(
                    R.string.select_round_and_pick, data.round, data.round_pick,
                    data.pick
                )
            }
        }

        /**
         * Picks and years share one row layout, so both binders use the same view holder type.
         */
        override fun createViewHolder(view: View, layoutResource: Int): ObjectAdapter.ViewHolder = DraftPickListItemViewHolder(view)

    }

    private inner class DraftPickListItemViewHolder(var view: View?) : ObjectAdapter.ViewHolder {
        var title: TextView? = view?.findViewById<View>(R.id.title) as TextView?
    }

    private inner class DraftPickYearChoiceHandler(private val mPickType: Int,
                                                   var mChoiceHandler: DraftPickChoiceHandler) : View.OnClickListener,
        DialogInterface.OnClickListener {

        private var mYearTextView: TextView? = null
        var tradeInventory: TradeInventory? = null
        var mListView: ListView? = null

        fun setYearTextView(textView: TextView?) {
            mYearTextView = textView
        }

        override fun onClick(view: View) {

            // without at least two years to choose from, no dialog is shown
            val availableYears = if (mPickType == OFFERING_PICK) {
                tradeInventory!!.offeringTeamDraftPicks.draftYears
            } else {
                tradeInventory!!.acquiringFromDraftPicks.draftYears
            }
            // With fewer than two years no dialog opens, which matches the disabled year text.
            if (availableYears.size < 2) {
                return
            }

            val v = ViewUtils.inflateLayoutForDialog(view.context, R.layout.dialog_custom_picker)
            v.findViewById<TextView>(R.id.title)!!.setText(R.string.select_year)

            // prepare the list that will be shown in the dialog
            mListView = v.findViewById<View>(R.id.list_picker) as ListView

            val vhBinder = DraftPickYearListAdapterBinder()

            val adapter = ObjectAdapter.Builder<String>().context(view.context)
                .viewHolderBinder(vhBinder)
                .viewHolderProvider(vhBinder)
                .layoutResource(R.layout.list_item_trade_draft_pick_chooser_row)
                .build()

            adapter?.setData(availableYears.filterNotNull())
            mListView!!.adapter = adapter

            mListView!!.choiceMode = AbsListView.CHOICE_MODE_SINGLE

            // set initial selection if the user has already made a choice
            val year = mChoiceHandler.year
            // Preselects the year already chosen so the dialog reopens on it.
            if (year != null) {
                val position = availableYears.indexOf(year)
                mListView!!.setItemChecked(position, true)
            }

            // display the dialog for the user
            MaterialAlertDialogBuilder(view.context).setView(v)
                .setNegativeButton(android.R.string.cancel, this)
                .setPositiveButton(android.R.string.ok, this)
                .create()
                .show()

        }

        /**
         * Single choice means checkedItemPosition is the one selected row.
         */
        override fun onClick(dialog: DialogInterface, which: Int) {
            when(which) {
                DialogInterface.BUTTON_POSITIVE -> if (mListView!!.checkedItemCount >= 1) {
                    // grab the selected position
                    val selectedPosition = mListView!!.checkedItemPosition

                    // grab the selected year and save it in the ChoiceHandler
                    mChoiceHandler.year = mListView!!.getItemAtPosition(selectedPosition) as String

                    // update the year text view to show what year we're using
                    if (mYearTextView != null) {
                        // Without a bound text view the year is still saved, only not displayed.
                        mYearTextView!!.setText(mChoiceHandler.year)
                    }
                }
            }
        }

    }

    private inner class DraftPickYearListAdapterBinder : ObjectAdapter.ViewHolderBinder<String>,
        ObjectAdapter.ViewHolderProvider {

        override fun bind(viewHolder: ObjectAdapter.ViewHolder, year: String) {
            (viewHolder as DraftPickListItemViewHolder).title?.let {
                it.text = year
            }
        }

        override fun createViewHolder(view: View, layoutResource: Int): ObjectAdapter.ViewHolder = DraftPickListItemViewHolder(view)

    }

    @Suppress("MemberVisibilityCanBePrivate")
    private inner class PlayerRowClickListener(private val mPickType: Int,
                                               private val mTradeLedger: TradeLedger?,
                                               private val mLineupItem: RosterSlot,
                                               val rootView: View) : View.OnClickListener {

        override fun onClick(v: View) {
            when(mPickType) {
                OFFERING_PICK -> onClickForOffer(v)
                ACQUIRING_PICK -> onClickForAcquire(v)
            }
        }

        fun onClickForAcquire(v: View) {

            // extract the player
            val playerToChange = TradeLedgerUtils.convertToPlayerAsset(mLineupItem.player)

            // we do different things if the player is already set to be acquired
            if (mTradeLedger!!.isPlayerToBeAcquired(playerToChange)) {
                // mTradeLedger is a val, so the non-null check above also covers this call and the
                // one in the else branch.
                mTradeLedger.cancelPlayerAcquire(playerToChange)
                rootView.isActivated = false
            } else {
                mTradeLedger.acquirePlayer(playerToChange)
                rootView.isActivated = true
            }
        }

        fun onClickForOffer(v: View) {

            // extract the player
            val playerToChange = TradeLedgerUtils.convertToPlayerAsset(mLineupItem.player)

            // we do different things if the player is currently offered
            if (mTradeLedger!!.isOfferingPlayer(playerToChange)) {
                mTradeLedger.cancelPlayerOffer(playerToChange)
                rootView.isActivated = false
            } else {
                mTradeLedger.offerPlayer(playerToChange)
                rootView.isActivated = true
            }
        }

    }

}
