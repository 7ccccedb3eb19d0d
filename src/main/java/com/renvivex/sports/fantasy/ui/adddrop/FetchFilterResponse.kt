/*
 * Fetches roster view filter options by handing the request straight to the repository.
 */
package com.renvivex.sports.fantasy.ui.adddrop

import com.renvivex.sports.fantasy.repository.roster.RosterViewsRequest

internal suspend fun AddDropViewModel.fetchFilterResponse(viewFilterRequest: RosterViewsRequest) =
    repo.getRosterViews(viewFilterRequest)
