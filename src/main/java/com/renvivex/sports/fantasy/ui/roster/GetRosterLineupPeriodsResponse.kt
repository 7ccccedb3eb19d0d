/*
 * Passes a lineup-periods request for a RosterViewModel straight to its repository and returns the
 * repository's data-or-error result unchanged.
 */
package com.renvivex.sports.fantasy.ui.roster

import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.roster.RosterLineupPeriodsBody
import com.renvivex.sports.fantasy.repository.roster.RosterLineupPeriodsRequest

internal suspend fun RosterViewModel.getRosterLineupPeriodsResponse(rosterLineupPeriodsRequest: RosterLineupPeriodsRequest):DataOrError<RosterLineupPeriodsBody> = repo.getRosterLineupPeriods(rosterLineupPeriodsRequest)
