/*
 * Coerces a JSON scalar to a String: strings and numbers come back as their text, booleans as
 * "true" or "false", and null as null. An object or array is logged with its path and value,
 * skipped, and replaced by the marker "#error".
 */
package com.renvivex.sports.fantasy.data.adapters

import android.util.Log

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader

class FantasyStringJsonAdapter {

    @FromJson
    fun fromJson(reader: JsonReader): String? {
        return when (reader.peek()) {
            JsonReader.Token.STRING, JsonReader.Token.NUMBER -> {
                reader.nextString()
            }
            JsonReader.Token.BOOLEAN -> {
                reader.nextBoolean().toString()
            }
            JsonReader.Token.NULL -> {
                reader.skipValue()
                null
            }
            else -> {
                val peek = reader.peekJson()
                Log.e("fantasy", "Invalid JSON.\npath: ${peek.path}\nvalue: ${peek.readJsonValue()}\nexpecting: JSON String")
                peek.close()
                reader.skipValue()
                "#error"
            }
        }
    }
}
