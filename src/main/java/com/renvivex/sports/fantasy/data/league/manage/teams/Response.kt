package com.renvivex.sports.fantasy.data.league.manage.teams

/**
 * A pending invite: the action taken, the team it is assigned to and the invited email.
 */
class Response {
    var action: String? = null
    var assigned_team_id: String? = null
    var email: String? = null
}
