/*
 * Wraps the category groups, an empty list when none are given.
 */
package com.renvivex.sports.fantasy.repository.league

data class CategoryBreakdown(
    val groups: List<CategoryGroup> = listOf()
)
