/*
 * Device fields of a proxy request; only lat is required, while ip and ua default to null.
 */
package com.renvivex.sports.fantasy.worker

data class FMSRequestDevice(
    val lat: Int,
    val ip: String? = null,
    val ua: String? = null
)
