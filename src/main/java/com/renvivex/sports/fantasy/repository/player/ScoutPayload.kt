/*
 * Turns scout changes into JSON with Moshi's reflective Kotlin adapter, for example
 * {"players":[{"id":"7","state":"add"}]}.
 */
package com.renvivex.sports.fantasy.repository.player

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

data class ScoutPayload(val players: List<ScoutPayloadPlayer>) {
    fun toJsonString(): String {
        // A new Moshi instance and adapter are built on every call.
        val adapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(ScoutPayload::class.java)
        return adapter.toJson(this)
    }
}
