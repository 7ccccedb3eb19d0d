package com.renvivex.sports.fantasy.data.adapters

import com.renvivex.sports.fantasy.data.team.assets.RosterLineup
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Because JSON can be `"key": ""` and just about anything else.
 *
 * The problem with the partially-conforming values is that there is often no
 * way to determine what data type the value should be.  Consider:
 * ```json
 * { "p": ["1", "2"] } // array
 * { "p": "" } // empty string
 * ```
 *
 * This adapter is mostly for robustness.
 */
class TeamAssetsRosterLineupJsonAdapter {
    val moshi = Moshi
        .Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    @FromJson
    fun fromJson(reader: JsonReader): RosterLineup {
        if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
            reader.skipValue()
            return RosterLineup()
        }

        // Read-ahead on a copy. Any other first key, or `{}`, takes the custom path.
        val isUsingNormalSerialization = reader
            .peekJson()
            .run {
                beginObject()
                hasNext() && "private_all_roster_groups" == nextName()
                // ^ This can changed if we don't always have this property
                // on the first line
            }

        if (isUsingNormalSerialization) {
            return moshi
                .adapter(RosterLineup::class.java)
                .fromJson(reader)!! // peek() guarantees non-null
        }

        // Custom serialization NOT using expected structure...
        //
        // We still expect roster groups, but who knows what data types the
        // values will be
        val lineup = RosterLineup()
        reader.beginObject()
        while (reader.hasNext()) {
            // Each key is a lineup type whose value should be an array of single-key objects like
            // `{"RB": ["1", "2"]}`.
            lineup.addRosterGroup(parseRosterGroup(reader, reader.nextName()))
        }
        reader.endObject()
        return lineup
    }

    private fun parseRosterGroup(reader: JsonReader, lineupType: String): RosterLineup.RosterGroup {
        val group = RosterLineup.RosterGroup(lineupType)

        // A non-array value still adds the group, just with no entries.
        if (reader.peek() != JsonReader.Token.BEGIN_ARRAY) {
            reader.skipValue()
            return group
        }

        reader.beginArray()
        while (reader.hasNext()) {
            // A non-object entry adds null to the group.
            group.add(parseRosterPositionAndPlayers(reader))
        }
        reader.endArray()
        return group
    }

    private fun parseRosterPositionAndPlayers(reader: JsonReader): RosterLineup.PlayerGroup? {
        if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
            reader.skipValue()
            return null
        }

        // Each entry must hold exactly one key: `{}` makes nextName throw, and a second key makes
        // endObject throw.
        reader.beginObject()
        val rosterPosition = reader.nextName() // actual position, like "RB"

        // `{"RB": ""}` gives PlayerGroup("RB", null); `{"RB": ["1", "2"]}` gives playerIds ["1",
        // "2"].
        if (reader.peek() != JsonReader.Token.BEGIN_ARRAY) {
            reader.skipValue()
            reader.endObject()
            return RosterLineup.PlayerGroup(
                position = rosterPosition,
                playerIds = null
            )
        }

        val playerIds = reader.readJsonValue() as List<String>
        reader.endObject()
        return RosterLineup.PlayerGroup(rosterPosition, playerIds)
    }

    // Written in the shape the custom path of fromJson reads, `{"active": [{"RB": ["1", "2"]}]}`;
    // no reflective adapter can be built for RosterLineup.
    @ToJson
    private fun writeJson(writer: JsonWriter, rosterLineup: RosterLineup?) {
        if (rosterLineup == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        for (group in rosterLineup.allRosterGroups) {
            writer.name(group.lineupType).beginArray()
            for (playerGroup in group.lineupPositions) {
                writer.beginObject().name(playerGroup.position).beginArray()
                playerGroup.playerIds.forEach { writer.value(it) }
                writer.endArray().endObject()
            }
            writer.endArray()
        }
        writer.endObject()
    }

    fun toJson(rosterLineup: RosterLineup): String {
        return moshi
            .adapter(RosterLineup::class.java)
            .toJson(rosterLineup)
    }
}
