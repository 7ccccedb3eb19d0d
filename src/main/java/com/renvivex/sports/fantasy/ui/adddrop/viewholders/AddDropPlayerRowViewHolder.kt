/*
 * Binds one player row of the add/drop table: a trade icon, the player cell, a fade-in mini header
 * and a row of stat cells. Column widths and alignments are applied once, when the holder is
 * built, by adding or hiding `ValueCell` children in `stats` so that one cell exists per stat
 * column. After that, `bind` picks the icon, tint, background and waiver date from the step and
 * the row's section type. It then fills the player cell, the fade view and the stat cells from
 * `item.rosterPlayer`. Clicks on the icon and on the row are passed to `callbacks` with the bound
 * item.
 */
package com.renvivex.sports.fantasy.ui.adddrop.viewholders

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import selvimex.datatable.widget.DataTableItemFrameLayout
import selvimex.datatable.widget.DataTableItemList
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.datatable.CellAlignment
import com.renvivex.sports.fantasy.data.datatable.ColumnWidth
import com.renvivex.sports.fantasy.data.datatable.FantasyTeamStatus
import com.renvivex.sports.fantasy.data.datatable.RosterStatus
import com.renvivex.sports.fantasy.data.datatable.TrendingType
import com.renvivex.sports.fantasy.data.datatable.getRosterStatus
import com.renvivex.sports.fantasy.databinding.ListItemTradePlayerRowBinding
import com.renvivex.sports.fantasy.repository.roster.RosterPagePlayer
import com.renvivex.sports.fantasy.ui.adddrop.AddDropAdapterCallbacks
import com.renvivex.sports.fantasy.ui.adddrop.AddDropSectionType
import com.renvivex.sports.fantasy.ui.adddrop.AddDropStep
import com.renvivex.sports.fantasy.ui.adddrop.AddDropViewItem
import com.renvivex.sports.fantasy.ui.adddrop.DropType
import com.renvivex.sports.fantasy.ui.roster.RosterTablePlayer
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.FantasyViewUtils
import com.renvivex.sports.fantasy.util.parseBoolean
import com.renvivex.sports.fantasy.view.MiniPlayerFadeView
import com.renvivex.sports.fantasy.view.PlayerCell
import com.renvivex.sports.fantasy.view.ValueCell

/**
 * `resolvedColumnWidths` holds the player-name column at index 0 and one stat column at each later
 * index, and `columnAlignments` is indexed the same way. Both are read only during construction.
 * `addDropStep` and `isPlayerToAddOnWaivers` are fixed per holder, so they apply to every row this
 * holder binds.
 */
class AddDropPlayerRowViewHolder(
    val binding: ListItemTradePlayerRowBinding,
    val sport: String?,
    val callbacks: AddDropAdapterCallbacks,
    var resolvedColumnWidths: List<ColumnWidth.Pixel>?,
    var columnAlignments: List<CellAlignment>?,
    val addDropStep: AddDropStep,
    val isPlayerToAddOnWaivers: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Runs before any `bind`, so the stat cells already exist when `bind` writes to them by index.
     */
    init {
        setupWidthsAndAlignments()
    }

    /**
     * `lineupPoint` is passed through to the schedule label, where it is compared with opponent
     * dates and the player's bye week. The sequence is: step-specific icon and background, then
     * the player cell, fade view, click listener, fade effects and finally the stat values.
     */
    fun bind(item: AddDropViewItem.AddDropPlayerRow, lineupPoint: String?, showEmptyRow: Boolean) {
        // INVISIBLE rather than GONE keeps the row's height, so the placeholder row still takes
        // its slot in the list. The data below is bound either way.
        binding.root.visibility = if (showEmptyRow) View.INVISIBLE else View.VISIBLE

        // Each holder serves one step, so a recycled holder never switches between the SELECTION
        // and REVIEW layouts.
        when (addDropStep) {
            AddDropStep.SELECTION -> {
                // Alpha and the icon listener are reset on every SELECTION bind. Add rows leave
                // the listener null, and only drop rows set a new one further down.
                binding.tradeIcon.alpha = 1f
                binding.tradeIconContainer.setOnClickListener(null)
                when {
                    // In the SELECTION step, any section type other than ADD_PLAYER goes to the
                    // drop branch below.
                    item.addDropSectionType == AddDropSectionType.ADD_PLAYER -> {
                        // Reset here because a recycled drop row may have shown a selected tint.
                        val bgColor = FantasyViewUtils.getThemeColor(
                            binding.root.context,
                            R.attr.surfacePrimary
                        )
                        binding.playerCell.lockIconBackgroundColorOverride = bgColor
                        binding.root.setBackgroundColor(bgColor)
                        // Add-player icon color: positive or grey
                        val iconColor = if (isPlayerToAddOnWaivers) {
                            FantasyViewUtils.getThemeColor(
                                binding.root.context,
                                R.attr.graphicNeutral
                            )
                        } else {
                            FantasyViewUtils.getThemeColor(
                                binding.root.context,
                                R.attr.graphicPositive
                            )
                        }
                        // The add icon is tinted with the neutral colour when the holder was built
                        // for an on-waivers add, and with the positive colour otherwise.
                        binding.tradeIcon.setImageResource(R.drawable.icon_add)
                        binding.tradeIcon.imageTintList = ColorStateList.valueOf(iconColor)

                        // Show waivers date if the player is on waivers
                        if (item.rosterPlayer.player?.on_waivers_until != null) {
                            binding.waiverDate.visibility = View.VISIBLE
                            // The waiver end time is formatted with the "M/d" month/day pattern,
                            // and `null` is passed as the default value.
                            binding.waiverDate.text =
                                FantasyDataUtils.formatEpochTime(
                                    item.rosterPlayer.player!!.on_waivers_until,
                                    "M/d",
                                    null
                                )
                        } else {
                            binding.waiverDate.visibility = View.GONE
                        }
                    }

                    else -> {    // Drop-player section type
                        // Drop rows never show a waiver date. It is hidden here because a recycled
                        // add row may have left it visible.
                        binding.waiverDate.visibility = View.GONE
                        val iconColor = FantasyViewUtils.getThemeColor(
                            binding.root.context,
                            R.attr.graphicNegative
                        )

                        // A selected drop row gets a tinted background and a filled icon that
                        // matches its drop type. An unselected drop row gets the plain surface
                        // colour and a stroked remove icon tinted negative.
                        if (item.rosterPlayer.selectedForSwap) {
                            // MOVE_TO_MINORS uses the "active" table background. Every other drop
                            // type, including a plain drop, uses the "negative" background.
                            val bgColor = when (item.dropType) {
                                DropType.MOVE_TO_MINORS -> {
                                    FantasyViewUtils.getThemeColor(
                                        binding.root.context,
                                        R.attr.tableBodyBackgroundActive
                                    )
                                }

                                else -> {
                                    FantasyViewUtils.getThemeColor(
                                        binding.root.context,
                                        R.attr.tableBodyBackgroundNegative
                                    )
                                }
                            }
                            // The lock icon's backing colour is kept equal to the row background
                            // so that the icon blends into the tinted row.
                            binding.playerCell.lockIconBackgroundColorOverride = bgColor
                            binding.root.setBackgroundColor(bgColor)
                            when (item.dropType) {
                                DropType.MOVE_TO_MINORS -> {
                                    binding.tradeIcon.setImageResource(R.drawable.move_minors_fill_two_tone)
                                    // Filled icons carry their own colors, so no tint
                                    binding.tradeIcon.imageTintList = null
                                }

                                DropType.MOVE_TO_IL -> {
                                    binding.tradeIcon.setImageResource(R.drawable.move_il_fill)
                                    binding.tradeIcon.imageTintList = null
                                }

                                DropType.MOVE_TO_IR -> {
                                    binding.tradeIcon.setImageResource(R.drawable.move_ir_fill)
                                    binding.tradeIcon.imageTintList = null
                                }

                                else -> {
                                    // Any drop type not matched above falls through to the generic
                                    // drop icon.
                                    binding.tradeIcon.setImageResource(R.drawable.drop_fill_two_tone)
                                    binding.tradeIcon.imageTintList = null
                                }
                            }
                        } else {
                            // `iconColor` (graphicNegative) is used only in this unselected
                            // branch. The selected branch clears the tint instead.
                            val bgColor = FantasyViewUtils.getThemeColor(
                                binding.root.context,
                                R.attr.surfacePrimary
                            )
                            binding.playerCell.lockIconBackgroundColorOverride = bgColor
                            binding.tradeIcon.setImageResource(R.drawable.remove_stroked_container)
                            binding.tradeIcon.imageTintList = ColorStateList.valueOf(iconColor)
                            binding.root.setBackgroundColor(bgColor)
                        }

                        // Set click listeners
                        binding.tradeIconContainer.setOnClickListener {
                            // The icon view is passed along with the item. The listener is rebuilt
                            // on each bind so that it captures the current item, not one from a
                            // recycled row.
                            callbacks.onPlayerSelected(item, binding.tradeIcon)
                        }
                    }
                }
            }

            // REVIEW sets only the icon, its tint and the waiver date. Background, alpha and the
            // icon listener are not touched in this branch.
            AddDropStep.REVIEW -> {
                when (item.addDropSectionType) {
                    AddDropSectionType.ADD_PLAYER -> {
                        // Add-player row - source color: positive or grey
                        val iconColor = if (isPlayerToAddOnWaivers) {
                            FantasyViewUtils.getThemeColor(
                                binding.root.context,
                                R.attr.graphicNeutral
                            )
                        } else {
                            FantasyViewUtils.getThemeColor(
                                binding.root.context,
                                R.attr.graphicPositive
                            )
                        }
                        binding.tradeIcon.setImageResource(R.drawable.icon_add)
                        binding.tradeIcon.imageTintList = ColorStateList.valueOf(iconColor)

                        // Show waivers date if the player is on waivers
                        if (item.rosterPlayer.player?.on_waivers_until != null) {
                            binding.waiverDate.visibility = View.VISIBLE
                            binding.waiverDate.text =
                                FantasyDataUtils.formatEpochTime(
                                    item.rosterPlayer.player!!.on_waivers_until,
                                    "M/d",
                                    null
                                )
                        } else {
                            binding.waiverDate.visibility = View.GONE
                        }
                    }

                    // Minor-league moves are tinted with the action-link colour. IL, IR and plain
                    // drops are all tinted with the negative text colour.
                    AddDropSectionType.DROP_PLAYER -> {
                        binding.waiverDate.visibility = View.GONE
                        // Drop-player row - icon depends on the drop type
                        when (item.dropType) {
                            DropType.MOVE_TO_MINORS -> {
                                val iconColor = FantasyViewUtils.getThemeColor(
                                    binding.root.context,
                                    R.attr.textActionLinkPrimary
                                )
                                binding.tradeIcon.setImageResource(R.drawable.move_minors)
                                binding.tradeIcon.imageTintList = ColorStateList.valueOf(iconColor)
                            }

                            DropType.MOVE_TO_IL -> {
                                val iconColor = FantasyViewUtils.getThemeColor(
                                    binding.root.context,
                                    R.attr.textNegative
                                )
                                binding.tradeIcon.setImageResource(R.drawable.move_il)
                                binding.tradeIcon.imageTintList = ColorStateList.valueOf(iconColor)
                            }

                            DropType.MOVE_TO_IR -> {
                                val iconColor = FantasyViewUtils.getThemeColor(
                                    binding.root.context,
                                    R.attr.textNegative
                                )
                                binding.tradeIcon.setImageResource(R.drawable.move_ir)
                                binding.tradeIcon.imageTintList = ColorStateList.valueOf(iconColor)
                            }

                            else -> {
                                val iconColor = FantasyViewUtils.getThemeColor(
                                    binding.root.context,
                                    R.attr.textNegative
                                )
                                binding.tradeIcon.setImageResource(R.drawable.icon_remove)
                                binding.tradeIcon.imageTintList = ColorStateList.valueOf(iconColor)
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
        // A null `sport` is passed as an empty string, so no sport-specific branch in the helpers
        // matches.
        bindPlayerCell(
            playerCell = binding.playerCell,
            rosterPlayer = item.rosterPlayer,
            sport = sport ?: "",
            isDaily = item.isDaily,
            showNextGame = item.showNextGame,
            lineupPoint = lineupPoint
        )

        bindPlayerFadeView(
            fadeView = binding.fadeView,
            rosterPlayer = item.rosterPlayer,
            sport = sport ?: ""
        )

        // Player clicks
        binding.root.setOnClickListener {
            // Clicks anywhere on the row report the player. This is separate from the icon
            // listener, which reports a selection.
            callbacks.onPlayerClicked(item)
        }

        // Setup fade view effects
        setupFade(binding.root.context, binding)

        // Update data-table stat cells
        item.rosterPlayer.stats.forEachIndexed { index, stat ->
            (binding.stats.getChildAt(index) as? ValueCell)?.apply {
                // `getChildAt` returns null for an index past the last child, so the safe cast
                // skips stats beyond the cells created in setup. The label is hidden for stats
                // flagged as empty.
                showLabel = !stat.emptyStat
                value = stat.value
                label = stat.title
                valueColor = stat.color
                valueDecoration = stat.decoration
            }
        }
    }

    /**
     * Index 0 of the widths list sizes the player cell, and each later index sizes one stat cell.
     */
    private fun setupWidthsAndAlignments() {
        // Column widths arrive already resolved as Pixel widths.

        with(binding) {
            // Player Name - Resolved PX Width
            val headerWidthPx = resolvedColumnWidths?.getOrNull(0)
                ?.getWidthInPxs(root.context)

            rosterPlayerCell.apply {
                val lp = layoutParams
                // With no width for column 0, the player cell falls back to a fixed 268dp
                // converted to pixels.
                lp.width = headerWidthPx
                    ?: FantasyViewUtils.convertDpToPx(root.context, 268f)
                layoutParams = lp
            }

            // Data Table Stat Cells - Inflate Child Cells as needed
            val statCount = (resolvedColumnWidths?.size ?: 1) - 1
            // The stat count is the column count minus the name column. For example, 5 widths give
            // 4 stat cells; if `stats` already holds 2 children, 2 more are added. A null list
            // gives 0, and an empty list gives -1, which adds and shows nothing and hides the
            // container.
            if (statCount > stats.childCount) {
                repeat(statCount - stats.childCount) {
                    val valueCell = ValueCell(root.context)
                    valueCell.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    stats.addView(valueCell)
                }
            }

            // Hide all cells that arent relevant to this Week/Stat Range
            repeat(stats.childCount) { index ->
                stats.getChildAt(index).visibility = if (index < statCount) {
                    // Extra children from an earlier, larger layout stay attached but are hidden,
                    // and the container itself is hidden when the count is not positive.
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            // Finally hide whole container if no stats
            stats.visibility = if (statCount > 0) View.VISIBLE else View.GONE

            // Apply Resolved Stat Column Width and Alignment
            repeat(statCount) { index ->
                val cellWidth = resolvedColumnWidths?.getOrNull(index + 1)
                    ?.getWidthInPxs(root.context)

                // The alignment list is read at `index + 1` to skip the name column, so
                // `columnAlignments[0]` is never used.
                val alignment = columnAlignments?.getOrNull(index + 1)

                stats.getChildAt(index).apply {
                    layoutParams = layoutParams.apply {
                        // A stat column with no resolved width falls back to 50dp.
                        width = cellWidth ?: FantasyViewUtils.convertDpToPx(root.context, 50f)
                    }

                    if (this is ValueCell) {
                        // Only `ValueCell` children take an alignment; missing alignments default
                        // to ALIGN_END.
                        valueAlignment = alignment ?: CellAlignment.ALIGN_END
                    }
                }
            }
        }
    }


    /**
     * Every property is set on each call because the cell may still hold values from a recycled
     * row. A null player takes a separate branch that blanks the cell.
     */
    private fun bindPlayerCell(
        playerCell: PlayerCell,
        rosterPlayer: RosterTablePlayer,
        sport: String,
        isDaily: Boolean,
        showNextGame: Boolean,
        lineupPoint: String?
    ) {
        // The empty state shows a placeholder name and the sport's empty-player image, and it
        // clears the icons, logos, status and lineup.
        if (rosterPlayer.player == null) {
            // Trade Player is empty
            with(playerCell) {
                isTeamPositionPlayer = false
                showSchedule = false
                showTeamPosition = false
                playerName = context.getString(R.string.empty_player_name)
                playerPhotoUrl = (
                    FantasyDataUtils.getUrlForEmptyPlayerImage(
                        sport
                    )
                )
                showLineup = false
                showLockIcon = false
                rosterStatus = null
                weatherIconName = null
                showNewsIcon = false
                showTrendingIcon = false
                teamLogoUrl = null
                teamPhotoUrl = null
                // This `return` leaves `bindPlayerCell`, not just the `with` block, so the player
                // fields below are not touched for an empty row.
                return
            }
        }

        playerCell.apply {
            // Display full name for team positions, or roster name abbreviations for other positions
            playerName = (
                if (FantasyDataUtils.isTeamPosition(sport, rosterPlayer.player?.position)) {
                    // Team-position entries show the full name; all other players get the
                    // shortened form built from first and last name.
                    rosterPlayer.player!!.fullname
                } else {
                    FantasyDataUtils.shortenPlayerName(
                        rosterPlayer.player!!.firstname,
                        rosterPlayer.player!!.lastname
                    )
                }
            )
            val playerTeamLogoUrl = FantasyDataUtils.getUrlForTeamLogo(
                context,
                sport,
                rosterPlayer.player?.pro_team
            )
            teamLogoUrl = playerTeamLogoUrl
            // The same team-logo URL fills both the logo and the team photo slot.
            teamPhotoUrl = playerTeamLogoUrl
            isTeamPositionPlayer =
                FantasyDataUtils.isTeamPosition(sport, rosterPlayer.player!!.position)
            // The player photo is assigned only for non-team-position players.
            if (!isTeamPositionPlayer) {
                playerPhotoUrl = rosterPlayer.player!!.photo
            }

            // Roster Status
            if (rosterPlayer.noLongerEligibleForMl) {
                // Losing minor-league eligibility is checked before IL eligibility, so a player
                // flagged for both shows M. In either case the status is drawn struck through.
                rosterStatus = RosterStatus.M
                strikethroughRosterStatus = true
            } else if (rosterPlayer.noLongerEligibleForIl) {
                // The code uses IL for baseball and IR for every other sport string.
                rosterStatus = if (sport == "baseball") RosterStatus.IL else RosterStatus.IR
                strikethroughRosterStatus = true
            } else {
                rosterStatus = getRosterStatus(rosterPlayer.player)
                strikethroughRosterStatus = false
            }

            // Trending Icons
            trendingType = (
                when {
                    // Cold is checked first, so a player flagged both hot and cold shows the
                    // negative trend.
                    rosterPlayer.player!!.icons?.isCold == true -> TrendingType.TRENDING_NEGATIVE
                    rosterPlayer.player!!.icons?.isHot == true -> TrendingType.TRENDING_POSITIVE
                    else -> null
                }
            )

            // News Icon
            showNewsIcon = !rosterPlayer.player!!.icons?.headline.isNullOrBlank()

            // Lock Icon
            showLockIcon = (
                rosterPlayer.player!!.is_locked.parseBoolean() && sport == "football"
            )

            // Lineup Label
            showLineup = false

            // The line reads as eligible positions, a bullet string resource, and the pro team,
            // for example "C/1B <bullet> ABC".
            showTeamPosition = true

            teamPosition = (
                "${rosterPlayer.eligiblePositionsLabel} ${context.getString(R.string.unicode_bullet)} ${rosterPlayer.player?.pro_team}"
            )
            // The schedule text is always computed, even when `showNextGame` hides it.
            showSchedule = showNextGame
            schedule = (
                getScheduleLabel(
                    context,
                    rosterPlayer,
                    isDaily,
                    lineupPoint
                )
            )

            // Roster Indicators
            setFreeAgentIndicator(rosterPlayer.player!!.getFantasyTeamStatus())
        }
    }

    /**
     * Hidden for an empty player. Otherwise it gets the same name, roster-status and team-logo
     * rules as the player cell, plus lock and free-agent flags.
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

        fadeView.apply {
            visibility = View.VISIBLE
            with(binding.root.context) {
                // Unlike the player cell's lock icon, this flag is not limited to football.
                isLocked = rosterPlayer.player!!.is_locked.parseBoolean()

                rosterStatus = (
                    when {
                        // Same precedence as the player cell: M before IL/IR, and the
                        // strikethrough below is set whenever either flag is true.
                        rosterPlayer.noLongerEligibleForMl -> RosterStatus.M
                        rosterPlayer.noLongerEligibleForIl -> {
                            if (sport == "baseball") RosterStatus.IL else RosterStatus.IR
                        }

                        else -> getRosterStatus(rosterPlayer.player)
                    }
                )

                // Display full name for team positions, or roster name abbreviations for other positions
                title = (
                    if (FantasyDataUtils.isTeamPosition(sport, rosterPlayer.player!!.position)) {
                        rosterPlayer.player!!.fullname
                    } else {
                        FantasyDataUtils.shortenPlayerName(
                            rosterPlayer.player!!.firstname,
                            rosterPlayer.player!!.lastname
                        )
                    }
                )

                desc = rosterPlayer.eligiblePositionsLabel
                strikethroughRosterStatus = rosterPlayer.noLongerEligibleForMl || rosterPlayer.noLongerEligibleForIl

                // `this` is the Context opened by the surrounding `with`.
                teamLogoUrl = (
                    FantasyDataUtils.getUrlForTeamLogo(
                        context = this,
                        sport,
                        teamAbbr = rosterPlayer.player!!.pro_team
                    )
                )

                // The free-agent indicator shows for both free agents and waiver players, with
                // `isOnWaivers` separating the two. Owned players show neither.
                val fantasyTeamStatus = rosterPlayer.player!!.getFantasyTeamStatus()
                val isWaivers = fantasyTeamStatus is FantasyTeamStatus.OnWaivers

                isOnWaivers = isWaivers
                showFreeAgentIndicator = (
                    fantasyTeamStatus is FantasyTeamStatus.FreeAgent || isWaivers
                )
            }
        }
    }

    /**
     * The fade view fades in and the roster player cell fades out, both at the same 124dp scroll
     * offset. Each setting is applied only when the view's layout params are of the expected
     * data-table type.
     */
    private fun setupFade(context: Context, binding: ListItemTradePlayerRowBinding) {
        (binding.fadeView.layoutParams as? DataTableItemFrameLayout.LayoutParams)?.let { params ->
            params.effect = DataTableItemFrameLayout.DataTableEffect.TRIGGER_FADE_IN
            params.fadeScrollOffset = FantasyViewUtils.convertDpToPx(context, 124)
        }

        (binding.rosterPlayerCell.layoutParams as? DataTableItemList.LayoutParams)?.let { params ->
            params.effect = DataTableItemList.DataTableEffect.TRIGGER_FADE_OUT
            params.fadeScrollOffset = FantasyViewUtils.convertDpToPx(context, 124)
        }
    }

    /**
     * Reads the holder's own `sport` property, not a parameter. Football is handled first and
     * covers its own missing-opponent case; other sports get "no game", a daily line, or a
     * first-game line.
     */
    private fun getScheduleLabel(
        context: Context,
        rosterPlayer: RosterTablePlayer,
        isDaily: Boolean,
        lineupPoint: String?
    ): String {
        // Daily rows take the first opponent whose date equals `lineupPoint`; other rows take the
        // first opponent, or null when the list is empty.
        val opponent =
            if (isDaily) rosterPlayer.opponents.find { it.date == lineupPoint } else rosterPlayer.opponents.getOrNull(
                0
            )
        return when {
            sport.orEmpty() == "football" -> {
                when {
                    // A bye is shown when there is no opponent, when the abbreviation is "bye" in
                    // any case, or when `lineupPoint` equals the player's bye week.
                    opponent == null ||
                        opponent.abbrev?.lowercase() == "bye" ||
                        lineupPoint == rosterPlayer.player?.bye_week ->
                        context.getString(R.string.bye_no_game)

                    else -> {
                        // A missing or non-numeric time becomes 0 before formatting, and the
                        // pattern gives a weekday with a clock time.
                        val formattedTime = FantasyDataUtils.formatEpochTime(
                            opponent.time?.toLongOrNull() ?: 0,
                            "EEE h:mm a",
                            defaultValue = ""
                        )
                        // Prefix is "@" when `home_team` parses true and "vs" otherwise. Any "@"
                        // in the abbreviation is stripped, so "@ABC" with a false home flag gives
                        // "vs ABC" followed by the time.
                        val homeAwayPrefix = when {
                            opponent.home_team.parseBoolean() -> "@"
                            else -> "vs"
                        }
                        "$homeAwayPrefix ${opponent.abbrev?.replace("@", "")} $formattedTime"
                    }
                }
            }

            // Only reached for non-football sports, since football returned above.
            opponent == null -> context.getString(R.string.no_game)
            isDaily -> {
                val formattedTime = FantasyDataUtils.formatEpochTime(
                    opponent.time?.toLongOrNull() ?: 0, "h:mm a", defaultValue = ""
                )
                val homeAwayPrefix = when {
                    opponent.home_team.parseBoolean() -> "@"
                    else -> "vs"
                }

                // Counts the opponent entries with the same date and abbreviation. For example,
                // two entries for "ABC" on the lineup date give "vs ABC (2) " before the time,
                // while one entry adds nothing.
                val gamesCount =
                    rosterPlayer.opponents.filter { it.date == opponent.date && it.abbrev == opponent.abbrev }.size

                "$homeAwayPrefix ${opponent.abbrev?.replace("@", "")} ${
                    if (gamesCount > 1) "($gamesCount) " else ""
                }$formattedTime"
            }

            else -> {
                // Non-daily rows show only the first game's date and time, inserted into the
                // first-game string resource.
                val formattedTime = FantasyDataUtils.formatEpochTime(
                    opponent.time?.toLongOrNull() ?: 0, "M/d h:mm a", ""
                )
                context.getString(R.string.roster_first_game, formattedTime)
            }
        }
    }

    // Owned players are on a user's team; otherwise on waivers or a free agent
    private fun RosterPagePlayer.getFantasyTeamStatus(): FantasyTeamStatus {
        // Ownership is checked first, so an owned player is never reported as on waivers. The
        // waiver status carries no end time here.
        return when {
            !owned_by_team_id.isNullOrEmpty() -> FantasyTeamStatus.OnUsersTeam
            on_waivers.parseBoolean() -> FantasyTeamStatus.OnWaivers(null)
            else -> FantasyTeamStatus.FreeAgent
        }
    }
}
