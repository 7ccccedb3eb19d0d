/*
 * Holds non-null maxActive and total counts for one pos value.
 */
package com.renvivex.sports.fantasy.db.draftroom.result

data class PicksPerPositionResult(
    val pos: String,
    val maxActive: Int,
    val total: Int )
