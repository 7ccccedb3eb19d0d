/*
 * Pairs a selection id with its odds text; both default to null.
 */
package com.renvivex.sports.fantasy.data.profile

data class MoneyLineOdds(val selection_id: String? = null,
                         val odds: String? = null)
