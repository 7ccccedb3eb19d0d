/*
 * Lists teams in the order they were given, numbering each row from 1 and showing the team's name
 * and remaining budget. The list passed to the constructor is kept and changed in place by
 * updateData, so the caller and the adapter share one list.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.adddrop.waiverorder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.transactions.waivers.Team
import com.renvivex.sports.fantasy.view.adapter.BaseRecyclerViewAdapter

/**
 * If null is passed, getItemCount returns 0 and updateData has no effect, so the adapter stays
 * empty.
 */
class WaiverOrderAdapter(
    val teams: MutableList<Team>? = mutableListOf()
) : BaseRecyclerViewAdapter<WaiverOrderAdapter.TeamViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamViewHolder {
        val view = inflate(parent, R.layout.list_item_waiver_order)
        return TeamViewHolder(view)
    }

    override fun onBindViewHolder(holder: TeamViewHolder, position: Int) {
        val team = teams?.getOrNull(position)
        // Numbers rows from one, so position 0 shows "1.".
        holder.teamOrder?.text = "${position + 1}."
        holder.teamName?.text = team?.name
        holder.teamBudget?.text = team?.budgetRemaining
    }

    override fun getItemCount(): Int {
        return teams?.size ?: 0
    }

    /**
     * Clears the list first, then appends teamList, so the old rows are replaced rather than added
     * to.
     */
    fun updateData(teamList: List<Team>) {
        teams?.clear()
        teams?.addAll(teamList)
        notifyDataSetChanged()
    }

    class TeamViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var teamName: TextView? = itemView.findViewById<View>(R.id.team_name) as? TextView
        var teamBudget: TextView? = itemView.findViewById<View>(R.id.team_budget) as? TextView
        var teamOrder: TextView? = itemView.findViewById<View>(R.id.team_order) as? TextView
    }

}
