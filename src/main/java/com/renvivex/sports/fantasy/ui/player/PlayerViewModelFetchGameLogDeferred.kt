/*
 * Calls fetchGameLog with no selection argument and returns its DataOrError result unchanged.
 */
package com.renvivex.sports.fantasy.ui.player

import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.player.PlayerGameLogBody

private suspend fun PlayerViewModel.fetchGameLogDeferred(): DataOrError<PlayerGameLogBody> =
    fetchGameLog()
