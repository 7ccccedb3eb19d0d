/*
 * Serialises the league settings gathered during creation into a JSON string using Moshi with
 * Kotlin reflection.
 */
package com.renvivex.sports.fantasy.ui.createleague

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

data class CreateLeaguePayload(
    var league_name: String? = null,
    var scoring_type: String? = null,
    var league_type: String? = null,
    var num_teams: Int? = null,
    var win_determination: String? = null
) {
    fun toJsonString(): String {
        // Each call builds a new Moshi and adapter. Properties that are still null are left out of
        // the output, and the snake_case property names become the JSON keys.
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        
        val jsonAdapter: JsonAdapter<CreateLeaguePayload> =
            moshi.adapter(CreateLeaguePayload::class.java)
        
        return jsonAdapter.toJson(this)
    }
}
