/*
 * Shows the teams-and-managers screen as one RecyclerView list built from TeamsAndManagersListItem
 * values. getItemViewType maps each item subtype to an integer constant, onCreateViewHolder
 * inflates the matching binding and hands it the click callbacks given to the adapter, and
 * onBindViewHolder copies the item's fields into that holder. New lists go in through ListAdapter,
 * which uses teamsAndManagersDiffUtil to decide which rows to move, insert or rebind. The adapter
 * keeps no state of its own beyond the current list, and user actions leave it only through the
 * five constructor callbacks.
 */
package com.renvivex.sports.fantasy.ui.teamsandmanagers.teamlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.databinding.ListItemDividerWithBottomLineBinding
import com.renvivex.sports.fantasy.databinding.ListItemTeamsAndManagersAddTeamBinding
import com.renvivex.sports.fantasy.databinding.ListItemTeamsAndManagersInviteOrWelcomeBinding
import com.renvivex.sports.fantasy.databinding.ListItemTeamsAndManagersTeamBinding
import com.renvivex.sports.fantasy.databinding.ViewListItemFooter16pxBinding
import com.renvivex.sports.fantasy.databinding.ViewListSubheaderBinding

/**
 * Tells ListAdapter whether an old and a new item are the same row (areItemsTheSame) and, if so,
 * whether that row needs rebinding (areContentsTheSame).
 */
val teamsAndManagersDiffUtil: DiffUtil.ItemCallback<TeamsAndManagersListItem> =
    object : DiffUtil.ItemCallback<TeamsAndManagersListItem>() {
        override fun areContentsTheSame(
            oldItem: TeamsAndManagersListItem,
            newItem: TeamsAndManagersListItem
        ): Boolean {
            // Compares the items with equals, so any field difference that equals can see causes
            // the row to be rebound.
            return newItem == oldItem
        }

        override fun areItemsTheSame(
            oldItem: TeamsAndManagersListItem,
            newItem: TeamsAndManagersListItem
        ): Boolean {
            // Team rows match on teamId alone. For example, a team with teamId "7" that is renamed
            // counts as the same row with changed contents, so it is rebound in place rather than
            // removed and inserted again.
            if (newItem is TeamsAndManagersListItem.TeamItem && oldItem is TeamsAndManagersListItem.TeamItem) {
                return newItem.teamId == oldItem.teamId
            }
            // Any two confirmed-teams headers count as the same row, so a change to the header
            // text updates the existing header instead of replacing it.
            if (newItem is TeamsAndManagersListItem.ConfirmedTeamsItem && oldItem is TeamsAndManagersListItem.ConfirmedTeamsItem) {
                return true
            }
            // Every other item type falls back to equals. A footer whose text changes is therefore
            // treated as a different row, which means a removal plus an insertion.
            return newItem == oldItem
        }
    }

/**
 * The callbacks are passed on to the view holders. onTeamClicked receives a teamId, and
 * onSendInviteClicked receives the invite's joinUrl.
 */
class TeamsAndManagersAdapter(
    private val onTeamClicked: (String) -> Unit,
    private val onDeleteTeamClicked: (TeamsAndManagersListItem.TeamItem) -> Unit,
    private val onAddTeamClicked: () -> Unit,
    private val onSendInviteClicked: (String) -> Unit,
    private val onWelcomeBackClicked: () -> Unit
) : ListAdapter<TeamsAndManagersListItem, RecyclerView.ViewHolder>(teamsAndManagersDiffUtil) {

    /**
     * The when has no else branch, so it must name every item subtype. Each constant it returns
     * needs a matching branch in onCreateViewHolder, or that branch throws.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is TeamsAndManagersListItem.TeamItem -> VIEW_TEAM
            is TeamsAndManagersListItem.AddTeamItem -> VIEW_ADD_TEAM
            is TeamsAndManagersListItem.ConfirmedTeamsItem -> VIEW_CONFIRMED_TEAMS
            is TeamsAndManagersListItem.FooterItem -> VIEW_FOOTER
            is TeamsAndManagersListItem.DividerItem -> VIEW_DIVIDER
            is TeamsAndManagersListItem.SendInvitesItem -> VIEW_SEND_INVITES
            is TeamsAndManagersListItem.WelcomeBackItem -> VIEW_WELCOME_BACK
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Team rows get both the open callback and the delete callback, because their swipe
            // view handles both gestures.
            VIEW_TEAM -> {
                val binding =
                    ListItemTeamsAndManagersTeamBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                TeamViewHolder(binding, onTeamClicked, onDeleteTeamClicked)
            }

            VIEW_ADD_TEAM -> {
                val binding =
                    ListItemTeamsAndManagersAddTeamBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                AddTeamViewHolder(binding, onAddTeamClicked)
            }

            VIEW_CONFIRMED_TEAMS -> {
                val binding =
                    ViewListSubheaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ConfirmedTeamsViewHolder(binding)
            }

            VIEW_FOOTER -> {
                val binding =
                    ViewListItemFooter16pxBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                FooterViewHolder(binding)
            }

            VIEW_DIVIDER -> {
                val binding =
                    ListItemDividerWithBottomLineBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                DividerViewHolder(binding)
            }

            // Send-invite and welcome-back rows share one layout but use separate view types. This
            // keeps RecyclerView from recycling a holder wired with one callback into the other
            // kind of row.
            VIEW_SEND_INVITES -> {
                val binding =
                    ListItemTeamsAndManagersInviteOrWelcomeBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                SendInvitesViewHolder(binding, onSendInviteClicked)
            }
            VIEW_WELCOME_BACK -> {
                val binding =
                    ListItemTeamsAndManagersInviteOrWelcomeBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                WelcomeBackViewHolder(binding, onWelcomeBackClicked)
            }
            else -> throw IllegalArgumentException("Invalid View Type")
        }
    }

    /**
     * AddTeamItem and DividerItem have no branch here, because their holders show no per-item
     * data. The as? casts skip binding silently if a holder of another type turns up.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (item is TeamsAndManagersListItem.TeamItem) {
            (holder as? TeamViewHolder)?.bind(item)
        } else if (item is TeamsAndManagersListItem.ConfirmedTeamsItem) {
            (holder as? ConfirmedTeamsViewHolder)?.bind(item)
        } else if (item is TeamsAndManagersListItem.FooterItem) {
            (holder as? FooterViewHolder)?.bind(item)
        } else if (item is TeamsAndManagersListItem.SendInvitesItem) {
            (holder as? SendInvitesViewHolder)?.bind(item)
        } else if (item is TeamsAndManagersListItem.WelcomeBackItem) {
            (holder as? WelcomeBackViewHolder)?.bind(item)
        }
    }

    class TeamViewHolder(
        val binding: ListItemTeamsAndManagersTeamBinding,
        private val onTeamClicked: (String) -> Unit,
        private val onDeleteTeamClicked: (TeamsAndManagersListItem.TeamItem) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Rewires both listeners on every bind, because each lambda captures the item currently
         * shown and a recycled holder may show a different one.
         */
        fun bind(item: TeamsAndManagersListItem.TeamItem) {
            binding.teamNumber.text = item.num
            binding.teamInfo.setTitle(item.teamName)
            binding.teamInfo.setDescription(item.teamManagers)
            binding.teamInfo.setDescriptionIconRes(item.iconRes)
            binding.slideDeleteView.setSwipeEnabled(item.canDelete)

            binding.slideDeleteView.setOnItemClicked {
                // If teamId is null, the tap does nothing.
                item.teamId?.let { onTeamClicked.invoke(it) }
            }
            binding.slideDeleteView.setOnDeleteClicked { onDeleteTeamClicked.invoke(item) }
            // Resets the delete state on every bind, so a holder reused for another team does not
            // carry over the state of its previous item.
            binding.slideDeleteView.setDeleteOpen(false)
        }

        fun reset() {
            binding.slideDeleteView.reset()
        }
    }

    /**
     * Shows the confirmed-teams subheader, setting only its title text from the item.
     */
    class ConfirmedTeamsViewHolder(val binding: ViewListSubheaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TeamsAndManagersListItem.ConfirmedTeamsItem) {
            binding.title.text = item.text
        }
    }

    class AddTeamViewHolder(
        val binding: ListItemTeamsAndManagersAddTeamBinding,
        onAddTeamClicked: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The listener is set once in init, because adding a team needs no data from the item.
         */
        init {
            binding.root.setOnClickListener {
                onAddTeamClicked.invoke()
            }
        }
    }

    class FooterViewHolder(val binding: ViewListItemFooter16pxBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TeamsAndManagersListItem.FooterItem) {
            binding.footer.text = item.text
        }
    }

    class DividerViewHolder(val binding: ListItemDividerWithBottomLineBinding) :
        RecyclerView.ViewHolder(binding.root)

    class SendInvitesViewHolder(
        val binding: ListItemTeamsAndManagersInviteOrWelcomeBinding,
        private val onSendInviteClicked: (String) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Fills the shared invite/welcome layout: title, description, icon and button label.
         */
        fun bind(item: TeamsAndManagersListItem.SendInvitesItem) {
            binding.teamInfo.setTitle(item.title)
            binding.teamInfo.setDescription(item.description)
            binding.teamInfo.setIconResource(item.iconRes)
            binding.button.text = item.buttonText
            // Set in bind because it captures this item's joinUrl. A null joinUrl makes the whole
            // row inert. The listener sits on the root view, not on the button.
            binding.root.setOnClickListener { item.joinUrl?.let { onSendInviteClicked.invoke(it) } }
        }
    }

    class WelcomeBackViewHolder(
        val binding: ListItemTeamsAndManagersInviteOrWelcomeBinding,
        onWelcomeBackClicked: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Set once in init, because the welcome-back action takes no argument from the item.
         */
        init {
            binding.root.setOnClickListener { onWelcomeBackClicked.invoke() }
        }

        fun bind(item: TeamsAndManagersListItem.WelcomeBackItem) {
            binding.teamInfo.setTitle(item.title)
            binding.teamInfo.setDescription(item.description)
            binding.teamInfo.setIconResource(item.iconRes)
            binding.button.text = item.buttonText
        }
    }

    /**
     * These values are the view-type keys shared by getItemViewType and onCreateViewHolder, so
     * each must stay distinct.
     */
    companion object {
        private const val VIEW_TEAM = 0
        private const val VIEW_ADD_TEAM = 1
        private const val VIEW_CONFIRMED_TEAMS = 2
        private const val VIEW_FOOTER = 3
        private const val VIEW_DIVIDER = 4
        private const val VIEW_SEND_INVITES = 5
        private const val VIEW_WELCOME_BACK = 6
    }
}
