/*
 * Fetches the remaining schedule through repo.getPlayerRemainingSchedule, which takes a
 * PlayerProfileRequest, so a caller can pass the same request it built for the profile.
 */
package com.renvivex.sports.fantasy.ui.player

import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.player.PlayerProfileRequest
import com.renvivex.sports.fantasy.repository.player.PlayerRemainingScheduleBody

private suspend fun PlayerViewModel.fetchRemainingScheduleResponse(remainingScheduleRequest: PlayerProfileRequest): DataOrError<PlayerRemainingScheduleBody> =
    repo.getPlayerRemainingSchedule(remainingScheduleRequest)
