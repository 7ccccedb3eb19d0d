/*
 * Binds the header rows that open each section of the lineup list. The title is chosen from the
 * header slot's roster position and status. Each stat column shows its label, abbreviated when
 * minimized labels are requested. A proj column instead shows the section's projected-points total
 * when the totals map holds one.
 */
package com.renvivex.sports.fantasy.ui.myteam

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.common.PlayerStats
import com.renvivex.sports.fantasy.model.roster.RosterSlot
import com.renvivex.sports.fantasy.model.roster.RosterStatus
import com.renvivex.sports.fantasy.util.FantasyDataUtils

/**
 * showMinimizedStat switches the column labels to their short forms.
 */
class LineupRowStickHeaderViewHolder(itemView: View, private val showMinimizedStat: Boolean = false) : RecyclerView.ViewHolder(itemView), LineupViewHolder {
    private val headerTitle: TextView = itemView.findViewById(R.id.header_title)
    private val statContainer: ViewGroup = itemView.findViewById(R.id.data_table_stat_col)

    override fun bind(position: Int, rosterSlot: RosterSlot, timeFrameStats: Map<String, PlayerStats?>?,
                      statFilter: List<String>, headerTotalProj: Map<String, Float>, dimLockedPlayers: Boolean,
                      dailyBaseballEffectivePoint: String?, stateFarmState: String?) {
        if ("players" == rosterSlot.rosterPosition) {
            headerTitle.text = RosterStatus.getRosterStatusDescription(rosterSlot.rosterStatus).toString()
        } else {
            headerTitle.text = when (rosterSlot.rosterStatus) {
                "A" -> rosterSlot.rosterPosition
                "RS" -> "Reserves"
                "PR", "I", "ML" -> RosterStatus.getRosterStatusShortDescription(rosterSlot.rosterStatus)
                else -> "-"
            }
        }

        // manage the stat columns
        val statLabels = rosterSlot.statLabel
        var statText: String?
        for (i in statLabels.indices) {
            // Labels outside the abbreviation table stay unchanged even in minimized mode; for
            // example, "ROSTERED" becomes "ROST%".
            var minimizedStatLabel = statLabels[i]
            val statView = statContainer.getChildAt(i + 1) as TextView

            if (showMinimizedStat) {
                minimizedStatLabel = when (statLabels[i]) {
                    "PERIOD" -> "PER"
                    "SALARY" -> "SAL"
                    "CONTR" -> "CON"
                    "START" -> "ST%"
                    "ROSTERED" -> "ROST%"
                    "OPP RK" -> "OPRK"
                    else -> statLabels[i]
                }
            }

            // display header proj_point info
            if ("proj".equals(statFilter[i], ignoreCase = true)) {
                // Totals are keyed by position and status joined with an underscore, so position
                // "BN" with status "A" looks up "BN_A". statFilter is indexed in step with
                // statLabels and must be at least as long.
                val key = "${rosterSlot.rosterPosition}_${rosterSlot.rosterStatus}"
                statText = if (headerTotalProj.containsKey(key)) {
                    // When the key is missing, the column falls back to its label instead of a
                    // total.
                    itemView.context.getString(R.string.header_stat_pts_proj, FantasyDataUtils.formatStatNumberOnePlaces(headerTotalProj[key]?: 0.0f))
                } else {
                    minimizedStatLabel
                }
            } else {
                statText = minimizedStatLabel
            }

            statView.text = statText
            statView.visibility = View.VISIBLE
        }
    }

}
