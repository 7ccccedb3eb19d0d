/*
 * Holds a decoded draft-room server message and answers questions about it: which action family
 * its type names, whether its subtype marks a response, update or modification, and whether its
 * payload reports an error, success or a new state. Accessors that dereference payload with !!
 * throw when no payload arrived, so callers check hasPayload, hasError or hasNewState first.
 */
package com.renvivex.sports.fantasy.model.draftroom

import android.text.TextUtils

class DraftRoomServerMessage {
    /**
     * Subtype checks use plain equality, so the letter case must match exactly.
     */
    internal interface SubtypeType {
        companion object {
            const val RESPONSE = "response"
            const val UPDATED = "updated"
            const val MODIFIED = "modified"
        }
    }

    internal interface PayloadType {
        companion object {
            const val ALIVE_PING = "alive-ping"
            const val SUBSCRIBE = "subscribe"
            const val QUEUE = "queue"
            const val ATTENDANCE = "attendance"
            const val PICK = "pick"
            const val PICKS = "picks"
            const val AUTOPILOT = "autopilot"
            const val START = "start"
            const val SUSPEND = "suspend"
            const val RESUME = "resume"
            const val ROLLBACK = "rollback"
            const val LINEUP = "lineup"
        }
    }

    var type: String? = null
    var subtype: String? = null
    var payload: Payload? = null

    /**
     * A null or empty errorid counts as no error, and a missing payload also gives false.
     */
    fun hasError(): Boolean {
        if (payload != null) {
            return !TextUtils.isEmpty(payload!!.errorid)
        }
        return false
    }

    /**
     * Throws NullPointerException when payload is null. Check hasError or hasPayload before
     * calling.
     */
    fun getErrorId(): String? {
        return payload!!.errorid
    }

    /**
     * Returns false when there is no payload, otherwise payload.success as received.
     */
    val isSuccess: Boolean
        get() {
            if (payload != null) {
                return payload!!.success
            }
            return false
        }

    fun hasPayload(): Boolean {
        return payload != null
    }

    val isSubtypeResponse: Boolean
        get() = SubtypeType.RESPONSE == subtype
    val isSubtypeUpdated: Boolean
        get() = SubtypeType.UPDATED == subtype

    /**
     * Like getErrorId, this and getFullStateDelta dereference payload with !! and fail if it is
     * missing.
     */
    fun getFullState(): FullState? {
        return payload!!.fullstate
    }

    fun getFullStateDelta(): FullState? {
        return payload!!.fullstatedelta
    }

    fun hasNewState(): Boolean {
        if (payload != null) {
            return payload!!.newstate != null
        }
        return false
    }

    fun getNewState(): NewState? {
        return payload!!.newstate
    }

    /**
     * Type checks ignore case, so "QUEUE" and "queue" both match. isAlivePing below compares
     * exactly instead.
     */
    val isQueue: Boolean
        get() = PayloadType.QUEUE.equals(type, ignoreCase = true)
    val isSubscribe: Boolean
        get() = PayloadType.SUBSCRIBE.equals(type, ignoreCase = true)
    val isAttendance: Boolean
        get() = PayloadType.ATTENDANCE.equals(type, ignoreCase = true)
    val isPick: Boolean
        get() = PayloadType.PICK.equals(type, ignoreCase = true)
    /**
     * isPick and isPicks test different values: "picks" does not satisfy isPick, and "pick" does
     * not satisfy isPicks.
     */
    val isPicks: Boolean
        get() = PayloadType.PICKS.equals(type, ignoreCase = true)
    val isAutoPilot: Boolean
        get() = PayloadType.AUTOPILOT.equals(type, ignoreCase = true)
    val isRollback: Boolean
        get() = PayloadType.ROLLBACK.equals(type, ignoreCase = true)
    val isStart: Boolean
        get() = PayloadType.START.equals(type, ignoreCase = true)
    val isSuspend: Boolean
        get() = PayloadType.SUSPEND.equals(type, ignoreCase = true)
    val isResume: Boolean
        get() = PayloadType.RESUME.equals(type, ignoreCase = true)
    val isLineup: Boolean
        get() = PayloadType.LINEUP.equals(type, ignoreCase = true)
    val isAlivePing: Boolean
        get() =  PayloadType.ALIVE_PING== type
    val isSubtypeModified: Boolean
        get() = SubtypeType.MODIFIED == subtype

}
