/*
 * Holds a draft ranklist response with a custom-ranks flag string and lists of authors and
 * players, both starting empty.
 */
package com.renvivex.sports.fantasy.data.draft.ranklist

import com.renvivex.sports.fantasy.data.ApiResponseBody

class DraftRanklistBody : ApiResponseBody() {
    var have_custom_ranks: String? = null
    var draft_rankings_authors: MutableList<RankingsAuthor> = arrayListOf()
    var players: MutableList<RanklistPlayer> = arrayListOf()
}
