/*
 * Wraps a pre-connect payload and reads its summary state to tell whether the draft uses snake
 * order and how many rounds it has.
 */
package com.renvivex.sports.fantasy.data.draft.preconnect

import com.renvivex.sports.fantasy.data.ApiResponseBody

class DraftPreConnectBody : ApiResponseBody() {
    var payload: Payload? = null

    fun isSnakeDraft(): Boolean {
        return payload?.summary_state != null && "snake".equals(
            payload!!.summary_state!!.order_type, ignoreCase = true)
    }

    /**
     * Missing, empty or non-numeric rounds all yield 0, so "15" gives 15 but "abc" gives 0.
     */
    fun getNumRounds(): Int {
        if (payload?.summary_state?.rounds.isNullOrEmpty()) {
            return 0
        }
        return try {
            payload!!.summary_state!!.rounds!!.toInt()
        } catch (ignore: NumberFormatException) {
            0
        }
    }
}
