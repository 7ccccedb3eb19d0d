/*
 * Drives a RecyclerView for processing auction bids: a header row at adapter position 0, then one
 * expandable row per auctioned player, each listing its bids in a BidGroup. setData replaces the
 * list and resets expansion to the first player. Binding wires listeners that write bid edits and
 * selections back into the model objects. The adapter tracks one expanded player index and its
 * holder, and a shared ValueAnimator collapses the previously expanded row. Approve, cancel and
 * tie-breaker actions are posted as Events on the default EventBus instead of being handled here.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.processbids

import android.animation.ValueAnimator
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.glide.GlideApp
import com.renvivex.sports.fantasy.ui.commissionertools.processbids.models.AuctionedPlayerModel
import com.renvivex.sports.fantasy.ui.commissionertools.processbids.models.BidModel
import com.renvivex.sports.fantasy.util.ViewUtils
import com.renvivex.sports.fantasy.view.adapter.BaseRecyclerViewAdapter
import com.renvivex.sports.fantasy.widget.bids.BidGroup
import com.renvivex.sports.fantasy.widget.bids.BidItemView
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import org.greenrobot.eventbus.EventBus

class ProcessBidsAdapter(
        var mContext: Context,
        var mRoot: View,
        val mRecyclerView: RecyclerView
) : BaseRecyclerViewAdapter<RecyclerView.ViewHolder>() {
    /**
     * Indexed by data index; the adapter position of each entry is its index plus one because of
     * the header.
     */
    private val auctionedPlayers: MutableList<AuctionedPlayerModel> = ArrayList()

    /**
     * Holds a data index, not an adapter position, because bindAuctionedPlayer receives the offset
     * index. 0 expands the first player by default.
     */
    var mExpandedPosition = 0
    /**
     * Stays null until a row at mExpandedPosition is bound or clicked; collapse animates this
     * holder when another row is expanded.
     */
    var mExpandedViewHolder: AuctionedPlayerViewHolder? = null

    /**
     * Shared across rows so ExpandBidListener can ignore clicks while a collapse is running;
     * collapse replaces it with a new instance each time.
     */
    var mValueAnimator = ValueAnimator()

    /**
     * A null list only clears rows and keeps the expanded index and scroll position. A non-null
     * list also resets expansion to the first player and scrolls to the top.
     */
    fun setData(data: List<AuctionedPlayerModel>?) {
        if(data == null){
            auctionedPlayers.clear()
            notifyDataSetChanged()
            return
        }
        auctionedPlayers.clear()
        auctionedPlayers.addAll(data)
        mExpandedPosition = 0
        mRecyclerView.scrollToPosition(0)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // getItemViewType returns HEADER_ITEM only for position 0, so exactly one header holder
        // type is created.
        return if(HEADER_ITEM == viewType){
            val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_bid_header, parent, false)
            BidHeaderViewHolder(view)
        }else{
            val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_auctioned_player, parent, false)
            AuctionedPlayerViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Matches getItemViewType, so the casts below always get the holder type created for that
        // position.
        if(position == 0){
            bindHeader(holder as BidHeaderViewHolder)
        }else {
            // Position 0 is the header, so player items are offset by one
            val index = position - 1
            val viewHolder = holder as AuctionedPlayerViewHolder
            val auctionedPlayer = auctionedPlayers[index]
            bindAuctionedPlayer(viewHolder, auctionedPlayer, index)
        }
    }

    override fun getItemCount(): Int {
        // The extra slot is the header, so an empty list still yields a count of 1.
        return auctionedPlayers.size + 1
    }

    /**
     * position is the data index, e.g. adapter position 3 arrives here as 2.
     */
    private fun bindAuctionedPlayer(viewHolder: AuctionedPlayerViewHolder, auctionedPlayer: AuctionedPlayerModel, position: Int) {
        // Holders are recycled, so every bind sets the expanded state explicitly rather than
        // relying on the holder's previous state.
        if(position == mExpandedPosition){
            viewHolder.setExpanded(true)
            mExpandedViewHolder = viewHolder
        } else{
            viewHolder.setExpanded(false)
        }
        viewHolder.playerInfo!!.setText(auctionedPlayer.playerInfo)
        viewHolder.playerName!!.setText(auctionedPlayer.playerName)

        // The Glide load is skipped for a null or empty headshot URL.
        if (!TextUtils.isEmpty(auctionedPlayer.playerHeadshot)) {
            GlideApp.with(viewHolder.playerHeadshot!!.context)
                    .load(auctionedPlayer.playerHeadshot)
                    .into(viewHolder.playerHeadshot!!)
        }

        setupBidGroup(viewHolder, auctionedPlayer)

        // Listeners are rebuilt on every bind so that they capture this holder's current player
        // and index.
        viewHolder.itemView.setOnClickListener(ExpandBidListener(viewHolder, position))
        viewHolder.approveButton!!.setOnClickListener(ApproveBidListener(viewHolder, auctionedPlayer, mRoot))
        viewHolder.cancelTransaction!!.setOnClickListener(CancelTransactionListener(auctionedPlayer, mRoot))
    }

    private fun setupBidGroup(viewHolder: AuctionedPlayerViewHolder, auctionedPlayer: AuctionedPlayerModel) {
        // Clearing first stops a recycled holder from keeping bid views from the player it showed
        // before.
        viewHolder.bidGroup!!.clear()
        for (bid in auctionedPlayer.bids) {
            val bidItem = BidItemView(viewHolder.bidGroup!!.context)
            bidItem.setTeamName(bid.bidderName)
            bidItem.setBidAmount(bid.bidAmount)
            // Each bid view gets its own watcher, which stores the typed amount in that BidModel.
            bidItem.setBidChangedListener(BidChangeListener(bid))
            viewHolder.bidGroup!!.addBid(bidItem)
        }
        // The listener is attached after all bids are added, then the model's saved selectedIndex
        // is restored on the group.
        viewHolder.bidGroup!!.setBidEventsListener(BidSelectedListener(auctionedPlayer))
        viewHolder.bidGroup!!.selectBid(auctionedPlayer.selectedIndex)
    }

    private fun bindHeader(viewHolder: BidHeaderViewHolder){
        viewHolder.tieBreakerOrder!!.setOnClickListener {
            // The header only posts the event; showing the tie-breaker order is left to the
            // subscriber.
            EventBus.getDefault().post(Events.ShowTieBreakerOrderEvent())
        }
    }

    inner class AuctionedPlayerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var bidContent: View? = itemView.findViewById(R.id.bid_content)
        var playerHeadshot: ImageView? = itemView.findViewById(R.id.player_headshot)
        var playerName: TextView? = itemView.findViewById(R.id.player_name)
        var playerInfo: TextView? = itemView.findViewById(R.id.player_info)
        var approveButton: Button? = itemView.findViewById(R.id.approve_button)
        var cancelTransaction: TextView? = itemView.findViewById(R.id.cancel_transaction)
        var bidGroup: BidGroup? = itemView.findViewById(R.id.bid_group)
        var bidActions: ViewGroup? = itemView.findViewById(R.id.bid_actions)
        var expandIcon: ImageView? = itemView.findViewById(R.id.expand_icon)

        /**
         * The actions and the expand icon are shown inversely. Height is reset to WRAP_CONTENT
         * because collapse writes fixed pixel heights into these layout params, and the last
         * animated height would otherwise persist when the row is re-expanded.
         */
        fun setExpanded(expand: Boolean){
            bidActions!!.visibility = if(expand) View.VISIBLE else View.GONE
            expandIcon!!.visibility = if(expand) View.GONE else View.VISIBLE
            bidActions!!.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    inner class BidHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tieBreakerOrder: TextView? = itemView.findViewById(R.id.tie_breaker_order)
    }

    private inner class ExpandBidListener(var mViewHolder: AuctionedPlayerViewHolder,
                                          var mPosition: Int) : View.OnClickListener {
        override fun onClick(v: View) {
            // Clicks on the already-expanded row, and all clicks during a running collapse
            // animation, are ignored.
            if (mPosition != mExpandedPosition && !mValueAnimator.isRunning) {
                mViewHolder.setExpanded(true)
                mViewHolder.expandIcon!!.visibility = View.GONE

                // Identity check avoids collapsing the very holder that was just expanded.
                if (mViewHolder != mExpandedViewHolder) {
                    collapse(mExpandedViewHolder)
                }
                // Recording the index makes later binds of this position show it expanded.
                mExpandedPosition = mPosition
                mExpandedViewHolder = mViewHolder
            }
        }
    }

    /**
     * The actions view is animated from its measured pixel height down to 0.
     */
    fun collapse(holder: AuctionedPlayerViewHolder?) {
        val layoutHeight = holder!!.bidActions!!.measuredHeight
        mValueAnimator = ValueAnimator.ofInt(layoutHeight, 0)
        // Duration scales with the height in dp
        mValueAnimator.duration = (layoutHeight / holder.bidActions!!.context.resources.displayMetrics.density).toLong()
        mValueAnimator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int

            // At 0 the view is hidden instead of given zero height. Its height stays at the last
            // non-zero frame until setExpanded restores WRAP_CONTENT.
            if (value == 0) {
                holder.bidActions!!.visibility = View.GONE
                holder.expandIcon!!.visibility = View.VISIBLE

            } else {
                holder.bidActions!!.layoutParams.height = value
            }
            // Changing layoutParams.height has no visible effect until a layout pass is requested.
            holder.bidActions!!.requestLayout()
        }
        mValueAnimator.start()
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            HEADER_ITEM
        } else {
            BID_ITEM
        }
    }

    /**
     * This nested class is not inner, so it gets the root view passed in to reach a Context.
     */
    private class CancelTransactionListener(var auctionedPlayer: AuctionedPlayerModel, var mRoot: View) : View.OnClickListener {
        override fun onClick(v: View) {
            val context = mRoot.context
            showCancelTransactionDialog(context, auctionedPlayer)
        }

        private fun showCancelTransactionDialog(context: Context, viewModel: AuctionedPlayerModel) {
            val builder = MaterialAlertDialogBuilder(context)
            builder.setTitle(context.getString(R.string.commissioner_tools_cancel_transaction))
            builder.setMessage(context.getString(R.string.commissioner_tools_cancel_transaction_confirmation))
            builder.setPositiveButton(context.getString(R.string.commissioner_tools_confirmation_yes)
            ) { _, _ ->
                ViewUtils.dismissKeyboard(mRoot)
                // Rejection carries only the player id. The negative button's null listener just
                // dismisses the dialog.
                EventBus.getDefault().post(Events.FaabRejectBidsEvent(viewModel.playerId))
            }
            builder.setNegativeButton(context.getString(R.string.commissioner_tools_confirmation_no), null)
            builder.show()
        }
    }

    /**
     * An unedited bid is approved with the short event. An edited bid is approved with both
     * amounts only if it passes the budget check.
     */
    private class ApproveBidListener(var mViewHolder: AuctionedPlayerViewHolder, var auctionedPlayer: AuctionedPlayerModel, var mRoot: View) : View.OnClickListener {
        override fun onClick(v: View) {
            ViewUtils.dismissKeyboard(mRoot)
            val selectedIndex = mViewHolder.bidGroup!!.getSelectedBidIndex()

            val originalBid = auctionedPlayer.getOriginalBidAmount(selectedIndex)
            val currentBid = auctionedPlayer.getCurrentBidAmount(selectedIndex)
            // For example, original 30 and current 40 take this branch, while 30 and 30 fall
            // through to the plain approval.
            if(originalBid != currentBid){
                val teamBudget = auctionedPlayer.getTeamBudget(selectedIndex)

                // A current bid of -1 marks blank or unparseable text, and a team budget of -1
                // counts as no limit. For example, a current bid of 40 against a budget of 35
                // shows the dialog, but against a budget of -1 it posts "30" and "40".
                if(-1L != currentBid && (-1L == teamBudget || currentBid <= teamBudget)) {
                    EventBus.getDefault().post(Events.FaabProcessBidEvent(auctionedPlayer.getBidId(selectedIndex), auctionedPlayer.playerId, originalBid.toString(), currentBid.toString()))
                } else {
                    val message = mRoot.context.getString(R.string.commissioner_tools_invalid_bid_message, auctionedPlayer.getTeamName(selectedIndex), teamBudget.toString())
                    showInvalidBidDialog(mRoot.context, message)
                }
                // Returning here keeps the edited path from also posting the unedited approval
                // event.
                return
            }

            EventBus.getDefault().post(Events.FaabProcessBidEvent(auctionedPlayer.getBidId(selectedIndex), auctionedPlayer.playerId))
        }

        private fun showInvalidBidDialog(context: Context, message: String) {
            val builder = MaterialAlertDialogBuilder(context)
            builder.setTitle(mRoot.context.getString(R.string.commissioner_tools_invalid_bid))
            builder.setMessage(message)
            builder.setPositiveButton(mRoot.context.getString(R.string.commissioner_tools_confirmation_ok), null)
            builder.show()
        }

    }

    private class BidSelectedListener(var mViewModel: AuctionedPlayerModel) : BidGroup.BidEventsListener {
        /**
         * Keeping the selection in the model lets setupBidGroup restore it when the row is
         * rebound.
         */
        override fun bidSelectedAtIndex(index: Int) {
            mViewModel.selectedIndex = index
        }
    }

    private class BidChangeListener(var bid: BidModel): TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // Empty text, non-digits and values outside the Long range all give null, which is
            // stored as -1.
            val value = s.toString().toLongOrNull()
            bid.setCurrentBid(value ?: -1L)
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    }

    companion object {
        /**
         * Only HEADER_ITEM is tested against. Every other position gets BID_ITEM.
         */
        private const val BID_ITEM = 0
        private const val HEADER_ITEM = 1
    }

}
