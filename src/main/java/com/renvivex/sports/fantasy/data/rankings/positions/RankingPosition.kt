package com.renvivex.sports.fantasy.data.rankings.positions

/**
 * A rankings position filter: its label and the type and position keys it requests.
 */
class RankingPosition {
    var display_label: String? = null
    var type: String? = null
    var position: String? = null
}
