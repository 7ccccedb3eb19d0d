/*
 * Wraps an optional app configuration in the shared API response body type.
 */
package com.renvivex.sports.fantasy.repository

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class AppConfigBody(
    val app_config: AppConfig? = null
) : ApiResponseBody()
