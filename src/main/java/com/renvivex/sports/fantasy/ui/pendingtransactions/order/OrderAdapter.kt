/*
 * Shows a league's waiver order as a RecyclerView list. setData takes the FAAB order when the body
 * has one and the plain waiver order otherwise, copies its teams into mTeamList and redraws the
 * whole list. Each row shows a 1-based rank and the team name, and adds the remaining budget only
 * in FAAB mode. A row is marked selected when its team id equals the id passed to the constructor.
 */
package com.renvivex.sports.fantasy.ui.pendingtransactions.order

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renvivex.sports.fantasy.data.transactions.waivers.Team
import com.renvivex.sports.fantasy.data.transactions.waivers.WaiverOrder
import com.renvivex.sports.fantasy.data.transactions.waivers.WaiverOrderBody
import com.renvivex.sports.fantasy.databinding.ListItemPendingOrderBinding

import java.util.Locale

class OrderAdapter(teamId: String?) : RecyclerView.Adapter<OrderAdapter.OrderViewHolder>() {

    var mTeamList: ArrayList<Team> = arrayListOf()

    /**
     * A null team id becomes an empty string, so the equality check in onBindViewHolder never
     * compares against null.
     */
    private val mTeamId: String = teamId ?: ""

    private var mIsFaab = false

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: WaiverOrderBody?) {
        val prevSize = mTeamList.size
        mTeamList.clear()

        // A null body leaves the list empty and keeps the previous FAAB flag.
        if (data == null) {
            notifyDataSetChanged()
            return
        }

        // FAAB order takes precedence over the plain waiver order
        val waiver: WaiverOrder? =
            if (data.faab_order != null) {
                mIsFaab = true
                data.faab_order
            } else {
                mIsFaab = false
                data.waiver_order
            }
        mTeamList.clear()
        // A null or empty team list leaves mTeamList empty, giving zero rows.
        waiver?.teams?.takeIf { it.isNotEmpty() }?.let {
            mTeamList.addAll(it)
        }
        notifyDataSetChanged()

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val binding = ListItemPendingOrderBinding.inflate(
            LayoutInflater.from(parent.context),parent,false)
        return OrderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val team = mTeamList[position]
        // Position 0 shows as "1", and Locale.US keeps the digits ASCII.
        holder.binding.position.text = String.format(Locale.US,"%d",position+1)
        holder.binding.name.text = team.name
        if(mIsFaab) {
            holder.binding.bid.text = team.budgetRemaining
            holder.binding.bid.visibility = View.VISIBLE
        } else {
            holder.binding.bid.visibility = View.GONE
        }
        holder.itemView.isSelected = mTeamId == team.id
    }

    override fun getItemCount(): Int = mTeamList.size


    class OrderViewHolder(val binding: ListItemPendingOrderBinding) :
        RecyclerView.ViewHolder(binding.root)

}
