/*
 * Describes one piece of league content (a message, reply or poll, or a vote on a poll) and
 * serializes it to JSON with Moshi, giving an empty string on failure.
 */
package com.renvivex.sports.fantasy.repository.payload

import com.orhanobut.logger.Logger
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class LeagueContentPayload {
    @JvmField var id: String? = null
    @JvmField var type: String? = null
    @JvmField var subject: String? = null
    @JvmField var body: String? = null
    @JvmField var parent_id: String? = null
    @JvmField var action: String? = null
    @JvmField var owner_recipient_list: List<String>? = null
    @JvmField var answer: String? = null

    companion object {
        const val MESSAGE_TYPE = "message"
        const val REPLY_TYPE = "reply"
        const val POLL_TYPE = "poll"
        const val ACTION_VOTE = "vote"
    }

    fun toJson(): String {
        return try {
            Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(Any::class.java).toJson(this)
        } catch (e: Exception) {
            Logger.d("Failed to convert to Json", e)
            ""
        }
    }
}
