/*
 * Passes a roster teams request for a RosterViewModel straight to its repository and returns the
 * data-or-error result unchanged.
 */
package com.renvivex.sports.fantasy.ui.roster

import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.roster.RosterTeamsBody
import com.renvivex.sports.fantasy.repository.roster.RosterTeamsRequest

internal suspend fun RosterViewModel.getRosterTeamsResponse(rosterTeamsRequest: RosterTeamsRequest):DataOrError<RosterTeamsBody> = repo.getRosterTeams(rosterTeamsRequest)
