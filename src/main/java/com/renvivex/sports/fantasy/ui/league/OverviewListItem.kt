/*
 * One league overview row; contentCount is null unless a count is given.
 */
package com.renvivex.sports.fantasy.ui.league

data class OverviewListItem(
    val title: String,
    val description: String?,
    val type: OverviewListItemType,
    val clickable: Boolean,
    val contentCount: String? = null
)
