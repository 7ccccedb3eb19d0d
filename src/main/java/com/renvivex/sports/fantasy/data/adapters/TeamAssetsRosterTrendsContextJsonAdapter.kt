/*
 * Reads a RosterTrendsContext whose player data may come in two shapes. Under a leading
 * "players_map" key, the reflective adapter reads it. As an object keyed directly by player id,
 * parsePlayer keeps only percent_owned and percent_started for each player. A player value that is
 * not an object is added as null, and input that is not an object at all yields an empty context.
 * Both write methods use the reflective adapter.
 */
package com.renvivex.sports.fantasy.data.adapters

import com.renvivex.sports.fantasy.data.team.assets.RosterTrendsContext
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Because JSON can be `"key": []` when it should be `"key": {}`,
 * we need custom serializers :(
 */
class TeamAssetsRosterTrendsContextJsonAdapter {
    val moshi = Moshi
        .Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    @FromJson
    fun fromJson(reader: JsonReader): RosterTrendsContext {
        if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
            reader.skipValue()
            return RosterTrendsContext()
        }

        // Peeking on a copy lets the check read the first name without advancing the reader used
        // below.
        val isUsingNormalSerialization = reader
            .peekJson()
            .run {
                beginObject()
                hasNext() && "players_map" == nextName()
                // ^ This can changed if we don't have any other properties
            }

        if (isUsingNormalSerialization) {
            return moshi
                .adapter(RosterTrendsContext::class.java)
                .nullSafe()
                .fromJson(reader)!! // peek() guarantees non-null
        }

        // Custom serialization...
        val context = RosterTrendsContext()
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: `{"9": {"percent_owned": "50"}, "10": []}` adds player 9 with percent_owned
            // set and adds player 10 as null.
            context.addPlayer(reader.nextName(), parsePlayer(reader))
        }
        reader.endObject()
        return context
    }

    private fun parsePlayer(reader: JsonReader): RosterTrendsContext.Player? {
        if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
            reader.skipValue()
            return null
        }

        val player = RosterTrendsContext.Player()
        reader.beginObject()
        while (reader.hasNext()) {
            // Every value is read as a FantasyApiString; only the
            // percentages are kept
            val key = reader.nextName()
            // Parsed before the key is checked, so the value of every key is consumed, ignored
            // ones included. This way the next nextName call lands on a name.
            val fantasyApiString = reader.parseFantasyApiString()
            when (key) {
                "percent_owned" -> player.percent_owned = fantasyApiString
                "percent_started" -> player.percent_started = fantasyApiString
            }
        }
        reader.endObject()
        return player
    }

    fun toJson(rosterTrendsContext: RosterTrendsContext): String {
        return moshi
            .adapter(RosterTrendsContext::class.java)
            .toJson(rosterTrendsContext)
    }

    @ToJson
    private fun writeJson(writer: JsonWriter, rosterTrendsContext: RosterTrendsContext?) {
        moshi
            .adapter(RosterTrendsContext::class.java)
            .toJson(writer, rosterTrendsContext)
    }
}
