/*
 * Loads a player's profile by passing the request unchanged to repo.getPlayerProfile, with success
 * or failure coming back in the DataOrError wrapper.
 */
package com.renvivex.sports.fantasy.ui.player

import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.player.PlayerProfileBody
import com.renvivex.sports.fantasy.repository.player.PlayerProfileRequest

private suspend fun PlayerViewModel.fetchPlayerProfileResponse(playerProfileRequest: PlayerProfileRequest): DataOrError<PlayerProfileBody> =
    repo.getPlayerProfile(playerProfileRequest)
