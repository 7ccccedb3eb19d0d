/*
 * Wraps the outcome of a repository call: parsed data, a caught exception, an API error body, the
 * HTTP status code and any job cancellation. Callers check hasError or wasCancelled before reading
 * data or errorMessage, and errorMessage picks one source of text in a fixed order of priority.
 * toData and toError copy the status and error fields into a wrapper of another type, so a failure
 * survives when a result is mapped.
 */
package com.renvivex.sports.fantasy.repository

import android.content.Context
import com.renvivex.sports.fantasy.data.ApiResponseBody
import com.renvivex.sports.fantasy.data.FantasyApiError
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import java.io.IOException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

data class DataOrError<T>(
    var data: T? = null,
    val exception: Exception? = null,
    val fantasyApiError: FantasyApiError? = null,
    val statusCode: Int = 0,
    val jobCancellationException: CancellationException? = null
) {

    /**
     * True only when every field that can mark an outcome keeps its default;
     * jobCancellationException is not checked, so a result holding only a cancellation still
     * counts as empty.
     */
    val isEmpty: Boolean
        get() = statusCode == 0 && data == null && exception == null && fantasyApiError == null

    /**
     * Any 2xx code counts; the default statusCode of 0 does not, so hasError is true for a result
     * built without a status even when data is present, unless it was cancelled.
     */
    val isSuccessful: Boolean
        get() = statusCode in 200..299

    /** The same check as [isSuccessful], for callers that call it as a function. */
    @JvmName("isSuccessfulResult")
    fun isSuccessful(): Boolean = isSuccessful

    fun hasNoData(): Boolean = data == null

    fun hasData(): Boolean = data != null

    // a cancelled job is never reported as an error
    fun hasError(): Boolean =
        (!isSuccessful || hasApiResponseBodyErrors() || hasApiResponseBodyExceptions() || hasException() || hasFantasyApiError()) && !wasCancelled()

    fun wasCancelled(): Boolean = jobCancellationException != null

    /**
     * Body errors are read only when data is an ApiResponseBody; any other data type, or null
     * data, gives false.
     */
    fun hasApiResponseBodyErrors(): Boolean = (data as? ApiResponseBody)?.hasErrors() == true

    fun hasApiResponseBodyExceptions(): Boolean = (data as? ApiResponseBody)?.hasExceptions() == true

    fun hasException(): Boolean = exception != null

    fun hasFantasyApiError(): Boolean = fantasyApiError != null

    val firstFantasyApiErrorType: String?
        get() = fantasyApiError?.body?.exceptions?.firstOrNull()?.type

    /**
     * The first matching source wins: a caught exception outranks body errors, body exceptions and
     * the API error, and the status code is used only when none is set. For example, status 503
     * alone gives error_msg_login_error, while status 0 alone gives error_msg_unknown_error.
     */
    val errorMessage: String
        get() = when {
            hasException() -> getExceptionMessage(exception)
            hasApiResponseBodyErrors() -> apiResponseBodyErrorMessages
            hasApiResponseBodyExceptions() -> apiResponseBodyExceptionMessages
            hasFantasyApiError() -> fantasyApiErrorMessage
            statusCode in 500..600 -> error_msg_login_error
            else -> error_msg_unknown_error
        }

    /** [errorMessage], in the form the older screens call it. */
    @Suppress("UNUSED_PARAMETER")
    fun getErrorMessage(context: Context): String = errorMessage

    /**
     * Errors are joined with newlines; data that is not an ApiResponseBody, or a null list, gives
     * an empty string.
     */
    val apiResponseBodyErrorMessages: String
        get() = (data as? ApiResponseBody)?.errors?.joinToString("\n") ?: ""

    @Suppress("unused")
    val fantasyApiExceptionType: String
        get() = fantasyApiError?.exceptions?.firstOrNull()?.type ?: "unknown_exception"

    /**
     * Tries the body msg, then the first exception's msg, then its message, skipping null or empty
     * text at each step, and falls back to unknown_fantasy_api_error when none has text.
     */
    val fantasyApiErrorMessage: String
        get() {
            val firstException = fantasyApiError?.exceptions?.firstOrNull()
            return when {
                fantasyApiError?.body?.msg?.isNotEmpty() == true -> fantasyApiError.body?.msg
                firstException?.msg?.isNotEmpty() == true -> firstException.msg
                firstException?.message?.isNotEmpty() == true -> firstException.message
                else -> unknown_fantasy_api_error
            } ?: unknown_fantasy_api_error
        }

    val apiResponseBodyExceptionMessages: String
        get() {
            // Only the first body exception is read; msg wins over message, and only a null value
            // falls through, so an empty msg is returned as it is.
            val firstException = (data as? ApiResponseBody)?.exceptions?.firstOrNull()
            return firstException?.msg
                    ?: firstException?.message
                    ?: unknown_fantasy_api_error
        }

    @Suppress("UNCHECKED_CAST")
    fun <R> toData(data: R): DataOrError<R?> {
        return DataOrError(
            data = data,
            statusCode = statusCode
        )
    }

    @Suppress("UNCHECKED_CAST")
    fun <R> toError(): DataOrError<R> {
        return DataOrError(
            exception = exception,
            fantasyApiError = fantasyApiError,
            statusCode = statusCode
        )
    }

    private val internalHTTPServerErrorMessage: String
        get() = when (statusCode) {
            500 -> "500 Internal Server Error"
            501 -> "501 Not Implemented"
            502 -> "502 Bad Gateway"
            503 -> "503 Service Unavailable"
            504 -> "504 Gateway Timeout"
            505 -> "505 HTTP Version Not Supported"
            506 -> "506 Variant Also Negotiates"
            507 -> "507 Insufficient Storage"
            508, 509 -> "508 Loop Detected"
            510 -> "511 Network Authentication Required"
            else -> "$statusCode $unknown_server_error"
        }

    companion object {
        // no internet connection
        const val error_msg_no_network_connection =
            "No network connection available. Please enable mobile data or wifi connection."

        // there's a network error between the server and client
        const val error_msg_network_ioexception = "Unable to reach the server."

        // when the json schema doesn't match the result returned by the server
        const val error_msg_bad_json_data_from_server =
            "Json Exception: the server returned an unexpected response."

        // default error message
        const val error_msg_exception = "An Exception has occurred. Type:"
        const val error_msg_unknown_error = "We’re working to fix the issue and hope to have it resolved soon."
        const val error_msg_login_error = "We’re having trouble connecting right now. Please try again later."

        // *** fantasy api errors
        const val unknown_fantasy_api_error = "Unknown Fantasy API Error. Request failed. Please try again later."

        // *** internal server errors
        const val unknown_server_error = "Unknown Server Error. Request failed. Please try again later."


        fun getExceptionMessage(t: Throwable?): String {
            // The JSON branch comes first because Moshi's JsonEncodingException is an IOException
            // and would otherwise get the network message. Anything else returns its own message,
            // or the default prefix plus the throwable's toString, so a null argument gives "An
            // Exception has occurred. Type: null".
            return when (t) {
                is JsonDataException, is JsonEncodingException -> {
                    // the json response doesn't match the data class
                    // this could mean that there is malformed json in the result,
                    // or it could mean that the retrofit interface and data class doesn't match
                    error_msg_bad_json_data_from_server
                }
                is IOException, is SocketException, is UnknownHostException -> {
                    // there's a network error between the server and client
                    if (t.message == "#TAG_NO_NETWORK_CONNECTION#") {
                        error_msg_no_network_connection // no internet connection
                    } else {
                        error_msg_network_ioexception
                    }
                }

                else -> t?.message ?: "$error_msg_exception $t"
            }
        }
    }
}
