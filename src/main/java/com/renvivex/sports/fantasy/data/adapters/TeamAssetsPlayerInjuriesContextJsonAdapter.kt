/*
 * Reads a PlayerInjuriesContext either in the reflective shape, detected by "players_map" as the
 * first key, or as an object keyed by player id. In the second shape parsePlayer copies eight
 * injury fields as strings into a Player, and each is added with addPlayer, null when the value is
 * not an object. toJson writes the reflective shape.
 */
package com.renvivex.sports.fantasy.data.adapters

import com.renvivex.sports.fantasy.data.team.assets.PlayerInjuriesContext
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class TeamAssetsPlayerInjuriesContextJsonAdapter {

    val moshi: Moshi =
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    @FromJson
    fun fromJson(reader: JsonReader): PlayerInjuriesContext {
        if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
            reader.skipValue()
            return PlayerInjuriesContext()
        } else {
            // The lookahead copy lets the first key be checked without moving the real reader; an
            // empty object takes the manual path and gives an empty context.
            val peek = reader.peekJson()
            peek.beginObject()

            if (peek.hasNext() && "players_map" == peek.nextName()) {
                // The token is known to be an object here, so the reflective adapter returns a
                // value.
                return moshi.adapter(PlayerInjuriesContext::class.java).nullSafe().fromJson(reader)!!
            } else {
                val playerInjuriesContext = PlayerInjuriesContext()
                reader.beginObject()
                while (reader.hasNext()) {
                    val id = reader.nextName()
                    val map = parsePlayer(reader)
                    // An id is kept even when parsePlayer returned null for a non-object value.
                    playerInjuriesContext.addPlayer(id, map)
                }
                reader.endObject()

                return playerInjuriesContext
            }
        }
    }

    private fun parsePlayer(reader: JsonReader): PlayerInjuriesContext.Player? {
        if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
            reader.skipValue()
            return null
        } else {
            val player = PlayerInjuriesContext.Player()
            reader.beginObject()
            while (reader.hasNext()) {
                val key = reader.nextName()
                // Read every value as a string
                val value = reader.parseFantasyApiString()
                // Each value is read before the key is matched, so unrecognised keys are consumed
                // and dropped and the loop stays aligned.
                when (key) {
                    "injury_type" -> player.injury_type = value
                    "expected_return" -> player.expected_return = value
                    "status" -> player.status = value
                    "timestamp" -> player.timestamp = value
                    "early_mid_late" -> player.early_mid_late = value
                    "return_month" -> player.return_month = value
                    "status_full" -> player.status_full = value
                    "return_date" -> player.return_date = value
                }
            }
            reader.endObject()
            return player
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, playerInjuriesContext: PlayerInjuriesContext?) {
        // Output goes through the reflective adapter and is read back by fromJson's reflective
        // path when its first key is players_map.
        moshi.adapter(PlayerInjuriesContext::class.java).toJson(writer, playerInjuriesContext)
    }
}
