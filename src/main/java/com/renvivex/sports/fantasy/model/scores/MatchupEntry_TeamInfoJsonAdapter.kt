/*
 * Converts MatchupEntry.TeamInfo to and from JSON with Moshi. fromJson walks the object once,
 * matches each name against a seven-entry options list and stores values in locals. Only after
 * endObject does it build a default TeamInfo and overwrite the fields that appeared. Nullable
 * fields track presence with Set flags, the two booleans track it by staying null, and a JSON null
 * for either boolean is an error. toJson writes all seven fields in the same order as the options
 * list.
 */
package com.renvivex.sports.fantasy.model.scores

import com.renvivex.sports.fantasy.data.league.Team
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MatchupEntry_TeamInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MatchupEntry.TeamInfo>() {
    /**
     * The index order here drives branches 0 to 6 below; adding a name means adding a branch at
     * the same position.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("team", "teamId", "points",
        "matchupStatus", "isWinner", "isATie", "opponentTeamId")

    private val nullableTeamAdapter: JsonAdapter<Team?> = moshi.adapter<Team>(Team::class.java,
        emptySet(), "team")

    /**
     * This one String adapter also serves points, matchupStatus and opponentTeamId, although it is
     * looked up under the teamId name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
        emptySet(), "teamId")

    /**
     * Both boolean fields share this adapter; a null from it is rejected at each call site.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "isWinner")

    override fun fromJson(reader: JsonReader): MatchupEntry.TeamInfo {
        var team: Team? = null
        var teamSet: Boolean = false
        var teamId: String? = null
        var teamIdSet: Boolean = false
        var points: String? = null
        var pointsSet: Boolean = false
        var matchupStatus: String? = null
        var matchupStatusSet: Boolean = false
        // The booleans need no Set flag, because an explicit null throws, so null here can only
        // mean the name was absent.
        var isWinner: Boolean? = null
        var isATie: Boolean? = null
        var opponentTeamId: String? = null
        var opponentTeamIdSet: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    team = this.nullableTeamAdapter.fromJson(reader)
                    teamSet = true
                }
                1 -> {
                    teamId = this.nullableStringAdapter.fromJson(reader)
                    teamIdSet = true
                }
                2 -> {
                    points = this.nullableStringAdapter.fromJson(reader)
                    pointsSet = true
                }
                3 -> {
                    matchupStatus = this.nullableStringAdapter.fromJson(reader)
                    matchupStatusSet = true
                }
                4 -> isWinner = this.booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("isWinner", "isWinner", reader)
                5 -> isATie = this.booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("isATie", "isATie", reader)
                6 -> {
                    opponentTeamId = this.nullableStringAdapter.fromJson(reader)
                    opponentTeamIdSet = true
                }
            }
        }
        reader.endObject()
        return MatchupEntry.TeamInfo().apply {
            if (teamSet) this.team = team
            if (teamIdSet) this.teamId = teamId
            if (pointsSet) this.points = points
            if (matchupStatusSet) this.matchupStatus = matchupStatus
            // An absent isWinner or isATie keeps the constructor default false, so an object
            // holding only team and teamId reads as a side that neither won nor tied.
            this.isWinner = isWinner ?: this.isWinner
            this.isATie = isATie ?: this.isATie
            if (opponentTeamIdSet) this.opponentTeamId = opponentTeamId
        }
    }

    override fun toJson(writer: JsonWriter, value_: MatchupEntry.TeamInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("team")
        this.nullableTeamAdapter.toJson(writer, value_.team)
        writer.name("teamId")
        this.nullableStringAdapter.toJson(writer, value_.teamId)
        writer.name("points")
        this.nullableStringAdapter.toJson(writer, value_.points)
        writer.name("matchupStatus")
        this.nullableStringAdapter.toJson(writer, value_.matchupStatus)
        writer.name("isWinner")
        // Booleans are always written as true or false, never null, so output written here reads
        // back without the unexpectedNull error.
        this.booleanAdapter.toJson(writer, value_.isWinner)
        writer.name("isATie")
        this.booleanAdapter.toJson(writer, value_.isATie)
        writer.name("opponentTeamId")
        this.nullableStringAdapter.toJson(writer, value_.opponentTeamId)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 43 is the exact label length: 21 prefix characters, 21 for
        // MatchupEntry.TeamInfo and one closing paren.
        return buildString(capacity = 43) {
            append("GeneratedJsonAdapter(").append(
                "MatchupEntry.TeamInfo").append(')')
        }
    }
}
