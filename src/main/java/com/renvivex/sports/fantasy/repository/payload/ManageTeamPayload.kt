/*
 * Serializes one team edit with Moshi and wraps it as the single element of a teams array.
 */
package com.renvivex.sports.fantasy.repository.payload

import com.orhanobut.logger.Logger
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class ManageTeamPayload {
    var id: String? = null
    var name: String? = null
    var division: String? = null
    var long_abbr: String? = null

    fun toJson(): String {
        // A team with only name "A" set gives {"teams":[{"name":"A"}]}; a failure returns an empty
        // string.
        return try {
            "{\"teams\":[${Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                .adapter(Any::class.java).toJson(this)}]}"
        } catch (e: Exception) {
            Logger.d("Failed to convert to Json", e)
            ""
        }
    }
}
