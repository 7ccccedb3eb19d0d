/*
 * Supplies the host names used for API and web URLs, each resolved from a fixed production
 * constant, with scheme-prefixed variants built on getFantasyApiHost.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref

object AppConfig {

    private const val API_PRODUCTION_HOST = "api.fantasy.example"
    private const val FLY_CLOUD_PRODUCTION_HOST = "www.fantasy.example"

    fun getFantasyProductionApiHost(): String {
        return API_PRODUCTION_HOST
    }

    fun isApiDebugSettingEnabled(pref: FantasySharedPref): Boolean {
        return false
    }

    fun getFantasyApiHost(pref: FantasySharedPref): String {
        return getFantasyProductionApiHost()
    }

    /**
     * Prefixes only the scheme, giving no trailing slash.
     */
    fun getHttpFantasyApiHost(pref: FantasySharedPref): String = "http://${getFantasyApiHost(pref)}"

    fun getHttpsFantasyApiHost(pref: FantasySharedPref): String = "https://${getFantasyApiHost(pref)}"

    /**
     * Always https, unlike the API host, which has http and https variants.
     */
    fun getFlyApiHost(pref: FantasySharedPref): String = "https://$FLY_CLOUD_PRODUCTION_HOST"
}
