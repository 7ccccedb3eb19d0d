/*
 * Wraps one optional GraphProjections value, which is null when none is passed.
 */
package com.renvivex.sports.fantasy.repository.player

data class GraphProjectionSources(val projections: GraphProjections? = null)
