/*
 * Shows a header row followed by one row per team, sorted by name, for picking a team in the
 * commissioner add/drop flow. setData replaces the team list and the waiver flag, then redraws
 * everything. getItemViewType and getItemCount both reserve position 0 for the header, so team
 * rows read teams at position minus one. Clicks are not handled here but posted on the default
 * EventBus: the header's waiver-order link posts ShowWaiverOrderEvent, and a team row posts
 * TeamSelectedEvent with that team's id, name and remaining budget.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.adddrop.selectteam

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.league.Owner
import com.renvivex.sports.fantasy.data.transactions.waivers.Team
import com.renvivex.sports.fantasy.ui.commissionertools.adddrop.Events
import com.renvivex.sports.fantasy.view.adapter.BaseRecyclerViewAdapter

import org.greenrobot.eventbus.EventBus

class TeamsAdapter : BaseRecyclerViewAdapter<RecyclerView.ViewHolder>() {

    var teams: MutableList<Team> = mutableListOf()
    var usesWaivers = false

    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_TEAM = 1
    }

    /**
     * Replaces the contents with a name-sorted copy of data. A null list leaves only the header
     * row, and usesWaivers falls back to false when the caller omits it.
     */
    fun setData(data: List<Team>?, usesWaivers: Boolean = false) {
        teams.clear()
        data?.let { teams.addAll(it.sortedBy { team -> team.name }) }
        this.usesWaivers = usesWaivers
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_HEADER) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_commish_select_team_lineup_header, parent, false)
            HeaderViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_commish_set_lineup_team, parent, false)
            TeamViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_HEADER -> {
                val headerViewHolder = holder as? HeaderViewHolder
                headerViewHolder?.title?.text = holder.itemView.context.getString(R.string.commish_add_drop_select_team)
                // The waiver-order link is only made visible and clickable when usesWaivers is
                // set; otherwise it keeps whatever visibility the header layout gives it.
                if (usesWaivers) {
                    headerViewHolder?.waiverOrder?.visibility = View.VISIBLE
                    headerViewHolder?.waiverOrder?.setOnClickListener { EventBus.getDefault().post(Events.ShowWaiverOrderEvent()) }
                }
            }
            VIEW_TYPE_TEAM -> {
                val teamViewHolder = holder as? TeamViewHolder
                // Position 0 is the header row
                val team = teams.getOrNull(position - 1)
                if (team != null) {
                    teamViewHolder?.teamName?.text = team.name
                    teamViewHolder?.ownerName?.text = team.owners.getOwners()
                    // Copying these values into locals means the click listener posts the values
                    // this row was bound with.
                    val id = team.id
                    val name = team.name
                    val budget = team.budgetRemaining
                    teamViewHolder?.view?.setOnClickListener { EventBus.getDefault().post(Events.TeamSelectedEvent(id, name, budget)) }
                }
            }
        }
    }

    /**
     * The extra row is the header, so 3 teams give 4 rows, and positions 1 to 3 map to teams 0 to
     * 2.
     */
    override fun getItemCount() = teams.count() + 1

    /**
     * Drops owners whose name is null or empty and joins the rest with the default ", " separator.
     * A null owner list gives an empty string. For example, names "A", "" and "B" give "A, B".
     */
    private fun List<Owner>?.getOwners() = this?.mapNotNull { if (it.name.isNullOrEmpty()) null else it.name }.orEmpty().joinToString()

    override fun getItemViewType(position: Int) = if (position == 0) VIEW_TYPE_HEADER else VIEW_TYPE_TEAM

    class HeaderViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The safe cast leaves the field null when the view is missing or not a TextView, and the
         * bind code then skips it through ?. calls.
         */
        val title: TextView? = view.findViewById<View>(R.id.title) as? TextView
        val waiverOrder: TextView? = view.findViewById<View>(R.id.waiver_order) as? TextView
    }

    class TeamViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val teamName: TextView? = view.findViewById<View>(R.id.team_name) as? TextView
        val ownerName: TextView? = view.findViewById<View>(R.id.owner_name) as? TextView
    }
}
