/*
 * Reads GamesContext from three forms: a string holding JSON text, an object whose first key is
 * "games_map" in the reflective shape, or an object keyed by game id whose values parseGame turns
 * into games. toJson returns a String, so Moshi writes the context as one JSON string value, which
 * the string branch of fromJson parses back.
 */
package com.renvivex.sports.fantasy.data.adapters

import com.renvivex.sports.fantasy.data.team.assets.GamesContext
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException

class TeamAssetsGamesContextJsonAdapter {
    val moshi: Moshi =
        Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()

    @FromJson
    fun fromJson(reader: JsonReader): GamesContext {
        // A string holding JSON, as written by toJson, is parsed by the reflective adapter.
        if (reader.peek() == JsonReader.Token.STRING) {
            val json = reader.nextString()
            // Malformed text or data that does not fit GamesContext gives an empty context instead
            // of an exception, and so does text that parses to null.
            return try {
                moshi.adapter(GamesContext::class.java).fromJson(json) ?: GamesContext()
            } catch (e: IOException) {
                GamesContext()
            } catch (e: JsonDataException) {
                GamesContext()
            }
        }
        // Other input that is not an object is skipped and an empty GamesContext is returned.
        if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
            reader.skipValue()
            return GamesContext()
        } else {
            // The lookahead copy leaves the real reader at the object start; an empty object goes
            // to the manual path and returns an empty context.
            val peek = reader.peekJson()
            peek.beginObject()

            if (peek.hasNext() && "games_map" == peek.nextName()) {
                return moshi.adapter(GamesContext::class.java).nullSafe().fromJson(reader)!!
            } else {
                val gamesContext = GamesContext()

                reader.beginObject()

                while (reader.hasNext()) {
                    val id = reader.nextName()
                    // Every id is added, even when its value is not an object and parseGame
                    // returns null.
                    val game = parseGame(reader)
                    gamesContext.addGame(id, game)
                }
                reader.endObject()

                return gamesContext
            }
        }
    }

    private fun parseGame(reader: JsonReader): GamesContext.Game? {
        if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
            reader.skipValue()
            return null
        } else {
            val game = GamesContext.Game()
            reader.beginObject()
            while (reader.hasNext()) {
                val key = reader.nextName()
                // Read every value as a string
                val value = reader.parseFantasyApiString()
                // Each value is read before the key is matched, so unknown keys are consumed and
                // ignored; the key m_date is stored in date.
                when (key) {
                    "away_team" -> game.away_team = value
                    "home_team" -> game.home_team = value
                    "start_time" -> game.start_time = value
                    "venue" -> game.venue = value
                    "m_date" -> game.date = value
                }
            }
            reader.endObject()

            return game
        }
    }

    @ToJson
    fun toJson(gamesContext: GamesContext): String {
        // Returning a String from an @ToJson method makes Moshi emit this JSON text as a single
        // quoted string.
        return moshi.adapter(GamesContext::class.java).toJson(gamesContext)
    }
}
