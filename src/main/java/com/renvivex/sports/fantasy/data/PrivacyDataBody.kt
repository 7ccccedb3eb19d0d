package com.renvivex.sports.fantasy.data

/**
 * Response body adding one optional PrivacyData; the inherited error lists are left out of the
 * data class equals.
 */
data class PrivacyDataBody(
    val privacy_token: PrivacyData? = null
) : ApiResponseBody()
