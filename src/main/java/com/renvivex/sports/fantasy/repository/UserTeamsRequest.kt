/*
 * Wraps one nullable device ID; instances compare equal exactly when their device IDs are equal.
 */
package com.renvivex.sports.fantasy.repository

data class UserTeamsRequest(
    val deviceId: String?
)
