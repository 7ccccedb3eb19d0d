/*
 * Sends a scout player update through repo.updateScoutPlayer and returns its DataOrError, typed
 * with DummyBody rather than a player body.
 */
package com.renvivex.sports.fantasy.ui.player

import com.renvivex.sports.fantasy.data.DummyBody
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.player.ScoutPlayerRequest

private suspend fun PlayerViewModel.updateScoutPlayerResponse(request: ScoutPlayerRequest): DataOrError<DummyBody> =
    repo.updateScoutPlayer(request)
