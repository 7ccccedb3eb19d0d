/*
 * Carries the data for a team management page: API responses, teams, owner action options keyed by
 * string, and any exceptions or warnings. Only ownerActions starts non-null, as an empty map that
 * keeps insertion order.
 */
package com.renvivex.sports.fantasy.model.manage.teams

import com.renvivex.sports.fantasy.data.ApiResponseBody
import com.renvivex.sports.fantasy.data.league.manage.Team
import com.renvivex.sports.fantasy.data.league.manage.owners.Option
import com.renvivex.sports.fantasy.data.league.manage.teams.Response

class ManageTeamPageInfo {
    var responses: MutableList<Response>? = null
    var teams: List<Team>? = null
    var ownerActions: Map<String, List<Option>> = LinkedHashMap()
    var exceptions: List<ApiResponseBody.ApiTypedMsg>? = null
    var warnings: List<ApiResponseBody.ApiTypedMsg>? = null
}
