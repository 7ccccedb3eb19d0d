/*
 * Loads career stats for the Batting selection through the view model's fetchCareerStats and
 * returns its DataOrError result unchanged.
 */
package com.renvivex.sports.fantasy.ui.player

import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.player.PlayerCareerStatsBody

private suspend fun PlayerViewModel.fetchCareerStatsBattingDeferred(): DataOrError<PlayerCareerStatsBody> =
    fetchCareerStats(PlayerProfileBattingPitchingSelection.Batting)
