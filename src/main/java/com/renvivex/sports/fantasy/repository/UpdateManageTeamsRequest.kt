/*
 * Wraps only a nullable string payload and has no sport or league ID fields.
 */
package com.renvivex.sports.fantasy.repository

data class UpdateManageTeamsRequest(
    val payload: String?
)
