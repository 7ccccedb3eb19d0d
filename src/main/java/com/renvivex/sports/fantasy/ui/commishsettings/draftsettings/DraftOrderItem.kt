/*
 * Kinds of rows in a draft order list: each Team wraps a DraftTeam with a mutable order position,
 * and three singletons mark the other rows.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings

import com.renvivex.sports.fantasy.data.draftmanagement.DraftTeam

sealed class DraftOrderItem {
    data class Team(val team: DraftTeam, var order: Int) : DraftOrderItem()
    object GenerateOrder : DraftOrderItem()
    object Description : DraftOrderItem()
    object Divider : DraftOrderItem()
}
