/*
 * Mutable holder for one draft's id, name, auction flag and its list of picks.
 */
package com.renvivex.sports.fantasy.ui.draftresults

import com.renvivex.sports.fantasy.data.draftresults.Pick

open class DraftPicks (
    var id: String? = null,
    var name: String? = null,
    var isAuction: Boolean = false,
    var picks: MutableList<Pick> = arrayListOf()
)
