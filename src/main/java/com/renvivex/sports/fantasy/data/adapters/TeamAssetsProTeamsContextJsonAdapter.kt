/*
 * Reads a ProTeamsContext from JSON whose shape may differ from the class. After skipping
 * non-object input, it peeks at the first key. If "teams_map" comes first, the whole object goes
 * to the reflective adapter. Otherwise every key is taken as a team key, and parseTeam reads only
 * that team's upcoming_games list. Writing, through both the JsonWriter hook and the String
 * helper, uses the reflective adapter.
 */
package com.renvivex.sports.fantasy.data.adapters

import com.renvivex.sports.fantasy.data.team.assets.ProTeamsContext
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
class TeamAssetsProTeamsContextJsonAdapter {
    val moshi = Moshi
        .Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    @FromJson
    fun fromJson(reader: JsonReader): ProTeamsContext {
        if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
            reader.skipValue()
            return ProTeamsContext()
        }

        // The peeked copy is thrown away after the check. The main reader has not moved, so either
        // path starts at the opening brace.
        val isUsingNormalSerialization = reader
            .peekJson()
            .run {
                beginObject()
                hasNext() && "teams_map" == nextName() // This can changed if we don't have any other properties
            }

        if (isUsingNormalSerialization) {
            return moshi
                .adapter(ProTeamsContext::class.java)
                .nullSafe()
                .fromJson(reader)!! // peek() guarantees non-null
        }

        // Custom serialization...
        val context = ProTeamsContext()
        reader.beginObject()
        while (reader.hasNext()) {
            // A team whose value is not an object is still added, with a null Team.
            context.addTeam(reader.nextName(), parseTeam(reader))
        }
        reader.endObject()
        return context
    }

    private fun parseTeam(reader: JsonReader): ProTeamsContext.Team? {
        if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
            reader.skipValue()
            return null
        }

        val team = ProTeamsContext.Team()
        reader.beginObject()
        while (reader.hasNext()) {
            // nextName is always consumed. If the name is something else, or is upcoming_games but
            // its value is not an array (for example `"upcoming_games": ""`), skipValue moves past
            // that value.
            if ("upcoming_games" == reader.nextName() && reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                team.upcoming_games = reader.readJsonValue() as List<String>
            } else {
                reader.skipValue()
            }
        }
        reader.endObject()
        return team
    }

    @ToJson
    private fun writeJson(writer: JsonWriter, proTeamsContext: ProTeamsContext?) {
        moshi
            .adapter(ProTeamsContext::class.java)
            .toJson(writer, proTeamsContext)
    }

    fun toJson(proTeamsContext: ProTeamsContext): String {
        return moshi
            .adapter(ProTeamsContext::class.java)
            .toJson(proTeamsContext)
    }
}
