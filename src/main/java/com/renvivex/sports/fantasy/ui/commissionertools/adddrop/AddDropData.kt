/*
 * Holds the players added and dropped in one transaction as two mutable lists that start empty.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.adddrop

import com.renvivex.sports.fantasy.data.common.PlayerCommon

data class AddDropData(
    var addPlayers: MutableList<PlayerCommon> = arrayListOf(),
    var dropPlayers: MutableList<PlayerCommon> = arrayListOf())
