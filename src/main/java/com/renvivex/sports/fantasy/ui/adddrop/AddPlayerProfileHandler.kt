/*
 * Callbacks for opening a player's profile and showing coach marks.
 */
package com.renvivex.sports.fantasy.ui.adddrop

import android.view.View

interface AddPlayerProfileHandler {
    fun showPlayerProfile(playerId: String)
    fun showCoachMarks(playerView: View, iconView: View)
}
