/*
 * Wraps a single nullable sport string as the only completed-drafts request parameter.
 */
package com.renvivex.sports.fantasy.repository

data class CompletedDraftsRequest(
    val sport: String?
)
