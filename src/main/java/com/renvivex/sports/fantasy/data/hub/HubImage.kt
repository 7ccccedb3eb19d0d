/*
 * Image reference holding only a nullable path string.
 */
package com.renvivex.sports.fantasy.data.hub

data class HubImage(
    val path: String?,
)
