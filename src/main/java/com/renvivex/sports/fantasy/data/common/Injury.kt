/*
 * Holds a player's injury details as mutable nullable strings; no field is parsed, validated or
 * converted here.
 */
package com.renvivex.sports.fantasy.data.common

class Injury {
    var expected_return: String? = null
    var injury_type: String? = null
    var timestamp: String? = null
    var return_date: String? = null
    var status: String? = null
    var return_month: String? = null
    var early_mid_late: String? = null
    var status_full: String? = null
    var updated: String? = null
}
