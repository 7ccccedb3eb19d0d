/*
 * Holds summary figures as nullable strings, mapping the feed's snake_case and upper-case keys to
 * camelCase properties through Moshi's @Json.
 */
package com.renvivex.sports.fantasy.data.profile

import com.squareup.moshi.Json

class Overview {
    @Json(name = "season_state") var seasonState: String? = null
    @Json(name = "proj_fpts") var projFpts: String? = null
    @Json(name = "proj_timeframe") var projTimeframe: String? = null
    @Json(name = "ADP") var adp: String? = null
    @Json(name = "pos_rank") var posRank: String? = null
    @Json(name = "effective_point") var effectivePoint: String? = null
    @Json(name = "effective_period") var effectivePeriod: String? = null
    @Json(name = "rankings_position") var rankingsPosition: String? = null
    @Json(name = "SOS") var sos: String? = null
    /**
     * Each Secondary property pairs with the primary field of the same name and is read from the
     * key with a _secondary suffix; both stay null unless the payload supplies them.
     */
    @Json(name = "rankings_position_secondary") var rankingsPositionSecondary: String? = null
    @Json(name = "pos_rank_secondary") var posRankSecondary: String? = null
    @Json(name = "proj_fpts_secondary") var projFptsSecondary: String? = null
    @Json(name = "rank") var rank: String? = null
    @Json(name = "rank_secondary") var rankSecondary: String? = null
}
