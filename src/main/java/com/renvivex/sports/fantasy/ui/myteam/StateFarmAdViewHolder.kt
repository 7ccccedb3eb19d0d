/*
 * Shows one of two string resources in a lineup row, chosen only by the state string passed to
 * bind; all other bind arguments are ignored.
 */
package com.renvivex.sports.fantasy.ui.myteam

import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.common.PlayerStats
import com.renvivex.sports.fantasy.model.roster.RosterSlot

class StateFarmAdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LineupViewHolder {

    /**
     * Nullable, so a layout without this id makes bind a no-op instead of throwing.
     */
    var textView: TextView? = itemView.findViewById(R.id.state_farm_players_state)

    override fun bind(
        position: Int,
        rosterSlot: RosterSlot, timeFrameStats: Map<String, PlayerStats?>?,
        statFilter: List<String>, headerTotalProj: Map<String, Float>, dimLockedPlayers: Boolean,
        dailyBaseballEffectivePoint: String?, stateFarmState: String?
    ) {
        // Only the exact lowercase value "notoptimized" picks the formatted message; null, empty
        // or any other value shows the plain text.
        if ("notoptimized" == stateFarmState) {
            // fromHtml renders the resource's markup as styled text instead of showing the tags
            // literally.
            textView?.text = HtmlCompat.fromHtml(
                itemView.context.getString(R.string.state_farm_not_optimized),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        } else
            textView?.text = itemView.context.getString(R.string.state_farm_optimized)

    }
}
