/*
 * Hands a PlayerProfileRequest to repo.getPlayerOdds, so the odds are asked for with the same
 * request type as the player profile.
 */
package com.renvivex.sports.fantasy.ui.player

import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.player.PlayerOddsBody
import com.renvivex.sports.fantasy.repository.player.PlayerProfileRequest

private suspend fun PlayerViewModel.fetchPlayerOddsResponse(request: PlayerProfileRequest): DataOrError<PlayerOddsBody> = repo.getPlayerOdds(request)
