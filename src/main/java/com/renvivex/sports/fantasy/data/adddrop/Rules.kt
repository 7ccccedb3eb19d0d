/*
 * Pairs a list of wildcards, empty by default, with optional transaction settings.
 */
package com.renvivex.sports.fantasy.data.adddrop

import com.renvivex.sports.fantasy.data.common.Wildcard

class Rules {
    var wildcards: List<Wildcard> = ArrayList()

    var transactions: Transactions? = null
}
