/*
 * Binds one team entry of a data table to a TeamCell: the displayed name follows the options' name
 * key, a logo and bye-week text are shown only when enabled, and a tap sends the team to the
 * table's click listener. createView builds the empty cell, and bindView fills it. bindView does
 * nothing if it is given any other view type.
 */
package com.renvivex.sports.fantasy.data.datatable.items

import android.content.Context
import android.view.View
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.datatable.DataTableTeam
import com.renvivex.sports.fantasy.data.datatable.TeamDisplayOptions
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableClickListener
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.view.TeamCell
import java.util.Locale

data class DataTableTeamItem(val team: DataTableTeam?, val displayOptions: TeamDisplayOptions) : DataTableItem() {
    override fun bindView(
        view: View,
        sport: String?,
        dataTableClickListener: StructuredDataTableClickListener?
    ) {
        // A view that is not a TeamCell is silently skipped and gets no data.
        val cell = view as? TeamCell ?: return
        cell.name = getTeamName(team, displayOptions)

        cell.showTeamImage = displayOptions.showLogo
        if (cell.showTeamImage) {
            // When the logo is hidden, the method leaves the cell's existing logo URL untouched.
            cell.teamLogoUrl = FantasyDataUtils.getUrlForTeamLogo(cell.context, sport, team?.abbr)
        }

        cell.showSecondaryText = displayOptions.showByeWeek
        if (cell.showSecondaryText) {
            // With a null team, a null week is passed as the format argument of the bye string.
            cell.secondaryText = cell.context.getString(R.string.bye, team?.bye_week)
        }

        cell.clickListener = {
            team?.let {
                dataTableClickListener?.onTeamClicked(it)
            }
        }
    }

    // Unknown or missing name keys fall back to the upper-cased abbreviation
    private fun getTeamName(team: DataTableTeam?, displayOptions: TeamDisplayOptions): String? {
        // For example, nameKey "abbr" with abbr "ne" gives "NE". Locale.ROOT keeps the
        // upper-casing the same whatever the device language.
        return when (displayOptions.nameKey) {
            "nickname" -> team?.nickname
            "name" -> team?.name
            "abbr" -> team?.abbr?.uppercase(Locale.ROOT)
            "short_name" -> team?.short_name
            else -> team?.abbr?.uppercase(Locale.ROOT)
        }
    }

    companion object {
        fun createView(context: Context): View {
            return TeamCell(context)
        }
    }
}
