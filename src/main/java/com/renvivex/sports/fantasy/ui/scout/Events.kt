/*
 * Plain event types carried on the event bus between the scout list rows, the scout screen and the
 * code that removes scouted players; each one only holds the ids, names or result it was created
 * with.
 */
package com.renvivex.sports.fantasy.ui.scout

import com.renvivex.sports.fantasy.data.scout.ScoutTeamBody

class Events {

    class AddScoutPlayerAction(val playerId: String?)

    class TradeScoutPlayerAction(val teamId: String?, val playerId: String?)

    class RemoveScoutPlayerRequest(val playerId: String?, val playerName: String?)

    class OnPlayerClickEvent(val playerId: String?)

    class RemoveScoutPlayerResponse {
        val scoutTeamBody: ScoutTeamBody?
        val exception: Exception? = null

        constructor(scoutTeamBody: ScoutTeamBody?) {
            this.scoutTeamBody = scoutTeamBody
        }
    }

    class RefreshScoutTeamEvent
}
