/*
 * Mutable holder pairing a period and a year with projected PlayerStats values.
 */
package com.renvivex.sports.fantasy.data.profile

import com.renvivex.sports.fantasy.data.common.PlayerStats

class Projection {
    var period: String? = null
    var projections: PlayerStats? = null
    var year: String? = null
}
