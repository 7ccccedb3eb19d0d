/*
 * Names the two kinds a DraftListItem's type can take.
 */
package com.renvivex.sports.fantasy.ui.league

enum class DraftListItemType { RESULTS, RECAP }
