/*
 * Splits quick-info entries into nullable primary and secondary OverviewInfo lists.
 */
package com.renvivex.sports.fantasy.repository.player

data class PlayerOverviewQuickInfo(val primary: List<OverviewInfo>?, val secondary: List<OverviewInfo>?)
