/*
 * Holds add/drop counts and budget as raw strings plus FAAB flags; one field is read from a
 * differently named JSON key.
 */
package com.renvivex.sports.fantasy.data.adddrop

import com.squareup.moshi.Json

class AddDrops {
    var remaining: String? = null
    var budget_remaining: String? = null
    var is_faab = false
    var allow_zero_bid = false
    var is_faab_hybrid = false
    @Json(name = "free_agents_for_faab_players_budget") var faabHybridFreeAgentsCost: String? = null
}
