/*
 * Defines the row types of a mixed team info list. A list may hold any mix of them, and each
 * subclass stands for one kind of row.
 */
package com.renvivex.sports.fantasy.ui.teamsandmanagers.teaminfo

import com.renvivex.sports.fantasy.R

sealed class TeamInfoListItem {
    data class HeaderItem(val text: String?) : TeamInfoListItem()

    data class TeamInfoItem(val title: String?, val description: String?) : TeamInfoListItem()

    data class ManagerItem(
        val id: String,
        val name: String?,
        val email: String?,
        val titleIconRes: Int = 0,
        val menuIconRes: Int = R.drawable.more_vertical,
        val teamId: String?,
        val actions: List<ManagerAction>
    ) : TeamInfoListItem()

    /**
     * This and `VacantItem` are singletons because their rows carry no data.
     */
    object DividerItem : TeamInfoListItem()

    data class InviteManagerItem(
        val text: String?,
        val action: String,
        val teamId: String
    ) : TeamInfoListItem()

    object VacantItem : TeamInfoListItem()
}
