/*
 * Schedule display settings holding only a nullable fantasy team cell configuration.
 */
package com.renvivex.sports.fantasy.repository.league

import com.renvivex.sports.fantasy.data.datatable.FantasyTeamCellOptions

data class ScheduleDisplayOptions(val fantasy_team_cell: FantasyTeamCellOptions?)
