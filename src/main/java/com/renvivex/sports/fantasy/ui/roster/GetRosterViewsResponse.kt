/*
 * Passes a roster views request for a RosterViewModel straight to its repository and returns the
 * data-or-error result unchanged.
 */
package com.renvivex.sports.fantasy.ui.roster

import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.roster.RosterViewsBody
import com.renvivex.sports.fantasy.repository.roster.RosterViewsRequest

internal suspend fun RosterViewModel.getRosterViewsResponse(rosterViewsRequest: RosterViewsRequest):DataOrError<RosterViewsBody> = repo.getRosterViews(rosterViewsRequest)
