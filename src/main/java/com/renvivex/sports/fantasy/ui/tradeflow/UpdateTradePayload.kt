/*
 * Serializes an action and id pair to a JSON string with Moshi; each toJsonString call builds a
 * new Moshi instance with the Kotlin reflection adapter.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

data class UpdateTradePayload(val action: String, val id: String) {
    fun toJsonString(): String {
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()

        val jsonAdapter = moshi.adapter(UpdateTradePayload::class.java)

        return jsonAdapter.toJson(this)
    }
}
