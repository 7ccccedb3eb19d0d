/*
 * Turns a waiver order response into display rows, one per team, plus a flag for whether the
 * league uses a FAAB order. buildViewData takes the waiver order teams, or the FAAB order teams
 * when those are absent, formats each team's managers with FantasyDataUtils and flags the row
 * whose id matches the current fantasy team.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop.waiverorder

import android.content.Context

import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.roster.WaiverOrderBody
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.parseBoolean

data class WaiverOrderViewData(
    val teams: MutableList<WaiverOrderTeamViewItem>,
    val isFab: Boolean
) {
    companion object {
        fun buildViewData(
            context: Context,
            data: WaiverOrderBody?,
            fantasyTeam: FantasyTeam?
        ): WaiverOrderViewData {
            // A null response, or one with neither order, leaves this list empty, and the caller
            // still gets a valid object.
            val viewItems = mutableListOf<WaiverOrderTeamViewItem>()

            // Falls back to the FAAB order teams when there is no waiver order
            val teams = data?.waiver_order?.teams ?: data?.faab_order?.teams
            // This is true whenever a FAAB order is present, even when the rows came from the
            // waiver order.
            val isFaab = data?.faab_order != null
            teams?.forEach { team ->
                val managerNames =
                    FantasyDataUtils.formatManagers(
                        context,
                        team.owners,
                        team.is_vacant.parseBoolean()
                    )
                viewItems.add(
                    WaiverOrderTeamViewItem(
                        team.name,
                        managerNames,
                        team.logo,
                        team.order,
                        team.budget_remaining,
                        team.id == fantasyTeam?.teamId
                    )
                )
            }
            return WaiverOrderViewData(
                viewItems,
                isFaab
            )
        }
    }
}
