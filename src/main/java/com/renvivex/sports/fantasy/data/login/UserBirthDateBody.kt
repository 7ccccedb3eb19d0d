package com.renvivex.sports.fantasy.data.login

import com.renvivex.sports.fantasy.data.ApiResponseBody

/**
 * The user's birth date as unparsed text; null when unknown.
 */
data class UserBirthDateBody(val birthdate: String? = null) : ApiResponseBody()
