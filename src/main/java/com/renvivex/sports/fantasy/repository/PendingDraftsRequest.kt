/*
 * Wraps a single nullable sport string in a value-compared data class.
 */
package com.renvivex.sports.fantasy.repository

data class PendingDraftsRequest(val sport: String?)
