/*
 * Represents one chat event and classifies it by matching its event and type strings against the
 * companion constants. It derives a trimmed message body and bare user ids from the from and to
 * addresses. The nested ChatPayload carries a roster, logs, a user and a fallback body. Logs maps
 * the JSON keys "public" and "private" onto its lists through Moshi's @Json.
 */
package com.renvivex.sports.fantasy.model.chat

import android.text.TextUtils
import com.squareup.moshi.Json

class ChatMessage {
    /**
     * The field is marked transient on the JVM, so Moshi's reflective adapter skips it in JSON
     * conversion.
     */
    @Transient
    var fromUserTeamLogoUrl: String? = null
    var attrib: String? = null // ie,  d = draft chat & l = league chat
    var m_date: String? = null
    var body: String? = null
    var event: String? = null
    var from: String? = null
    var to: String? = null
    var type: String? = null
    var logical_clock: String? = null
    var timestamp: Long = 0
    var payload: ChatPayload? = null

    val isAuthReply: Boolean
        get() = isReply && TYPE_AUTH == type
    val isReply: Boolean
        get() = EVENT_REPLY == event
    val isUserJoinedChatRoom: Boolean
        get() = isAdd && TYPE_ROSTER == type
    val isUserLeftChatRoom: Boolean
        get() = isRemove && TYPE_ROSTER == type
    val isAdd: Boolean
        get() = EVENT_ADD == event
    val isRemove: Boolean
        get() = EVENT_REMOVE == event
    val isPublicMessage: Boolean
        get() = EVENT_PUBLIC == event && TYPE_MESSAGE == type
    val isPrivateMessage: Boolean
        get() = EVENT_PRIVATE == event && TYPE_MESSAGE == type

    /**
     * Prefers the top-level body, trimmed of any chars at or below space, so "  hi\n" gives "hi".
     * Otherwise it falls back to the payload body untrimmed, or null if neither exists.
     */
    val stripBody: CharSequence?
        get() {
            if (body != null) {
                // Trim leading and trailing whitespace and control characters
                return body!!.trim { it <= ' ' }
            }

            return if (payload != null && payload!!.body != null) {
                payload!!.body
            } else null
        }

    val fromId: String?
        get() = idSplitter(from)

    val toId: String?
        get() = idSplitter(to)

    /**
     * Keeps only the text before the first "@", so "u1@chat" gives "u1" and an address without "@"
     * is returned whole. A null or empty address yields null.
     */
    private fun idSplitter(userId: String?): String? {
        return if (TextUtils.isEmpty(userId)) null else userId!!.split("@").toTypedArray()[0]
    }

    override fun toString(): String {
        return "[ChatMessage] event: $event" +
                " to:$to" +
                " from:$from" +
                " type:$type" +
                " body:$stripBody"
    }

    class Logs {
        @Json(name = "public")
        var public_logs: List<ChatMessage>? = null

        @Json(name = "private")
        var private_logs: List<ChatMessage>? = null
    }

    class ChatPayload {
        var roster: List<ChatUser>? = null
        var logs: Logs? = null
        var chatUser: ChatUser? = null
        var body: String? = null
    }

    companion object {
        const val EVENT_REPLY = "reply"
        const val EVENT_ADD = "add"
        const val EVENT_REMOVE = "remove"
        const val EVENT_PUBLIC = "public"
        const val EVENT_PRIVATE = "private"
        const val TYPE_AUTH = "auth"
        const val TYPE_ROSTER = "roster"
        const val TYPE_MESSAGE = "message"
        const val ATTRIB_TYPE_DRAFT_CHAT_MESSAGE = "d"
        const val ATTRIB_TYPE_LEAGUE_CHAT_MESSAGE = "l"
    }
}
