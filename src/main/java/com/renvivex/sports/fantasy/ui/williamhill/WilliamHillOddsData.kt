package com.renvivex.sports.fantasy.ui.williamhill

import com.renvivex.sports.fantasy.data.roster.RosterBody
import com.renvivex.sports.fantasy.repository.DataOrError

/**
 * Data class equality compares both whodds and items, so a change in either makes instances
 * unequal.
 */
data class WilliamHillOddsData(
    val whodds: DataOrError<RosterBody>,
    val items: List<WilliamHillOddsItem>
)
