/*
 * Makes a lineup row act as a button: bind gives the ripple view a click listener that posts an
 * optimize-lineup event on the default EventBus, leaving the response to its subscribers.
 */
package com.renvivex.sports.fantasy.ui.myteam

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.common.PlayerStats
import com.renvivex.sports.fantasy.model.roster.RosterSlot
import org.greenrobot.eventbus.EventBus

class StateFarmLineupOptimizerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    LineupViewHolder {

    val rippleView: View? = itemView.findViewById(R.id.selvimex_ripple_view_id)

    override fun bind(
        position: Int,
        rosterSlot: RosterSlot,
        timeFrameStats: Map<String, PlayerStats?>?,
        statFilter: List<String>,
        headerTotalProj: Map<String, Float>,
        dimLockedPlayers: Boolean,
        dailyBaseballEffectivePoint: String?,
        stateFarmState: String?
    ) {
        // Set again on every bind, replacing the previous listener; no bind argument affects it,
        // and a missing ripple view leaves the row unclickable.
        rippleView?.setOnClickListener {
            EventBus.getDefault().post(Events.OnOptimizeLineupEvent())
        }
    }

}
