/*
 * Response body carrying one HubCollection on top of ApiResponseBody.
 */
package com.renvivex.sports.fantasy.data.hub

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class HubCollectionBody(
    val collection: HubCollection
) : ApiResponseBody()
