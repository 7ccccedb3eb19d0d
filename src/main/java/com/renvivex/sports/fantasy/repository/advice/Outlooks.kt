/*
 * Pairs an optional label with TeamOutlook entries; teams defaults to empty but accepts null.
 */
package com.renvivex.sports.fantasy.repository.advice

data class Outlooks(val label: String? = null, val teams: List<TeamOutlook>? = emptyList())
