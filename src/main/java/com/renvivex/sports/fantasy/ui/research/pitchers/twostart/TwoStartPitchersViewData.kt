/*
 * Turns a two-start pitchers response into table rows for display. buildViewData reads the date
 * label and icon data, then maps each pitcher through buildTwoStartPitcher, which formats the
 * started percentage and the first two starts via buildOpponent. The fantasy team decides both the
 * per-row display options and whether the segmented controller is shown.
 */
package com.renvivex.sports.fantasy.ui.research.pitchers.twostart

import android.content.Context
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.datatable.IconAlerts
import com.renvivex.sports.fantasy.data.datatable.IconStates
import com.renvivex.sports.fantasy.data.datatable.PlayerDisplayOptions
import com.renvivex.sports.fantasy.data.datatable.buildDataTablePlayer
import com.renvivex.sports.fantasy.data.datatable.buildPlayerIconStates
import com.renvivex.sports.fantasy.data.profile.Pitcher
import com.renvivex.sports.fantasy.data.profile.PitcherAdditionalStarts
import com.renvivex.sports.fantasy.data.rosterresearch.TwoStartPitchersBody
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.ui.research.pitchers.probable.PitcherViewData
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.isNullOrDummyLeague
import com.renvivex.sports.fantasy.util.parseBoolean

data class TwoStartPitchersViewData(
	val dateRange: String,
	val pitchers: List<PitcherViewData>,
	val iconAlerts: IconAlerts?,
	val iconStates: IconStates?,
	val showSegmentedController: Boolean = false
) {

	companion object {

		/**
		 * A null body gives an empty date label and an empty list. The free-agent filter runs
		 * after mapping, so every pitcher is built first. Because of the `!= true` check, a null
		 * team counts as not a dummy league and still shows the segmented controller.
		 */
		fun buildViewData(context: Context, data: TwoStartPitchersBody? , freeAgentOnly: Boolean, fantasyTeam: FantasyTeam?): TwoStartPitchersViewData {
			val iconAlerts = data?.two_start_pitchers?.icon_alerts
			val iconStates = buildPlayerIconStates(data?.two_start_pitchers?.icon_states)
			val dateRange = data?.two_start_pitchers?.dates?.display_label ?: ""

			var pitcherList = data?.two_start_pitchers?.pitchers
				?.map { buildTwoStartPitcher(context, it, fantasyTeam) }
				?: emptyList()

			// Relies on freeAgentOrWaivers as set by buildDataTablePlayer for the given team id.
			if(freeAgentOnly) pitcherList = pitcherList.filter { it.player.freeAgentOrWaivers }

			return TwoStartPitchersViewData(
				dateRange = dateRange,
				pitchers = arrayListOf<PitcherViewData>().apply { addAll(pitcherList) },
				iconAlerts = iconAlerts,
				iconStates = iconStates,
				showSegmentedController = fantasyTeam?.isDummyLeague != true
			)
		}

		private fun buildTwoStartPitcher(context: Context, pitcher: Pitcher, myFantasyTeam: FantasyTeam?): PitcherViewData {
			val projected = context.getString(R.string.pitchers_start)
			val startDate1 = context.getString(R.string.pitchers_start_1)
			val startDate2 = context.getString(R.string.pitchers_start_2)

			// A percentstarted of 42 yields "42%"; a missing value yields an em dash.
			val percentOwned = pitcher.additional?.percentstarted?.let { "$it%" } ?: "\u2014"

			// Only the first two entries of starts are shown. A null additional or a null starts
			// passes null here, which buildOpponent still formats.
			val opp1 = buildOpponent(pitcher.additional?.starts?.get(0))
			val opp2 = buildOpponent(pitcher.additional?.starts?.get(1))

			// With no team or a dummy league, the action icon, next game and free-agent indicator
			// are off.
			val displayOptions = PlayerDisplayOptions(
				showActionIcon = !myFantasyTeam.isNullOrDummyLeague(),
				showNextGame = !myFantasyTeam.isNullOrDummyLeague(),
				showFreeAgentIndicator = !myFantasyTeam.isNullOrDummyLeague()
			)

			return PitcherViewData(
				player = pitcher.buildDataTablePlayer(myFantasyTeam?.teamId),
				playerDisplayOptions = displayOptions,
				nextGameInfo = null,
				dataCellTitle = projected,
				dataCellValue = percentOwned,
				leftStatTitle = startDate1,
				leftStatValue = opp1,
				rightStatTitle = startDate2,
				rightStatValue = opp2
			)
		}

		private fun buildOpponent(start: PitcherAdditionalStarts?): String {
			// Any start that does not parse as a home game, including a null one, gets "@".
			val gameLabel = if(parseBoolean(start?.home_game)) "vs" else "@"
			val opponent = start?.opp_team

			// Shows "TBA" only when both names are null; if either name is present, it is
			// shortened.
			val oppStarter = if(start?.opp_starter?.firstname == null && start?.opp_starter?.lastname == null)
				"TBA"
			else FantasyDataUtils.shortenPlayerName(start?.opp_starter?.firstname, start?.opp_starter?.lastname)

			// A home start against "BOS" with no starter names gives "vs BOS (TBA)".
			return "$gameLabel $opponent ($oppStarter)"
		}

	}
}
