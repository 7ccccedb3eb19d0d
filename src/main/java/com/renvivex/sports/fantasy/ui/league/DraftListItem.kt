/*
 * Carries a title and a type, and contentId defaults to null.
 */
package com.renvivex.sports.fantasy.ui.league

data class DraftListItem(val title: String, val type: DraftListItemType, val contentId: String? = null)
