/*
 * Builds the display model for a player's marquee header, either from a lightweight
 * PlayerProfileInfo or from a full profile response plus league teams and optional draft info.
 * Both builders work out a FantasyTeamStatus through a fixed order of checks, decide whether the
 * team status and third info line show, and copy player fields and pro-team colours into the data
 * class. Only the full-response builder computes icon alerts, an injury or suspension message and
 * action icons. It takes draft icons when draft info is given, and otherwise add, drop, trade and
 * scout icons from getActionIcons, which gets its trade targets from buildTeamFilterSections. The
 * companion keeps no mutable state, so the builders can be called in any order.
 */
package com.renvivex.sports.fantasy.ui.player

import android.content.Context

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.datatable.FantasyTeamStatus
import com.renvivex.sports.fantasy.data.datatable.IconAlert
import com.renvivex.sports.fantasy.data.datatable.IconAlerts
import com.renvivex.sports.fantasy.data.datatable.IconState
import com.renvivex.sports.fantasy.data.datatable.IconStates
import com.renvivex.sports.fantasy.data.datatable.getRosterStatus
import com.renvivex.sports.fantasy.data.datatable.RosterStatus
import com.renvivex.sports.fantasy.data.league.teams.LeagueTeamsBody
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.player.PlayerProfileBody
import com.renvivex.sports.fantasy.repository.proteams.ProTeam
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.isNullOrDummyLeague
import com.renvivex.sports.fantasy.util.parseBoolean
import com.renvivex.sports.fantasy.view.filters.FilterItem
import com.renvivex.sports.fantasy.view.filters.FilterSection

/**************************************************************************************************
 * Display model for the marquee.
 *
 * status can be drafted or waivers date or fantasy team status.
 *
 *************************************************************************************************/

data class PlayerMarqueeViewData(

    val sport: String?,
    val showFreeAgentIndicator: Boolean,

    val ownedByTeamName: String?,
    val ownedByTeamId: String?,
    val fullName: String,
    val iconAlerts: IconAlerts,
    val playerId: String?,
    val myTeamId: String?,
    val position: String?,
    val firstName: String?,
    val lastName: String?,
    val photoUrl: String?,
    val teamLogoUrl: String?,
    val rosterStatus: RosterStatus?,
    val fantasyTeamStatus: FantasyTeamStatus?,
    val actionIcons: List<PlayerProfileActionIcon>,
    val isLocked: Boolean,
    val proTeamAbbr: String?,
    val proTeamDisplay: String?, // ABBR or medium_name
    val eligiblePositionsDisplay: String?,
    val byeWeek: String?,
    val jerseyNumber: String?,
    val batThrow: String?,
    val backgroundColor: String?,
    val accentColor: String?,
    val addBackgroundOverlay: Boolean,

    // Injury or suspension text when the player has an expected return date, otherwise null
    val playerStatusMessage: PlayerStatusMessage?,

    val showTeamStatus: Boolean,

    val showThirdInfoLine: Boolean
) {
    /**
     * Holds the two buildPlayerMarqueeViewData overloads and their helpers; callers pick the
     * overload by whether they have a PlayerProfileInfo or a PlayerProfileBody.
     */
    companion object {

        // Version for not logged-in user, will only display player information and team status, no action icons.
        fun buildPlayerMarqueeViewData(
            context: Context,
            playerInfo: PlayerProfileInfo,
            fantasyTeam: FantasyTeam?,
            proTeam: ProTeam?
        ): PlayerMarqueeViewData {

            // Waivers are checked before ownership, so a waived player reads as OnWaivers even
            // when an owner id is also set.
            val fantasyTeamStatus: FantasyTeamStatus =
                if (playerInfo.isOnWaivers) {
                    // A missing or non-numeric waiver date becomes null here rather than failing.
                    FantasyTeamStatus.OnWaivers(playerInfo.waiverDate?.toLongOrNull())
                } else
                    if (!playerInfo.isFreeAgent && (playerInfo.ownedByTeamId != null)) {
                        // With no fantasyTeam the comparison is against null, and since
                        // ownedByTeamId is non-null here the player falls to OnOpponentTeam.
                        if (playerInfo.ownedByTeamId == fantasyTeam?.teamId) {
                            FantasyTeamStatus.OnUsersTeam
                        } else {
                            FantasyTeamStatus.OnOpponentTeam(playerInfo.ownedByTeamId)
                        }
                    } else {
                        // Reached when the player is flagged free agent or has no owning team id.
                        FantasyTeamStatus.FreeAgent
                    }

            // Third info line for football, or for baseball players not at a team position
            val showThirdInfoLine = fantasyTeam?.sport == "football" || (fantasyTeam?.sport == "baseball" && !FantasyDataUtils.isTeamPosition(
                fantasyTeam.sport,
                playerInfo.position
            ))
            // Unlike the full builder, this depends only on the league and not on any server
            // display option.
            val showTeamStatus = !fantasyTeam.isNullOrDummyLeague()

            // This builder has no profile response, so alerts are empty, there are no action
            // icons, the player is never locked and there is no status message.
            return PlayerMarqueeViewData(
                sport = fantasyTeam?.sport,
                showFreeAgentIndicator = !fantasyTeam.isNullOrDummyLeague(),
                ownedByTeamName = playerInfo.ownedByTeamName,
                fullName = playerInfo.fullName.orEmpty(),
                iconAlerts = IconAlerts(null, null, null),
                playerId = playerInfo.playerId,
                myTeamId = fantasyTeam?.teamId,
                position = playerInfo.position,
                firstName = playerInfo.firstName,
                lastName = playerInfo.lastName,
                actionIcons = listOf(),
                ownedByTeamId = playerInfo.ownedByTeamId,
                photoUrl = playerInfo.photoUrl,
                teamLogoUrl = FantasyDataUtils.getUrlForTeamLogo(
                    context,
                    fantasyTeam?.sport,
                    playerInfo.proTeamAbbr,
                    true
                ),
                rosterStatus = playerInfo.rosterStatus,
                fantasyTeamStatus = fantasyTeamStatus,
                isLocked = false,
                proTeamAbbr = playerInfo.proTeamAbbr,
                proTeamDisplay = proTeam?.mediumName ?: playerInfo.proTeamAbbr,
                eligiblePositionsDisplay = playerInfo.eligiblePositionsDisplay,
                byeWeek = playerInfo.byeWeek,
                jerseyNumber = playerInfo.jerseyNumber,
                batThrow = playerInfo.batThrow,
                backgroundColor = FantasyDataUtils.getProTeamBackgroundColor(proTeam),
                accentColor = FantasyDataUtils.getProTeamAccentColor(proTeam),
                addBackgroundOverlay = proTeam?.addOverlayOnBackground ?: false,
                playerStatusMessage = null,
                showTeamStatus = showTeamStatus,
                showThirdInfoLine = showThirdInfoLine
            )
        }

        /**
         * Full builder: every profile field is read through safe calls, so a null playerBody still
         * yields a model with an empty name and FreeAgent status.
         */
        fun buildPlayerMarqueeViewData(
            context: Context,
            playerBody: PlayerProfileBody?,
            teamsBody: LeagueTeamsBody?,
            fantasyTeam: FantasyTeam?,
            showActionIcons: Boolean,
            proTeam: ProTeam?,
            draftInfo: PlayerDraftInfo?
        ): PlayerMarqueeViewData {

            // Add and drop alerts never carry a condition; only the trade alert keeps its server
            // condition, which getActionIcons later checks.
            val iconAlerts = IconAlerts(
                add = playerBody?.player_profile?.icon_alerts?.add?.let { add ->
                    IconAlert(add.title.orEmpty(), add.message.orEmpty(), null)
                },
                drop = playerBody?.player_profile?.icon_alerts?.drop?.let { drop ->
                    IconAlert(drop.title.orEmpty(), drop.message.orEmpty(), null)
                },
                trade = playerBody?.player_profile?.icon_alerts?.trade?.let { trade ->
                    IconAlert(trade.title.orEmpty(), trade.message.orEmpty(), trade.condition)
                }
            )

            val player = playerBody?.player_profile?.player
            // Kept as the raw server value and parsed with parseBoolean where it is used below.
            val showFreeAgentIndicator = playerBody?.player_profile?.display_options?.show_free_agent_indicator
            // Order matters: an undrafted player in a draft context is AvailableToDraft before
            // waivers or ownership are looked at.
            val fantasyTeamStatus: FantasyTeamStatus =
                if (draftInfo != null && !draftInfo.isDrafted) {
                    FantasyTeamStatus.AvailableToDraft
                } else if (player != null && player.isOnWaivers) {
                    FantasyTeamStatus.OnWaivers(player.on_waivers_until?.toLongOrNull())
                } else if (player != null && player.isFreeAgent || player?.ownedByTeamId == null) {
                    FantasyTeamStatus.FreeAgent
                } else if (player.ownedByTeamId == fantasyTeam?.teamId) {
                    FantasyTeamStatus.OnUsersTeam
                } else FantasyTeamStatus.OnOpponentTeam(player.ownedByTeamId)
            // Computed once and reused both for the status message and for the model's
            // rosterStatus field.
            val rosterStatus = getRosterStatus(player)
            // The message is built only when an expected return exists; otherwise the let is
            // skipped and the value is null.
            val playerStatusMessage: PlayerStatusMessage? =
                playerBody?.player_profile?.injury?.expected_return?.let {
                    // Roster status M suppresses the message even when a return date is present.
                    if (rosterStatus != RosterStatus.M) {

                        // Suspension uses its own title, but the same description string with the
                        // return date.
                        if (rosterStatus == RosterStatus.S) {
                            PlayerStatusMessage(
                                context.getString(R.string.player_profile_suspended_title),
                                context.getString(
                                    R.string.player_profile_injury_desc,
                                    playerBody.player_profile?.injury?.expected_return.orEmpty()
                                )
                            )
                        } else if (playerBody.player_profile?.injury?.injury_type == null) {
                            // Without an injury type the generic injury title is used; when a type
                            // exists, the title is formatted with it.
                            PlayerStatusMessage(
                                context.getString(R.string.player_profile_injury_title),
                                context.getString(
                                    R.string.player_profile_injury_desc,
                                    playerBody.player_profile?.injury?.expected_return.orEmpty()
                                )
                            )
                        } else
                            PlayerStatusMessage(
                                context.getString(
                                    R.string.player_profile_injury_with_type_title,
                                    playerBody.player_profile?.injury?.injury_type
                                ),
                                context.getString(
                                    R.string.player_profile_injury_desc,
                                    playerBody.player_profile?.injury?.expected_return
                                )
                            )
                    } else {
                        null
                    }
                }

            // Third info line for football, or for baseball players not at a team position
            val showThirdInfoLine = fantasyTeam?.sport == "football" || (fantasyTeam?.sport == "baseball" && !FantasyDataUtils.isTeamPosition(fantasyTeam.sport, player?.position))
            // Needs both a real (non-dummy) league and the server's show_free_agent_indicator
            // flag; for example, a real league with the flag false hides the status.
            val showTeamStatus = !fantasyTeam.isNullOrDummyLeague() && parseBoolean(showFreeAgentIndicator)
            // Any non-null draftInfo switches to draft icons and skips the showActionIcons
            // override entirely.
            val actionIcons = if (draftInfo != null)
                getDraftActionIcons(draftInfo, player?.id, player?.fullname)
            else
                getActionIcons(context, playerBody, teamsBody, fantasyTeam, showActionIcons, iconAlerts)

            // isLocked needs both the player's lock flag and the show_locked_indicator option; a
            // missing lock flag counts as unlocked.
            return PlayerMarqueeViewData(
                sport = fantasyTeam?.sport,
                showFreeAgentIndicator = parseBoolean(showFreeAgentIndicator),
                ownedByTeamName = playerBody?.player_profile?.owned_by_team_name,
                fullName = player?.fullname.orEmpty(),
                iconAlerts = iconAlerts,
                playerId = player?.id,
                myTeamId = fantasyTeam?.teamId,
                position = player?.position,
                firstName = player?.firstname,
                lastName = player?.lastname,
                photoUrl = player?.photo,
                ownedByTeamId = player?.ownedByTeamId,
                teamLogoUrl = FantasyDataUtils.getUrlForTeamLogo(context, fantasyTeam?.sport, player?.proTeam, true),
                rosterStatus = rosterStatus,
                fantasyTeamStatus = fantasyTeamStatus,
                isLocked = (player?.isLocked
                    ?: false) && parseBoolean(playerBody?.player_profile?.display_options?.show_locked_indicator),
                proTeamAbbr = player?.proTeam,
                proTeamDisplay = proTeam?.mediumName ?: player?.proTeam,
                eligiblePositionsDisplay = player?.eligiblePositionsDisplay,
                byeWeek = player?.byeWeek,
                jerseyNumber = player?.jersey,
                batThrow = FantasyDataUtils.formatBatThrow(player?.bats, player?.throwHand),
                backgroundColor = FantasyDataUtils.getProTeamBackgroundColor(proTeam),
                accentColor = FantasyDataUtils.getProTeamAccentColor(proTeam),
                addBackgroundOverlay = proTeam?.addOverlayOnBackground ?: false,
                playerStatusMessage = playerStatusMessage,
                showTeamStatus = showTeamStatus,
                showThirdInfoLine = showThirdInfoLine,
                actionIcons = actionIcons
            )
        }

        /**
         * Returns the icon list in insertion order: Add then Scout for unowned players, or Trade
         * followed by Drop or Scout for owned ones.
         */
        private fun getActionIcons(
            context: Context,
            playerProfileBody: PlayerProfileBody?,
            teamsBody: LeagueTeamsBody?,
            fantasyTeam: FantasyTeam?,
            showActionIconsOverride: Boolean,
            alerts: IconAlerts
        ): List<PlayerProfileActionIcon> {
            val playerProfile = playerProfileBody?.player_profile
            // Server-side switch for the action icons; it is combined with the caller's override
            // below.
            val showActionIcons = playerProfile?.display_options?.show_action_icons
            val playerOnScoutTeam = playerProfile?.is_on_scout_team
            val ownerTeamId = playerProfile?.player?.ownedByTeamId
            // Each state string is mapped through IconState.fromString, so unknown or null states
            // take whatever value that function returns.
            val iconStates = IconStates(
                add = IconState.fromString(playerProfile?.icon_states?.add),
                drop = IconState.fromString(playerProfile?.icon_states?.drop),
                trade = IconState.fromString(playerProfile?.icon_states?.trade)
            )

            // DISABLED_IF_PLAYER_LOCKED disables only when isLocked is exactly true; a null lock
            // flag leaves the icon enabled.
            val isTradeDisabled = iconStates.trade == IconState.DISABLED ||
                (iconStates.trade == IconState.DISABLED_IF_PLAYER_LOCKED &&
                    (playerProfile?.player?.isLocked == true))

            val isDropDisabled = iconStates.drop == IconState.DISABLED ||
                (iconStates.drop == IconState.DISABLED_IF_PLAYER_LOCKED &&
                    (playerProfile?.player?.isLocked == true))

            val isAddDisabled = iconStates.add == IconState.DISABLED ||
                (iconStates.add == IconState.DISABLED_IF_PLAYER_LOCKED &&
                    (playerProfile?.player?.isLocked == true))
            // Both must hold: for example, server true with override false yields an empty list.
            val anyActionButtonsShowing = parseBoolean(showActionIcons) && showActionIconsOverride

            return if (!anyActionButtonsShowing) {
                emptyList()
            } else {

                val actions = mutableListOf<PlayerProfileActionIcon>()

                // A null owner id is treated as a free agent, no matter what the player's
                // free-agent flag says.
                if (ownerTeamId == null) {
                    // Free Agent action icons
                    actions += PlayerProfileActionIcon.Add(
                        disabled = isAddDisabled,
                        alert = alerts.add,
                        playerId = playerProfile?.player?.id ?: ""
                    )
                    // Scout state comes from the profile's is_on_scout_team flag, with null parsed
                    // by parseBoolean.
                    actions += PlayerProfileActionIcon.Scout(isOnScoutTeam = parseBoolean(playerOnScoutTeam))
                } else {

                    // With no fantasyTeam this is false, so the player gets the opponent icons
                    // (Trade and Scout).
                    val onMine = (ownerTeamId == fantasyTeam?.teamId)
                    // Built for every owned player, but it is empty whenever the caller passed no
                    // teamsBody.
                    val tradeTeamFilterSections = buildTeamFilterSections(context, teamsBody)
                    // Opponent or My team action icons
                    actions += PlayerProfileActionIcon.Trade(
                        disabled = isTradeDisabled,
                        ownedByTeamId = ownerTeamId,
                        playerId = playerProfile?.player?.id ?: "",
                        // Alert only without a condition, or when the player is flagged untradable
                        alert = alerts.trade?.takeIf {
                            // For example, condition "player_is_untradable" with is_untradable
                            // false drops the alert, and so does any other non-null condition.
                            it.condition == null || (it.condition == "player_is_untradable" &&
                                parseBoolean(playerProfile?.player?.is_untradable))
                        },
                        teamFilterSections = tradeTeamFilterSections,
                        playerIsOnUsersTeam = onMine
                    )
                    // Exactly one of Drop or Scout follows Trade, chosen by ownership.
                    if (onMine) {
                        // Drop only shown for my roster
                        actions += PlayerProfileActionIcon.Drop(
                            playerId = playerProfile?.player?.id ?: "",
                            playerDisplayName = playerProfile?.player?.fullname,
                            disabled = isDropDisabled,
                            alert = alerts.drop
                        )
                    } else {
                        // Scout icon for opponents only.
                        actions += PlayerProfileActionIcon.Scout(isOnScoutTeam = parseBoolean(playerOnScoutTeam))
                    }
                }
                actions
            }
        }

        /**
         * Used only when draft info exists; a drafted player gets no icons at all.
         */
        private fun getDraftActionIcons(
            draftInfo: PlayerDraftInfo,
            playerId: String?,
            playerName: String?
        ): List<PlayerProfileActionIcon> {
            // Draft comes before Queue; Draft is disabled when the user cannot draft, and Queue is
            // still offered either way.
            return if (draftInfo.isDrafted) emptyList() else listOf(
                PlayerProfileActionIcon.Draft(
                    playerId = playerId,
                    disabled = !draftInfo.userCanDraft
                ),
                PlayerProfileActionIcon.Queue(
                    isInQueue = draftInfo.isInQueue,
                    playerId = playerId,
                    playerName = playerName
                )
            )
        }

        /**
         * Returns no section when no team list was fetched, so the Trade icon goes straight to the
         * trade flow; otherwise exactly one section, with the logged-in team left out of trade
         * targets.
         */
        private fun buildTeamFilterSections(context: Context, teamsBody: LeagueTeamsBody?): List<FilterSection> {
            // Teams are fetched only for the user's own players; another team's player has no partner to choose.
            if (teamsBody == null) return emptyList()
            // Teams flagged loggedInTeam are filtered out; if the body has no team list the
            // section is still returned, with no items.
            val stringArrSections = FilterSection(
                title = context.getString(R.string.tradetracker_menu_title).uppercase(),
                items = teamsBody?.teams?.filter { !parseBoolean(it.loggedInTeam) }?.map { item ->
                    FilterItem(item.name.orEmpty(), keys = mapOf(TEAMS_FILTER_TEAM_ID_KEY to (item.id.orEmpty()))) // name to [key,value]
                } ?: listOf()
            )
            // Always a single-element list once teamsBody is non-null.
            return listOf(stringArrSections)
        }

        /**
         * The map key each FilterItem stores its team id under; code reading a selected trade
         * partner must look it up with this same constant.
         */
        val TEAMS_FILTER_TEAM_ID_KEY = "teamId"
    }
}
