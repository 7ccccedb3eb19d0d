/*
 * Gives UI code a suspend lookup of one player's pool info by sport, league and player id, passed
 * straight to the repository.
 */
package com.renvivex.sports.fantasy.ui.draftroom

import androidx.lifecycle.ViewModel

import com.renvivex.sports.fantasy.db.draftroom.DraftRoomRepository
import com.renvivex.sports.fantasy.db.draftroom.result.PlayerPoolInfoResult

import javax.inject.Inject

class DraftRoomViewModel @Inject constructor(
    private val repository: DraftRoomRepository
) : ViewModel() {

    /**
     * This must be called from a coroutine, and a null result from the repository is returned
     * unchanged.
     */
    suspend fun getPlayerPoolInfo(sport: String, leagueId: String, playerId: String): PlayerPoolInfoResult? {
        return repository.getPlayerPoolInfo(sport, leagueId, playerId)
    }
}
