/*
 * Turns WebView load, HTTP and SSL failures into Crashlytics log lines plus recorded non-fatal
 * exceptions, and adds Adobe visitor data to URLs. Each log method maps the raw code to a readable
 * name, writes a log line with the description and URL, then records an exception whose type
 * matches the failure kind. appendAdobeTracking hands its result through a callback: the URL comes
 * back unchanged when privacy rules forbid Adobe, or comes back from the Identity API with visitor
 * info appended.
 */
package com.renvivex.sports.fantasy.web

import android.net.Uri
import android.net.http.SslError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebViewClient.ERROR_AUTHENTICATION
import android.webkit.WebViewClient.ERROR_BAD_URL
import android.webkit.WebViewClient.ERROR_CONNECT
import android.webkit.WebViewClient.ERROR_FAILED_SSL_HANDSHAKE
import android.webkit.WebViewClient.ERROR_FILE
import android.webkit.WebViewClient.ERROR_FILE_NOT_FOUND
import android.webkit.WebViewClient.ERROR_HOST_LOOKUP
import android.webkit.WebViewClient.ERROR_IO
import android.webkit.WebViewClient.ERROR_PROXY_AUTHENTICATION
import android.webkit.WebViewClient.ERROR_REDIRECT_LOOP
import android.webkit.WebViewClient.ERROR_TIMEOUT
import android.webkit.WebViewClient.ERROR_TOO_MANY_REQUESTS
import android.webkit.WebViewClient.ERROR_UNKNOWN
import android.webkit.WebViewClient.ERROR_UNSAFE_RESOURCE
import android.webkit.WebViewClient.ERROR_UNSUPPORTED_AUTH_SCHEME
import android.webkit.WebViewClient.ERROR_UNSUPPORTED_SCHEME
import com.adobe.marketing.mobile.Identity
import com.renvivex.sports.fantasy.data.FantasyWebViewException
import com.renvivex.sports.fantasy.data.FantasyWebViewHTTPException
import com.renvivex.sports.fantasy.data.FantasyWebViewSSLException
import com.renvivex.sports.fantasy.util.PrivacyUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics

object WebUtil {

    /**
     * Maps a WebViewClient ERROR_* constant to its name; any unmatched value n yields "UNKNOWN
     * ERROR CODE (n)", so the raw number still reaches the log.
     */
    private fun parseWebViewClientErrorCode(errorCode: Int): String {
        return when (errorCode) {
            ERROR_AUTHENTICATION -> "ERROR_AUTHENTICATION"
            ERROR_BAD_URL -> "ERROR_BAD_URL"
            ERROR_CONNECT -> "ERROR_CONNECT"
            ERROR_FAILED_SSL_HANDSHAKE -> "ERROR_FAILED_SSL_HANDSHAKE"
            ERROR_FILE -> "ERROR_FILE"
            ERROR_FILE_NOT_FOUND -> "ERROR_FILE_NOT_FOUND"
            ERROR_HOST_LOOKUP -> "ERROR_HOST_LOOKUP"
            ERROR_IO -> "ERROR_IO"
            ERROR_PROXY_AUTHENTICATION -> "ERROR_PROXY_AUTHENTICATION"
            ERROR_REDIRECT_LOOP -> "ERROR_REDIRECT_LOOP"
            ERROR_TIMEOUT -> "ERROR_TIMEOUT"
            ERROR_TOO_MANY_REQUESTS -> "ERROR_TOO_MANY_REQUESTS"
            ERROR_UNKNOWN -> "ERROR_UNKNOWN"
            ERROR_UNSAFE_RESOURCE -> "ERROR_UNSAFE_RESOURCE"
            ERROR_UNSUPPORTED_AUTH_SCHEME -> "ERROR_UNSUPPORTED_AUTH_SCHEME"
            ERROR_UNSUPPORTED_SCHEME -> "ERROR_UNSUPPORTED_SCHEME"
            else -> {
                "UNKNOWN ERROR CODE ($errorCode)"
            }
        }
    }

    /**
     * A null error and an unmatched primaryError both fall to else; for a null error the text
     * reads "UNKNOWN ERROR CODE (null)".
     */
    private fun parseSSLError(error: SslError?): String {
        return when (error?.primaryError) {
            SslError.SSL_DATE_INVALID -> "SSL_DATE_INVALID"
            SslError.SSL_EXPIRED -> "SSL_EXPIRED"
            SslError.SSL_IDMISMATCH -> "SSL_IDMISMATCH"
            SslError.SSL_INVALID -> "SSL_INVALID"
            SslError.SSL_NOTYETVALID -> "SSL_NOTYETVALID"
            SslError.SSL_UNTRUSTED -> "SSL_UNTRUSTED"
            else -> {
                "UNKNOWN ERROR CODE (${error?.primaryError})"
            }
        }
    }

    fun logWebViewError(errorCode: Int, description: String?, failingUrl: String?) {
        FirebaseCrashlytics.getInstance().apply {
            val error = parseWebViewClientErrorCode(errorCode)
            // log only adds a breadcrumb that Crashlytics attaches to later reports, so it runs
            // before recordException to travel with this non-fatal.
            log("error: $error | description: $description | url: $failingUrl")
            recordException(FantasyWebViewException(error))
        }
    }

    fun logWebViewHTTPError(
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        FirebaseCrashlytics.getInstance().apply {
            val statusCode = errorResponse?.statusCode
            val description = errorResponse?.reasonPhrase
            val url: Uri? = request?.url
            log("statusCode: $statusCode | description: $description | url: $url")
            // Only the status code goes into the exception message; the reason phrase and URL stay
            // in the log line.
            recordException(FantasyWebViewHTTPException("statusCode: $statusCode"))
        }
    }

    fun logWebViewSSLError(error: SslError?) {
        FirebaseCrashlytics.getInstance().apply {
            val code = parseSSLError(error)
            val url = error?.url
            // The description here is the SslError object itself, rendered through its toString.
            log("error: $code | description: $error | url: $url")
            recordException(FantasyWebViewSSLException(code))
        }
    }

    fun appendAdobeTracking(url: String, callback: (String) -> Unit) {
        // When Adobe use is not allowed, the URL is passed back untouched and synchronously.
        if (!PrivacyUtil.canUseAdobe()) {
            callback(url)
            return
        }

        // The parameter is joined with "&", so url is expected to already carry a query string,
        // e.g. "a?x=1" becomes "a?x=1&brandplatformid=…"; Identity then delivers the decorated URL
        // to the callback.
        Identity.appendVisitorInfoForURL("$url&brandplatformid=cydevia-fantasy_app_android") { visitorInfoUrl -> callback(visitorInfoUrl) }
    }
}
