/*
 * Turns the league team and league date responses into the state for the add/drop summary screen.
 * buildViewData takes the first team and its first owner and converts the budget text to a number.
 * For leagues without daily lineups, it also builds effective-period choices that count down from
 * the league's period total and preselects the first one. The offer amount starts as null, and the
 * selected players start as an empty map.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.adddrop

import android.content.Context
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.league.LeagueDatesResponse
import com.renvivex.sports.fantasy.repository.league.TeamInfoResponse
import com.renvivex.sports.fantasy.view.composables.PlayerCellData

data class CommishAddDropSummaryViewData(
    val logoUrl: String,
    val teamName: String,
    val managerName: String,
    val isDailyLineup: Boolean,
    val policy: String,
    val minimumOffer: Int,
    val offerAmount: Int?,
    val remainingFabBudget: Int?,
    val selectedEffectiveIndex: Int?,
    val effectiveOptions: List<EffectiveOption>?,
    val seasonStartDate: String?,
    val selectedDate: String?,
    val currentDate: String?,
    val selectedPlayersToAddDrop: Map<SelectedPlayerType, List<PlayerCellData>> = emptyMap(),
) {
    companion object {
        fun buildViewData(
            teamInfoResponse: TeamInfoResponse?,
            leagueDatesResponse: LeagueDatesResponse?,
            isDailyLineup: Boolean,
            policy: String,
            minimumOffer: Int,
            remainingFabBudget: String?,
            fantasyTeam: FantasyTeam?,
            context: Context,
        ): CommishAddDropSummaryViewData {
            // Only the first team is used; with no team, the logo, name and manager become empty
            // strings.
            val teamInfo = teamInfoResponse?.teams?.firstOrNull()
            return CommishAddDropSummaryViewData(
                logoUrl = teamInfo?.logo.orEmpty(),
                teamName = teamInfo?.name.orEmpty(),
                managerName = teamInfo?.owners?.firstOrNull()?.name.orEmpty(),
                isDailyLineup = isDailyLineup,
                policy = policy,
                minimumOffer = minimumOffer,
                offerAmount = null,
                remainingFabBudget = remainingFabBudget?.toIntOrNull(),
                selectedEffectiveIndex = if (isDailyLineup) null else 0,
                effectiveOptions = if (isDailyLineup) null else leagueDatesResponse?.dates?.effective_period.getEffectiveOptions(
                    sport = fantasyTeam?.sport,
                    context = context,
                ),
                seasonStartDate = leagueDatesResponse?.dates?.season_start,
                selectedDate = leagueDatesResponse?.dates?.current_date,
                currentDate = leagueDatesResponse?.dates?.current_date,
            )
        }

        private fun String?.getEffectiveOptions(
            sport: String?,
            context: Context,
        ): List<EffectiveOption>? {
            // A null or unparsable receiver returns null instead of an empty list.
            val totalPeriods = this?.toIntOrNull() ?: return null
            // For example, "3" gives options with values "3", "2" and "1" in that order; "0" or a
            // negative count gives an empty list.
            return (totalPeriods downTo 1).map { index ->
                EffectiveOption(
                    label = getEffectiveDateString(
                        index = index,
                        sport = sport,
                        context = context,
                    ),
                    value = index.toString(),
                )
            }
        }

        /**
         * Only the sport "football" gets week labels; any other sport, including null, gets period
         * labels, and both insert the index into the text.
         */
        private fun getEffectiveDateString(index: Int, sport: String?, context: Context) =
            if (sport == "football") {
                context.getString(R.string.commish_tools_add_drop_effective_week, index)
            } else {
                context.getString(R.string.commish_tools_add_drop_effective_period, index)
            }
    }
}
