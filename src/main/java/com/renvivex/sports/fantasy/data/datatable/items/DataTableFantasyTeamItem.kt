/*
 * Binds one fantasy team row onto a TeamCell from createView: a name chosen by nameKey, an
 * optional logo and manager line, notations as a position, and a click that reports the team. Each
 * optional part is assigned only when its flag is on, so a hidden part keeps its earlier content.
 */
package com.renvivex.sports.fantasy.data.datatable.items

import android.content.Context
import android.view.View
import com.renvivex.sports.fantasy.data.datatable.DataTableFantasyTeam
import com.renvivex.sports.fantasy.data.datatable.FantasyTeamDisplayOptions
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableClickListener
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.parseBoolean
import com.renvivex.sports.fantasy.view.TeamCell

data class DataTableFantasyTeamItem(val team: DataTableFantasyTeam?,
                                    val displayOptions: FantasyTeamDisplayOptions)
    : DataTableItem() {
    override fun bindView(view: View, sport: String?, dataTableClickListener: StructuredDataTableClickListener?) {
        (view as? TeamCell)?.apply {
            name = getTeamName(team, displayOptions)
            showTeamImage = displayOptions.showAvatar
            circleCropLogo = true

            if (showTeamImage) {
                teamLogoUrl = team?.logo
            }
            showSecondaryText = displayOptions.showManager

            if (showSecondaryText) {
                secondaryText = FantasyDataUtils.formatManagers(context, team?.owners, team?.is_vacant.parseBoolean())
            }
            // Missing or blank notations hide the position, so "  " hides it while "IR" shows it.
            showPosition = !team?.notations.isNullOrBlank()

            if (showPosition) {
                position = team?.notations
            }

            // The handler is attached even for a null team, but it reaches the listener only when
            // both the team and the listener are non-null.
            clickListener = {
                if(team != null) {
                    dataTableClickListener?.onFantasyTeamClicked(team)
                }
            }
        }
    }

    /**
     * Maps nameKey to a team field and uppercases only abbr, so "abbr" with abbr "bos" gives
     * "BOS"; an unknown key falls back to name.
     */
    private fun getTeamName(team: DataTableFantasyTeam?, displayOptions: FantasyTeamDisplayOptions): String? {
        when (displayOptions.nameKey) {
            "name" -> return team?.name
            "long_abbr" -> return team?.long_abbr
            "short_name" -> return team?.short_name
            "abbr" -> return team?.abbr?.uppercase()
        }
        return team?.name
    }

    companion object {
        fun createView(context: Context): View {
            return TeamCell(context)
        }
    }
}
