/*
 * Shows the league settings home menu and routes each row to its screen. Most rows open one shared
 * page fragment, told which section to show by a page type. Commissioner message and draft
 * settings open their own destinations. The toolbar closes the whole flow through a view model
 * held by the modal host fragment. A lifecycle-observing tracker builds its spec from this
 * screen's view model.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings

import androidx.fragment.app.Fragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentLeagueSettingsBinding
import com.renvivex.sports.fantasy.util.LeagueSettingsHomeTrackingSpec
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.addPaddingForNavigation
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.util.findModalFlowHostFragment
import com.renvivex.sports.fantasy.util.safeNavigate
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class LeagueSettingsFragment: Hilt_LeagueSettingsFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentLeagueSettingsBinding? = null
    private val binding get() = _binding!!
    /**
     * Scoped to the league_settings_nav_graph back stack entry, so every destination in that graph
     * gets this same instance.
     */
    val viewModel: LeagueSettingsViewModel by hiltNavGraphViewModels(R.id.league_settings_nav_graph)
    /**
     * Stays null when no modal flow host is found or after onDetach; the toolbar click is then a
     * no-op.
     */
    var hostViewModel: LeagueSettingsFlowViewModel? = null

    /**
     * The spec is built inside a lambda, so viewModel is read only when the tracker calls it, not
     * when this field initializes.
     */
    private val tracker = TrackingHandler(this) { LeagueSettingsHomeTrackingSpec(viewModel.fantasySharedPref, viewModel.fantasyTeam) }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The flow view model is scoped to the modal flow host fragment
        findModalFlowHostFragment()?.let {
            // The viewModels delegate is lazy; assigning it on the next line creates or fetches
            // the instance from the host fragment's store.
            val flowViewModel: LeagueSettingsFlowViewModel by viewModels(ownerProducer = { it })
            hostViewModel = flowViewModel
        }
    }

    override fun onDetach() {
        super.onDetach()

        // Dropped on detach so this fragment holds no reference to the host's view model while
        // detached.
        hostViewModel = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate so the tracker observes this fragment's lifecycle events from
        // here on.
        lifecycle.addObserver(tracker)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLeagueSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The fragment can outlive its view on the back stack, so view references are released
        // here.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.appbar.addPaddingForStatusBar()
        binding.content.addPaddingForNavigation()

        // Closes the entire modal flow rather than popping one destination.
        binding.toolbar.setNavigationClickListener { hostViewModel?.close() }

        binding.leagueSettingsAbout.setOnClickListener { navigateToPage(LeagueSettingsPageType.PAGE_ABOUT) }

        binding.leagueSettingsCommishMessage.setOnClickListener {
            val directions = LeagueSettingsFragmentDirections.actionLeagueSettingsFragmentToLeagueSettingsCommishMessageFragement()
            findNavController().safeNavigate(directions)
        }
        binding.leagueSettingsSchedule.setOnClickListener { navigateToPage(LeagueSettingsPageType.PAGE_SCHEDULE) }

        binding.leagueSettingsDraftSettings.setOnClickListener {
            // Unlike most rows, this one leaves the shared page fragment for the draft summary
            // screen, passing false.
            val directions = LeagueSettingsFragmentDirections.actionLeagueSettingsFragmentToDraftSummaryFragment(false)
            findNavController().safeNavigate(directions)
        }

        binding.leagueSettingsPlayerPolicies.setOnClickListener { navigateToPage(LeagueSettingsPageType.PAGE_PLAYER_POLICIES) }
        binding.leagueSettingsRosterSettings.setOnClickListener { navigateToPage(LeagueSettingsPageType.PAGE_ROSTER_SETTINGS) }
        binding.leagueSettingsScoringCategories.setOnClickListener { navigateToPage(LeagueSettingsPageType.PAGE_SCORING_CATEGORIES) }
        binding.leagueSettingsScoringPolicies.setOnClickListener { navigateToPage(LeagueSettingsPageType.PAGE_SCORING_POLICIES) }
        binding.leagueSettingsTransactions.setOnClickListener { navigateToPage(LeagueSettingsPageType.PAGE_TRANSACTIONS) }
    }

    /**
     * For example, tapping the schedule row passes PAGE_SCHEDULE, and the page fragment renders
     * that section.
     */
    private fun navigateToPage(pageType: LeagueSettingsPageType) {
        val directions = LeagueSettingsFragmentDirections.actionLeagueSettingsFragmentToLeagueSettingsPageFragment(pageType)
        findNavController().safeNavigate(directions)
    }
}
