/*
 * Reads a PlayersContext from JSON whose shape varies. fromJson first skips anything that is not
 * an object. It then peeks at the first key without consuming it. If that key is "players_map",
 * the reflective adapter reads the object as is. Otherwise each key is taken as a player id, and
 * parsePlayer reads its value field by field. Values of the wrong JSON type are skipped and become
 * null or an empty default, so the parse does not fail. toJson always goes through the reflective
 * adapter.
 */
package com.renvivex.sports.fantasy.data.adapters

import com.renvivex.sports.fantasy.data.common.Icons
import com.renvivex.sports.fantasy.data.common.Opponent
import com.renvivex.sports.fantasy.data.team.assets.PlayersContext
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
class TeamAssetsPlayersContextJsonAdapter {
    /**
     * Holds only the Kotlin reflective factory, so asking it for a PlayersContext adapter builds a
     * reflective one rather than re-entering this class.
     */
    val moshi = Moshi
        .Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    @FromJson
    fun fromJson(reader: JsonReader): PlayersContext {
        // A top-level array, string or null, such as `[]`, is consumed with skipValue so the
        // reader stays in step, and an empty PlayersContext is returned.
        if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
            reader.skipValue()
            return PlayersContext()
        }

        // peekJson reads ahead on a separate reader, so reading the first name here leaves the
        // real reader still before the opening brace for both paths below. An empty object `{}`
        // gives false and takes the custom path, which yields an empty context.
        val isUsingNormalSerialization = reader
            .peekJson()
            .run {
                beginObject()
                hasNext() && "players_map" == nextName() // This can changed if we don't have any other properties
            }

        if (isUsingNormalSerialization) {
            return moshi
                .adapter(PlayersContext::class.java)
                .nullSafe()
                .fromJson(reader)!! // peek() guarantees non-null
        }

        // Custom serialization...
        val context = PlayersContext()
        // Example: `{"123": {"fullname": "A"}, "456": []}` adds player 123 with fullname set, and
        // adds 456 with a null player because its value is not an object.
        reader.beginObject()
        while (reader.hasNext()) {
            context.addPlayer(reader.nextName(), parsePlayer(reader))
        }
        reader.endObject()
        return context
    }

    private fun parsePlayer(reader: JsonReader): PlayersContext.Player? {
        if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
            reader.skipValue()
            return null
        }

        val player = PlayersContext.Player()
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not listed fall through to skipValue, so the reader moves past their values and
            // the next loop pass starts on a name.
            when (reader.nextName()) {
                "opponents" -> {
                    // Only a JSON array is read, and within it a JSON null becomes a default
                    // Opponent, so `[null, {...}]` yields two entries. Any other type, such as
                    // `{}` or `""`, is skipped and leaves opponents null.
                    player.opponents = if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                        mutableListOf<Opponent>().apply {
                            reader.beginArray()
                            while (reader.hasNext()) {
                                add(
                                    moshi
                                        .adapter(Opponent::class.java)
                                        .nullSafe() // For if it can be `null`
                                        .fromJson(reader) ?: Opponent()
                                )
                            }
                            reader.endArray()
                        }
                    } else {
                        reader.skipValue()
                        null
                    }
                }
                "eligible_positions" -> {
                    // The array is read generically by readJsonValue and cast to a list of
                    // strings. A non-array value such as `""` is skipped and stored as null.
                    player.eligible_positions = if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                        reader.readJsonValue() as MutableList<String>?
                    } else {
                        reader.skipValue()
                        null
                    }
                }

                // FantasyApiString values
                "firstname" -> player.firstname = reader.parseFantasyApiString()
                "fullname" -> player.fullname = reader.parseFantasyApiString()
                "photo" -> player.photo = reader.parseFantasyApiString()
                "lastname" -> player.lastname = reader.parseFantasyApiString()
                "pro_team" -> player.pro_team = reader.parseFantasyApiString()
                "position" -> player.position = reader.parseFantasyApiString()
                "bye_week" -> player.bye_week = reader.parseFantasyApiString()
                "age" -> player.age = reader.parseFantasyApiString()
                "roster_pos" -> player.roster_pos = reader.parseFantasyApiString()
                "jersey" -> player.jersey = reader.parseFantasyApiString()

                "icons" -> player.icons = if (reader.peek() == JsonReader.Token.BEGIN_OBJECT) {
                    // Icons are read by a newly built reflective Moshi, but only when the value is
                    // an object. Anything else is skipped and icons is set to null.
                    Moshi
                        .Builder()
                        .add(KotlinJsonAdapterFactory())
                        .build()
                        .adapter(Icons::class.java)
                        .nullSafe()
                        .fromJson(reader)
                } else {
                    reader.skipValue()
                    null
                }

                else -> reader.skipValue()
            }
        }
        // Closes the player object so that the loop in fromJson resumes at the next player id.
        reader.endObject()
        return player
    }

    /**
     * The context is written as an object keyed "players_map", which fromJson reads back through
     * its normal path.
     */
    @ToJson
    fun toJson(writer: JsonWriter, playersContext: PlayersContext?) {
        moshi
            .adapter(PlayersContext::class.java)
            .toJson(writer, playersContext)
    }
}
