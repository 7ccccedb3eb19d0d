/*
 * Wraps nullable player news updates as an ApiResponseBody subtype.
 */
package com.renvivex.sports.fantasy.repository.player

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class PlayerNewsBody(
    val news: Updates?
): ApiResponseBody()
