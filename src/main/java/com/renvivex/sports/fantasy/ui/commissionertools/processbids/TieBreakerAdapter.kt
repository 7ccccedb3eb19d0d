/*
 * Lists bidders in tie-breaker order, showing each one's rank, name and budget. updateData
 * replaces the whole list and redraws it, and every row reads its model by position.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.processbids

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.commissionertools.processbids.models.BidderModel
import com.renvivex.sports.fantasy.view.adapter.BaseRecyclerViewAdapter

class TieBreakerAdapter : BaseRecyclerViewAdapter<TieBreakerAdapter.BidderViewHolder>() {
    var mBidders: MutableList<BidderModel> = mutableListOf()

    /**
     * Clears and refills the existing list rather than swapping it for a new one; a null argument
     * throws at bidders!!.
     */
    fun updateData(bidders: List<BidderModel>?) {
        mBidders.clear()
        mBidders.addAll(bidders!!)
        // A full refresh, because the old and new lists are never compared.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BidderViewHolder {
        return BidderViewHolder(inflate(parent, R.layout.list_item_tie_breaker_order))
    }

    override fun onBindViewHolder(holder: BidderViewHolder, position: Int) {
        val itemModel = mBidders[position]
        // The rank is 1-based, so the bidder at position 0 shows "1.".
        holder.bidderOrder!!.text = "${position + 1}."
        holder.bidderName!!.text = itemModel.bidderName
        holder.bidderBudget!!.text = itemModel.bidderBudget
    }

    override fun getItemCount(): Int {
        return mBidders.size
    }

    /**
     * Looks up the three TextViews once per created view so that binding does not search the view
     * tree again.
     */
    inner class BidderViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        var bidderName: TextView? = itemView!!.findViewById(R.id.bidder_name)
        var bidderBudget: TextView? = itemView!!.findViewById(R.id.bidder_budget)
        var bidderOrder: TextView? = itemView!!.findViewById(R.id.bidder_order)

    }
}
