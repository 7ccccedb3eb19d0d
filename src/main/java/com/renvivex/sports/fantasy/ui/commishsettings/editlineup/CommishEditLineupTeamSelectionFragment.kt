/*
 * Shows a Compose team list under a toolbar whose back button navigates up. Tapping a team shows a
 * ManageRosterFragment for that team through this fragment's child fragment manager. The view
 * binding exists only between onCreateView and onDestroyView. The tracking spec takes its team and
 * shared preferences from the hosting MainActivity.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.editlineup

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.databinding.FragmentCommishSettingsTeamSelectionBinding
import com.renvivex.sports.fantasy.ui.MainActivity
import com.renvivex.sports.fantasy.ui.commishsettings.teamselection.CommishSettingsTeamsScreen
import com.renvivex.sports.fantasy.ui.roster.ManageRosterFragment
import com.renvivex.sports.fantasy.util.CommishToolsEditLineupTeamSelectionTrackingSpec
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class CommishEditLineupTeamSelectionFragment : Hilt_CommishEditLineupTeamSelectionFragment() {

    private var _binding: FragmentCommishSettingsTeamSelectionBinding? = null
    /**
     * Throws if read before onCreateView assigns the binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    /**
     * The spec is built inside a lambda so the activity-backed properties below are read only when
     * the handler invokes it; reading them while the fragment is constructed would throw, because
     * it is not yet attached.
     */
    private val tracker = TrackingHandler(this) {
        CommishToolsEditLineupTeamSelectionTrackingSpec(fantasySharedPref, myFantasyTeam)
    }

    /**
     * Throws if the fragment is detached or hosted by any activity other than MainActivity.
     */
    private val myFantasyTeam: FantasyTeam? get() = (requireActivity() as MainActivity).myFantasyTeam
    private val fantasySharedPref: FantasySharedPref get() = (requireActivity() as MainActivity).fantasySharedPref

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(tracker)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentCommishSettingsTeamSelectionBinding.inflate(inflater, container, false).also {
        // Assigned first because setupToolbar and setupContent both read binding.
        _binding = it
        it.appbar.addPaddingForStatusBar()
        setupToolbar()
        setupContent()
    }.root

    private fun setupToolbar() {
        binding.toolbar.apply {
            setTitle(requireContext().getString(R.string.commish_settings_edit_lineup_title))
            setNavigationClickListener { findNavController().navigateUp() }
        }
    }

    private fun setupContent() {
        binding.composeView.apply {
            // Disposes the composition with the view tree, matching the binding's lifetime rather
            // than the fragment's.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FantasyTheme {
                    // Only the team argument is used; the other three callback values are ignored.
                    CommishSettingsTeamsScreen(
                        onTeamClicked = { team, _, _, _ ->
                            ManageRosterFragment.newInstance(team)
                                .show(childFragmentManager, "ManageRosterFragment")
                        }
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }
}
