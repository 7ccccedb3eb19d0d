/*
 * Asks the view model's repo for the news that matches the given profile request and returns its
 * DataOrError result directly, with no other step.
 */
package com.renvivex.sports.fantasy.ui.player

import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.player.PlayerNewsBody
import com.renvivex.sports.fantasy.repository.player.PlayerProfileRequest

private suspend fun PlayerViewModel.fetchNewsResponse(
    request: PlayerProfileRequest,
): DataOrError<PlayerNewsBody> = repo.getPlayerNews(request)
