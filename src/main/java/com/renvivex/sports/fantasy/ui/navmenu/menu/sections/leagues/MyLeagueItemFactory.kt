/*
 * Builds the navigation-menu entries for the user's fantasy leagues, plus a standalone
 * create-league entry. entriesFrom pairs each FantasyTeam with a MyFantasyTeam made from it, then
 * sends each pair down one of three paths. A pending league becomes a single tappable row. An
 * expired league becomes a group with one child. Any other league becomes a group of screen
 * shortcuts. Status flags, draft state and league setup progress are read from the FantasyTeam.
 * Intents, titles, icons and support checks use the MyFantasyTeam. The object holds no state, so
 * every call builds fresh entry objects.
 */
package com.renvivex.sports.fantasy.ui.navmenu.menu.sections.leagues

import android.content.Context
import android.content.Intent

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.chat.LeagueChatActivity
import com.renvivex.sports.fantasy.ui.commissionertools.createleague.CreateLeagueSplashActivity
import com.renvivex.sports.fantasy.ui.commissionertools.tools.CommishToolsActivity
import com.renvivex.sports.fantasy.ui.draftcentral.DraftCentralActivity
import com.renvivex.sports.fantasy.ui.draftresults.DraftResultsActivity
import com.renvivex.sports.fantasy.ui.draftroom.DraftRoomActivity
import com.renvivex.sports.fantasy.ui.leaguedetails.LeagueDetailsActivity
import com.renvivex.sports.fantasy.ui.leaguefeed.LeagueFeedActivity
import com.renvivex.sports.fantasy.ui.leaguehome.LeagueHomeActivity
import com.renvivex.sports.fantasy.ui.myteam.MyTeamActivity
import com.renvivex.sports.fantasy.ui.navmenu.menu.MenuEntry
import com.renvivex.sports.fantasy.ui.navmenu.menu.SingleMenuEntry
import com.renvivex.sports.fantasy.ui.navmenu.menu.actions.DialogMessageMenuAction
import com.renvivex.sports.fantasy.ui.navmenu.menu.actions.LeagueMenuIntentAction
import com.renvivex.sports.fantasy.ui.navmenu.menu.actions.MenuIntentAction
import com.renvivex.sports.fantasy.ui.navmenu.menu.actions.SimpleMessageMenuAction
import com.renvivex.sports.fantasy.ui.navmenu.menu.icons.NumberBadgeIcon
import com.renvivex.sports.fantasy.ui.navmenu.menu.icons.ProgressPillIcon
import com.renvivex.sports.fantasy.ui.navmenu.menu.icons.ResourceIcon
import com.renvivex.sports.fantasy.ui.navmenu.menu.icons.TextBadgeIcon
import com.renvivex.sports.fantasy.ui.playernews.PlayerNewsActivity
import com.renvivex.sports.fantasy.ui.playerstats.PlayersStatsActivity
import com.renvivex.sports.fantasy.ui.research.ResearchActivity
import com.renvivex.sports.fantasy.ui.scores.ScoresActivity
import com.renvivex.sports.fantasy.ui.scoringpreview.ScoringPreviewActivity
import com.renvivex.sports.fantasy.ui.standings.StandingsActivity
import com.renvivex.sports.fantasy.ui.tradeblock.TradeBlockActivity
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.renvivex.sports.fantasy.util.FantasyDataUtils

object MyLeagueItemFactory {

    /**
     * Returns one entry per team, in input order; an empty list gives an empty list. Both objects
     * are kept in the pair because the builders below need fields from each, so dropping either
     * would leave later steps without data they read.
     */
    fun entriesFrom(ctx: Context, teams: List<FantasyTeam>): List<MenuEntry> =
        teams.map { fantasyTeam -> fantasyTeam to MyFantasyTeam.CREATOR.create(fantasyTeam) }
            .map { (team, myTeam) -> buildLeagueSectionMenuEntry(ctx, team, myTeam) }

    /**
     * Not tied to any team, so it uses a plain MenuIntentAction with no MyFantasyTeam attached.
     * The result is a one-element list, so callers can concatenate it with the output of
     * entriesFrom.
     */
    fun buildCreateLeagueEntry(ctx: Context): List<MenuEntry> {
        val intent = Intent(ctx, CreateLeagueSplashActivity::class.java)
        val menuEntry = SingleMenuEntry(
                title = ctx.getString(R.string.nav_menu_create_fantasy_league),
                action = MenuIntentAction(intent)
        )
        menuEntry.startIcon = ResourceIcon(R.drawable.ic_create_league)

        return listOf(
                menuEntry
        )
    }

    /**
     * The pending check comes first, so a pending league never reaches the expired check or the
     * grouped shortcuts. It gets one row whose tap shows a dialog instead.
     */
    private fun buildLeagueSectionMenuEntry(ctx: Context, team: FantasyTeam, myFantasyTeam: MyFantasyTeam): MenuEntry {
        return if (team.isPending) {
            buildPendingLeagueEntry(ctx, myFantasyTeam)
        } else {
            buildLeagueGroupEntry(ctx, team, myFantasyTeam)
        }
    }

    /**
     * Returns false when the team has no draft, when the draft is unsupported, or when it has
     * already completed. Only a present, supported, unfinished draft enables the Draft Room slot.
     */
    private fun isDraftRoomEnabled(team: FantasyTeam): Boolean {
        val draft = team.draft
        return draft != null && draft.isSupported() && !draft
                .isCompleted()
    }

    /**
     * The literal is on the left of ==, so a null scoring type simply returns false. The match is
     * exact and case-sensitive, so any other spelling hides the scoring preview entry.
     */
    private fun isHeadToHeadPoints(scoringType: String?): Boolean {
        return "h2hpts" == scoringType
    }

    /**
     * Only commissioner groups call this. It attaches progress information when league setup is
     * unfinished.
     */
    private fun buildCommishToolsEntry(
            ctx: Context,
            team: FantasyTeam,
            myFantasyTeam: MyFantasyTeam
    ): SingleMenuEntry {
        val entry = SingleMenuEntry(
                title = ctx.getString(R.string.nav_menu_item_commish_tools),
                action = LeagueMenuIntentAction(
                        myFantasyTeam = myFantasyTeam,
                        intent = ActivityUtils.IntentBuilder(
                                ctx,
                                CommishToolsActivity::class.java
                        ).myFantasyTeam(myFantasyTeam)
                                .setAsRootActivity()
                                .build()
                )
        )

        // A missing league_setup_status yields 0 and 0 here. Because 0 < 0 is false, the entry
        // then stays plain with no subtitle or pill.
        val totalSteps = team.league_setup_status?.totalSteps ?: 0
        val completedSteps = team.league_setup_status?.completedSteps ?: 0

        when {
            // Example: 5 total steps and 2 completed gives a ProgressPillIcon showing 2 of 5 and
            // the "setup incomplete" subtitle. With 5 of 5 completed, or more completed than
            // total, the entry keeps only its title.
            completedSteps < totalSteps -> {

                val endIcon = ProgressPillIcon()
                endIcon.totalSteps = totalSteps
                endIcon.completedSteps = completedSteps

                entry.subtitle = ctx.getString(R.string.nav_menu_item_commish_tools_league_setup_incomplete)
                entry.endIcon = endIcon
            }
        }

        return entry
    }

    private fun buildLeagueHomeEntry(ctx: Context, myFantasyTeam: MyFantasyTeam): SingleMenuEntry {
        // Most builders below follow this pattern. LeagueMenuIntentAction carries both the intent
        // and the team, and the intent gets the team plus setAsRootActivity before build(). Only
        // the target activity and the title string differ between them.
        val action = LeagueMenuIntentAction(
                myFantasyTeam = myFantasyTeam,
                intent = ActivityUtils.IntentBuilder(ctx, LeagueHomeActivity::class.java)
                        .myFantasyTeam(myFantasyTeam)
                        .setAsRootActivity()
                        .build()
        )

        return SingleMenuEntry(
                title = ctx.getString(R.string.nav_menu_item_league_home),
                action = action
        )
    }

    private fun buildLeagueFeedEntry(ctx: Context, myFantasyTeam: MyFantasyTeam): SingleMenuEntry {
        val action = LeagueMenuIntentAction(
                myFantasyTeam = myFantasyTeam,
                intent = ActivityUtils.IntentBuilder(ctx, LeagueFeedActivity::class.java)
                        .myFantasyTeam(myFantasyTeam)
                        .setAsRootActivity()
                        .build()
        )

        return SingleMenuEntry(
                title = ctx.getString(R.string.nav_menu_item_league_feed),
                action = action
        )
    }

    private fun buildTradeBlockEntry(ctx: Context, myFantasyTeam: MyFantasyTeam): SingleMenuEntry {
        val action = LeagueMenuIntentAction(
                myFantasyTeam = myFantasyTeam,
                intent = ActivityUtils.IntentBuilder(
                        ctx,
                        TradeBlockActivity::class.java
                ).myFantasyTeam(myFantasyTeam)
                        .setAsRootActivity()
                        .build()
        )

        return SingleMenuEntry(
                title = ctx.getString(R.string.nav_menu_item_trade_block),
                action = action
        )
    }

    private fun buildMyPlayerNewsEntry(ctx: Context, myFantasyTeam: MyFantasyTeam): SingleMenuEntry {
        val action = LeagueMenuIntentAction(
                myFantasyTeam = myFantasyTeam,
                intent = ActivityUtils.IntentBuilder(ctx, PlayerNewsActivity::class.java)
                        .myFantasyTeam(myFantasyTeam)
                        .setAsRootActivity()
                        .build()
        )

        return SingleMenuEntry(
                title = ctx.getString(R.string.nav_menu_item_my_player_news),
                action = action
        )
    }

    /**
     * The checks run in order: sport first, then scoring type. A league with an unsupported sport
     * shows the sport message even if its scoring type is also unsupported. Only when both pass
     * does tapping open MyTeamActivity.
     */
    private fun buildMyTeamEntry(ctx: Context, myFantasyTeam: MyFantasyTeam): SingleMenuEntry {
        val action: MenuEntry.MenuAction = when {
            FantasyDataUtils.isSupportedSport(myFantasyTeam.leagueKey.sport).not() ->
                SimpleMessageMenuAction(ctx.getString(R.string.nav_menu_sport_not_supported))
            FantasyDataUtils.isSupportedScoringType(myFantasyTeam.leagueScoringType).not() ->
                SimpleMessageMenuAction(ctx.getString(R.string.nav_menu_scoring_type_not_supported))
            else -> LeagueMenuIntentAction(
                    intent = ActivityUtils.IntentBuilder(ctx, MyTeamActivity::class.java)
                            .myFantasyTeam(myFantasyTeam)
                            .setAsRootActivity()
                            .build(),
                    myFantasyTeam = myFantasyTeam
            )
        }

        // Unlike its sibling shortcuts, this row is a LeagueSingleEntry that holds the team
        // itself. That keeps the team with the row even when the action is only a message and
        // carries no team.
        return LeagueSingleEntry(
                title = ctx.getString(R.string.nav_menu_item_my_team),
                action = action,
                mMyFantasyTeam = myFantasyTeam
        )
    }

    private fun buildScoresEntry(ctx: Context, myFantasyTeam: MyFantasyTeam): SingleMenuEntry {
        val action = LeagueMenuIntentAction(
                myFantasyTeam = myFantasyTeam,
                intent = ActivityUtils.IntentBuilder(ctx, ScoresActivity::class.java)
                        .myFantasyTeam(myFantasyTeam)
                        .setAsRootActivity()
                        .build()
        )

        return SingleMenuEntry(
                title = ctx.getString(R.string.nav_menu_item_scores),
                action = action
        )
    }

    private fun buildLeagueChatEntry(ctx: Context, myFantasyTeam: MyFantasyTeam): SingleMenuEntry {
        val action = LeagueMenuIntentAction(
                myFantasyTeam = myFantasyTeam,
                intent = ActivityUtils.IntentBuilder(ctx, LeagueChatActivity::class.java)
                        .myFantasyTeam(myFantasyTeam)
                        .setAsRootActivity()
                        .build()
        )

        val menuEntry = SingleMenuEntry(
                title = ctx.getString(R.string.nav_menu_item_league_chat),
                action = action
        )

        // The badge is created with no number set here. This builder attaches the icon and nothing
        // more.
        val endIcon = NumberBadgeIcon()
        menuEntry.endIcon = endIcon

        return menuEntry
    }

    private fun buildStandingsEntry(ctx: Context, myFantasyTeam: MyFantasyTeam): SingleMenuEntry {
        val action = LeagueMenuIntentAction(
                myFantasyTeam = myFantasyTeam,
                intent = ActivityUtils.IntentBuilder(ctx, StandingsActivity::class.java)
                        .myFantasyTeam(myFantasyTeam)
                        .setAsRootActivity()
                        .build()
        )

        return SingleMenuEntry(
                title = ctx.getString(R.string.nav_menu_item_standings),
                action = action
        )
    }

    private fun buildPlayerStatsEntry(ctx: Context, myFantasyTeam: MyFantasyTeam): SingleMenuEntry {
        val action = LeagueMenuIntentAction(
                myFantasyTeam = myFantasyTeam,
                intent = ActivityUtils.IntentBuilder(ctx, PlayersStatsActivity::class.java)
                        .myFantasyTeam(myFantasyTeam)
                        .setAsRootActivity()
                        .build()
        )

        return SingleMenuEntry(
                title = ctx.getString(R.string.nav_menu_item_player_stats),
                action = action
        )
    }

    private fun buildResearchEntry(ctx: Context, myFantasyTeam: MyFantasyTeam): SingleMenuEntry {
        val action = LeagueMenuIntentAction(
                myFantasyTeam = myFantasyTeam,
                intent = ActivityUtils.IntentBuilder(ctx, ResearchActivity::class.java)
                        .myFantasyTeam(myFantasyTeam)
                        .setAsRootActivity()
                        .build()
        )

        return SingleMenuEntry(
                title = ctx.getString(R.string.nav_menu_item_research),
                action = action
        )
    }

    private fun buildLeagueDetailsEntry(ctx: Context, myFantasyTeam: MyFantasyTeam): SingleMenuEntry {
        // The intent is built first and modified afterwards, because the display-mode extra
        // depends on the league type and is added to the finished intent.
        val intent = ActivityUtils.IntentBuilder(ctx, LeagueDetailsActivity::class.java)
                .myFantasyTeam(myFantasyTeam)
                .setAsRootActivity()
                .build()

        // Ranked and roto leagues open in DISPLAY_MODE_RULES and are titled as league rules. Other
        // leagues keep the intent's default mode and the details title. The extra and the title
        // must use the same condition.
        if (myFantasyTeam.isRankedOrRoto) {
            intent.putExtra("arg_display_mode", LeagueDetailsActivity.DISPLAY_MODE_RULES)
        }

        val action = LeagueMenuIntentAction(
                intent,
                myFantasyTeam
        )

        return SingleMenuEntry(
                title = ctx.getString(if (myFantasyTeam.isRankedOrRoto) R.string.nav_menu_item_league_rules else R.string.nav_menu_item_league_details),
                action = action
        )
    }

    private fun buildDraftCentralEntry(ctx: Context, myFantasyTeam: MyFantasyTeam): SingleMenuEntry {
        val action = LeagueMenuIntentAction(
                myFantasyTeam = myFantasyTeam,
                intent = ActivityUtils.IntentBuilder(ctx, DraftCentralActivity::class.java)
                        .myFantasyTeam(myFantasyTeam)
                        .setAsRootActivity()
                        .build()
        )

        return SingleMenuEntry(
                title = ctx.getString(R.string.nav_menu_item_draft_central),
                action = action
        )
    }

    private fun buildDraftResultsEntry(ctx: Context, myFantasyTeam: MyFantasyTeam): SingleMenuEntry {
        val action = LeagueMenuIntentAction(
                myFantasyTeam = myFantasyTeam,
                intent = ActivityUtils.IntentBuilder(ctx, DraftResultsActivity::class.java)
                        .myFantasyTeam(myFantasyTeam)
                        .setAsRootActivity()
                        .build()
        )

        return SingleMenuEntry(
                title = ctx.getString(R.string.nav_menu_item_draft_results),
                action = action
        )
    }

    /**
     * This intent also carries the league id and team id for the draft. Unlike the other
     * shortcuts, it does not call setAsRootActivity.
     */
    private fun buildDraftRoomEntry(ctx: Context, myFantasyTeam: MyFantasyTeam): SingleMenuEntry {
        val action = LeagueMenuIntentAction(
                myFantasyTeam = myFantasyTeam,
                intent = ActivityUtils.IntentBuilder(ctx, DraftRoomActivity::class.java)
                        .myFantasyTeam(myFantasyTeam)
                        .draftLeagueId(myFantasyTeam.leagueKey.leagueId)
                        .draftTeamId(myFantasyTeam.teamId)
                        .build()
        )

        return SingleMenuEntry(
                title = ctx.getString(R.string.nav_menu_item_draft_room),
                action = action
        )
    }

    /**
     * Uses the same Draft Room title as the working entry, so the row looks the same. Tapping it
     * shows the auction-not-supported message instead of opening a screen.
     */
    private fun buildDraftRoomEntryNotSupported(ctx: Context, myFantasyTeam: MyFantasyTeam): SingleMenuEntry {
        val action = SimpleMessageMenuAction(
                ctx.getString(R.string.auction_draft_not_supported)
        )

        return SingleMenuEntry(
                title = ctx.getString(R.string.nav_menu_item_draft_room),
                action = action
        )
    }

    private fun buildScoringPreviewEntry(ctx: Context, myFantasyTeam: MyFantasyTeam): SingleMenuEntry {
        val action = LeagueMenuIntentAction(
                myFantasyTeam = myFantasyTeam,
                intent = ActivityUtils.IntentBuilder(ctx, ScoringPreviewActivity::class.java)
                        .myFantasyTeam(myFantasyTeam)
                        .setAsRootActivity()
                        .build()
        )

        return SingleMenuEntry(
                title = ctx.getString(R.string.nav_menu_item_scoring_preview),
                action = action
        )
    }

    /**
     * An expired league still opens LeagueHomeActivity with the team in the intent. The action is
     * a plain MenuIntentAction, not a LeagueMenuIntentAction.
     */
    private fun buildExpiredLeagueEntry(ctx: Context, myFantasyTeam: MyFantasyTeam): SingleMenuEntry {
        val action = MenuIntentAction(
                intent = ActivityUtils.IntentBuilder(ctx, LeagueHomeActivity::class.java)
                        .myFantasyTeam(myFantasyTeam)
                        .setAsRootActivity()
                        .build()
        )

        return SingleMenuEntry(
                title = ctx.getString(R.string.nav_menu_item_expired_league),
                action = action
        )
    }

    /**
     * The row is titled with the league name and shows the sport icon, if any, at the start and a
     * "pending" text badge at the end. Tapping shows the pending-league dialog; no screen is
     * opened.
     */
    private fun buildPendingLeagueEntry(ctx: Context, myFantasyTeam: MyFantasyTeam): LeagueSingleEntry {
        val action = DialogMessageMenuAction(
                title = ctx.getString(R.string.nav_menu_league_pending_title),
                message = ctx.getString(R.string.nav_menu_league_pending_message)
        )

        val entry = LeagueSingleEntry(
                title = myFantasyTeam.leagueName,
                action = action,
                mMyFantasyTeam = myFantasyTeam
        )

        entry.startIcon = getIconForSport(myFantasyTeam.leagueKey?.sport)
        entry.endIcon = TextBadgeIcon(ctx.getString(R.string.nav_menu_pending_league))
        return entry
    }

    /**
     * The group header uses the league name and the sport icon. Children are added in display
     * order, so the order of the addEntry calls below is the order shown in the menu.
     */
    private fun buildLeagueGroupEntry(ctx: Context, team: FantasyTeam, myFantasyTeam: MyFantasyTeam): LeagueGroupedEntry {
        val entry = LeagueGroupedEntry(myFantasyTeam)
        entry.title = myFantasyTeam.leagueName
        entry.startIcon = getIconForSport(myFantasyTeam.leagueKey?.sport)
        // Expired leagues return early with only the expired-league child. Commissioner tools,
        // draft entries and every other shortcut are skipped.
        if (team.isExpired) {
            entry.addEntry(buildExpiredLeagueEntry(ctx, myFantasyTeam))
            return entry
        }

        when {
            // The commissioner list matches the else branch except for the leading Commissioner
            // Tools entry. A change to one branch's order or contents has to be repeated in the
            // other.
            myFantasyTeam.isCommissioner -> {
                entry.addEntry(buildCommishToolsEntry(ctx, team, myFantasyTeam))
                entry.addEntry(buildLeagueHomeEntry(ctx, myFantasyTeam))
                entry.addEntry(buildMyTeamEntry(ctx, myFantasyTeam))
                entry.addEntry(buildPlayerStatsEntry(ctx, myFantasyTeam))
                entry.addEntry(buildScoresEntry(ctx, myFantasyTeam))
                // Scoring Preview appears only for leagues whose scoring type is exactly "h2hpts".
                // It sits between Scores and Standings.
                if (isHeadToHeadPoints(myFantasyTeam.leagueScoringType)) {
                    entry.addEntry(buildScoringPreviewEntry(ctx, myFantasyTeam))
                }
                entry.addEntry(buildStandingsEntry(ctx, myFantasyTeam))
                entry.addEntry(buildResearchEntry(ctx, myFantasyTeam))
                entry.addEntry(buildMyPlayerNewsEntry(ctx, myFantasyTeam))
                entry.addEntry(buildLeagueFeedEntry(ctx, myFantasyTeam))
                entry.addEntry(buildTradeBlockEntry(ctx, myFantasyTeam))
                entry.addEntry(buildLeagueChatEntry(ctx, myFantasyTeam))
                entry.addEntry(buildLeagueDetailsEntry(ctx, myFantasyTeam))

                // The Draft Room slot falls between League Details and Draft Central and is left
                // out entirely unless isDraftRoomEnabled passes. For an auction draft the slot
                // holds the message-only entry; otherwise it opens the draft room.
                if (isDraftRoomEnabled(team)) {
                    when {
                        team.draft != null && team.draft!!.isAuctionDraft() -> // Special case for auction type draft
                            entry.addEntry(buildDraftRoomEntryNotSupported(ctx, myFantasyTeam))
                        else ->
                            entry.addEntry(buildDraftRoomEntry(ctx, myFantasyTeam))
                    }
                }
                // Draft Central and Draft Results are added for every non-expired league, whatever
                // the draft's state.
                entry.addEntry(buildDraftCentralEntry(ctx, myFantasyTeam))
                entry.addEntry(buildDraftResultsEntry(ctx, myFantasyTeam))
            }
            else -> {
                // Same sequence as the commissioner branch, minus Commissioner Tools at the top.
                entry.addEntry(buildLeagueHomeEntry(ctx, myFantasyTeam))
                entry.addEntry(buildMyTeamEntry(ctx, myFantasyTeam))
                entry.addEntry(buildPlayerStatsEntry(ctx, myFantasyTeam))
                entry.addEntry(buildScoresEntry(ctx, myFantasyTeam))
                if (isHeadToHeadPoints(myFantasyTeam.leagueScoringType)) {
                    entry.addEntry(buildScoringPreviewEntry(ctx, myFantasyTeam))
                }
                entry.addEntry(buildStandingsEntry(ctx, myFantasyTeam))
                entry.addEntry(buildResearchEntry(ctx, myFantasyTeam))
                entry.addEntry(buildMyPlayerNewsEntry(ctx, myFantasyTeam))
                entry.addEntry(buildLeagueFeedEntry(ctx, myFantasyTeam))
                entry.addEntry(buildTradeBlockEntry(ctx, myFantasyTeam))
                entry.addEntry(buildLeagueChatEntry(ctx, myFantasyTeam))
                entry.addEntry(buildLeagueDetailsEntry(ctx, myFantasyTeam))

                if (isDraftRoomEnabled(team)) {
                    when {
                        team.draft != null && team.draft!!.isAuctionDraft() -> // Special case for auction type draft
                            entry.addEntry(buildDraftRoomEntryNotSupported(ctx, myFantasyTeam))
                        else ->
                            entry.addEntry(buildDraftRoomEntry(ctx, myFantasyTeam))
                    }
                }
                entry.addEntry(buildDraftCentralEntry(ctx, myFantasyTeam))
                entry.addEntry(buildDraftResultsEntry(ctx, myFantasyTeam))
            }
        }
        return entry
    }

    /**
     * Matches exact lowercase sport names only. Null or any other value returns null, so the
     * header or row is left with no start icon.
     */
    private fun getIconForSport(sport: String?): ResourceIcon? {
        when (sport) {
            "baseball" -> return ResourceIcon(R.drawable.ov_mlb)
            "basketball" -> return ResourceIcon(R.drawable.ov_nba)
            "football" -> return ResourceIcon(R.drawable.ov_nfl)
            "hockey" -> return ResourceIcon(R.drawable.ov_nhl)
        }
        return null
    }
}
