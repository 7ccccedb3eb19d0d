/*
 * A titled group of filter options, with an empty item list by default.
 */
package com.renvivex.sports.fantasy.view.filters

data class FilterSection(
    val title: String,
    val items: List<FilterItem> = emptyList()
)
