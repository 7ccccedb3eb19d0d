/*
 * Models one draft-room message. It holds a success flag plus whatever parts the message carries,
 * such as a new state, a full state or delta, picks, team data or comma-separated player lists.
 */
package com.renvivex.sports.fantasy.model.draftroom

import android.text.TextUtils

class Payload {
    var success: Boolean = false
    var newstate: NewState? = null
    var playerid: String? = null
    /**
     * Refers to the nested Payload.Pick below, not FullState.Pick.
     */
    var picks: List<Pick> = emptyList()
    var fullstate: FullState? = null
    var fullstatedelta: FullState? = null
    var list: String? = null
    var teamid: String? = null
    var newlist: String? = null
    var errorid: String? = null
    var teamdata: TeamData? = null
    var ownerid: String? = null

    class Pick {
        var source: String? = null
        var teamid: String? = null
        var skipped: String? = null
        var playerid: String? = null

        override fun toString(): String {
            return ("[Pick] source: " + source
                    + " playerid: " + playerid
                    + " teamid: " + teamid
                    + " skipped: " + skipped)
        }
    }

    fun hasList(): Boolean {
        return !TextUtils.isEmpty(list)
    }

    /**
     * Splits on commas without trimming. Null yields an empty array, while an empty string yields
     * one empty element.
     */
    fun getPlayerIdsFromList(): Array<String> {
        return if (list == null) {
            arrayOf()
        } else {
            list!!.split(",").toTypedArray()
        }
    }

    fun hasNewList(): Boolean {
        return !TextUtils.isEmpty(newlist)
    }

    /**
     * Uses the same splitting rule as getPlayerIdsFromList, applied to newlist.
     */
    fun getPlayerIdsFromNewList(): Array<String> {
        return if (newlist == null) {
            arrayOf()
        } else {
            newlist!!.split(",").toTypedArray()
        }
    }
}
