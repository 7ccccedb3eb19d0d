/*
 * Extends ApiResponseBody with a ManageTeams section, null until it is set.
 */
package com.renvivex.sports.fantasy.data.league.manage.teams

import com.renvivex.sports.fantasy.data.ApiResponseBody

class ManageTeamsBody: ApiResponseBody() {
    var manage_teams: ManageTeams? = null
}
