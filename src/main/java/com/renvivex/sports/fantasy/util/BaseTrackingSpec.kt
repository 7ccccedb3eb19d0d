/*
 * Collects the user and session fields shared by every tracking spec and exposes them as a
 * key-value map. Every field is read from FantasySharedPref once, when the spec is constructed, so
 * later login changes do not reach an existing instance. Subclasses override trackingMap and add
 * their own entries to it.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import java.util.UUID

open class BaseTrackingSpec(prefs: FantasySharedPref) {
    companion object {
        private const val KEY_BRAND_PLATFORM_ID = "brandPlatformId"
        private const val KEY_MID = "mid"
        private const val KEY_PAGE_VIEW_GUID = "pageViewGuid"
        private const val KEY_SITE_EDITION = "siteEdition"
        private const val KEY_USER_ID = "userId"
        private const val KEY_USER_STATE = "userState"
        private const val KEY_USER_TYPE = "userType"

        private const val VALUE_ANON_USER = "anon"
        private const val VALUE_AUTHENTICATED = "authenticated"
        const val VALUE_BRAND_PLATFORM_ID = "cydevia-fantasy_app_android"
        private const val VALUE_NOT_AUTHENTICATED = "not authenticated"
        private const val VALUE_REGISTERED_USER = "registered"
        private const val VALUE_SITE_EDITION = "us"
    }

    val brandPlatformId = VALUE_BRAND_PLATFORM_ID
    /**
     * A new random UUID is made per instance, so each constructed spec carries its own page view
     * id, while repeated reads of trackingMap on one instance reuse it.
     */
    val pageViewGuid = UUID.randomUUID().toString()
    val siteEdition = VALUE_SITE_EDITION
    /**
     * A null stored id becomes an empty string, so this entry is never null.
     */
    val userId = prefs.prefUserDetailsMiid ?: ""
    /**
     * userState and userType both follow isUserLoggedIn: logged in gives authenticated/registered,
     * otherwise not authenticated/anon.
     */
    val userState = if (prefs.isUserLoggedIn) VALUE_AUTHENTICATED else VALUE_NOT_AUTHENTICATED
    val userType = if (prefs.isUserLoggedIn) VALUE_REGISTERED_USER else VALUE_ANON_USER
    val mid = prefs.adobeMarketingCloudId

    /**
     * Each read builds a new map holding these seven entries, with values fixed at construction.
     */
    open val trackingMap: Map<String, String?>
        get() = mapOf(
                KEY_BRAND_PLATFORM_ID to brandPlatformId,
                KEY_PAGE_VIEW_GUID to pageViewGuid,
                KEY_SITE_EDITION to siteEdition,
                KEY_USER_ID to userId,
                KEY_USER_STATE to userState,
                KEY_USER_TYPE to userType,
                KEY_MID to mid
        )
}
