/*
 * Holds a draft order; manual_order defaults to an empty list but, being nullable, can still be
 * null.
 */
package com.renvivex.sports.fantasy.data.draftmanagement

data class DraftOrder(
        val manual_order: List<DraftTeam>? = arrayListOf(),
        val type: String? = null,
        val source: String? = null,
        val num_rounds: String? = null
)
