/*
 * Declares the fixed set of values a deeplink destination can take.
 */
package com.renvivex.sports.fantasy.ui

enum class DeeplinkDestination {
    ROSTER,
    SCORES,
    LEAGUE_TRANSACTIONS,
    PENDING_TRANSACTIONS,
    DRAFT_ROOM
}
