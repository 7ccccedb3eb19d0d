/*
 * One season's draft type, id and picks list, which may be null.
 */
package com.renvivex.sports.fantasy.data.draftresults.historical

import com.renvivex.sports.fantasy.data.draftresults.Pick

data class Year(
    val draft_type: String? = null,
    val id: String? = null,
    val picks: List<Pick>? = emptyList()

)
