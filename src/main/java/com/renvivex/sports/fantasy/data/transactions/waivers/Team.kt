/*
 * Holds one team in waiver data; each @Json annotation ties a camelCase property to its snake_case
 * key when Moshi maps JSON.
 */
package com.renvivex.sports.fantasy.data.transactions.waivers

import com.renvivex.sports.fantasy.data.league.Owner
import com.squareup.moshi.Json

class Team {
    @Json(name = "id")
    var id: String? = null
    @Json(name = "name")
    var name: String? = null
    @Json(name = "short_name")
    var shortName: String? = null
    @Json(name = "abbr")
    var abbr: String? = null
    @Json(name = "logo")
    var logo: String? = null
    @Json(name = "long_abbr")
    var longAbbr: String? = null
    /**
     * Budget values stay strings, so any arithmetic needs parsing and a null check.
     */
    @Json(name = "budget")
    var budget: String? = null
    @Json(name = "budget_remaining")
    var budgetRemaining: String? = null
    @Json(name = "order")
    var order: String? = null
    @Json(name = "owners")
    var owners: List<Owner> = emptyList()
}
