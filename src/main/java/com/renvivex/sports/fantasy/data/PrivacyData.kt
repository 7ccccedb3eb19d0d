package com.renvivex.sports.fantasy.data

/**
 * Immutable pair of optional strings, jwt and id, both null by default.
 */
data class PrivacyData(
    val jwt: String? = null,
    val id: String? = null
)
