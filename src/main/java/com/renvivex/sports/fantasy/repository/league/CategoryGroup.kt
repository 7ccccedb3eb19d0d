/*
 * Groups categories under an optional label and group value, with an empty category list by
 * default.
 */
package com.renvivex.sports.fantasy.repository.league

data class CategoryGroup(
    val categories: List<Category> = listOf(),
    val display_label: String? = null,
    val group: String? = null
)
