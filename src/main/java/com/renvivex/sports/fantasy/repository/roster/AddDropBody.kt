/*
 * Wraps an optional add/drop record as an API response body subtype.
 */
package com.renvivex.sports.fantasy.repository.roster

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class AddDropBody(
        val add_drop: AddDrop? = null
) : ApiResponseBody()
