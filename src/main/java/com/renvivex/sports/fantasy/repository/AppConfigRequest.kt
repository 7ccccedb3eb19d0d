/*
 * Carries the sport whose app configuration is requested; it may be null.
 */
package com.renvivex.sports.fantasy.repository

data class AppConfigRequest(
    val sport: String?
)
