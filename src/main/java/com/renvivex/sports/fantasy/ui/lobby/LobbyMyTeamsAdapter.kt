/*
 * Supplies a RecyclerView with fantasy team cards and a create-league card, picking the card type
 * per item from isValid. submitList counts the valid teams into numTeams, and team holders read
 * that count to decide whether to highlight the team whose league and sport match
 * fantasySharedPref. Each applied list change calls scrollToSelectedTeamOrStart, which waits for
 * the next pre-draw and then scrolls the current team card toward the middle, or falls back to
 * position 0. The RecyclerView reference is kept only between attach and detach, so scrolling is
 * skipped while detached. Taps are handed to the constructor callbacks.
 */
package com.renvivex.sports.fantasy.ui.lobby

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.databinding.ListItemLobbyMyTeamsCreateLeagueBinding
import com.renvivex.sports.fantasy.databinding.ListItemLobbyMyTeamsTeamBinding
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.FantasyViewUtils
import com.renvivex.sports.fantasy.util.Logger
import com.renvivex.sports.fantasy.util.parseBoolean

class LobbyMyTeamsAdapter(
    val fantasySharedPref: FantasySharedPref,
    val onTeamClicked: (FantasyTeam) -> Unit,
    val onRemoveCreateLeagueItem: () -> Unit,
    var onCreateLeagueClicked: () -> Unit = {}
) : ListAdapter<FantasyTeam, RecyclerView.ViewHolder>(lobbyMyTeamDiffUtil) {

    // Counts only valid items, so the create-league entry is excluded; two teams plus that entry
    // gives 2, and a null list gives 0.
    var numTeams = 0
    private var recyclerView: RecyclerView? = null

    override fun submitList(list: MutableList<FantasyTeam>?) {
        super.submitList(list)
        numTeams = list?.filter { it.isValid }?.size ?: 0
    }

    override fun onCurrentListChanged(
        previousList: MutableList<FantasyTeam>,
        currentList: MutableList<FantasyTeam>
    ) {
        super.onCurrentListChanged(previousList, currentList)
        // Runs after the new list is applied, so the scroll search below sees the updated
        // currentList.
        scrollToSelectedTeamOrStart()
    }

    inner class MyTeamsTeamViewHolder(val binding: ListItemLobbyMyTeamsTeamBinding) :
        RecyclerView.ViewHolder(binding.root), MyTeamsViewHolder {
        override fun bind(fantasyTeam: FantasyTeam, position: Int) {
            // With a single team no card is highlighted, even when it matches the current league
            // and sport.
            if (numTeams > 1) {
                binding.root.isSelected =
                    fantasySharedPref.currentLeagueId == fantasyTeam.leagueId && fantasySharedPref.currentSport == fantasyTeam.sport
            } else {
                binding.root.isSelected = false
            }

            val sportIcon: Int = when (fantasyTeam.sport) {
                "baseball" -> R.drawable.baseball_16x16
                "hockey" -> R.drawable.hockey_16x16
                "football" -> R.drawable.football_16x16
                "basketball" -> R.drawable.basketball_16x16
                else -> 0
            }

            // For an unrecognised sport this is 0, and setBackgroundResource(0) removes the
            // background of a non-expired card.
            val iconBackground: Int = when (fantasyTeam.sport) {
                "baseball" -> R.drawable.gradient_circle_baseball
                "hockey" -> R.drawable.gradient_circle_hockey
                "football" -> R.drawable.gradient_circle_football
                "basketball" -> R.drawable.gradient_circle_basketball
                else -> 0
            }
            // Expired teams get secondary colors; the same expired flag also picks the circle
            // background, the icon tint and the expired icon below.
            val textColor: Int =
                if (fantasyTeam.expired.parseBoolean()) R.attr.textSecondary else R.attr.textPrimary

            with(binding) {
                teamName.text = fantasyTeam.team_name
                teamName.setTextColor(
                    ColorStateList.valueOf(
                        FantasyViewUtils.getThemeColor(
                            root.context,
                            textColor
                        )
                    )
                )
                leagueName.text = fantasyTeam.league_name
                sportIconContainer.setBackgroundResource(
                    if (fantasyTeam.expired.parseBoolean()) {
                        R.drawable.circle_secondary
                    } else {
                        iconBackground
                    }
                )
                teamSportIcon.setImageResource(sportIcon)
                teamSportIcon.imageTintList = ColorStateList.valueOf(
                    FantasyViewUtils.getThemeColor(
                        root.context,
                        if (fantasyTeam.expired.parseBoolean()) R.attr.iconSecondary else R.attr.dynamicIconPrimary
                    )
                )
                expiredIcon.isVisible = fantasyTeam.expired.parseBoolean()
                pendingIcon.isVisible = fantasyTeam.pending.parseBoolean()
                // The lobby avatar is shown while the logo loads and when loading fails.
                Glide.with(itemView.context)
                    .load(fantasyTeam.logo)
                    .placeholder(R.drawable.lobby_avatar)
                    .error(R.drawable.lobby_avatar)
                    .into(teamLogo)

                teamCard.setOnClickListener {
                    onTeamClicked(fantasyTeam)
                    // Rebinds every row so isSelected is recomputed from fantasySharedPref; the
                    // highlight moves only if onTeamClicked has changed the stored league and
                    // sport.
                    bindingAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    inner class MyTeamsCreateLeagueViewHolder(val binding: ListItemLobbyMyTeamsCreateLeagueBinding) :
        RecyclerView.ViewHolder(binding.root), MyTeamsViewHolder {
        override fun bind(fantasyTeam: FantasyTeam, position: Int) {
            // No divider when this card is the first item
            binding.divider.isGone = position == 0
            binding.createLeagueCard.setOnClickListener {
                onCreateLeagueClicked()
            }

            // The adapter does not remove the item itself; the owner must submit a list without
            // it.
            binding.closeButton.setOnClickListener { onRemoveCreateLeagueItem() }
        }
    }

    // viewType is the layout resource id returned by getItemViewType, so any other value throws.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.list_item_lobby_my_teams_create_league -> {
                val binding =
                    ListItemLobbyMyTeamsCreateLeagueBinding.inflate(layoutInflater, parent, false)
                MyTeamsCreateLeagueViewHolder(binding)
            }
            R.layout.list_item_lobby_my_teams_team -> {
                val binding =
                    ListItemLobbyMyTeamsTeamBinding.inflate(layoutInflater, parent, false)
                MyTeamsTeamViewHolder(binding)
            }
            else -> {
                throw IllegalArgumentException("Unknown viewType: $viewType")
            }
        }
    }

    // The cast holds because both holder classes created above implement MyTeamsViewHolder.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MyTeamsViewHolder).bind(getItem(position), position)
    }

    // Invalid items stand for the create-league card, and valid items are drawn as team cards.
    override fun getItemViewType(position: Int): Int {
        val fantasyTeam = getItem(position)
        return if (fantasyTeam.isValid) {
            R.layout.list_item_lobby_my_teams_team
        } else {
            R.layout.list_item_lobby_my_teams_create_league
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    fun scrollToSelectedTeamOrStart() {
        // Deferred to pre-draw so the list width and the new items are laid out before scrolling;
        // when detached nothing happens.
        recyclerView?.doOnPreDraw {
            val currentFantasyTeam = FantasyDataUtils.getCurrentFantasyTeam(fantasySharedPref)
            // Finds the first item whose spoeKey equals that of the current team; with no match
            // the else branch scrolls to the start.
            val teamIndex = currentList.indexOfFirst { it.spoeKey == currentFantasyTeam?.spoeKey }
            if (teamIndex != -1 && recyclerView != null) {
                with(recyclerView!!.context.resources) {
                    val cardWidth = getDimensionPixelSize(R.dimen.lobby_my_team_card_width)
                    val horizontalPadding =
                        getDimensionPixelSize(R.dimen.lobby_my_team_horizontal_padding)
                    // Center the selected card in the list
                    val scrollOffset =
                        (recyclerView!!.width / 2) - (cardWidth / 2) - horizontalPadding
                    val teamLayoutManager =
                        (recyclerView?.layoutManager as? LinearLayoutManager)
                    // Skipped silently when the layout manager is not a LinearLayoutManager.
                    teamLayoutManager?.scrollToPositionWithOffset(
                        teamIndex,
                        scrollOffset
                    )
                    Logger.d("SCROLL ATTEMPTED", "SCROLL TEAM")
                }
            } else {
                // Used when the current team is not in the list or the RecyclerView reference was
                // cleared.
                val teamLayoutManager = recyclerView?.layoutManager as? LinearLayoutManager
                teamLayoutManager?.scrollToPosition(0)
            }
        }
    }
}
