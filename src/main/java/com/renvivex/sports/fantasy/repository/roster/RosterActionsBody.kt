/*
 * Response body carrying an optional list of roster menu items.
 */
package com.renvivex.sports.fantasy.repository.roster

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class RosterActionsBody(
    val roster_menu: List<RosterMenuItem>?
) : ApiResponseBody()
