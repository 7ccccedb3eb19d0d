/*
 * Wraps a single nullable device ID; the generated equals, hashCode and copy cover just that
 * field.
 */
package com.renvivex.sports.fantasy.repository

data class UnsetChatTagsRequest(
    val deviceId: String?
)
