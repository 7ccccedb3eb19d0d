/*
 * Groups a list of roster views under a section title.
 */
package com.renvivex.sports.fantasy.ui.roster

data class RosterViewsFilter(val rosterViews: List<RosterView>, val sectionTitle: String)
