/*
 * Collects scout team changes as a list of player records, each marked add or delete, and
 * serializes the list with Moshi under a players key.
 */
package com.renvivex.sports.fantasy.repository.payload

import android.text.TextUtils
import com.orhanobut.logger.Logger
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class ScoutTeamPayload {
    var players: MutableList<Player> = ArrayList()

    /**
     * Null or empty ids are ignored here and in the removal method.
     */
    fun addPlayerToScoutTeam(playerId: String?) {
        if (TextUtils.isEmpty(playerId)) {
            return
        }

        val player = Player()
        player.id = playerId
        player.state = Player.STATE_ADD
        players.add(player)
    }

    /**
     * Appends a delete record rather than removing an earlier add, so adding then removing id 7
     * leaves two entries in that order; duplicates are not filtered.
     */
    fun removePlayerFromScoutTeam(playerId: String?) {
        if (TextUtils.isEmpty(playerId)) {
            return
        }

        val player = Player()
        player.id = playerId
        player.state = Player.STATE_DELETE
        players.add(player)
    }

    fun toJson(): String {
        return try {
            Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(Any::class.java).toJson(this)
        } catch (e: Exception) {
            Logger.d("Failed to convert to Json", e)
            ""
        }
    }

    class Player {
        var id: String? = null
        var state: String? = null

        companion object {
            const val STATE_ADD = "add"
            const val STATE_DELETE = "delete"
        }
    }
}
