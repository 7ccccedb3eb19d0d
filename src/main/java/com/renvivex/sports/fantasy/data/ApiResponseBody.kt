/*
 * Holds the error, warning and exception lists that response bodies share, and reports whether
 * each one has entries. A null list and an empty list both count as absent. hasResponse is true
 * only when all three are absent, so a warning on its own makes it false.
 */
package com.renvivex.sports.fantasy.data

/**
 * This is the base class for API responses
 */
abstract class ApiResponseBody {

    var errors: List<String>? = null

    var warnings: List<ApiTypedMsg>? = null

    var exceptions: List<ApiTypedMsg>? = null

    fun hasErrors(): Boolean {
        return errors != null && errors !!.isNotEmpty()
    }

    fun hasExceptions(): Boolean {
        return exceptions != null && exceptions !!.isNotEmpty()
    }

    fun hasWarnings(): Boolean {
        return warnings != null && warnings !!.isNotEmpty()
    }

    fun hasResponse(): Boolean {
        return !hasErrors() && !hasExceptions() && !hasWarnings()
    }

    class ApiTypedMsg {
        var type: String? = null

        var msg: String? = null

        var message: String? = null

        override fun toString(): String {
            return "[API TYPED MSG] type: " + type + " msg: " + msg + " message: " + message
        }
    }
}
