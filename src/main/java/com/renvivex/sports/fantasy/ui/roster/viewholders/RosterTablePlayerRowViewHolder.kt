/*
 * Renders one player row of a roster data table: a position label or position button, a player
 * cell, a compact fade view and a row of stat value cells. Column widths and alignments are
 * applied once, in init, which also creates any missing stat cells, so bind only fills in cells
 * that already exist. bind picks one of three modes from the holder's mutable flags, then hands
 * off to helpers for the player cell, the fade view and the scroll-fade effects. getSelectedDate
 * is read at bind time to choose a daily opponent and to detect bye weeks, and clicks go to
 * RosterAdapterCallbacks.
 */
package com.renvivex.sports.fantasy.ui.roster.viewholders

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import selvimex.datatable.widget.DataTableItemFrameLayout
import selvimex.datatable.widget.DataTableItemList
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.common.Opponent
import com.renvivex.sports.fantasy.data.datatable.CellAlignment
import com.renvivex.sports.fantasy.data.datatable.ColumnWidth
import com.renvivex.sports.fantasy.data.datatable.RosterStatus
import com.renvivex.sports.fantasy.data.datatable.TrendingType
import com.renvivex.sports.fantasy.data.datatable.getRosterStatus
import com.renvivex.sports.fantasy.databinding.ListItemRosterPlayerRowBinding
import com.renvivex.sports.fantasy.ui.roster.RosterAdapterCallbacks
import com.renvivex.sports.fantasy.ui.roster.RosterTablePlayer
import com.renvivex.sports.fantasy.ui.roster.RosterTableStat
import com.renvivex.sports.fantasy.ui.roster.RosterViewItem
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.FantasyViewUtils
import com.renvivex.sports.fantasy.util.parseBoolean
import com.renvivex.sports.fantasy.view.MiniPlayerFadeView
import com.renvivex.sports.fantasy.view.PlayerCell
import com.renvivex.sports.fantasy.view.ValueCell

/**
 * Index 0 of resolvedColumnWidths and columnAlignments describes the player column, and each later
 * index describes one stat column. These lists are read only by setupWidthsAndAlignments, which
 * runs only from init, so reassigning them afterwards does not lay out this holder again. The
 * three mode flags are read on every bind.
 */
class RosterTablePlayerRowViewHolder(
    val binding: ListItemRosterPlayerRowBinding,
    val sport: String?,
    val callbacks: RosterAdapterCallbacks,
    val getSelectedDate: () -> String?,
    var resolvedColumnWidths: List<ColumnWidth.Pixel>?,
    var columnAlignments: List<CellAlignment>?,
    var isEditMode: Boolean = false,
    var showEditLineupButtons: Boolean = false,
    var enableLineUpButtons: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This runs before the first bind so that binding.stats already has one ValueCell for each
     * stat column when bind indexes into it.
     */
    init {
        setupWidthsAndAlignments()
    }

    fun bind(item: RosterViewItem.RosterPlayerRow) {
        // The branches are checked in order, so isEditMode wins over showEditLineupButtons. If
        // neither flag is set, the row shows a plain label and no button.
        when {
            isEditMode -> {
                binding.rosterPos.visibility = View.GONE
                binding.posButtonContainer.visibility = View.VISIBLE
                binding.rosterPosEdit.text = item.rosterPlayer.rosterPosLabel
                // An empty slot (no player) keeps the button enabled so another player can be
                // swapped into it. Only a locked player disables it.
                binding.rosterPosEdit.isEnabled =
                    item.rosterPlayer.player == null || !item.rosterPlayer.player?.is_locked.parseBoolean()
                // At bind time the highlight comes from the model's isDirty and selectedForSwap
                // flags. The click handler below computes its own flags instead.
                val backgroundColor =
                    if (item.rosterPlayer.isDirty || item.rosterPlayer.selectedForSwap) {
                        // set highlight color if player is dirty
                        R.attr.tableBodyBackgroundActive
                    } else {
                        R.attr.surfacePrimary
                    }
                binding.root.setBackgroundColor(
                    FantasyViewUtils.getThemeColor(
                        binding.root.context,
                        backgroundColor
                    )
                )
                binding.rosterPosEdit.isSelected = item.rosterPlayer.selectedForSwap
                // The listener is replaced on every bind so that it captures the item currently
                // shown by this recycled holder.
                binding.posButtonContainer.setOnClickListener {
                    if (item.rosterPlayer.player?.is_locked.parseBoolean()) {
                        // do nothing
                        return@setOnClickListener
                    }
                    // Selection is toggled on the view first, and the highlight is then worked out
                    // from that new state. For example, a player moved from a starting slot to the
                    // bench stays highlighted after being deselected, because its position or
                    // section no longer matches the original.
                    binding.rosterPosEdit.isSelected = binding.rosterPosEdit.isSelected.not()
                    // dirty when the player left its original position or section
                    val isDirty = !(item.rosterPlayer.rosterPos == item.rosterPlayer.originalRosterPos &&
                        item.rosterPlayer.rosterSectionType == item.rosterPlayer.originalRosterSectionType)
                    val backgroundColor =
                        if (binding.rosterPosEdit.isSelected || isDirty) {
                            // set highlight color if player is dirty
                            R.attr.tableBodyBackgroundActive
                        } else {
                            R.attr.surfacePrimary
                        }
                    binding.root.setBackgroundColor(
                        FantasyViewUtils.getThemeColor(
                            binding.root.context,
                            backgroundColor
                        )
                    )
                    // The callback fires after the row has already updated its own look, so the
                    // adapter is told about a selection the user can already see.
                    callbacks.onPlayerSelected(item)
                }
            }
            showEditLineupButtons -> {
                if (enableLineUpButtons) {
                    binding.posButtonContainer.visibility = View.VISIBLE
                    binding.rosterPos.visibility = View.GONE
                    binding.rosterPosEdit.text = item.rosterPlayer.rosterPosLabel
                    binding.rosterPosEdit.isEnabled =
                        item.rosterPlayer.player == null || !item.rosterPlayer.player?.is_locked.parseBoolean()
                    // A locked player's button still reacts to the tap but does nothing. Unlocked
                    // players open the lineup editor for this row.
                    binding.posButtonContainer.setOnClickListener {
                        if (item.rosterPlayer.player?.is_locked.parseBoolean()) {
                            // do nothing
                            return@setOnClickListener
                        }
                        callbacks.openEditLineup(item)
                    }
                } else {
                    binding.posButtonContainer.visibility = View.VISIBLE
                    binding.rosterPos.visibility = View.GONE
                    binding.rosterPosEdit.text = item.rosterPlayer.rosterPosLabel
                    binding.rosterPosEdit.isEnabled = false
                    // The listener is cleared because a recycled holder may still have one from an
                    // earlier bind in an enabled mode.
                    binding.posButtonContainer.setOnClickListener(null)
                }
            }
            else -> {
                binding.posButtonContainer.visibility = View.GONE
                binding.rosterPos.visibility = View.VISIBLE
                binding.rosterPos.text = item.rosterPlayer.rosterPosLabel
            }
        }

        bindPlayerCell(
            binding.playerCell,
            item.rosterPlayer,
            sport.orEmpty(),
            item.isDaily,
            item.showNextGame
        )
        bindPlayerFadeView(binding.fadeView, item.rosterPlayer, sport.orEmpty())
        // A tap on the row reports the player click in every mode. The position button has its own
        // listener, which handles taps on the button itself.
        binding.root.setOnClickListener { callbacks.onPlayerClicked(item) }
        // The fade settings are constant, but they are set again on every bind.
        setupFade(binding.root.context, binding)

        // setup stats
        item.rosterPlayer.stats.forEachIndexed { index: Int, stat: RosterTableStat ->
            (binding.stats.getChildAt(index) as? ValueCell)?.apply {
                // An empty stat shows its value without a label.
                showLabel = !stat.emptyStat
                value = stat.value
                label = stat.title
                valueColor = stat.color
                valueDecoration = stat.decoration
            }
        }
    }

    /**
     * The player column falls back to 268dp when no width is resolved for index 0.
     */
    private fun setupWidthsAndAlignments() {
        // Sync 1st column
        val playerCellWidth =
            resolvedColumnWidths?.getOrNull(0)?.getWidthInPxs(binding.root.context)
        val playerCellParams = binding.rosterPlayerCell.layoutParams
        playerCellParams.width =
            playerCellWidth ?: (FantasyViewUtils.convertDpToPx(
                binding.root.context,
                268.0f
            ))
        binding.rosterPlayerCell.layoutParams = playerCellParams

        // Sync the rest of the columns
        val totalStatColumns = (resolvedColumnWidths?.size ?: 1) - 1
        // Cells are only ever added here, never removed. If there are 2 children and 4 columns, 2
        // cells are added. If there are 6 children, the loop below hides the last 2.
        if (totalStatColumns > binding.stats.childCount) {
            for (i in binding.stats.childCount until totalStatColumns) {
                binding.stats.addView(
                    ValueCell(binding.root.context).apply {
                        // The new cells get WRAP_CONTENT parameters so that the width loop below
                        // has parameters to change. The real width is set there.
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }
                )
            }
        }
        val childCount = binding.stats.childCount
        for (i in 0 until childCount) {
            binding.stats.getChildAt(i).visibility =
                if (i < totalStatColumns) View.VISIBLE else View.GONE
        }
        binding.stats.visibility = if (totalStatColumns > 0) View.VISIBLE else View.GONE

        // Each stat column reads width and alignment at index i + 1 to skip the player column. It
        // falls back to 50dp and ALIGN_END when those entries are missing.
        repeat(totalStatColumns) { i ->
            val width =
                resolvedColumnWidths?.getOrNull(i + 1)?.getWidthInPxs(binding.root.context)
            val alignment =
                columnAlignments?.getOrNull(i + 1) ?: CellAlignment.ALIGN_END
            binding.stats.getChildAt(i).apply {
                val params = layoutParams
                params.width =
                    width ?: (FantasyViewUtils.convertDpToPx(
                        binding.root.context,
                        50f
                    ))
                layoutParams = params
                (this as? ValueCell)?.valueAlignment = alignment
            }
        }
    }

    /**
     * This fills the player cell from rosterPlayer. An empty slot resets every field and returns
     * early, because a recycled cell could still show the previous player.
     */
    private fun bindPlayerCell(
        playerCell: PlayerCell,
        rosterPlayer: RosterTablePlayer,
        sport: String,
        isDaily: Boolean,
        showNextGame: Boolean
    ) {
        if (rosterPlayer.player == null) {
            playerCell.apply {
                isTeamPositionPlayer = false
                showSchedule = false
                showTeamPosition = false
                playerName = context.getString(R.string.empty_player_name)
                playerPhotoUrl = FantasyDataUtils.getUrlForEmptyPlayerImage(sport)
                showLineup = false
                showLockIcon = false
                rosterStatus = null
                weatherIconName = null
                showNewsIcon = false
                showTrendingIcon = false
                teamLogoUrl = null
                teamPhotoUrl = null
                showKeeperIcon = false
            }
            return
        }

        playerCell.apply {
            // Player Name
            this.playerName =
                if (FantasyDataUtils.isTeamPosition(sport, rosterPlayer.player?.position)) {
                    rosterPlayer.player?.fullname
                } else {
                    FantasyDataUtils.shortenPlayerName(
                        rosterPlayer.player?.firstname, rosterPlayer.player?.lastname
                    )
                }
            // Team Logo
            val teamImageUrl =
                FantasyDataUtils.getUrlForTeamLogo(context, sport, rosterPlayer.player?.pro_team)
            this.teamLogoUrl = teamImageUrl
            this.teamPhotoUrl = teamImageUrl
            // Player Photo
            this.isTeamPositionPlayer =
                FantasyDataUtils.isTeamPosition(sport, rosterPlayer.player?.position)
            if (isTeamPositionPlayer.not()) this.playerPhotoUrl = rosterPlayer.player?.photo

            // Status icon
            when {
                rosterPlayer.noLongerEligibleForMl -> {
                    rosterStatus = RosterStatus.M
                    strikethroughRosterStatus = true
                }
                rosterPlayer.noLongerEligibleForIl -> {
                    rosterStatus =
                        if (sport == "baseball") RosterStatus.IL else RosterStatus.IR
                    strikethroughRosterStatus = true
                }
                else -> {
                    rosterStatus = getRosterStatus(rosterPlayer.player)
                    strikethroughRosterStatus = false
                }
            }

            showKeeperIcon = rosterPlayer.player?.is_keeper.parseBoolean()
            // set Icon
            trendingType = when {
                rosterPlayer.player?.icons?.isCold == true -> {
                    TrendingType.TRENDING_NEGATIVE
                }
                rosterPlayer.player?.icons?.isHot == true -> {
                    TrendingType.TRENDING_POSITIVE
                }
                else -> null
            }
            // The news icon shows only when the headline has text that is not blank.
            showNewsIcon = rosterPlayer.player?.icons?.headline.isNullOrBlank().not()
            showLockIcon = rosterPlayer.player?.is_locked.parseBoolean()
            // set Lineup
            showLineup =
                showLockIcon.not() && rosterPlayer.battingPitchingStatus != null
            if (showLineup) this.battingPitchingStatus = rosterPlayer.battingPitchingStatus
            // set Team Position
            showTeamPosition = true
            // The result is the eligible positions label, the bullet string resource and the pro
            // team, separated by spaces.
            this.teamPosition = "${rosterPlayer.eligiblePositionsLabel} " +
                "${context.getString(R.string.unicode_bullet)} ${rosterPlayer.player?.pro_team}"
            // set Schedule
            // Daily rosters use the game on the selected date, which may not exist. Otherwise the
            // first listed opponent is used. The schedule label and the weather icon show this game.
            val opponent = if (isDaily) {
                // If no opponent matches the selected date, opponent is null, and the schedule
                // label falls back to its no-game or bye text.
                rosterPlayer.opponents.firstOrNull { it.date == getSelectedDate() }
            } else {
                rosterPlayer.opponents.getOrNull(0)
            }
            showSchedule = showNextGame
            this.schedule = getScheduleLabel(context, rosterPlayer, opponent, isDaily)
            // set Weather Icon
            this.weatherIconName = if ((sport == "football" || sport == "baseball" && isDaily) &&
                showNextGame &&
                showLockIcon.not() &&
                opponent != null
            ) {
                opponent.weather_icon_name
            } else null
        }
    }

    /**
     * This mirrors the status and name rules of bindPlayerCell for the compact view. The
     * strikethrough is true whenever either ineligibility flag is set, and the view is hidden for
     * empty slots.
     */
    private fun bindPlayerFadeView(
        fadeView: MiniPlayerFadeView,
        rosterPlayer: RosterTablePlayer,
        sport: String
    ) {
        if (rosterPlayer.player == null) {
            fadeView.visibility = View.GONE
            return
        }
        fadeView.visibility = View.VISIBLE
        val context = binding.root.context
        fadeView.isLocked = rosterPlayer.player?.is_locked.parseBoolean()
        fadeView.rosterStatus =
            when {
                rosterPlayer.noLongerEligibleForMl -> RosterStatus.M
                rosterPlayer.noLongerEligibleForIl -> {
                    if (sport == "baseball") RosterStatus.IL else RosterStatus.IR
                }
                else -> getRosterStatus(rosterPlayer.player)
            }

        fadeView.title =
            if (FantasyDataUtils.isTeamPosition(sport, rosterPlayer.player?.position)) {
                rosterPlayer.player?.fullname
            } else {
                FantasyDataUtils.shortenPlayerName(
                    rosterPlayer.player?.firstname, rosterPlayer.player?.lastname
                )
            }
        fadeView.desc = rosterPlayer.eligiblePositionsLabel
        fadeView.strikethroughRosterStatus =
            rosterPlayer.noLongerEligibleForMl || rosterPlayer.noLongerEligibleForIl
        fadeView.teamLogoUrl =
            FantasyDataUtils.getUrlForTeamLogo(context, sport, rosterPlayer.player?.pro_team)
    }

    /**
     * These settings give the fade view a fade-in effect and the player cell a fade-out effect,
     * both at the same 124dp scroll offset. The safe casts leave a view unchanged if its
     * parameters are not the data-table type.
     */
    private fun setupFade(context: Context, binding: ListItemRosterPlayerRowBinding) {
        (binding.fadeView.layoutParams as? DataTableItemFrameLayout.LayoutParams)?.apply {
            effect = DataTableItemFrameLayout.DataTableEffect.TRIGGER_FADE_IN
            fadeScrollOffset =
                FantasyViewUtils.convertDpToPx(context, 124)
        }
        (binding.rosterPlayerCell.layoutParams as? DataTableItemList.LayoutParams)?.apply {
            effect = DataTableItemList.DataTableEffect.TRIGGER_FADE_OUT
            fadeScrollOffset =
                FantasyViewUtils.convertDpToPx(context, 124)
        }
    }

    /**
     * Football shows a bye when there is no opponent, when the abbreviation is "bye" in any case,
     * or when the player's bye_week equals the selected date. A missing or non-numeric time is
     * passed to the formatter as 0.
     */
    private fun getScheduleLabel(
        context: Context,
        rosterPlayer: RosterTablePlayer,
        opponent: Opponent?,
        isDaily: Boolean
    ): String {
        val selectedDate = getSelectedDate()
        return if ((sport ?: "") == "football") {
            if (opponent == null || opponent.abbrev?.lowercase() == "bye" ||
                rosterPlayer.player?.bye_week == selectedDate
            ) {
                context.getString(R.string.bye_no_game)
            } else {
                val time = opponent.time?.toLongOrNull() ?: 0L
                val formattedTime =
                    FantasyDataUtils.formatEpochTime(time, "EEE h:mm a", "")
                // A true home_team gives "@" and anything else gives "vs". Any "@" already in the
                // abbreviation is then removed so the indicator is not printed twice.
                val homeGameIndicator = if (opponent.home_team.parseBoolean()) {
                    "@"
                } else {
                    "vs"
                }
                val cleanTeam = opponent.abbrev?.replace("@", "")
                "$homeGameIndicator $cleanTeam $formattedTime"
            }
        } else {
            // For other sports, a null opponent shows the no-game string, whether or not the
            // roster is daily.
            if (opponent == null) {
                context.getString(R.string.no_game)
            } else if (isDaily) {
                val opponentTime = opponent.time?.toLongOrNull() ?: 0L
                val formattedTime = FantasyDataUtils.formatEpochTime(opponentTime, "h:mm a", "")
                val homeGameIndicator = if (opponent.home_team.parseBoolean()) {
                    "@"
                } else {
                    "vs"
                }
                val cleanTeam = opponent.abbrev?.replace("@", "")

                // This counts the listed games against the same team on the same date. For
                // example, two matching entries produce the indicator, the team, "(2)" and the
                // time, while a single game leaves out the count.
                val opponentsSameTeam =
                    rosterPlayer.opponents.filter { it.date == opponent.date && it.abbrev == opponent.abbrev }
                val gameSize = opponentsSameTeam.size
                val opponentInfo = if (gameSize > 1) {
                    "$homeGameIndicator $cleanTeam ($gameSize) "
                } else {
                    "$homeGameIndicator $cleanTeam "
                }

                "$opponentInfo$formattedTime"
            } else {
                val firstOpponentTime = opponent.time?.toLongOrNull() ?: 0L
                val formattedDate =
                    FantasyDataUtils.formatEpochTime(firstOpponentTime, "M/d h:mm a", "")
                // Weekly rosters show only the first opponent's month/day and time, placed inside
                // the roster_first_game string resource.
                context.getString(R.string.roster_first_game, formattedDate.toString())
            }
        }
    }
}
