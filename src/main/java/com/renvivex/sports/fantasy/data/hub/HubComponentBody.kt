/*
 * Response body holding the hub component items as a list.
 */
package com.renvivex.sports.fantasy.data.hub

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class HubComponentBody(val content: List<HubComponentItem>)  : ApiResponseBody()
