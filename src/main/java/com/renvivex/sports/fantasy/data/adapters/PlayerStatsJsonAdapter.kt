/*
 * Converts PlayerStats to and from JSON for Moshi. fromJson walks one object and matches seven
 * fixed keys through NAMES. Each fixed field is accepted either as a nested JSON value or as a
 * string holding JSON text, which the inner reflective moshi parses. Any other key whose value is
 * a string or number goes into the stat map through setStat; other values are skipped. toJson
 * writes the seven fixed fields as strings of JSON text and then each statsMap entry as a
 * top-level pair, so its output comes back through the string branches and the else branch of
 * fromJson.
 */
package com.renvivex.sports.fantasy.data.adapters

import com.renvivex.sports.fantasy.data.common.Icons
import com.renvivex.sports.fantasy.data.common.Injury
import com.renvivex.sports.fantasy.data.common.Opponent
import com.renvivex.sports.fantasy.data.common.OwnedByTeam
import com.renvivex.sports.fantasy.data.common.PlayerStats
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.ParameterizedType

class PlayerStatsJsonAdapter {
    /**
     * The order of these names fixes the indices 0 to 6 matched in fromJson, so adding or
     * reordering a name means renumbering the when branches to match.
     */
    val NAMES: JsonReader.Options = JsonReader.Options.of(
            "first_game",
            "icons",
            "injury",
            "eligible_positions",
            "opponents",
            "wildcards",
            "owned_by_team"
    )
    /**
     * Built with only the reflective factory and without this adapter, so the nested Icons,
     * Injury, Opponent and OwnedByTeam values are handled reflectively.
     */
    val moshi: Moshi =
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    /**
     * A parameterized type carries the key and element types that a raw class token cannot, so the
     * map and list adapters can be looked up.
     */
    val mapStringOfStringType: ParameterizedType =
        Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java)

    val listOfStringType: ParameterizedType =
        Types.newParameterizedType(
                List::class.java,
                String::class.java,
                )

    val listOfOpponentType: ParameterizedType =
        Types.newParameterizedType(List::class.java, Opponent::class.java)

    @FromJson
    fun fromJson(reader: JsonReader): PlayerStats {

        val playerStats = PlayerStats()
        // A non-object value such as null or an array is consumed, which keeps the reader in step,
        // and an empty PlayerStats is returned.
        val result: PlayerStats = if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
            reader.skipValue()
            playerStats
        } else {
            reader.beginObject()

            while (reader.hasNext()) {

                // selectName returns -1 for any name not in NAMES, which sends it to the else
                // branch.
                when (reader.selectName(NAMES)) {
                    0 -> {
                        playerStats.first_game = if (reader.peek() == JsonReader.Token.STRING) {
                            // A string value is parsed as JSON text
                            moshi.adapter<Map<String, String>>(mapStringOfStringType).nullSafe().fromJson(reader.nextString())
                        } else {
                            // readJsonValue gives a map for an object and null for JSON null; keys
                            // and values are turned into strings by template, so a number 3, read
                            // as Double, is stored as "3.0".
                            val firstGame = reader.readJsonValue() as Map<*, *>?
                            firstGame?.map { (k, v) -> "$k" to "$v" }?.toMap()
                        }
                    }
                    1 -> {
                        // A string is treated as JSON text for an Icons object; text that is not
                        // valid JSON makes the adapter throw out of fromJson.
                        if (reader.peek() == JsonReader.Token.STRING) {
                            playerStats.icons = moshi.adapter(Icons::class.java).nullSafe().fromJson(reader.nextString())
                        } else
                            playerStats.icons = moshi.adapter(Icons::class.java).nullSafe().fromJson(reader)
                    }
                    2 -> {
                        // Unlike the other fields, a string injury is not parsed: it is kept raw
                        // in injuryString, while an object fills injury.
                        if (reader.peek() == JsonReader.Token.STRING) {
                            playerStats.injuryString = reader.nextString()
                        } else
                            playerStats.injury = moshi.adapter(Injury::class.java).nullSafe().fromJson(reader)
                    }
                    3 -> {
                        playerStats.eligiblePositions = if (reader.peek() == JsonReader.Token.STRING) {
                            moshi.adapter<List<String>>(listOfStringType).nullSafe().fromJson(reader.nextString())
                        } else {
                            // An array comes back from readJsonValue as a list and is stored
                            // without converting its elements.
                            reader.readJsonValue() as List<String>?
                        }
                    }
                    4 -> {
                        if (reader.peek() == JsonReader.Token.STRING) {
                            playerStats.opponents = moshi.adapter<List<Opponent>>(listOfOpponentType).nullSafe().fromJson(reader.nextString())
                        } else {
                            playerStats.opponents = moshi.adapter<List<Opponent>>(listOfOpponentType).nullSafe().fromJson(reader)
                        }
                    }
                    5 -> {
                        playerStats.wildcards = if (reader.peek() == JsonReader.Token.STRING) {
                            moshi.adapter<Map<String, String>>(mapStringOfStringType).nullSafe().fromJson(reader.nextString())
                        } else {
                            reader.readJsonValue() as Map<String, String>?
                        }
                    }
                    6 -> {
                        playerStats.ownedByTeam = if (reader.peek() == JsonReader.Token.STRING) {
                            moshi.adapter(OwnedByTeam::class.java).nullSafe().fromJson(reader.nextString())
                        } else {
                            moshi.adapter(OwnedByTeam::class.java).nullSafe().fromJson(reader)
                        }
                    }
                    else -> {
                        // selectName leaves an unmatched name unread, so nextName must consume it
                        // before the value can be read.
                        val key = reader.nextName()

                        // A number is read with nextString, so 12.5 is stored as the text "12.5";
                        // objects, arrays, booleans and null are skipped and not kept.
                        if (reader.peek() == JsonReader.Token.STRING || reader.peek() == JsonReader.Token.NUMBER) {
                            // Any other string or number field is kept as a stat
                            val value = reader.nextString()
                            playerStats.setStat(key, value)
                        } else {
                            reader.skipValue()
                        }
                    }
                }
            }
            reader.endObject()
            playerStats
        }
        return result
    }

    @ToJson
    fun toJson(writer: JsonWriter, playerStats: PlayerStats?) {
        if (playerStats == null) {
            writer.nullValue()
        } else {
            writer.beginObject()
            // Each fixed field is written as one string value holding the JSON text from the
            // nested adapter, which is why fromJson accepts a string for every fixed key.
            writer.name("first_game")
            writer.value(moshi.adapter<Map<String, String>>(mapStringOfStringType).toJson(playerStats.first_game))
            writer.name("icons")
            writer.value(moshi.adapter(Icons::class.java).toJson(playerStats.icons))
            writer.name("injury")
            writer.value(moshi.adapter(Injury::class.java).toJson(playerStats.injury))
            writer.name("eligible_positions")
            writer.value(moshi.adapter<List<String>>(listOfStringType).toJson(playerStats.eligiblePositions))
            writer.name("opponents")
            writer.value(moshi.adapter<List<Opponent>>(listOfOpponentType).toJson(playerStats.opponents))
            writer.name("wildcards")
            writer.value(moshi.adapter<Map<String, String>>(mapStringOfStringType).toJson(playerStats.wildcards))
            writer.name("owned_by_team")
            writer.value(moshi.adapter(OwnedByTeam::class.java).toJson(playerStats.ownedByTeam))

            // Stats follow the fixed fields as top-level pairs, so fromJson reads them back
            // through its else branch; a stat whose key equals one of the seven names would be
            // read as that field instead.
            playerStats.statsMap.entries.forEach {
                val key = it.key
                val value = it.value
                writer.name(key).value(value)
            }
            writer.endObject()
        }
    }
}
