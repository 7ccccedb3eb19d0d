/*
 * Holds one team's side of the scoring preview as plain nullable fields. Its underscored names,
 * such as home_away and active_players, follow the same snake_case key style that
 * ScoringPreviewPlayer names in its @Json annotations.
 */
package com.renvivex.sports.fantasy.data.scoringpreview

import com.renvivex.sports.fantasy.data.league.Owner

/**
 * Team model for scoring preview.
 */
class Team {
    var edge: Edge? = null

    var rankings: Rankings? = null

    var id: String? = null

    var points: String? = null

    var home_away: String? = null

    var logo: String? = null

    var logo_src: String? = null

    var name: String? = null

    var streak: String? = null

    var record: String? = null

    var active_players: List<ScoringPreviewPlayer>? = null

    var reserve_players: List<ScoringPreviewPlayer>? = null

    var lineup_status: String? = null

    var owners: List<Owner>? = null
}
