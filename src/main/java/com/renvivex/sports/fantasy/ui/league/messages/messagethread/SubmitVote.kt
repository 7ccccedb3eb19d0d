/*
 * Models a vote payload: id, action defaulting to vote, and answer.
 */
package com.renvivex.sports.fantasy.ui.league.messages.messagethread

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

data class SubmitVote(
    val id: String?,
    private val action: String = "vote",
    val answer: String?
) {
    /**
     * Builds a fresh Moshi adapter with Kotlin reflection each call, then serializes this object.
     */
    fun toJsonString(): String = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()
        .adapter(SubmitVote::class.java)
        .toJson(this)
}
