/*
 * Lists a league's teams under one header row. Position 0 always renders the header string, and
 * each later position maps to teams[position - 1]. setData replaces the whole body and redraws
 * every row. Each team row shows the team name, its non-empty owner names joined by commas, and an
 * illegal-lineup marker. Tapping a row posts StartEditTeamLineupEvent on the default EventBus for
 * a subscriber elsewhere.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.setlineup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.league.Team
import com.renvivex.sports.fantasy.data.league.teams.LeagueTeamsBody
import com.renvivex.sports.fantasy.view.adapter.BaseRecyclerViewAdapter
import org.greenrobot.eventbus.EventBus

class TeamsAdapter : BaseRecyclerViewAdapter<RecyclerView.ViewHolder>() {
    var leagueTeamsBody: LeagueTeamsBody? = null

    fun setData(data: LeagueTeamsBody?) {
        this.leagueTeamsBody = data
        // This refreshes the whole list, since the old and new team lists are not compared.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_HEADER) {
            HeaderViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.list_item_commish_select_team_lineup_header,
                        parent,
                        false
                    )
            )
        } else {
            TeamViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_commish_set_lineup_team, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        var vh: TeamViewHolder? = null

        if (viewType == VIEW_TYPE_HEADER) {
            (holder as? HeaderViewHolder)?.title?.text =
                holder.itemView.context?.getString(R.string.commish_set_lineup_select_team)
            return
        } else {
            vh = holder as? TeamViewHolder
        }

        // Position 0 is the header, so teams are offset by one
        val team = leagueTeamsBody?.teams?.getOrNull(position - 1) ?: return
        // These values are captured per bind, and each rebind installs a new listener holding the
        // current team's values.
        val id = team.id
        val name = team.name

        vh?.teamName?.text = team.name
        vh?.ownerName?.text = getOwners(team)
        vh?.illegalLineup?.visibility = if (isLineupIllegal(team)) View.VISIBLE else View.GONE

        vh?.view?.setOnClickListener {
            // The team id must be non-null here or the tap throws; the name may be null.
            EventBus.getDefault().post(Events.StartEditTeamLineupEvent(id!!, name))
        }
    }

    /**
     * The count is the teams plus one header row, so 8 teams give 9 rows. With no body or null
     * teams the count is 0, so even the header is hidden.
     */
    override fun getItemCount(): Int = leagueTeamsBody?.teams?.size?.plus(1) ?: 0

    /**
     * Only the exact string "illegal" shows the marker; any other or null status hides it.
     */
    private fun isLineupIllegal(team: Team?): Boolean = team?.lineupStatus == "illegal"

    private fun getOwners(team: Team?): String {
        // Null owners and owners with null or empty names are dropped, so names A, "", B give "A,
        // B". A null owners list gives an empty string.
        return team?.owners?.mapNotNull {
            if (it?.name?.isNotEmpty() == true) it.name else null
        }?.joinToString() ?: ""
    }

    class TeamViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * A missing view, or one that is not a TextView, leaves the field null, and its bind is
         * skipped.
         */
        val teamName = view.findViewById<View>(R.id.team_name) as? TextView
        val ownerName = view.findViewById<View>(R.id.owner_name) as? TextView
        val illegalLineup = view.findViewById<View>(R.id.illegal_lineup) as? TextView
    }

    class HeaderViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val title = view.findViewById<View>(R.id.title) as? TextView
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) VIEW_TYPE_HEADER else VIEW_TYPE_TEAM
    }

    companion object {
        const val VIEW_TYPE_HEADER = 0x0
        const val VIEW_TYPE_TEAM = 0x1
    }
}
