/*
 * Lists every kind of row the teams-and-managers list can show. Each data class carries the
 * ready-made text, drawable and ids for one row. The two objects carry no data, since every
 * add-team row and every divider look the same.
 */
package com.renvivex.sports.fantasy.ui.teamsandmanagers.teamlist

import androidx.annotation.DrawableRes

sealed class TeamsAndManagersListItem {
    data class SendInvitesItem(val title: String?, val description: String?, val buttonText: String?, @DrawableRes val iconRes: Int, val joinUrl: String?) : TeamsAndManagersListItem()
    data class WelcomeBackItem(val title: String?, val description: String?, val buttonText: String?, @DrawableRes val iconRes: Int) : TeamsAndManagersListItem()
    data class ConfirmedTeamsItem(val text: String) : TeamsAndManagersListItem()
    /**
     * An iconRes of 0 means no icon. num holds the team's position as text.
     */
    data class TeamItem(val teamId: String?, val teamName: String?, val teamManagers: String?, @DrawableRes val iconRes: Int = 0, val num: String?, val canDelete: Boolean, val deleteWarning: String?) : TeamsAndManagersListItem()
    object AddTeamItem : TeamsAndManagersListItem()
    data class FooterItem(val text: String) : TeamsAndManagersListItem()
    object DividerItem : TeamsAndManagersListItem()
}
