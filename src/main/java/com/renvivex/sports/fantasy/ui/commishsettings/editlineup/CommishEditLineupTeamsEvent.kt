/*
 * Screen events; Error carries a possibly null failure message.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.editlineup

sealed class CommishEditLineupTeamsEvent {
    data class Error(val message: String?) : CommishEditLineupTeamsEvent()
}
