/*
 * Loads the game log for the Batting selection via fetchGameLog and passes back its DataOrError
 * result unchanged.
 */
package com.renvivex.sports.fantasy.ui.player

import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.player.PlayerGameLogBody

private suspend fun PlayerViewModel.fetchGameLogBattingDeferred(): DataOrError<PlayerGameLogBody> =
    fetchGameLog(PlayerProfileBattingPitchingSelection.Batting)
