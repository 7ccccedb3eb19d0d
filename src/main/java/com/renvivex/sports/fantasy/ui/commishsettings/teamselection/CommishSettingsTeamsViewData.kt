/*
 * Builds the team-selection screen state from two optional bodies, roster teams and league rules,
 * mapping each team into a row and lifting three transaction rules into flat fields. Missing data
 * degrades to an empty list, null values or false instead of failing.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.teamselection

import android.content.Context

import com.renvivex.sports.fantasy.repository.league.LeagueRulesBody
import com.renvivex.sports.fantasy.repository.roster.RosterTeamsBody
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.parseBoolean

data class CommishSettingsTeamsViewData(
    val teams: List<CommishEditLineupTeam>,
    val policy: String?,
    val isDailyLineup: Boolean,
    val minimumOfferAmount: Int?
) {
    companion object {
        fun buildViewData(
            teamsBody: RosterTeamsBody?,
            rulesBody: LeagueRulesBody?,
            context: Context
        ): CommishSettingsTeamsViewData {
            // A null body or null team list yields an empty list, and null id, logo, name or
            // formatted owners become empty strings.
            val teams = teamsBody
                ?.teams
                ?.map { body ->
                    CommishEditLineupTeam(
                        teamId = body.id.orEmpty(),
                        teamLogo = body.logo.orEmpty(),
                        teamName = body.name.orEmpty(),
                        owners = FantasyDataUtils.formatManagers(
                            context,
                            body.owners,
                            body.is_vacant.parseBoolean()
                        ).orEmpty(),
                        remainingFabBudget = body.budget_remaining,
                    )
                }.orEmpty()
            val policy = rulesBody?.rules?.transactions?.add_drop_policy?.valueAsString
            // Exact, case-sensitive match, so any other value or a missing rule gives false.
            val isDailyLineup: Boolean = rulesBody?.rules?.transactions?.lineup_effective == "daily"
            // toDoubleOrNull() first so decimal values don't throw a NumberFormatException
            val minimumOfferAmount: Int? =
                rulesBody?.rules?.transactions?.add_drop_faab_minimum_offer?.valueAsString?.toDoubleOrNull()
                    ?.toInt()
            // The minimum offer is truncated toward zero, so "12.9" becomes 12, while a
            // non-numeric string gives null.
            return CommishSettingsTeamsViewData(teams, policy, isDailyLineup, minimumOfferAmount)
        }
    }
}
