/*
 * Checks the League tab's home: which cards it shows for a league and which screen each card
 * opens. The opens extension taps a label, waits for the expected fragment, goes back and waits
 * for LeagueFragment again. The home is therefore shown before each next tap, so a single test can
 * try every card in turn. The first test uses the default sign-in, a season in progress. The
 * second signs in to league 3303 before its draft and checks the setup, commissioner, waiver and
 * draft settings cards, including that the setup card can be dismissed.
 */
package com.renvivex.sports.fantasy.ui.league

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.ui.AppRule
import com.renvivex.sports.fantasy.ui.account.TeamNotificationsFragment
import com.renvivex.sports.fantasy.ui.commishsettings.CommishSettingsFlowHostFragment
import com.renvivex.sports.fantasy.ui.commishsettings.draftsettings.DraftSettingsDialogWrapperFragment
import com.renvivex.sports.fantasy.ui.fantasyjournalist.FantasyJournalistArticleFragment
import com.renvivex.sports.fantasy.ui.fantasyjournalist.FantasyJournalistFeedFragment
import com.renvivex.sports.fantasy.ui.league.draftresults.DraftResultsFragment
import com.renvivex.sports.fantasy.ui.league.messages.LeagueMessagesFlowHostFragment
import com.renvivex.sports.fantasy.ui.league.schedule.ScheduleFragment
import com.renvivex.sports.fantasy.ui.league.standings.StandingsFragment
import com.renvivex.sports.fantasy.ui.league.transactions.TransactionsFragment
import com.renvivex.sports.fantasy.ui.league.transactions.details.TransactionDetailsFragment
import com.renvivex.sports.fantasy.ui.leaguesettings.LeagueSettingsFlowHostFragment
import com.renvivex.sports.fantasy.ui.roster.pendingadddrop.waiverorder.WaiverOrderFragment
import com.renvivex.sports.fantasy.ui.signIn
import com.renvivex.sports.fantasy.ui.waitFor
import com.renvivex.sports.fantasy.ui.scrollTo
import com.renvivex.sports.fantasy.ui.shown
import com.renvivex.sports.fantasy.ui.shownTexts
import com.renvivex.sports.fantasy.ui.tap
import com.renvivex.sports.fantasy.ui.waitForTexts
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** G1: the League tab's home shows the stand-in's cards for the user's league, and each card opens its screen. */
@RunWith(RobolectricTestRunner::class)
class LeagueHomeTest {
    @get:Rule val app = AppRule()

    /**
     * The label is found by its text, so it must be unique among what is shown when tapped.
     */
    private fun FragmentActivity.opens(text: String, type: Class<out Fragment>) {
        tap(text)
        shown(this, type)
        back(this)
        // Waiting for LeagueFragment after back makes sure the home is on screen before the next
        // card is tapped.
        shown(this, LeagueFragment::class.java)
    }

    @Test
    fun aSeasonUnderWayShowsItsCardsAndEachOpensItsScreen() {
        signIn()
        val activity = app.startMain()
        openLeagueTab(activity)
        // Sunday Showdown, week 14: Sam's Blitz is last with one tie, and meets Red Zone Raiders.
        waitForTexts("Sunday Showdown", "Rank 4 of 4, Record 0-12-1", "Week 14 vs Red Zone Raiders")
        with(activity) {
            opens("Standings", StandingsFragment::class.java)
            opens("Schedule", ScheduleFragment::class.java)
            opens("Message Board", LeagueMessagesFlowHostFragment::class.java)
            opens("Waivers", WaiverOrderFragment::class.java)
            opens("Fantasy Journalist", FantasyJournalistFeedFragment::class.java)
            opens("Notifications", TeamNotificationsFragment::class.java)
            opens("League Settings", LeagueSettingsFlowHostFragment::class.java)
            opens("See All", TransactionsFragment::class.java)
            // The transaction row is opened by the player name it shows, and its details screen is
            // expected.
            opens("Theo Maddox", TransactionDetailsFragment::class.java)
            // Three different cards open FantasyJournalistArticleFragment, so only the fragment
            // type is checked for each, not the article.
            opens("Where every team stands after Week 13", FantasyJournalistArticleFragment::class.java)
            opens("Week 13: Sam's Blitz falls to Fourth and Long", FantasyJournalistArticleFragment::class.java)
            opens("View Draft Results", DraftResultsFragment::class.java)
            opens("Draft Recap", FantasyJournalistArticleFragment::class.java)
        }
    }

    @Test
    fun beforeTheDraftTheCommissionerGetsSetupWaiverStartAndDraftCards() {
        // Team 1 of league 3303, with no commissioner field set on the FantasyTeam, unlike the
        // draft room's sign-in.
        signIn(FantasyTeam(sport = "football", league_id = "3303", team_id = "1", team_name = "Sam's Blitz"))
        val activity = app.startMain()
        openLeagueTab(activity)
        waitForTexts("Set Up Draft Day League", "Review your draft settings", "Commissioner Tools")
        with(activity) {
            opens("Commissioner Tools", CommishSettingsFlowHostFragment::class.java)
            // Scrolls the home down to the waiver card's text before the Draft Settings card is
            // tapped.
            scrollTo("Waivers begin when the season starts. To set another date, use the league's website.")
            opens("Draft Settings", DraftSettingsDialogWrapperFragment::class.java)
            // The setup card's Dismiss takes it off the league home.
            tap("Dismiss")
            // Passes once no shown text equals the setup card's title.
            assertTrue(waitFor { shownTexts().none { it == "Set Up Draft Day League" } })
        }
    }
}
