/*
 * Builds string-keyed maps for tracking calls, adding each optional value only when it is
 * non-null, so absent fields are left out rather than sent as null.
 */
package com.renvivex.sports.fantasy.util

import android.net.Uri

/**
 * Context data sent with the gambling partner's track actions.
 */
object GamblingPartnerUtil {

    fun buildExitLinkTrackingData(
        exitLinkUrl: Uri,
        webPageTitle: String?,
        cntntId: String?,
        selectionId: String? = null
    ): Map<String, Any> {
        // For example, a URL with only selectionId "7" gives a two-entry map.
        val data = mutableMapOf<String, Any>("exitLinkUrl" to exitLinkUrl.toString())
        webPageTitle?.let { data["webPageTitle"] = it }
        cntntId?.let { data["cntntId"] = it }
        selectionId?.let { data["selectionId"] = it }
        return data
    }

    fun buildImpressionTrackActionData(moduleName: String?, moduleLocation: String?): Map<String, Any> {
        // Both arguments null give an empty map.
        val data = mutableMapOf<String, Any>()
        moduleName?.let { data["moduleName"] = it }
        moduleLocation?.let { data["moduleLocation"] = it }
        return data
    }
}
