package com.renvivex.sports.fantasy.view

import androidx.navigation.findNavController
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.datatable.DataTablePlayer
import com.renvivex.sports.fantasy.data.datatable.FantasyTeamStatus
import com.renvivex.sports.fantasy.data.datatable.IconAlerts
import com.renvivex.sports.fantasy.data.datatable.IconState
import com.renvivex.sports.fantasy.data.datatable.IconStates
import com.renvivex.sports.fantasy.data.datatable.PlayerActionType
import com.renvivex.sports.fantasy.data.datatable.PlayerDisplayOptions
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableClickListener
import com.renvivex.sports.fantasy.ui.tradeflow.TradeFlowHostFragmentArgs
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.FantasyViewUtils
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.safeNavigate

fun PlayerCell.bindWithDataTablePlayer(
    player: DataTablePlayer,
    displayOptions: PlayerDisplayOptions,
    sport: String?,
    tableClickListener: StructuredDataTableClickListener?,
    iconStates: IconStates?,
    iconAlerts: IconAlerts?
) {
    // Team positions always show the full name, even when abbreviation is requested.
    playerName = when {
        //Abbreviate player names unless full names are requested or the player is a team position.
        !displayOptions.showFullName && !FantasyDataUtils.isTeamPosition(sport, player.position) -> FantasyDataUtils.shortenPlayerName(player.firstName, player.lastName)
        else -> player.fullName
    }
    rank = player.rank
    // The team logo URL is used both as the team logo and the team photo.
    val teamLogo = FantasyDataUtils.getUrlForTeamLogo(context, sport, player.teamAbbr)
    teamLogoUrl = teamLogo
    teamPhotoUrl = teamLogo
    isTeamPositionPlayer = FantasyDataUtils.isTeamPosition(sport, player.position)
    // Team-position rows get no player photo.
    if (!isTeamPositionPlayer)
        playerPhotoUrl = player.photoUrl
    teamPosition = player.positionsDisplay + " " + context.getString(R.string.unicode_bullet) + " " + player.teamAbbr
    actionType = when {
        player.fantasyTeamStatus == FantasyTeamStatus.FreeAgent -> {
            // Add is enabled when iconStates is null; it is disabled when the state is DISABLED,
            // or DISABLED_IF_PLAYER_LOCKED and the player is locked. The drop, waiver and trade
            // branches follow the same rule.
            if (iconStates?.add != IconState.DISABLED && !(player.locked && iconStates?.add == IconState.DISABLED_IF_PLAYER_LOCKED)) {
                PlayerActionType.ADD_ACTION
            } else
                PlayerActionType.ADD_DISABLED_ACTION
        }

        player.fantasyTeamStatus == FantasyTeamStatus.OnUsersTeam -> {
            if (iconStates?.drop != IconState.DISABLED && !(player.locked && iconStates?.drop == IconState.DISABLED_IF_PLAYER_LOCKED)) {
                PlayerActionType.REMOVE_ACTION
            } else
                PlayerActionType.REMOVE_DISABLED_ACTION
        }

        player.fantasyTeamStatus is FantasyTeamStatus.OnWaivers -> {
            // Shown as month/day; stays null when the player has no waiver date.
            waiverDate = (player.fantasyTeamStatus as FantasyTeamStatus.OnWaivers).waiverDate?.let {
                FantasyDataUtils.formatEpochTime(it, "M/d", null)
            }
            // Waiver claims are governed by the add icon state, not a separate one.
            if (iconStates?.add != IconState.DISABLED && !(player.locked && iconStates?.add == IconState.DISABLED_IF_PLAYER_LOCKED)) {
                PlayerActionType.WAIVER_ACTION
            } else
                PlayerActionType.WAIVER_DISABLED_ACTION
        }

        player.fantasyTeamStatus is FantasyTeamStatus.OnOpponentTeam -> {
            if (iconStates?.trade != IconState.DISABLED && !(player.locked && iconStates?.trade == IconState.DISABLED_IF_PLAYER_LOCKED)) {
                PlayerActionType.TRADE_ACTION
            } else
                PlayerActionType.TRADE_DISABLED_ACTION
        }

        else -> null
    }
    // Reads actionType when tapped, not when bound, so a later change to actionType changes what
    // the tap does.
    actionIconClickListener = {
        when (actionType) {
            PlayerActionType.ADD_ACTION,
            PlayerActionType.WAIVER_ACTION -> {
                // An add alert, if present, replaces the add with a dialog; waiver claims share
                // this path.
                iconAlerts?.add.let { addAlert ->
                    if (addAlert != null)
                        RedesignUtils.showDialogWithOk(context, message = addAlert.message, title = addAlert.title)
                    else
                        tableClickListener?.onAddPlayerClicked(player)
                }
            }

            PlayerActionType.REMOVE_ACTION -> {
                iconAlerts?.drop.let { dropAlert ->
                    if (dropAlert != null)
                        RedesignUtils.showDialogWithOk(context, message = dropAlert.message, title = dropAlert.title)
                    else
                        tableClickListener?.onDropPlayerClicked(player)
                }
            }

            PlayerActionType.TRADE_ACTION -> {
                val tradeAlert = iconAlerts?.trade
                // Trade is blocked when the alert has no condition, or its condition is
                // "player_is_untradable" and the player is untradeable. Any other condition lets
                // the trade go ahead.
                val tradeOptionDisabled = tradeAlert?.let {
                    it.condition == null ||
                            it.condition == "player_is_untradable" && player.isUntradeable()
                } ?: false
                if (tradeAlert == null || !tradeOptionDisabled) {
                    val args = TradeFlowHostFragmentArgs(
                        playerIdFrom = player.id,
                        teamIdTo = (player.fantasyTeamStatus as FantasyTeamStatus.OnOpponentTeam).opponentTeamId
                    ).toBundle()
                    this.findNavController().safeNavigate(R.id.action_goTo_tradeFlowTradeFor, args)
                } else {
                    RedesignUtils.showDialogWithOk(context, message = tradeAlert.message, title = tradeAlert.title)
                }
            }
            else -> Unit
        }
    }
    rosterStatus = player.rosterStatus
    trendingType = player.trendingType
    showNewsIcon = player.hasNews
    // Bye week wins over next game when both options are set.
    if (displayOptions.showByeWeek) {
        showSchedule = true
        schedule = context.getString(R.string.bye_week, player.byeWeek)
    } else if (displayOptions.showNextGame) {
        showSchedule = true
        // A missing game time formats as epoch zero; that text is only shown when there is an
        // opponent.
        val gameTime = player.gameTime ?: 0L
        val formattedDate = if (displayOptions.showDayInNextGame)
            FantasyDataUtils.formatEpochTime(gameTime, "EEE h:mm a", "")
        else
            FantasyDataUtils.formatEpochTime(gameTime, "h:mm a", "")
        val versusOrAt = if (player.homeGame) "vs" else "@"
        schedule = when {
            player.opponentTeam != null -> "$versusOrAt ${player.opponentTeam} $formattedDate"
            // In football a missing opponent means a bye week; other sports just show no game.
            sport == "football" -> context.getString(R.string.bye_no_game)
            else -> context.getString(R.string.no_game)
        }
    } else
        showSchedule = false

    val isFreeAgentOrOnWaivers = player.fantasyTeamStatus is FantasyTeamStatus.FreeAgent || player.fantasyTeamStatus is FantasyTeamStatus.OnWaivers
    showLockIcon = displayOptions.showLockedIcon && player.locked
    lockIconBackgroundColorOverride = if (displayOptions.showMyTeamHighlight) {
        FantasyViewUtils.getThemeColor(context, R.attr.tableBodyBackgroundActive)
    } else
        null
    // The lineup indicator never shows together with the lock icon.
    showLineup = displayOptions.showLineupIndicator && !showLockIcon
    showActionIcon = displayOptions.showActionIcon
    // Waiver players count as free agents for this indicator.
    showFreeAgentIndicator = displayOptions.showFreeAgentIndicator && isFreeAgentOrOnWaivers
    showRank = displayOptions.showRank

    clickListener = {
        tableClickListener?.onPlayerClicked(player)
    }
}
