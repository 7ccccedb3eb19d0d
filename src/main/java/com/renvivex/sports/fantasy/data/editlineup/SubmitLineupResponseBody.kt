/*
 * Response to a lineup submission that reports whether a lineup message came back and whether the
 * whole call succeeded. It also renders the lineup, warnings and exceptions as one text block.
 */
package com.renvivex.sports.fantasy.data.editlineup

import com.renvivex.sports.fantasy.data.ApiResponseBody

class SubmitLineupResponseBody : ApiResponseBody() {
    var lineup: ApiTypedMsg ?= null

    fun lineupSet() : Boolean {
        return lineup != null
    }

    /**
     * Success is stricter than lineupSet: a lineup that comes back with any warning counts as not
     * successful.
     */
    fun success() : Boolean {
        return lineup != null && !hasExceptions() && !hasWarnings()
    }

    /**
     * Lineup, warnings and exceptions are appended one after another with no separators between
     * entries.
     */
    override fun toString(): String {
        val builder = StringBuilder("[LEAGUE TRANSACTION LINEUP BODY]\n")

        if(lineup != null) {
            builder.append("LINEUP -> ${lineup!!.msg}")
        }

        if(hasWarnings()) {
            for(warning in warnings!!) {
                builder.append(warning.toString())
            }
        }

        if(hasExceptions()) {
            for(exception in exceptions!!) {
                builder.append(exception.toString())
            }
        }

        return builder.toString()
    }
}
