/*
 * Pairs the full manage-teams list with two ranges, named for the shown and hidden teams.
 */
package com.renvivex.sports.fantasy.ui.manageteams

import kotlin.ranges.IntRange

data class ManageTeamsInfo(
        val fullData: List<ManageTeamsItem>,
        val showTeamsRange: IntRange,
        val hideTeamsRange: IntRange
)
