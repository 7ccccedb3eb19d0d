/*
 * Supplies the league home top bar icons. Commissioner status comes from the view model, and a
 * missing fantasy team counts as not commissioner. Tooltip visibility is read from shared state
 * during composition, so the icons recompose when it changes.
 */
package com.renvivex.sports.fantasy.ui.league

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class LeagueHomeActions(
    private val viewModel: LeagueHomeViewModel,
    private val goToLeagueSettings: () -> Unit,
    private val goToCommishTools: () -> Unit,
    val showTooltipState: MutableState<Boolean>
): FantasyTopBarActions{


    @Composable
    override fun invoke(scope: RowScope){
        return LeagueHomeActionIcons(
            isCommissioner =  viewModel.fantasyTeam?.isCommissioner ?: false,
            showTooltip = showTooltipState.value,
            goToLeagueSettings =  goToLeagueSettings,
            goToCommishTools = goToCommishTools,
        )
    }
}
