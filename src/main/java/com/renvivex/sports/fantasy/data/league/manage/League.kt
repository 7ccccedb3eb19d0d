/*
 * Mutable holder for one league's settings, teams, owners, divisions and responses. Its flags and
 * counts are kept as nullable strings.
 */
package com.renvivex.sports.fantasy.data.league.manage

import com.renvivex.sports.fantasy.data.league.manage.teams.Response

class League {
    var is_draft_over: String? = null
    var name: String? = null
    var season_started: String? = null
    /**
     * Lists start empty rather than null, so callers can iterate them without a null check.
     */
    var teams: MutableList<Team> = mutableListOf()
    var owners: MutableList<Owner> = mutableListOf()
    var max_num_teams: String? = null
    var password: String? = null
    var current_period: String? = null
    var join_url_links: JoinUrlLinks? = null
    var join_url: String? = null
    var returning: String? = null
    var is_full: String? = null
    var divisions: MutableList<Division> = mutableListOf()
    var id: String? = null
    var vacant_team_ids: MutableList<String> = mutableListOf()
    var responses: MutableList<Response> = mutableListOf()
}
