/*
 * Holds one author's overall rank string plus a by_pos string map.
 */
package com.renvivex.sports.fantasy.data.draft.ranklist

class AuthorRankings {
    var overall: String? = null
    var by_pos: Map<String, String>? = null
}
