/*
 * Holds an authored outlook with season label and creation time, all nullable.
 */
package com.renvivex.sports.fantasy.repository.player

data class PlayerOutlook(
    val author_id: String?,
    val outlook: String?,
    val author_name: String?,
    val season_label: String?,
    val created: String?
)
