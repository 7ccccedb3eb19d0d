/*
 * Describes a chat participant, taking its id from the stored field or the auth map. Display
 * details are read from the nested Attrib and Team, and each getter returns null when a link is
 * missing.
 */
package com.renvivex.sports.fantasy.model.chat

import com.renvivex.sports.fantasy.util.FantasyDataUtils

class ChatUser {

    /**
     * Returns the stored id when non-empty, otherwise auth["id"] if that key exists, otherwise
     * null.
     */
    var id: String? = null
        get() = if (field != null && field!!.isNotEmpty()) {
            field
        } else {
            if (auth != null && auth!!.containsKey("id")) {
                auth!!["id"]
            } else {
                null
            }
        }

    var attrib: Attrib? = null
    var auth: Map<String, String>? = null
    var node_id: String? = null
    var token: String? = null
    var connectionTime: String? = null

    /**
     * Parses the silenced string with FantasyDataUtils.parseBoolean, and is false when attrib is
     * null.
     */
    val isSilenced: Boolean
        get() = if (attrib != null) FantasyDataUtils.parseBoolean(attrib!!.silenced) else false

    val name: String?
        get() = if (attrib != null) attrib!!.name else null

    val logo: String?
        get() = if (attrib != null && attrib!!.team != null) attrib!!.team!!.logo else null

    val teamName: String?
        get() = if (attrib != null && attrib!!.team != null) attrib!!.team!!.name else null

    val teamId: String?
        get() = if (attrib != null && attrib!!.team != null) attrib!!.team!!.id else null

    class Attrib {
        var silenced: String? = null
        var name: String? = null
        var team: Team? = null
    }

    class Team {
        var logo: String? = null
        var name: String? = null
        var id: String? = null
    }
}
