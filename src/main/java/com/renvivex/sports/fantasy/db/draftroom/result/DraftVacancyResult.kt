/*
 * Wraps a single nullable rosterPos value in a data class.
 */
package com.renvivex.sports.fantasy.db.draftroom.result

data class DraftVacancyResult(
    val rosterPos: String?
)
