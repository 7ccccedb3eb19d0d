/*
 * Sends a lineup submit request through the RosterViewModel's repository and returns the
 * data-or-error result unchanged.
 */
package com.renvivex.sports.fantasy.ui.roster

import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.roster.SubmitLineupRequest
import com.renvivex.sports.fantasy.repository.roster.SubmitLineupResponseBody

internal suspend fun RosterViewModel.submitLineupResponse(request: SubmitLineupRequest):DataOrError<SubmitLineupResponseBody> = repo.submitLineup(request)
