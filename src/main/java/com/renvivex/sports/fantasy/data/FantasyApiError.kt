package com.renvivex.sports.fantasy.data

/**
 * Error body of a failed Fantasy API call. The exceptions come either at the top level or inside
 * body, next to its msg.
 */
data class FantasyApiError(
    val body: Body? = null,
    val exceptions: List<ApiResponseBody.ApiTypedMsg>? = null
) {
    data class Body(
        val msg: String? = null,
        val exceptions: List<ApiResponseBody.ApiTypedMsg>? = null
    )
}
