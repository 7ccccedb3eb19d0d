/*
 * Wraps a list of teams, which defaults to empty, and turns it into a JSON string with Moshi's
 * reflective Kotlin adapter.
 */
package com.renvivex.sports.fantasy.ui.manageteams

import com.renvivex.sports.fantasy.data.team.SpoeTeam
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

data class ManageTeamsPayload(val entries: List<SpoeTeam> = listOf()) {
    fun toJsonString(): String {
        // A new Moshi instance and a new adapter are built on every call.
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val adapter = moshi.adapter(ManageTeamsPayload::class.java)
        return adapter.toJson(this)
    }
}
