/*
 * Holds outlook text plus created and modified strings, all nullable and unparsed.
 */
package com.renvivex.sports.fantasy.data.common

class SeasonOutlook {
    var outlook: String? = null
    var created: String? = null
    var modified: String? = null
}
