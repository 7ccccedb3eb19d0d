/*
 * Holds a news author's first and last name, both nullable with no defaults.
 */
package com.renvivex.sports.fantasy.repository.player

data class PlayerNewsAuthor(
    val first_name: String?,
    val last_name: String?
)
