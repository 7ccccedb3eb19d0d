/*
 * Pairs a roster fetch result with the odds rows built from it.
 */
package com.renvivex.sports.fantasy.ui.odds

import com.renvivex.sports.fantasy.data.roster.RosterBody
import com.renvivex.sports.fantasy.repository.DataOrError

data class OddsData(
    val rostersResult: DataOrError<RosterBody>,
    val items: List<OddsItem>
)
