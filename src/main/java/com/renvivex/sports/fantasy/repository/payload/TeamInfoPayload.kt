/*
 * Serializes a team's name and abbreviation with Moshi as team_name and team_abbr; null values are
 * omitted, and a failure becomes an empty string through orEmpty.
 */
package com.renvivex.sports.fantasy.repository.payload

import com.orhanobut.logger.Logger
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class TeamInfoPayload(val team_name: String?, val team_abbr: String?) {

    fun toJson(): String {
        return try {
            Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(Any::class.java).toJson(this)
        } catch (e: Exception) {
            Logger.d("Failed to convert to Json", e)
            null
        }.orEmpty()
    }
}
