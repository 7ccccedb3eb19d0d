package com.renvivex.sports.fantasy.repository.player

/**
 * Groups a spread value with its odds and selection id, all as nullable strings.
 */
data class SpreadOdds(val odds : String?, val selection_id : String?,
                      val spread : String?) {
}
