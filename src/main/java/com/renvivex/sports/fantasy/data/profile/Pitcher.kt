/*
 * Extends Player with one mutable, nullable field for extra pitcher data.
 */
package com.renvivex.sports.fantasy.data.profile

import com.renvivex.sports.fantasy.data.common.Player

class Pitcher : Player() {
    var additional: PitcherAdditionalData? = null
}
