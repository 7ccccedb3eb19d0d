/*
 * One named entry with odds and selection_id, each a nullable string.
 */
package com.renvivex.sports.fantasy.data.profile

data class PlayerPropsMisc(
    val name: String? = null,
    val odds: String? = null,
    val selection_id: String? = null
)
