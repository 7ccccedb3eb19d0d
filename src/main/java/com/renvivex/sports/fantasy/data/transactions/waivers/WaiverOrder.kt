/*
 * Team order for waivers, backed by an empty ArrayList by default.
 */
package com.renvivex.sports.fantasy.data.transactions.waivers

class WaiverOrder {
    var teams: List<Team> = ArrayList()
}
