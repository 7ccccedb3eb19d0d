/*
 * Reads a PlayerFantasyStatsContext from either the reflective shape, recognised by "players_map"
 * as the first key, or an object keyed by player id. In the second shape each value goes through
 * createPlayer, which copies five point fields as strings, and the result is added with addPlayer.
 * Writing goes through the reflective adapter, either to a JsonWriter for Moshi or to a String for
 * direct callers.
 */
package com.renvivex.sports.fantasy.data.adapters

import com.renvivex.sports.fantasy.data.team.assets.PlayerFantasyStatsContext
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class TeamAssetsPlayerFantasyStatsJsonAdapter {
    val moshi: Moshi =
        Moshi.Builder()
                .addLast(KotlinJsonAdapterFactory())
                .build()

    @FromJson
    fun fromJson(reader: JsonReader): PlayerFantasyStatsContext {
        if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
            reader.skipValue()
            return PlayerFantasyStatsContext()
        } else {
            // Only the first key of a lookahead copy is inspected, so the real reader stays at the
            // object start; an empty object yields an empty context.
            val peek = reader.peekJson()
            peek.beginObject()

            if (peek.hasNext() && "players_map" == peek.nextName()) {
                // The token was already checked to be an object, so the reflective adapter does
                // not return null here.
                return moshi.adapter(PlayerFantasyStatsContext::class.java).nullSafe().fromJson(reader)!!
            } else {
                val playerFantasyStatsContext = PlayerFantasyStatsContext()

                reader.beginObject()
                while (reader.hasNext()) {
                    val id = reader.nextName()

                    val map = createPlayer(reader)
                    // A player id whose value is not an object is still added, with a null player.
                    playerFantasyStatsContext.addPlayer(id, map)
                }
                reader.endObject()

                return playerFantasyStatsContext
            }
        }
    }

    private fun createPlayer(reader: JsonReader): PlayerFantasyStatsContext.Player? {
        if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
            reader.skipValue()
            return null
        } else {
            val player = PlayerFantasyStatsContext.Player()
            reader.beginObject()
            while (reader.hasNext()) {
                val key = reader.nextName()
                // Read every value as a string
                val value = reader.parseFantasyApiString()
                // Values are consumed before matching, so keys outside these five are skipped
                // without losing the reader's place.
                when (key) {
                    "season_projected_points" -> player.season_projected_points = value
                    "ytd_points" -> player.ytd_points = value
                    "projected_points" -> player.projected_points = value
                    "avg_points" -> player.avg_points = value
                    "previous_period_points" -> player.previous_period_points = value
                }
            }
            reader.endObject()
            return player
        }
    }

    /**
     * Not annotated, so Moshi never calls it; it serves callers that need the JSON text directly.
     */
    fun toJson(playerFantasyStatsContext: PlayerFantasyStatsContext): String {
        return moshi.adapter(PlayerFantasyStatsContext::class.java).toJson(playerFantasyStatsContext)
    }

    @ToJson
    fun toJson(writer: JsonWriter, playerFantasyStatsContext: PlayerFantasyStatsContext?) {
        moshi.adapter(PlayerFantasyStatsContext::class.java).toJson(writer, playerFantasyStatsContext)
    }

}
