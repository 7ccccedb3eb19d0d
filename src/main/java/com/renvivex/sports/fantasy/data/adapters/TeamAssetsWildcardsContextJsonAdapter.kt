/*
 * Reads a WildcardsContext. An object that starts with "players_map" goes to the reflective
 * adapter. Otherwise each key is treated as a player id whose value is parsed as a map and stored
 * with addPlayer. Non-object input yields an empty context, and writing uses the reflective
 * adapter.
 */
package com.renvivex.sports.fantasy.data.adapters

import com.renvivex.sports.fantasy.data.team.assets.WildcardsContext
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class TeamAssetsWildcardsContextJsonAdapter {
    val moshi = Moshi
        .Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    @FromJson
    fun fromJson(reader: JsonReader): WildcardsContext {
        if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
            reader.skipValue()
            return WildcardsContext()
        }

        // The peek reads ahead on a copy, so the reader still sits at the opening brace for either
        // branch.
        val isUsingNormalSerialization = reader
            .peekJson()
            .run {
                beginObject()
                hasNext() && "players_map" == nextName()
                // ^ This can changed if we don't have any other properties
            }

        if (isUsingNormalSerialization) {
            return moshi
                .adapter(WildcardsContext::class.java)
                .nullSafe()
                .fromJson(reader)!! // peek() guarantees non-null
        }

        // Custom serialization
        val context = WildcardsContext()
        reader.beginObject()
        while (reader.hasNext()) {
            // Each player's value goes through parseFantasyApiJsonMap, and the result is passed on
            // after an unchecked cast to a map of strings.
            @Suppress("UNCHECKED_CAST")
            context.addPlayer(reader.nextName(), reader.parseFantasyApiJsonMap() as Map<String, String>?)
        }
        reader.endObject()
        return context
    }

    @ToJson
    fun toJson(writer: JsonWriter, wildcardsContext: WildcardsContext?) {
        moshi
            .adapter(WildcardsContext::class.java)
            .toJson(writer, wildcardsContext)
    }
}
