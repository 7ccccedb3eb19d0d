/*
 * Robolectric tests sign in, start the main activity, open the league tab, tap League Settings and
 * then open each settings page in turn. For each page they assert which fragment is shown and wait
 * for its texts. Before the next row label is tapped, back(activity) returns from the page to the
 * settings list. The second test signs in with an explicit FantasyTeam for league 3303 and checks
 * the empty commissioner-message state.
 */
package com.renvivex.sports.fantasy.ui.league

import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.ui.AppRule
import com.renvivex.sports.fantasy.ui.commishsettings.draftsettings.DraftSettingsSummaryFragment
import com.renvivex.sports.fantasy.ui.leaguesettings.LeagueSettingsCommishMessageFragment
import com.renvivex.sports.fantasy.ui.leaguesettings.LeagueSettingsFragment
import com.renvivex.sports.fantasy.ui.leaguesettings.LeagueSettingsPageFragment
import com.renvivex.sports.fantasy.ui.signIn
import com.renvivex.sports.fantasy.ui.shown
import com.renvivex.sports.fantasy.ui.tap
import com.renvivex.sports.fantasy.ui.waitForTexts
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** G8: the league's settings pages from the league home's settings button. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class LeagueSettingsTest {
    /**
     * AppRule provides startMain, which each test calls after signing in.
     */
    @get:Rule val app = AppRule()

    @Test
    fun settingsPagesShowTheLeaguesRulesUnderItsName() {
        // Office Pigskin, where Sam is not the commissioner: the button opens the settings straight away.
        signInTo("3302")
        val activity = app.startMain()
        openLeagueTab(activity)
        tap("League Settings")
        shown(activity, LeagueSettingsFragment::class.java)

        tap("About")
        shown(activity, LeagueSettingsPageFragment::class.java)
        // The About page must show each field label together with its value, such as a team count
        // of 4.
        waitForTexts("About", "Office Pigskin", "League Name", "Teams", "4", "Commissioner", "Jordan Lee")
        // Returns to the settings list, so the next row label can be found and tapped there.
        back(activity)

        tap("Commish Message")
        shown(activity, LeagueSettingsCommishMessageFragment::class.java)
        waitForTexts("Office Pigskin", "Welcome to Office Pigskin. Lineups lock weekly; trades are reviewed by the commissioner within a day.")
        back(activity)

        tap("Roster Settings")
        shown(activity, LeagueSettingsPageFragment::class.java)
        // Roster Settings opens on its Positions tab, so position names show before Limits is
        // tapped.
        waitForTexts("Positions", "Limits", "Position", "Quarterback", "Running Back")
        tap("Limits")
        // After the tab switch, the limit rows replace the position list.
        waitForTexts("Active Players", "Total Players")
        back(activity)

        tap("Draft Settings")
        shown(activity, DraftSettingsSummaryFragment::class.java)
        waitForTexts("Office Pigskin")
    }

    @Test
    fun noCommishMessageSaysSo() {
        // Unlike signInTo, this passes the whole team, so its sport, team id and name are set
        // explicitly.
        signIn(FantasyTeam(sport = "football", league_id = "3303", team_id = "1", team_name = "Sam's Blitz"))
        val activity = app.startMain()
        openLeagueTab(activity)
        tap("League Settings")
        tap("Commish Message")
        shown(activity, LeagueSettingsCommishMessageFragment::class.java)
        // The message page still opens, and it shows this text in place of a message.
        waitForTexts("No Commish Message")
    }
}
