/*
 * Binds the row of roster action buttons. Each fixed button (players, pending, grid, news and
 * trade) takes its label, status, counter and click from the action with the matching actionType.
 * Actions past a width-dependent index feed an overflow popup opened from the more button. The
 * stacked buttons and more are shown only when item.isMyTeam is true. Every click goes to
 * RosterAdapterCallbacks with a RosterActionClickedType. Fixed buttons pass their action, while
 * popup items pass null.
 */
package com.renvivex.sports.fantasy.ui.roster.viewholders

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ViewRosterActionsBinding
import com.renvivex.sports.fantasy.ui.roster.RosterAction
import com.renvivex.sports.fantasy.ui.roster.RosterActionClickedType
import com.renvivex.sports.fantasy.ui.roster.RosterAdapterCallbacks
import com.renvivex.sports.fantasy.ui.roster.RosterViewItem
import com.renvivex.sports.fantasy.util.FantasyViewUtils
import com.renvivex.sports.fantasy.view.FantasyListPopupWindow
import com.renvivex.sports.fantasy.view.StackedButton

class RosterActionsViewHolder(
   val rosterActionsBinding: ViewRosterActionsBinding, val callbacks: RosterAdapterCallbacks
) : RecyclerView.ViewHolder(rosterActionsBinding.root) {

    fun bind(item: RosterViewItem.RosterActions) {
        val context: Context = itemView.context
        val screenWidthInDps: Float = FantasyViewUtils.getScreenWidthInDps(context)

        rosterActionsBinding.stackedContainer.visibility = if (item.isMyTeam) View.VISIBLE else View.GONE
        rosterActionsBinding.more.visibility = if (item.isMyTeam) View.VISIBLE else View.GONE
        rosterActionsBinding.more.clickListener = { button: StackedButton ->
            // Actions that don't fit into the stacked buttons go into the overflow popup
            val startIndex: Int = if (screenWidthInDps < RosterActionsViewHolder.Companion.ROSTER_GRID_STACK_BUTTON_BREAK_POINT) 4 else 5
            val listItems: List<FantasyListPopupWindow.ListItem> = buildMoreActionItems(
                context,
                (if (startIndex < item.actions.size)
                    item.actions.subList(startIndex, item.actions.size)
                else
                    emptyList())
            )

            button.select = true

            val switchVar: Float = -(224.0f - FantasyViewUtils.convertPxToDps(button.context, button.width) + 4.0f)
            val right: Float = FantasyViewUtils.convertPxToDps(button.context, button.height) - 4.0f

            FantasyListPopupWindow(
                button.context, anchor = button, items = listItems, dismissListener = { button.select = false },
                popupOffsetDps = switchVar, verticalPopupOffsetDps = right
            ).show()
        }
        // Listeners and texts are reassigned on each bind because holders are reused. A button
        // with no matching action keeps whatever an earlier bind set. If two actions share a type,
        // the later one wins.
        for (action: RosterAction in item.actions) {
            when (action.actionType) {
                "add_drop" -> {
                    rosterActionsBinding.players.labelText = action.label
                    rosterActionsBinding.players.status = action.status
                    rosterActionsBinding.players.counterText = action.notifications
                    // The lambda captures this action, so the click reports the action that was
                    // bound, not a later one.
                    rosterActionsBinding.players.clickListener = { _ ->
                        callbacks.onActionClicked(
                            RosterActionClickedType.TO_PLAYER_STATS, action
                        )
                    }
                }

                "pending" -> {
                    rosterActionsBinding.pending.labelText = action.label
                    rosterActionsBinding.pending.status = action.status
                    rosterActionsBinding.pending.counterText = action.notifications
                    rosterActionsBinding.pending.clickListener = { _ ->
                        callbacks.onActionClicked(
                            RosterActionClickedType.TO_PENDING, action
                        )
                    }
                }

                "grid" -> {
                    rosterActionsBinding.grid.labelText = action.label
                    rosterActionsBinding.grid.status = action.status
                    rosterActionsBinding.grid.counterText = action.notifications
                    // Below 600 dp the grid button is hidden. The grid action then reaches the
                    // user only through the popup, and only if it sits at index 4 or later.
                    rosterActionsBinding.grid.setVisibility(if (screenWidthInDps < RosterActionsViewHolder.Companion.ROSTER_GRID_STACK_BUTTON_BREAK_POINT) View.GONE else View.VISIBLE)
                    rosterActionsBinding.grid.clickListener = { _ ->
                        callbacks.onActionClicked(
                            RosterActionClickedType.TO_ROSTER_GRID, action
                        )
                    }
                }

                "news" -> {
                    rosterActionsBinding.news.labelText = action.label
                    rosterActionsBinding.news.status = action.status
                    rosterActionsBinding.news.counterText = action.notifications
                    rosterActionsBinding.news.clickListener = { _ ->
                        callbacks.onActionClicked(
                            RosterActionClickedType.TO_NEWS, action
                        )
                    }
                }

                "trade" -> {
                    rosterActionsBinding.trade.labelText = action.label
                    rosterActionsBinding.trade.status = action.status
                    rosterActionsBinding.trade.counterText = action.notifications
                    rosterActionsBinding.trade.clickListener = { _ ->
                        callbacks.onActionClicked(
                            RosterActionClickedType.TO_TRADE, action
                        )
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Only "grid", "team_info" and "scout" become popup items, and every other type is skipped.
     * The popup can therefore be shorter than the actions passed in, or empty. Labels and icons
     * come from resources rather than from action.label.
     */
    private fun buildMoreActionItems(
        context: Context, actions: List<RosterAction>
    ): List<FantasyListPopupWindow.ListItem> {
        val items: MutableList<FantasyListPopupWindow.ListItem> = ArrayList<FantasyListPopupWindow.ListItem>()
        for (action: RosterAction in actions) {
            val item: FantasyListPopupWindow.ListItem

            when (action.actionType) {
                "grid" -> {
                    item = FantasyListPopupWindow.ListItem(
                        context.getString(R.string.roster_action_buttons_grid),
                        R.drawable.roster_grid,
                        {
                            callbacks.onActionClicked(
                                RosterActionClickedType.TO_ROSTER_GRID,
                                null
                            )
                        }
                    )
                    items.add(item)
                }

                "team_info" -> {
                    item = FantasyListPopupWindow.ListItem(
                        context.getString(R.string.roster_action_buttons_edit_team_info),
                        R.drawable.edit,
                        {
                            callbacks.onActionClicked(
                                RosterActionClickedType.TO_EDIT_TEAM,
                                null
                            )
                        }
                    )
                    items.add(item)
                }

                "scout" -> {
                    item = FantasyListPopupWindow.ListItem(
                        context.getString(R.string.roster_action_buttons_scout),
                        R.drawable.scout_team_stroke,
                        {
                            callbacks.onActionClicked(
                                RosterActionClickedType.TO_SCOUT_TEAM,
                                null
                            )
                        }
                    )
                    items.add(item)
                }

                else -> {}
            }
        }
        return items
    }

    companion object {
        /**
         * Compared against the screen width in dp, which is a Float.
         */
        private const val ROSTER_GRID_STACK_BUTTON_BREAK_POINT: Int = 600
    }
}
