/*
 * Holds the body, type, subject and recipient list of a league message and turns itself into JSON
 * with Moshi's reflective Kotlin adapter, using the property names as JSON keys.
 */
package com.renvivex.sports.fantasy.ui.league.messages.create

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

data class LeagueContentPayload(
    val body: String?,
    val type: String?,
    val subject: String?,
    val owner_recipient_list: List<String>?
) {
    companion object {
        const val MESSAGE_TYPE = "message"
        const val POLL_TYPE = "poll"
        const val REPLY_TYPE = "reply"
        const val ACTION_VOTE = "vote"
    }

    fun toJsonString(): String {
        // A new Moshi instance and adapter are built on every call; Moshi leaves null properties
        // out of the output by default.
        val moshiBuilder = Moshi.Builder().add(KotlinJsonAdapterFactory())
        val moshi = moshiBuilder.build()
        val adapter = moshi.adapter<LeagueContentPayload>(LeagueContentPayload::class.java)
        return adapter.toJson(this)
    }
}
