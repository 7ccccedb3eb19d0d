/*
 * Holds nullable selection ids for the over and under sides.
 */
package com.renvivex.sports.fantasy.data.profile

data class OverUnderSelectionIds(val over: String? = null,
                                 val under: String? = null)
