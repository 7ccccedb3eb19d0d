/*
 * Makes no repository call of its own and returns whatever the view model's fetchOverview gives, a
 * DataOrError of the player overview body.
 */
package com.renvivex.sports.fantasy.ui.player

import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.player.PlayerOverviewBody

private suspend fun PlayerViewModel.fetchStatsDeferred(): DataOrError<PlayerOverviewBody> = fetchOverview()
