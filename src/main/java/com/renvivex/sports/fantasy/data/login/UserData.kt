package com.renvivex.sports.fantasy.data.login

/**
 * The signed-in user's details. birthdate stays unparsed text.
 */
data class UserData(
    val user_id: String? = null,
    val email: String? = null,
    val screen_name: String? = null,
    val firstname: String? = null,
    val lastname: String? = null,
    val mi_id: String? = null,
    val birthdate: String? = null
)
