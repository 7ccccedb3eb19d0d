/*
 * Serializes a team name and abbreviation into the JSON string sent by the team info submit
 * request.
 */
package com.renvivex.sports.fantasy.ui.roster.myteaminfo

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Moshi's reflective adapter uses these snake_case property names as JSON keys, and null
 * properties are left out by default.
 */
data class SubmitTeamInfoPayload(
    val team_name: String?,
    val team_abbr: String?
) {
    fun toJsonString(): String {
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        val jsonAdapter = moshi.adapter(SubmitTeamInfoPayload::class.java)
        return jsonAdapter.toJson(this)
    }
}
