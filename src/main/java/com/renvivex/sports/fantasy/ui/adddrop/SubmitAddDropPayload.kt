/*
 * Holds the fields of an add/drop submission and turns them into JSON through reflection-based
 * Moshi, with property names such as faab_bid_amount used as keys.
 */
package com.renvivex.sports.fantasy.ui.adddrop

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

data class SubmitAddDropPayload(
    val add_player_id: String?,
    val drop_player_id: String?,
    val action: String?,
    val faab_bid_amount: String?
) {
    fun toJsonString(): String {
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        val adapter: JsonAdapter<SubmitAddDropPayload> = moshi.adapter(SubmitAddDropPayload::class.java)
        // Null properties are left out of the output because serializeNulls is not set.
        return adapter.toJson(this)
    }
}
