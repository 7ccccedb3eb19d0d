/*
 * Lists the user's teams as tappable rows under the "my_teams" category of a notification
 * preference screen, and each row opens that league's push settings in SettingsActivity. The host
 * activity supplies the teams through UserTeamsProvider, which onAttach captures before
 * onCreatePreferences runs. setupTeams sorts a copy of the teams with mTeamSorter, skips the ones
 * it cannot show and builds one non-persistent preference per remaining league. Building the
 * screen also turns push notifications on through AccountUtils.
 */
package com.renvivex.sports.fantasy.ui.settings

import android.content.Context
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.ui.navmenu.providers.UserTeamsProvider
import com.renvivex.sports.fantasy.util.AccountUtils
import com.renvivex.sports.fantasy.util.FantasyDataUtils

import java.util.Collections
import java.util.Comparator

class ManageNotificationPrefsFragment : PreferenceFragmentCompat() {
    /**
     * Holds one row's sport and league id. It returns true in every case, so the click counts as
     * handled even when the host is not a SettingsActivity and nothing opens.
     */
    private inner class LeagueListener(private val mSport: String, private val mLeagueId: String) :
        Preference.OnPreferenceClickListener {

        override fun onPreferenceClick(preference: Preference): Boolean {
            val activity = getActivity() as? SettingsActivity ?: return true
            activity.showPushNotificationSettings(mSport, mLeagueId)
            return true
        }
    }

    private var mTeamsProvider: UserTeamsProvider? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is UserTeamsProvider) mTeamsProvider = context
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Must run before setupTeams, since findPreference looks up "my_teams" in the hierarchy
        // this inflates.
        addPreferencesFromResource(R.xml.manage_notification_prefs)

        setupTeams()

        //toggling settings to make sure push is enabled here if it was disabled prior
        AccountUtils.enablePushNotifications(requireContext(), true)
    }

    private fun setupTeams() {
        val myTeamsPref = findPreference<PreferenceCategory>("my_teams")
        // If there is no provider, or the provider returns null, the method returns and the
        // category stays empty.
        val teams = mTeamsProvider?.userTeams?.filterNotNull() ?: return

        // This sorts the non-null teams, a copy of the provider's list, in place.
        Collections.sort(teams, mTeamSorter)
        for (team in teams) {
            // Pending teams, teams in unsupported sports and teams with a null or empty league id
            // get no row.
            if (team.isPending) continue

            val sport = team.sport
            if (FantasyDataUtils.isSupportedSport(sport)) {
                val leagueId = team.league_id
                if (!leagueId.isNullOrEmpty()) {
                    val pref = Preference(requireContext())
                    pref.key = leagueId
                    pref.summary = team.team_name ?: ""
                    pref.title = team.league_name ?: ""

                    val icon = ContextCompat.getDrawable(
                        requireActivity(),
                        FantasyDataUtils.getLeagueSportIconResId(team.sport)
                    )
                    val colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ContextCompat.getColor(requireActivity(), R.color.primary),
                        BlendModeCompat.SRC_ATOP
                    )
                    icon!!.setColorFilter(colorFilter)

                    pref.icon = icon
                    // Because the row is not persistent, it only opens a screen and saves nothing
                    // to shared preferences; the league id serves only as its key.
                    pref.isPersistent = false
                    pref.onPreferenceClickListener = LeagueListener(team.sport!!, leagueId)
                    myTeamsPref!!.addPreference(pref)
                }
            }
        }
    }

    /**
     * Orders teams by sport, then by league name, treating nulls as empty strings so they sort
     * first. For example, a team with a null sport comes before any "baseball" team, and two
     * "football" teams in leagues "Alpha" and "Beta" stay in that order. As a property, it is set
     * during construction, before setupTeams can use it.
     */
    private val mTeamSorter = Comparator { lhs: FantasyTeam, rhs: FantasyTeam ->
        //first, compare sport
        val lSport = lhs.sport ?: ""
        val rSport = rhs.sport ?: ""
        if (lSport != rSport) {
            lSport.compareTo(rSport)
        } else {
            (lhs.league_name ?: "").compareTo(rhs.league_name ?: "")
        }
    }

    companion object {
        fun newInstance(): ManageNotificationPrefsFragment {
            return ManageNotificationPrefsFragment()
        }
    }
}
