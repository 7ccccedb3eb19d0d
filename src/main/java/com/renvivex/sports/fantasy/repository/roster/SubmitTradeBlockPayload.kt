/*
 * Trade block fields that serialize themselves to JSON text through Moshi.
 */
package com.renvivex.sports.fantasy.repository.roster

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

data class SubmitTradeBlockPayload(
        val post_to_league: Int,
        val comment: String?,
        val needs_pos: String?,
        val offered: String?,
        val offered_pos: String?,
        val needs_cat: String?
) {
    fun toJsonString(): String {
        // Builds a fresh Moshi with Kotlin reflection on every call, so the JSON keys match the
        // snake_case property names as written.
        return Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                .adapter(SubmitTradeBlockPayload::class.java).toJson(this)
    }
}
