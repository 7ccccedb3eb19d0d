package com.renvivex.sports.fantasy.worker

/**
 * Reply of getFMSCappingIdentifier: the params handed to the video ads, the UID2 token used for
 * ad bids, and how many seconds they stay valid.
 */
data class FMSResponseBody(
    val params: Map<String, String>? = null,
    val uid2: String? = null,
    val ttl: Long? = null
)
