/*
 * Response body wrapping nullable UserData, which has no default and must be passed.
 */
package com.renvivex.sports.fantasy.data.login

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class UserDetailsBody(val user_data: UserData?) : ApiResponseBody()
