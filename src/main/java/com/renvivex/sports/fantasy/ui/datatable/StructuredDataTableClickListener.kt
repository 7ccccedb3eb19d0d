/*
 * Receives clicks on players, teams, fantasy teams and add or drop actions from rows, via bindRow;
 * each method has an empty default body, so implementers override only the events they need.
 */
package com.renvivex.sports.fantasy.ui.datatable

import com.renvivex.sports.fantasy.data.datatable.DataTableFantasyTeam
import com.renvivex.sports.fantasy.data.datatable.DataTablePlayer
import com.renvivex.sports.fantasy.data.datatable.DataTableTeam

interface StructuredDataTableClickListener {

    fun onPlayerClicked(player: DataTablePlayer) {}

    fun onTeamClicked(team: DataTableTeam) {}

    fun onFantasyTeamClicked(team: DataTableFantasyTeam) {}

    fun onAddPlayerClicked(player: DataTablePlayer) {}

    fun onDropPlayerClicked(player: DataTablePlayer) {}
}
