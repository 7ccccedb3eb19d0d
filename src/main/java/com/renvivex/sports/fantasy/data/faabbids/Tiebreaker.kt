/*
 * Mutable holder of a waiver team and its budget string; both start null.
 */
package com.renvivex.sports.fantasy.data.faabbids

import com.renvivex.sports.fantasy.data.transactions.waivers.Team

class Tiebreaker {
  var team: Team? = null
  var  budget: String? = null
}
