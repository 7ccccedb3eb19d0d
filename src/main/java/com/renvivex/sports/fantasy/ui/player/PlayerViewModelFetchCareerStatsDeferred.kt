/*
 * Calls fetchCareerStats with no selection argument and returns its DataOrError result unchanged.
 */
package com.renvivex.sports.fantasy.ui.player

import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.player.PlayerCareerStatsBody

private suspend fun PlayerViewModel.fetchCareerStatsDeferred(): DataOrError<PlayerCareerStatsBody> =
    fetchCareerStats()
