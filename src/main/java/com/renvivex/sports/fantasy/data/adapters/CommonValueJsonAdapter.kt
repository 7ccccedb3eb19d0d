/*
 * Reads a {value, description} JSON object into a CommonValue, skipping any non-object input and
 * returning an empty CommonValue for it.
 */
package com.renvivex.sports.fantasy.data.adapters

import com.renvivex.sports.fantasy.data.common.CommonValue
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader

class CommonValueJsonAdapter {

    companion object {
        const val VALUE = "value"
        const val DESCRIPTION = "description"
    }

    val NAMES: JsonReader.Options = JsonReader.Options.of(
        VALUE,
        DESCRIPTION
    )

    // Reads a {value, description} object; 'value' may be a nested object or a string
    @FromJson
    fun fromJson(reader: JsonReader): CommonValue {
        val commonValue = CommonValue()
        if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
            reader.skipValue()
            return commonValue
        }
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(NAMES)) {
                0 -> {
                    // An object under "value" is kept as the generic map structure from
                    // readJsonValue. Any other token goes through nextString, so a number such as
                    // 3 is stored as the string "3".
                    if (reader.peek() == JsonReader.Token.BEGIN_OBJECT) {
                        commonValue.value = reader.readJsonValue()
                    } else {
                        commonValue.value = reader.nextString()
                    }
                }

                1 -> { commonValue.description = reader.nextString() }
                else -> reader.skipValue()
            }
        }
        reader.endObject()

        return commonValue
    }
}
