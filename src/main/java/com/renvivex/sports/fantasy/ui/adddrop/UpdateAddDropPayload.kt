/*
 * Holds an add/drop update, with an id and a bid_amount field, and serializes it to JSON through
 * reflection-based Moshi, using the property names as keys.
 */
package com.renvivex.sports.fantasy.ui.adddrop

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

data class UpdateAddDropPayload(
    val add_player_id: String?,
    val drop_player_id: String?,
    val action: String?,
    val bid_amount: String?,
    val id: String?
) {
    fun toJsonString(): String {
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        val adapter: JsonAdapter<UpdateAddDropPayload> = moshi.adapter(UpdateAddDropPayload::class.java)
        // A Moshi instance is built on each call, and null properties are dropped from the JSON.
        return adapter.toJson(this)
    }
}
