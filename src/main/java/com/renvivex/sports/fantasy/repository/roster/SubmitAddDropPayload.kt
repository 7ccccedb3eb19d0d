/*
 * Holds add/drop fields as nullable strings defaulting to null and turns them into a JSON string
 * with Moshi.
 */
package com.renvivex.sports.fantasy.repository.roster

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

data class SubmitAddDropPayload(
    val state: String? = null,
    val drop_player_id: String? = null,
    val faab_bid_amount: String? = null,
    val add_player_id: String? = null,
    val add_pos: String? = null,
    val team: String? = null
) {
    fun toJsonString(): String {
        // A new Moshi is built on every call; KotlinJsonAdapterFactory reads the Kotlin properties
        // by reflection, and by default null fields are left out.
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory()).build()
        return moshi.adapter(SubmitAddDropPayload::class.java).toJson(this)
    }
}
