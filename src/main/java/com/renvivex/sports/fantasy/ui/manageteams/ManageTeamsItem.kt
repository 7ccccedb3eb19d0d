/*
 * A sealed set of row kinds for a manage-teams list: dividers, headers, a description row and team
 * rows. Because it is sealed, a when over it can be exhaustive.
 */
package com.renvivex.sports.fantasy.ui.manageteams

import com.renvivex.sports.fantasy.data.team.SpoeTeam

sealed class ManageTeamsItem {
    object Divider : ManageTeamsItem()

    data class Header(val title: String) : ManageTeamsItem()

    object Description : ManageTeamsItem()

    data class Team(
            val team: SpoeTeam,
            val isShowTeam: Boolean, // otherwise hide team
            val originalPos: Int
    ) : ManageTeamsItem()
}
