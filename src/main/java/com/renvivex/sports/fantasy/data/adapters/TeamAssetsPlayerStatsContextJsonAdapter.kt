/*
 * Reads a PlayerStatsContext either in the reflective shape, detected by "players_map" as the
 * first key, or as an object keyed by player id whose values are raw stat maps. toJson writes
 * through the reflective adapter, as a String for direct callers or to a JsonWriter for Moshi.
 */
package com.renvivex.sports.fantasy.data.adapters

import com.renvivex.sports.fantasy.data.team.assets.PlayerStatsContext
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class TeamAssetsPlayerStatsContextJsonAdapter {
    val moshi: Moshi =
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    @FromJson
    fun fromJson(reader: JsonReader): PlayerStatsContext {
        if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
            reader.skipValue()
            return PlayerStatsContext()
        } else {
            val peek = reader.peekJson()
            // Checking the first key of a lookahead copy leaves the real reader at the object
            // start for either path.
            peek.beginObject()
            if (peek.hasNext() && "players_map" == peek.nextName()) {
                return moshi.adapter(PlayerStatsContext::class.java).nullSafe().fromJson(reader)!!
            } else {
                val playerStatsContext = PlayerStatsContext()

                reader.beginObject()
                while (reader.hasNext()) {
                    val id = reader.nextName()

                    // Non-object values are stored as null
                    val map: MutableMap<String, String>? = if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
                        reader.skipValue()
                        null
                    } else {
                        // readJsonValue builds the map as read, so a numeric stat arrives as a
                        // Double rather than a String.
                        reader.readJsonValue() as MutableMap<String, String>?
                    }

                    playerStatsContext.addPlayer(id, map)
                }
                reader.endObject()

                return playerStatsContext
            }
        }
    }

    /**
     * Not annotated, so Moshi does not call it; callers use it to get the JSON text.
     */
    fun toJson(playerStatsContext: PlayerStatsContext): String {
        return moshi.adapter(PlayerStatsContext::class.java).toJson(playerStatsContext)
    }

    @ToJson
    private fun toJson(writer: JsonWriter, playerStatsContext: PlayerStatsContext?) {
        moshi.adapter(PlayerStatsContext::class.java).toJson(writer, playerStatsContext)
    }

}
