/*
 * Shows a team's details and its managers as a RecyclerView list with six kinds of row.
 * getItemViewType maps each TeamInfoListItem subtype to a view-type constant. onCreateViewHolder
 * inflates the matching binding into a holder, and onBindViewHolder fills that holder from the
 * item. The adapter keeps no row state of its own beyond the ListAdapter's current list, and the
 * diff callback decides which rows are moved, rebound or replaced on each submitList. The
 * constructor's click callbacks go only to the invite and manager holders, which call them with
 * ids taken from the bound item.
 */
package com.renvivex.sports.fantasy.ui.teamsandmanagers.teaminfo

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ListItemDividerWithBottomLineBinding
import com.renvivex.sports.fantasy.databinding.ListItemTeamInfoInviteBinding
import com.renvivex.sports.fantasy.databinding.ListItemTeamInfoManagerBinding
import com.renvivex.sports.fantasy.databinding.ListItemTeamInfoVacantBinding
import com.renvivex.sports.fantasy.databinding.ViewListItemTwoLineBinding
import com.renvivex.sports.fantasy.databinding.ViewListSubheaderBinding
import com.renvivex.sports.fantasy.view.FantasyListPopupWindow

/**
 * Manager rows are the same item when their ids match; every other row only when it is equal.
 */
fun getTeamInfoDiffUtil(): DiffUtil.ItemCallback<TeamInfoListItem> =
    object : DiffUtil.ItemCallback<TeamInfoListItem>() {
        // A manager whose name or email changed keeps its id, so it counts as the same item and is
        // rebound in place. A manager compared with any other kind of row falls through to equals.
        override fun areItemsTheSame(oldItem: TeamInfoListItem, newItem: TeamInfoListItem): Boolean {
            if (oldItem is TeamInfoListItem.ManagerItem && newItem is TeamInfoListItem.ManagerItem) {
                return oldItem.id == newItem.id
            }
            return oldItem == newItem
        }

        // Called only for pairs already judged the same item, so for two managers with equal ids,
        // any differing field makes this false and causes a rebind.
        override fun areContentsTheSame(oldItem: TeamInfoListItem, newItem: TeamInfoListItem): Boolean {
            return oldItem == newItem
        }
    }

/**
 * The callbacks are stored once and handed to holders when they are created, so every holder of a
 * given type shares the same functions.
 */
class TeamInfoAdapter(
        val onInviteManagerClicked: (action: String, teamId: String) -> Unit,
        val onGrantCommishAccessClicked: (managerId: String) -> Unit,
        val onRemoveCommishAccessClicked: (managerId: String) -> Unit,
        val onReplaceManagerClicked: (managerId: String, teamId: String) -> Unit,
        val onReplaceOffSeasonManagerClicked: (managerId: String, teamId: String) -> Unit,
        val onRemoveManagerClicked: (managerId: String, teamId: String) -> Unit,
        val onRemoveOnlyManagerClicked: (managerId: String, teamId: String) -> Unit,
        val onRemoveOnlyManagerOffSeasonClicked: (managerId: String, teamId: String) -> Unit,
        val onShowCommishInfoClicked: () -> Unit,
) : ListAdapter<TeamInfoListItem, RecyclerView.ViewHolder>(getTeamInfoDiffUtil()) {

    /**
     * getItemViewType and onCreateViewHolder both use these keys, so they must be distinct. A
     * value returned by one but not handled by the other makes creation throw.
     */
    companion object {
        private const val VIEW_INFO = 0
        private const val VIEW_HEADER = 1
        private const val VIEW_MANAGER = 2
        private const val VIEW_DIVIDER = 4
        private const val VIEW_INVITE = 5
        private const val VIEW_VACANT = 6
    }

    /**
     * The when has no else, so it must cover every list item subtype. A new subtype fails to
     * compile here until it is given a view type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is TeamInfoListItem.TeamInfoItem -> VIEW_INFO
            is TeamInfoListItem.HeaderItem -> VIEW_HEADER
            is TeamInfoListItem.ManagerItem -> VIEW_MANAGER
            is TeamInfoListItem.DividerItem -> VIEW_DIVIDER
            is TeamInfoListItem.InviteManagerItem -> VIEW_INVITE
            is TeamInfoListItem.VacantItem -> VIEW_VACANT
        }
    }

    /**
     * Each layout is inflated with attachToRoot false because RecyclerView attaches the holder's
     * view itself. Only the manager and invite holders receive callbacks.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_INFO -> TeamInfoViewHolder(ViewListItemTwoLineBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            VIEW_HEADER -> HeaderViewHolder(ViewListSubheaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            VIEW_MANAGER -> ManagerViewHolder(ListItemTeamInfoManagerBinding.inflate(LayoutInflater.from(parent.context), parent, false), onGrantCommishAccessClicked, onRemoveCommishAccessClicked, onReplaceManagerClicked, onReplaceOffSeasonManagerClicked, onRemoveManagerClicked, onRemoveOnlyManagerClicked, onRemoveOnlyManagerOffSeasonClicked, onShowCommishInfoClicked)
            VIEW_DIVIDER -> DividerViewHolder(ListItemDividerWithBottomLineBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            VIEW_INVITE -> InviteViewHolder(ListItemTeamInfoInviteBinding.inflate(LayoutInflater.from(parent.context), parent, false), onInviteManagerClicked)
            VIEW_VACANT -> VacantViewHolder(ListItemTeamInfoVacantBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            else -> throw IllegalArgumentException("Invalid View Type")
        }
    }

    /**
     * Divider and vacant rows reach the empty else branch. Because of the as? casts, a holder of
     * an unexpected class is left unbound instead of throwing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is TeamInfoListItem.TeamInfoItem -> (holder as? TeamInfoViewHolder)?.bind(item)
            is TeamInfoListItem.HeaderItem -> (holder as? HeaderViewHolder)?.bind(item)
            is TeamInfoListItem.ManagerItem -> (holder as? ManagerViewHolder)?.bind(item)
            is TeamInfoListItem.InviteManagerItem -> (holder as? InviteViewHolder)?.bind(item)
            else -> {}
        }
    }

    class TeamInfoViewHolder(val binding: ViewListItemTwoLineBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TeamInfoListItem.TeamInfoItem) {
            binding.title.text = item.title
            binding.description.text = item.description
        }
    }

    class HeaderViewHolder(val binding: ViewListSubheaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TeamInfoListItem.HeaderItem) {
            binding.title.text = item.text
        }
    }

    class InviteViewHolder(
            val binding: ListItemTeamInfoInviteBinding,
            private val onInviteManagerClicked: (action: String, teamId: String) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TeamInfoListItem.InviteManagerItem) {
            binding.title.text = item.text
            // setOnClickListener replaces the listener from any item bound earlier, so a recycled
            // row always reports the action and teamId of its current item.
            binding.root.setOnClickListener {
                onInviteManagerClicked(item.action, item.teamId)
            }
        }
    }

    class ManagerViewHolder(
            val binding: ListItemTeamInfoManagerBinding,
            val onGrantCommishAccessClicked: (managerId: String) -> Unit,
            val onRemoveCommishAccessClicked: (managerId: String) -> Unit,
            val onReplaceManagerClicked: (managerId: String, teamId: String) -> Unit,
            val onReplaceOffSeasonManagerClicked: (managerId: String, teamId: String) -> Unit,
            val onRemoveManagerClicked: (managerId: String, teamId: String) -> Unit,
            val onRemoveOnlyManagerClicked: (managerId: String, teamId: String) -> Unit,
            val onRemoveOnlyManagerOffSeasonClicked: (managerId: String, teamId: String) -> Unit,
            val onShowCommishInfoClicked: () -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The click listener captures the item, so the menu reflects the actions the row was last
         * bound with.
         */
        fun bind(item: TeamInfoListItem.ManagerItem) {
            with(binding) {
                managerInfo.setTitle(item.name)
                managerInfo.setDescription(item.email)
                managerInfo.setTitleIconRes(item.titleIconRes)
                menuButton.setImageResource(item.menuIconRes)
                menuButton.setOnClickListener {
                    // A lone "show commish info" action opens the info directly instead of a menu
                    if (item.actions.size == 1 && item.actions.first() is ManagerAction.ShowCommishInfo) {
                        onShowCommishInfoClicked()
                    } else {
                        // Any other action list opens a popup whose rows are rebuilt on every
                        // click. For example, [ShowCommishInfo, GrantCommishAccess] has size 2, so
                        // the popup opens with a single grant row. An empty list also reaches here
                        // and opens a popup with no rows.
                        FantasyListPopupWindow(
                                context = root.context,
                                anchor = menuButton,
                                items = getManagerMenuItems(item),
                                popupWidthDps = 280f,
                                popupOffsetDps = -240f,
                        ).show()
                    }
                }
            }
        }

        /**
         * Builds one popup row for each recognised action, keeping the order of item.actions and
         * reading titles from the row's context. For example, [GrantCommishAccess, RemoveManager]
         * gives a commissioner row followed by a trash row marked negative, and tapping the trash
         * row calls onRemoveManagerClicked(id, teamId). Duplicate actions produce duplicate rows.
         */
        private fun getManagerMenuItems(managerItem: TeamInfoListItem.ManagerItem) = mutableListOf<FantasyListPopupWindow.ListItem>().apply {
            managerItem.actions.forEach {
                // Actions are matched by equality against single values, so ShowCommishInfo and
                // any action not listed fall to else and add no row.
                when (it) {
                    ManagerAction.GrantCommishAccess -> add(
                            FantasyListPopupWindow.ListItem(
                                    title = binding.root.context.getString(R.string.team_info_manager_actions_grant_commish_access),
                                    iconRes = R.drawable.commissioner,
                                    onItemClicked = { onGrantCommishAccessClicked(managerItem.id) },
                            )
                    )
                    ManagerAction.RemoveCommishAccess -> add(
                            FantasyListPopupWindow.ListItem(
                                    title = binding.root.context.getString(R.string.team_info_manager_actions_remove_commish_access),
                                    iconRes = R.drawable.commissioner_off,
                                    onItemClicked = { onRemoveCommishAccessClicked(managerItem.id) },
                            )
                    )
                    // The replace and remove entries pass managerItem.teamId!!, so they need a
                    // non-null teamId. A null value throws when the entry is tapped, not when the
                    // menu is built.
                    ManagerAction.ReplaceManager -> add(
                            FantasyListPopupWindow.ListItem(
                                    title = binding.root.context.getString(R.string.team_info_manager_actions_replace_manager),
                                    iconRes = R.drawable.swap_horizontal,
                                    onItemClicked = { onReplaceManagerClicked(managerItem.id, managerItem.teamId!!) },
                            )
                    )
                    // Same title and icon as ReplaceManager. The caller can tell the two apart
                    // only by which callback is invoked.
                    ManagerAction.ReplaceOffSeasonManager -> add(
                            FantasyListPopupWindow.ListItem(
                                    title = binding.root.context.getString(R.string.team_info_manager_actions_replace_manager),
                                    iconRes = R.drawable.swap_horizontal,
                                    onItemClicked = { onReplaceOffSeasonManagerClicked(managerItem.id, managerItem.teamId!!) },
                            )
                    )
                    // The three remove variants share a title, the trash icon and isNegative, and
                    // differ only in the callback they invoke.
                    ManagerAction.RemoveManager -> add(
                            FantasyListPopupWindow.ListItem(
                                    title = binding.root.context.getString(R.string.team_info_manager_actions_remove_manager),
                                    iconRes = R.drawable.trash,
                                    onItemClicked = { onRemoveManagerClicked(managerItem.id, managerItem.teamId!!) },
                                    isNegative = true,
                            )
                    )
                    ManagerAction.RemoveOnlyManager -> add(
                            FantasyListPopupWindow.ListItem(
                                    title = binding.root.context.getString(R.string.team_info_manager_actions_remove_manager),
                                    iconRes = R.drawable.trash,
                                    onItemClicked = { onRemoveOnlyManagerClicked(managerItem.id, managerItem.teamId!!) },
                                    isNegative = true,
                            )
                    )
                    ManagerAction.RemoveOnlyManagerOffSeason -> add(
                            FantasyListPopupWindow.ListItem(
                                    title = binding.root.context.getString(R.string.team_info_manager_actions_remove_manager),
                                    iconRes = R.drawable.trash,
                                    onItemClicked = { onRemoveOnlyManagerOffSeasonClicked(managerItem.id, managerItem.teamId!!) },
                                    isNegative = true,
                            )
                    )
                    else -> {}
                }
            }
        }
    }

    /**
     * The vacant row has no bind and shows only its layout.
     */
    class VacantViewHolder(val binding: ListItemTeamInfoVacantBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The divider row has no bind and shows only its layout.
     */
    class DividerViewHolder(val binding: ListItemDividerWithBottomLineBinding) : RecyclerView.ViewHolder(binding.root)
}
