package com.renvivex.sports.fantasy.data.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

/**
 * Reads a boolean that the json may send as a boolean, a number (1 is true)
 * or a string ("1" or "true" are true). Any other value is read as false.
 **/
class BooleanJsonAdapter {

    companion object {
        const val ZERO = "0"
        const val ONE = "1"
        const val FALSE = "false"
        const val TRUE = "true"
    }

    @FromJson
    fun fromJson(reader: JsonReader): Boolean {
        return when (reader.peek()) {
            JsonReader.Token.BOOLEAN -> {
                reader.nextBoolean()
            }
            JsonReader.Token.STRING -> {
                reader.nextString().let {
                    // The comparison is case-sensitive, so "TRUE" and "yes" read as false.
                    it == ONE || it == TRUE
                }
            }
            JsonReader.Token.NUMBER -> {
                // Only exactly 1 is true, so 2 reads as false. nextInt throws for values like 1.5
                // that are not an int.
                reader.nextInt() == 1
            }
            else -> {
                // A null, object or array is consumed and read as false, so the result is never
                // null.
                reader.skipValue()
                false
            }
        }
    }

    @ToJson
    @Suppress("unused")
    fun toJson(b: Boolean): String {
        return if (b) ONE else ZERO
    }
}
