package com.renvivex.sports.fantasy.data.adapters

import com.renvivex.sports.fantasy.util.Logger
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

// Reads the next value as a string, or null for a JSON null
fun JsonReader.parseFantasyApiString(): String? {
    // nextString also accepts numbers and returns their text, so 7 becomes "7".
    return if (this.peek() != JsonReader.Token.NULL) {
        this.nextString()
    } else {
        this.skipValue()
        null
    }
}

/**
 * Logs the next value as indented JSON. It reads from a peeked copy, so the reader's position does
 * not change.
 */
fun JsonReader.debugLogJsonReader() {
    val peek = this.peekJson()
    val jsonValue = peek.readJsonValue()

    Logger.d(
        Moshi
            .Builder()
            .addLast(KotlinJsonAdapterFactory())
            .build()
            .adapter(Any::class.java)
            .indent("    ")
            .toJson(jsonValue).toString()
    )
}

// Reads an object of string values; null if the next value is not an object
fun JsonReader.parseFantasyApiJsonMap(): Map<String, String?>? {
    val map: MutableMap<String, String?>

    if (this.peek() != JsonReader.Token.BEGIN_OBJECT) {
        this.skipValue()
        return null
    } else {
        map = HashMap()

        this.beginObject()

        while (this.hasNext()) {
            // For a repeated key, the later value overwrites the earlier one. JSON nulls are kept
            // as null entries.
            map[this.nextName()] = this.parseFantasyApiString()
        }

        this.endObject()

        return map
    }
}
