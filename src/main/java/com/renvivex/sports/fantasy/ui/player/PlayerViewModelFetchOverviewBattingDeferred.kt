/*
 * Loads overview data for the Batting selection through the view model's fetchOverview and returns
 * its DataOrError result unchanged.
 */
package com.renvivex.sports.fantasy.ui.player

import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.player.PlayerOverviewBody

private suspend fun PlayerViewModel.fetchOverviewBattingDeferred(): DataOrError<PlayerOverviewBody> =
    fetchOverview(PlayerProfileBattingPitchingSelection.Batting)
