/*
 * Turns a WelcomeBackBody into display data, replacing a missing message or subject with an empty
 * string.
 */
package com.renvivex.sports.fantasy.ui.teamsandmanagers.welcome

import com.renvivex.sports.fantasy.data.league.manage.WelcomeBackBody

data class WelcomeBackViewData(
  val defaultMessage: String,
  val subject: String
) {
  companion object {
    fun buildViewData(data: WelcomeBackBody): WelcomeBackViewData {
      return WelcomeBackViewData(data.message ?: "", data.subject ?: "")
    }
  }
}
