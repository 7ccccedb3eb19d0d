/*
 * Enumerates the actions that can be taken on a manager. Each case is a stateless singleton
 * object, so a `when` over them can be exhaustive and cases compare by identity.
 */
package com.renvivex.sports.fantasy.ui.teamsandmanagers.teaminfo

sealed class ManagerAction {
    object GrantCommishAccess : ManagerAction()
    object RemoveCommishAccess : ManagerAction()
    object RemoveManager : ManagerAction()
    object ReplaceManager : ManagerAction()
    object RemoveOnlyManager : ManagerAction()
    object RemoveOnlyManagerOffSeason : ManagerAction()
    object ReplaceOffSeasonManager : ManagerAction()
    object ShowCommishInfo : ManagerAction()
}
