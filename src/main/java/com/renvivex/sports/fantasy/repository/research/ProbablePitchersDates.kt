/*
 * One date choice that pairs a display label with a value, both nullable.
 */
package com.renvivex.sports.fantasy.repository.research

data class ProbablePitchersDates(
    val display_label: String?,
    val value: String?
)
