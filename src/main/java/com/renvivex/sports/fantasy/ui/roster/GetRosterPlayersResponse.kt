/*
 * Passes a roster players request for a RosterViewModel straight to its repository and returns the
 * data-or-error result as given.
 */
package com.renvivex.sports.fantasy.ui.roster

import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.roster.RosterPlayersBody
import com.renvivex.sports.fantasy.repository.roster.RosterPlayersRequest

internal suspend fun RosterViewModel.getRosterPlayersResponse(request: RosterPlayersRequest):DataOrError<RosterPlayersBody> = repo.getRosterPlayers(request)
