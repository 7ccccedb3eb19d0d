/*
 * Carries the W, L and ERA values as nullable strings.
 */
package com.renvivex.sports.fantasy.data.profile

data class OddsStats(val W: String? = null,
                     val L: String? = null,
                     val ERA: String? = null)
