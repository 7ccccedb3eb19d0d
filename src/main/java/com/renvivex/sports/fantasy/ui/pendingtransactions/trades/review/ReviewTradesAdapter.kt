/*
 * Renders a pending trade for review as a flat RecyclerView list and turns button taps into trade
 * actions. setData flattens a Trade into TradeRowData rows, grouped under the offering team and
 * then the receiving team, followed by an optional comment row and a closing action row.
 * getItemViewType reads each row's flags to pick one of five view types. onCreateViewHolder and
 * onBindViewHolder then inflate and fill the matching holder. setData must run before the list is
 * shown, because binding reads the adapter's shared fields (mTrade, mIsCommissioner, mMyTeamId and
 * the offered ids). Action clicks either start TradePlayersActivity for a counter offer or post a
 * TradeActionEvent on the default EventBus.
 */
package com.renvivex.sports.fantasy.ui.pendingtransactions.trades.review

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.common.Player
import com.renvivex.sports.fantasy.data.transactions.pending.Team
import com.renvivex.sports.fantasy.data.transactions.pending.Trade
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.model.trade.TradeLedgerUtils
import com.renvivex.sports.fantasy.ui.trade.TradePlayersActivity
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.ViewUtils
import com.renvivex.sports.fantasy.widget.PlayerCell
import org.greenrobot.eventbus.EventBus

class ReviewTradesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  var mMyFantasyTeam: MyFantasyTeam? = null
  var mTrade: Trade? = null
  var mIsCommissioner = false
  var mOfferedByTeamId: String? = null
  var mOfferedToTeamId: String? = null
  var mStatsToShow = intArrayOf(R.string.stat_PROJ)
  /**
   * Holds one row list per team id. setData seeds only the offered-by and offered-to ids, so rows
   * keyed to any other team find no list and are dropped.
   */
  var mTradeRowMap = HashMap<String?, ArrayList<TradeRowData>>()
  /**
   * The flattened list that getItemCount, getItemViewType and onBindViewHolder index by position.
   */
  var mTradeRowList = ArrayList<TradeRowData>()
  var mMyTeamId = ""

  companion object {
    private const val HEADER_TYPE = 0
    private const val PLAYER_TRADE_TYPE = 1
    private const val DRAFT_PICK_TRADE_TYPE = 4
    private const val ACTIONS_TYPE = 2
    private const val COMMENTS_TYPE = 3
  }

  fun setData(myFantasyTeam: MyFantasyTeam, isCommissioner: Boolean, trade: Trade) {
    mMyFantasyTeam = myFantasyTeam
    mTrade = trade
    mIsCommissioner = isCommissioner
    mMyTeamId = myFantasyTeam.teamId ?: ""

    mTradeRowList.clear()
    // On this early return the row list is already cleared, so the adapter shows zero rows.
    // mTradeRowMap and the offered ids keep their values from the previous call.
    if (trade.teams.isNullOrEmpty() || (trade.players.isNullOrEmpty() && trade.draft_picks.isNullOrEmpty())) {
      notifyDataSetChanged()
      return
    }

    mOfferedByTeamId = trade.offered_by_team_id
    // Only the first receiving team is used; any further entries in offered_to_teams get no rows.
    // An empty list gives an empty-string key.
    mOfferedToTeamId = trade.offered_to_teams.firstOrNull() ?: ""

    // rows are grouped by team id
    mTradeRowMap.clear()
    // Seeding both keys before the loops is what filters rows. Each loop below appends only when
    // the lookup finds a list.
    mTradeRowMap[mOfferedByTeamId] = ArrayList<TradeRowData>()
    mTradeRowMap[mOfferedToTeamId] = ArrayList<TradeRowData>()

    // add team headers
    for (team in trade.teams) {
      // A null team id becomes the empty-string key. It matches only if an offered id is also
      // empty.
      val key = team.id ?: ""
      val playerRowList = mTradeRowMap[key]
      if (playerRowList != null) {
        val teamData = TradeRowData()
        teamData.team = team
        teamData.isHeader = true
        playerRowList.add(teamData)
      }
    }

    // add players
    for (player in trade.players) {
      // Players are filed under fromTeamId, the side giving them up, so each appears beneath that
      // team's header. A player from a third team looks up null and is skipped.
      val key = player.fromTeamId ?: ""
      val playerRowList = mTradeRowMap[key]
      if (playerRowList != null) {
        val pd = TradeRowData()
        pd.player = player
        pd.isPlayerRow = true
        playerRowList.add(pd)
      }
    }

    // add draft picks
    for (pick in trade.draft_picks ?: emptyList()) {
      val key = pick.from_team_id ?: ""
      val playerRowList = mTradeRowMap[key]
      if (playerRowList != null) {
        val pd = TradeRowData()
        pd.pick = pick
        pd.isDraftPickRow = true
        playerRowList.add(pd)
      }
    }

    // offered-by team rows first, then offered-to team rows
    mTradeRowList.addAll(mTradeRowMap[mOfferedByTeamId]!!)
    mTradeRowList.addAll(mTradeRowMap[mOfferedToTeamId]!!)
    if (!TextUtils.isEmpty(mTrade!!.comment)) {
      // add comments if available
      val commentRow = TradeRowData()
      commentRow.isCommentRow = true
      commentRow.comment = mTrade!!.comment
      mTradeRowList.add(commentRow)
    }
    // Even after the early-return check the list can be empty here, when no team, player or pick
    // matched the two ids and there is no comment. In that case no action row is added.
    if (mTradeRowList.size > 0) {
      // add action row if we had data
      val actionRow = TradeRowData()
      actionRow.isActionRow = true
      mTradeRowList.add(actionRow)
    }
    notifyDataSetChanged()
  }

  /**
   * Only the five type constants yield a holder. Any other viewType leaves it null and the !!
   * below throws.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    var viewHolder: RecyclerView.ViewHolder? = null
    val inflater = LayoutInflater.from(parent.context)
    when (viewType) {
      HEADER_TYPE -> {
        viewHolder =
            TradesHeaderViewHolder(inflater.inflate(R.layout.list_item_pending_review_trade_header, parent, false))
      }
      PLAYER_TRADE_TYPE -> {
        viewHolder = TradesViewHolder(inflater.inflate(R.layout.list_item_pending_review_trade, parent, false))
      }
      DRAFT_PICK_TRADE_TYPE -> {
        viewHolder =
          DraftPickTradeViewHolder(inflater.inflate(R.layout.list_item_pending_review_draft_pick_trade, parent, false))
      }
      ACTIONS_TYPE -> {
        viewHolder = ActionsViewHolder(inflater.inflate(R.layout.list_item_pending_review_trade_actions, parent, false))
      }
      COMMENTS_TYPE -> {
        viewHolder = CommentsViewHolder(inflater.inflate(R.layout.list_item_pending_review_trade_comments, parent, false))
      }
    }
    return viewHolder!!
  }

  override fun getItemViewType(position: Int): Int {
    val data = mTradeRowList[position]
    // The checks run in a fixed order, so a row with several flags set resolves to the first
    // match. Player rows are the fallback, and isPlayerRow is never read.
    return if (data.isHeader) {
      HEADER_TYPE
    } else if (data.isActionRow) {
      ACTIONS_TYPE
    } else if (data.isCommentRow) {
      COMMENTS_TYPE
    } else if (data.isDraftPickRow) {
      DRAFT_PICK_TRADE_TYPE
    } else {
      PLAYER_TRADE_TYPE
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val data = mTradeRowList[position]
    val itemViewType = getItemViewType(position)
    // The casts below depend on onCreateViewHolder having built the holder class that matches the
    // same view type.
    when (itemViewType) {
      HEADER_TYPE -> bindHeader(holder as TradesHeaderViewHolder, data)
      PLAYER_TRADE_TYPE -> bindPlayerRow(holder as TradesViewHolder, data)
      DRAFT_PICK_TRADE_TYPE -> bindDraftPickRow(holder as DraftPickTradeViewHolder, data)
      ACTIONS_TYPE -> bindActions(holder as ActionsViewHolder)
      COMMENTS_TYPE -> bindComments(holder as CommentsViewHolder, data)
    }
  }

  private fun bindComments(holder: CommentsViewHolder, data: TradeRowData) {
    holder.comments!!.text = data.comment
  }

  private fun bindPlayerRow(holder: TradesViewHolder, data: TradeRowData) {
    ViewUtils.populatePlayerCell(holder.playerCell, data.player)
    if (data.player != null) {
      // The value shown is projectedPoints, formatted to one decimal place. It lines up with the
      // header's total label, which names mStatsToShow[0].
      holder.statValue.text = FantasyDataUtils.formatStatNumberOnePlaces(data.player!!.projectedPoints)
      holder.rosterPosition.text = FantasyDataUtils.formatPositionForCell(data.player!!.position)
    }
  }

  private fun bindDraftPickRow(holderDraft: DraftPickTradeViewHolder, data: TradeRowData){
    if(data.pick==null){
      return
    }
    holderDraft.pick!!.text = getDraftPickText(holderDraft.itemView.context, data.pick!!)
    // A missing year displays as "?".
    holderDraft.year!!.text = data.pick!!.year ?: "?"
  }

  /**
   * The pick number is parsed as an integer, and anything missing or non-numeric becomes -1. For
   * example, number "7" gives 7 > 0 and uses the round-and-number string. Null, "abc" or "0" fall
   * to the round-only string.
   */
  private fun getDraftPickText(ctx: Context, pick: Trade.DraftPick): String {
    // teams might not have pick #, we are gonna hide it if we don't have it
    return if((pick.number?.toIntOrNull() ?: -1) > 0){
      // we have pick number, show it
      ctx.getString(R.string.pending_trans_message_draft_pick_row, pick.round ?: "", pick.number ?: "")
    }else{
      // we do not have a pick number, so show just round
      ctx.getString(R.string.pending_trans_message_draft_pick_round_row, pick.round ?: "")
    }
  }

  private fun bindHeader(holderHeader: TradesHeaderViewHolder, data: TradeRowData) {
    val ctx = holderHeader.itemView.context
    val res = ctx.resources
    holderHeader.team!!.text = res.getString(R.string.pending_trans_team_trades, data.team!!.name ?: "")
    // Only the first entry of mStatsToShow is read. It is a string resource id and is resolved to
    // text here.
    holderHeader.stat!!.text = res.getString(R.string.pending_trans_stat_total, res.getString(mStatsToShow[0]))
  }

  private fun bindActions(holder: ActionsViewHolder) {
    // determine the trade state and set buttons
    when (mTrade!!.state) {
      "approve" -> {
        setupTradeWaitingOnCommissioner(holder)
      }
      "vote" -> {
        setupTradeInVotingPeriod(holder)
      }
      "offer" -> {
        setupTradeActionsForOwners(holder)
      }
    }
  }

  private fun setupTradeWaitingOnCommissioner(holderActions: ActionsViewHolder) {
    // Hiding first matters because holders are recycled. A holder last bound for another state
    // could otherwise keep its old buttons visible.
    holderActions.hideAllButtons()
    // only the commissioner can approve or reject
    if (mIsCommissioner) {
      holderActions.commishReject!!.visibility = View.VISIBLE
      holderActions.commishApprove!!.visibility = View.VISIBLE
    }
  }

  private fun setupTradeInVotingPeriod(holderActions: ActionsViewHolder) {
    holderActions.hideAllButtons()
    // show approve/disapprove only for voting
    if (mMyTeamId != mOfferedByTeamId && mMyTeamId != mOfferedToTeamId) {
      // only teams not involved in the trade vote
      holderActions.approve!!.visibility = View.VISIBLE
      holderActions.disapprove!!.visibility = View.VISIBLE
    }
  }

  private fun setupTradeActionsForOwners(holderActions: ActionsViewHolder) {
    holderActions.hideAllButtons()
    // The receiving team gets accept, reject and counter offer, and the offering team gets
    // withdraw. Any other viewer sees no buttons in the offer state.
    if (mMyTeamId == mOfferedToTeamId) {
      // show accept/reject for the offeredTo team
      holderActions.accept!!.visibility = View.VISIBLE
      holderActions.reject!!.visibility = View.VISIBLE
      holderActions.counterOffer!!.visibility = View.VISIBLE
    } else if (mMyTeamId == mOfferedByTeamId) {
      // the offering team can withdraw
      holderActions.withdraw!!.visibility = View.VISIBLE
    }
  }

  override fun getItemCount(): Int {
    return mTradeRowList.size
  }

  /**
   * One list row. setData sets exactly one type flag per instance and fills only the matching
   * payload field: team, player, pick or comment.
   */
  class TradeRowData {
    // just some objects so we can loop through and populate the type
    var team: Team? = null
    var player: Player? = null
    var pick: Trade.DraftPick? = null
    var isHeader = false
    var isActionRow = false
    var isCommentRow = false
    var isPlayerRow = false
    var isDraftPickRow = false
    var comment: String? = null
  }

  class TradesHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var team: TextView?
    var stat: TextView?

    init {
      team = itemView.findViewById(R.id.team)
      stat = itemView.findViewById(R.id.stat)
    }
  }

  class DraftPickTradeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var year: TextView?
    var pick: TextView?

    init {
      year = itemView.findViewById(R.id.year)
      pick = itemView.findViewById(R.id.pick)
    }
  }

  class TradesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var playerCell: PlayerCell
    var rosterPosition: TextView
    var statValue: TextView

    init {
      playerCell = itemView.findViewById(R.id.player_cell)
      rosterPosition = itemView.findViewById(R.id.roster_position)
      statValue = itemView.findViewById(R.id.stat_value)
    }
  }

  /**
   * As an inner class it reads mTrade and mMyFantasyTeam from the adapter when a button is
   * clicked, not when the holder is built. Every button shares this holder as its listener,
   * registered once in init.
   */
  inner class ActionsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    View.OnClickListener {
    var reject: Button?
    var accept: Button?
    var approve: Button?
    var disapprove: Button?
    var withdraw: Button?
    var commishReject: Button?
    var commishApprove: Button?
    var counterOffer: Button?

    init {
      reject = itemView.findViewById(R.id.reject)
      approve = itemView.findViewById(R.id.approve)
      withdraw = itemView.findViewById(R.id.withdraw)
      disapprove = itemView.findViewById(R.id.disapprove)
      accept = itemView.findViewById(R.id.accept)
      commishApprove = itemView.findViewById(R.id.commish_approve)
      commishReject = itemView.findViewById(R.id.commish_reject)
      counterOffer = itemView.findViewById(R.id.counter_offer)
      reject!!.setOnClickListener(this)
      approve!!.setOnClickListener(this)
      accept!!.setOnClickListener(this)
      disapprove!!.setOnClickListener(this)
      withdraw!!.setOnClickListener(this)
      commishApprove!!.setOnClickListener(this)
      commishReject!!.setOnClickListener(this)
      counterOffer!!.setOnClickListener(this)
    }

    /**
     * Called at the start of each setup method so that only the buttons for the current state and
     * role end up visible.
     */
    fun hideAllButtons() {
      disapprove!!.visibility = View.GONE
      approve!!.visibility = View.GONE
      accept!!.visibility = View.GONE
      reject!!.visibility = View.GONE
      withdraw!!.visibility = View.GONE
      commishReject!!.visibility = View.GONE
      commishApprove!!.visibility = View.GONE
      counterOffer!!.visibility = View.GONE
    }

    override fun onClick(v: View) {
      // A counter offer opens the trade screen with a ledger built from the current trade. It
      // returns before any event is posted.
      if (v.id == R.id.counter_offer) {
        val intent = TradePlayersActivity.createIntent(v.context, mMyFantasyTeam, TradeLedgerUtils.createCounterOfferLedgerFrom(mTrade!!))
        v.context.startActivity(intent)
        return
      }

      // action codes carried by TradeActionEvent
      val action = when(v.id) {
        // These are the action codes carried by TradeActionEvent. Changing one changes
        // which action the receiver handles.
        R.id.accept  -> ReviewPendingTradeContract.TradeActionEvent.ACCEPT
        R.id.approve  -> ReviewPendingTradeContract.TradeActionEvent.APPROVE
        R.id.commish_approve  -> ReviewPendingTradeContract.TradeActionEvent.COMMISH_APPROVE
        R.id.commish_reject  -> ReviewPendingTradeContract.TradeActionEvent.COMMISH_REJECT
        // The disapprove button posts the OBJECT action code.
        R.id.disapprove  -> ReviewPendingTradeContract.TradeActionEvent.OBJECT
        R.id.reject -> ReviewPendingTradeContract.TradeActionEvent.REJECT
        R.id.withdraw  -> ReviewPendingTradeContract.TradeActionEvent.WITHDRAW
        else -> {Int.MIN_VALUE}
      }
      // Int.MIN_VALUE marks a view id with no mapped action, and no event is posted for it.
      if(action != Int.MIN_VALUE) {
        // create the event
        val event = ReviewPendingTradeContract.TradeActionEvent(mTrade!!.id!!, action)
        EventBus.getDefault().post(event)
      }
    }
  }

  inner class CommentsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var comments: TextView?

    init {
      comments = itemView.findViewById(R.id.comments)
    }
  }
}
