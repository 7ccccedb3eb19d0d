package com.renvivex.sports.fantasy.data.login

import com.renvivex.sports.fantasy.data.ApiResponseBody
import com.renvivex.sports.fantasy.data.PrivacyData
import com.squareup.moshi.Json

/**
 * Result of a login: the access token, the session cookies, the user's details and the privacy
 * token. Every part may be missing.
 */
data class LoginBody(
    @Json(name = "access_token") val accessToken: String? = null,
    val cookies: List<Cookie>? = null,
    val user_data: UserData? = null,
    val privacy: PrivacyData? = null
) : ApiResponseBody() {

    data class Cookie(
        val id: String? = null,
        val value: String? = null
    )
}
