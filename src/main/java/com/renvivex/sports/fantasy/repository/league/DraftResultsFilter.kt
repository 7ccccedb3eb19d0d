/*
 * One draft-results filter option: a label, its display text and a season.
 */
package com.renvivex.sports.fantasy.repository.league

data class DraftResultsFilter(val label: String?, val display_label: String?, val season: String?)
