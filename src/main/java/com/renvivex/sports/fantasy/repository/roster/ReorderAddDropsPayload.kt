/*
 * Models a body that lists transaction ids to reorder and serializes itself to JSON with Moshi.
 */
package com.renvivex.sports.fantasy.repository.roster

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

data class ReorderAddDropsPayload(
    val action: String? = null,
    val transaction_ids: List<String>
) {
    companion object {
        const val ACTION_REORDER = "reorder"
    }

    /**
     * Builds a fresh Moshi with reflective Kotlin support on each call; a null action is left out,
     * since Moshi skips nulls by default.
     */
    fun toJsonString(): String {
        return Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
            .adapter(ReorderAddDropsPayload::class.java)
            .toJson(this)
    }
}
