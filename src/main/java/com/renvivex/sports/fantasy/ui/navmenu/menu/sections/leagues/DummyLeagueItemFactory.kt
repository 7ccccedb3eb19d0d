/*
 * Builds a fixed set of navigation-menu groups, one per sport, each tied to a placeholder fantasy
 * team whose league key holds the sport name and a shared dummy league id. entries creates the
 * team, wraps it in a LeagueGroupedEntry, and picks a title and icon by sport. assignMenuItemsList
 * then adds eight single entries in a fixed order. Every child entry wraps an Intent built from
 * that same team through ActivityUtils.IntentBuilder and marked as a root activity. Most children
 * target ResearchActivity and differ only in the display-mode extra, and only the home entry uses
 * LeagueMenuIntentAction, which also keeps the team.
 */
package com.renvivex.sports.fantasy.ui.navmenu.menu.sections.leagues

import android.content.Context
import android.content.Intent

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.leaguehome.LeagueHomeActivity
import com.renvivex.sports.fantasy.ui.navmenu.menu.GroupedMenuEntry
import com.renvivex.sports.fantasy.ui.navmenu.menu.MenuEntry
import com.renvivex.sports.fantasy.ui.navmenu.menu.SingleMenuEntry
import com.renvivex.sports.fantasy.ui.navmenu.menu.actions.LeagueMenuIntentAction
import com.renvivex.sports.fantasy.ui.navmenu.menu.actions.MenuIntentAction
import com.renvivex.sports.fantasy.ui.navmenu.menu.icons.ResourceIcon
import com.renvivex.sports.fantasy.ui.playernews.PlayerNewsActivity
import com.renvivex.sports.fantasy.ui.playerstats.PlayersStatsActivity
import com.renvivex.sports.fantasy.ui.research.ResearchActivity
import com.renvivex.sports.fantasy.util.ActivityUtils

/**
 * Holds no state, so each call to entries builds new teams, intents and entries and caches
 * nothing.
 */
object DummyLeagueItemFactory {

    /**
     * Returns four groups in the order of sportNames (football, baseball, basketball, hockey); ctx
     * is used only to resolve strings and to build intents.
     */
    fun entries(ctx: Context): List<MenuEntry> {
        // These names must match the when branches below and the "baseball"/"football" check in
        // buildFantasyAdvice; a name with no branch would still get a group, but no title or icon
        // would be set here.
        val sportNames = arrayOf(
            "football",
            "baseball",
            "basketball",
            "hockey"
        )

        val result: MutableList<MenuEntry> = ArrayList()

        for(sportName in sportNames) {
            // A new team per sport, so each group's intents carry their own league key rather than
            // a shared one.
            val myFantasyTeam = MyFantasyTeam()
            myFantasyTeam.leagueKey.sport = sportName
            // All four teams share this league id and differ only by sport.
            myFantasyTeam.leagueKey.leagueId = "dummy-league"

            val groupMenu = LeagueGroupedEntry(myFantasyTeam)

            // The drawable chosen here matters beyond display: DummyLeagueSection's comparator
            // maps these same drawable ids to sort priorities, so an icon outside the four it
            // knows sorts last.
            when (sportName) {
                "football" -> {
                    groupMenu.title = ctx.getString(R.string.nav_menu_fantasy_football)
                    groupMenu.startIcon = ResourceIcon(R.drawable.ov_nfl)
                }
                "baseball" -> {
                    groupMenu.title = ctx.getString(R.string.nav_menu_fantasy_baseball)
                    groupMenu.startIcon = ResourceIcon(R.drawable.ov_mlb)
                }
                "basketball" -> {
                    groupMenu.title = ctx.getString(R.string.nav_menu_fantasy_basketball)
                    groupMenu.startIcon = ResourceIcon(R.drawable.ov_nba)
                }
                "hockey" -> {
                    groupMenu.title = ctx.getString(R.string.nav_menu_fantasy_hockey)
                    groupMenu.startIcon = ResourceIcon(R.drawable.ov_nhl)
                }
            }

            // Children are added before the group joins the result, so callers never see an empty
            // group.
            assignMenuItemsList(groupMenu, ctx, myFantasyTeam)
            result.add(groupMenu)
        }

        return result
    }

    /**
     * The addEntry order is the order shown under the group: home, player stats, player news,
     * fantasy advice, rankings, roster trends, average draft position, depth charts.
     */
    private fun assignMenuItemsList(groupMenu: GroupedMenuEntry, ctx: Context, myFantasyTeam: MyFantasyTeam) {
        groupMenu.addEntry(buildHomeEntry(ctx, myFantasyTeam))
        groupMenu.addEntry(buildPlayerStatsEntry(ctx, myFantasyTeam))
        groupMenu.addEntry(buildPlayerNews(ctx, myFantasyTeam))
        groupMenu.addEntry(buildFantasyAdvice(ctx, myFantasyTeam))
        groupMenu.addEntry(buildRankings(ctx, myFantasyTeam))
        groupMenu.addEntry(buildRosterTrends(ctx, myFantasyTeam))
        groupMenu.addEntry(buildAverageDraftPosition(ctx, myFantasyTeam))
        groupMenu.addEntry(buildDepthCharts(ctx, myFantasyTeam))
    }


    /**
     * Home is the only entry whose action is LeagueMenuIntentAction, which receives the team
     * alongside the intent; the others get a plain MenuIntentAction.
     */
    private fun buildHomeEntry(ctx: Context, myFantasyTeam: MyFantasyTeam): SingleMenuEntry {
        val intent = ActivityUtils.IntentBuilder(ctx, LeagueHomeActivity::class.java)
            .myFantasyTeam(myFantasyTeam)
            .setAsRootActivity()
            .build()

        val action = LeagueMenuIntentAction(intent, myFantasyTeam)
        return SingleMenuEntry(ctx.getString(R.string.nav_menu_home), action)
    }


    private fun buildPlayerStatsEntry(ctx: Context, myFantasyTeam: MyFantasyTeam): SingleMenuEntry {
        val intent = ActivityUtils.IntentBuilder(ctx, PlayersStatsActivity::class.java)
            .myFantasyTeam(myFantasyTeam)
            .setAsRootActivity()
            .build()

        val action: MenuIntentAction = MenuIntentAction(intent)
        return SingleMenuEntry(ctx.getString(R.string.nav_menu_item_player_stats), action)
    }

    private fun buildPlayerNews(ctx: Context, myFantasyTeam: MyFantasyTeam): SingleMenuEntry {
        val intent = ActivityUtils.IntentBuilder(ctx, PlayerNewsActivity::class.java)
            .myFantasyTeam(myFantasyTeam)
            .setAsRootActivity()
            .build()

        // The display mode goes in under this key, so the receiving activity must read the same
        // key.
        intent.putExtra("PlayerNewsActivity.display.mode", PlayerNewsActivity.MODE_ALL_PLAYER_NEWS_ONLY)

        val action = MenuIntentAction(intent)
        return SingleMenuEntry(ctx.getString(R.string.nav_menu_item_player_news), action)
    }

    /**
     * Unlike entries, which writes leagueKey.sport, this branch reads myFantasyTeam.sport.
     */
    private fun buildFantasyAdvice(ctx: Context, myFantasyTeam: MyFantasyTeam): SingleMenuEntry {
        val intent = ActivityUtils.IntentBuilder(ctx, ResearchActivity::class.java)
            .myFantasyTeam(myFantasyTeam)
            .setAsRootActivity()
            .build()

        // Baseball and football get MODE_FANTASY_ADVICE_ARTICLES_AND_VIDEOS; basketball, hockey and
        // any other sport get MODE_FANTASY_ADVICE_ONLY.
        if ("baseball" == myFantasyTeam.sport || "football" == myFantasyTeam.sport) {
            intent.putExtra("extra_display_mode", ResearchActivity.MODE_FANTASY_ADVICE_ARTICLES_AND_VIDEOS)
        } else {
            intent.putExtra("extra_display_mode", ResearchActivity.MODE_FANTASY_ADVICE_ONLY)
        }

        val action = MenuIntentAction(intent)
        return SingleMenuEntry(ctx.getString(R.string.nav_menu_item_fantasy_advice), action)
    }

    /**
     * Rankings, roster trends, average draft position and depth charts are built the same way and
     * differ only in the ResearchActivity mode and the title string.
     */
    private fun buildRankings(ctx: Context, myFantasyTeam: MyFantasyTeam): SingleMenuEntry {
        val intent = ActivityUtils.IntentBuilder(ctx, ResearchActivity::class.java)
            .myFantasyTeam(myFantasyTeam)
            .setAsRootActivity()
            .build()

        // Uses the same "extra_display_mode" key as buildFantasyAdvice, so ResearchActivity tells
        // these entries apart only by the mode value.
        intent.putExtra("extra_display_mode", ResearchActivity.MODE_RANKINGS_ONLY)

        val action = MenuIntentAction(intent)
        return SingleMenuEntry(ctx.getString(R.string.nav_menu_item_rankings), action)
    }

    private fun buildRosterTrends(ctx: Context, myFantasyTeam: MyFantasyTeam): SingleMenuEntry {
        val intent = ActivityUtils.IntentBuilder(ctx, ResearchActivity::class.java)
            .myFantasyTeam(myFantasyTeam)
            .setAsRootActivity()
            .build()

        intent.putExtra("extra_display_mode", ResearchActivity.MODE_ROSTER_TRENDS_ONLY)

        val action = MenuIntentAction(intent)
        return SingleMenuEntry(ctx.getString(R.string.nav_menu_item_roster_trends), action)
    }

    private fun buildAverageDraftPosition(ctx: Context, myFantasyTeam: MyFantasyTeam): SingleMenuEntry {
        val intent = ActivityUtils.IntentBuilder(ctx, ResearchActivity::class.java)
            .myFantasyTeam(myFantasyTeam)
            .setAsRootActivity()
            .build()

        intent.putExtra("extra_display_mode", ResearchActivity.MODE_AVERAGE_DRAFT_POSITION_ONLY)

        val action = MenuIntentAction(intent)
        return SingleMenuEntry(ctx.getString(R.string.nav_menu_item_average_draft_position), action)
    }

    /**
     * Last entry in the group, so depth charts shows at the bottom.
     */
    private fun buildDepthCharts(ctx: Context, myFantasyTeam: MyFantasyTeam): SingleMenuEntry {
        val intent = ActivityUtils.IntentBuilder(ctx, ResearchActivity::class.java)
            .myFantasyTeam(myFantasyTeam)
            .setAsRootActivity()
            .build()

        intent.putExtra("extra_display_mode", ResearchActivity.MODE_DEPTH_CHARTS_ONLY)

        val action = MenuIntentAction(intent)
        return SingleMenuEntry(ctx.getString(R.string.nav_menu_item_depth_charts), action)
    }
}
