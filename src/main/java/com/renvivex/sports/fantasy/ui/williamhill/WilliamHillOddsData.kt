package com.renvivex.sports.fantasy.ui.williamhill

import com.renvivex.sports.fantasy.data.roster.RosterBody
import com.renvivex.sports.fantasy.repository.DataOrError

/**
 * Data class equality compares both rostersResult and items, so a change in either makes instances
 * unequal.
 */
data class WilliamHillOddsData(
    val rostersResult: DataOrError<RosterBody>,
    val items: List<WilliamHillOddsItem>
)
