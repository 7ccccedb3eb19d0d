/*
 * Moshi model for the rankings-authors API response: the body holds an optional RankingsAuthors,
 * which pairs Author lists per scoring system with a default ranking string.
 */
package com.renvivex.sports.fantasy.data.rankings.authors

import com.renvivex.sports.fantasy.data.ApiResponseBody
import com.renvivex.sports.fantasy.data.common.Author
import com.squareup.moshi.Json

class RankingAuthorsBody : ApiResponseBody() {
    /**
     * Moshi reads the hyphenated JSON key into this property, since the key cannot match the
     * Kotlin property name.
     */
    @Json(name = "rankings-authors")
    var rankingsAuthors: RankingsAuthors? = null

    data class RankingScoringSystem(val ppr: List<Author>? = emptyList(),
                                    val standard: List<Author>? = emptyList(),
                                    val roto: List<Author>? = emptyList(),
                                    val h2h: List<Author>? = emptyList())

    class RankingsAuthors {
        var authors: RankingScoringSystem? = null
        var default_ranking: String? = null
    }
}
