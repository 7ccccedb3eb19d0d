package com.renvivex.sports.fantasy.ui.navmenu.menu.actions

import android.content.Intent

import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.navmenu.menu.sections.leagues.RememberLeagueChoice

class LeagueMenuIntentAction(
  intent: Intent,
  var myFantasyTeam: MyFantasyTeam
) : MenuIntentAction(intent), RememberLeagueChoice {

  /**
   * Read at call time, so reassigning myFantasyTeam changes which team gets saved.
   */
  override val myFantasyTeamToSave: MyFantasyTeam
    get() = myFantasyTeam
}
