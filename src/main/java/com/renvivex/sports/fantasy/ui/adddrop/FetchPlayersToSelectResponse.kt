/*
 * Fetches players available to add or drop by passing the request to the repository.
 */
package com.renvivex.sports.fantasy.ui.adddrop

import com.renvivex.sports.fantasy.repository.roster.AddDropPlayersRequest

internal suspend fun AddDropViewModel.fetchPlayersToSelectResponse(request: AddDropPlayersRequest) =
    repo.getAddDropPlayers(request)
