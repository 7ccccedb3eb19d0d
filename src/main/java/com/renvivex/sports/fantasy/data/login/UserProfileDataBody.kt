package com.renvivex.sports.fantasy.data.login

import com.renvivex.sports.fantasy.data.ApiResponseBody

/**
 * The user's profile names; user_data is null when the profile is unavailable.
 */
data class UserProfileDataBody(val user_data: UserProfileData? = null) : ApiResponseBody() {

    data class UserProfileData(
        val first_name: String? = null,
        val last_name: String? = null
    )
}
