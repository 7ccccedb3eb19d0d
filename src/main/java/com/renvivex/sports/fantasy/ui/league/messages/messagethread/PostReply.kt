/*
 * Models a reply payload: parent id, type defaulting to reply, and body.
 */
package com.renvivex.sports.fantasy.ui.league.messages.messagethread

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

data class PostReply(
    val parent_id: String?,
    private val type: String = "reply",
    val body: String?
) {
    /**
     * Creates a new reflective Moshi adapter per call, then encodes this object.
     */
    fun toJsonString(): String = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()
        .adapter(PostReply::class.java)
        .toJson(this)
}
