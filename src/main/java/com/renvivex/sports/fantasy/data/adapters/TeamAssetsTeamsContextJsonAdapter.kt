/*
 * Reads a TeamsContext from JSON that may use either of two shapes. The class's own shape is
 * recognised by "teams_map" as the first key and goes to a reflective adapter from a Moshi that
 * holds no custom adapters. A bare object keyed by team is read by parseTeam, which copies seven
 * known string fields and ignores the rest. A non-object value gives an empty context at the top
 * level and a null team at team level. Writing always goes through the reflective adapter, either
 * to a JsonWriter or to a String.
 */
package com.renvivex.sports.fantasy.data.adapters

import com.renvivex.sports.fantasy.data.team.assets.TeamsContext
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
class TeamAssetsTeamsContextJsonAdapter {
    val moshi = Moshi
        .Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    @FromJson
    fun fromJson(reader: JsonReader): TeamsContext {
        if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
            reader.skipValue()
            return TeamsContext()
        }

        // Because the check runs on a peeked copy, the main reader still points at the object's
        // opening brace, whichever branch follows.
        val isUsingNormalSerialization = reader
            .peekJson()
            .run {
                beginObject()
                hasNext() && "teams_map" == nextName() // This can changed if we don't have any other properties
            }

        if (isUsingNormalSerialization) {
            return moshi
                .adapter(TeamsContext::class.java)
                .nullSafe()
                .fromJson(reader)!! // peek() guarantees non-null
        }

        // Custom serialization...
        val context = TeamsContext()
        reader.beginObject()
        while (reader.hasNext()) {
            // Each key names one team. parseTeam consumes the whole value, object or not, before
            // the next key is read.
            context.addTeam(reader.nextName(), parseTeam(reader))
        }
        reader.endObject()
        return context
    }

    private fun parseTeam(reader: JsonReader): TeamsContext.Team? {
        if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
            reader.skipValue()
            return null
        }

        val team = TeamsContext.Team()
        reader.beginObject()
        while (reader.hasNext()) {
            val key = reader.nextName()

            // FantasyApiString values
            val fantasyApiString = reader.parseFantasyApiString()

            when (key) {
                "abbr" -> team.abbr = fantasyApiString
                "name" -> team.name = fantasyApiString
                "logo" -> team.logo = fantasyApiString
                "long_abbr" -> team.long_abbr = fantasyApiString
                "short_name" -> team.short_name = fantasyApiString
                "division" -> team.division = fantasyApiString
                "lineup_status" -> team.lineup_status = fantasyApiString
            }
        }
        reader.endObject()
        return team
    }

    @ToJson
    fun toJson(writer: JsonWriter, teamsContext: TeamsContext?) {
        moshi
            .adapter(TeamsContext::class.java)
            .toJson(writer, teamsContext)
    }

    fun toJson(teamsContext: TeamsContext): String {
        return moshi
            .adapter(TeamsContext::class.java)
            .toJson(teamsContext)
    }
}
