/*
 * Shows the commissioner's add/drop team picker as Compose content inside a view-binding fragment.
 * It shares one CommishSettingsTeamsViewModel, scoped to the add/drop navigation graph, with the
 * screen it hosts. onCreate starts two collectors that run only while the fragment is started: one
 * adds a waiver-order menu action to the toolbar for matching policies, the other shows a toast
 * once a transaction is submitted. onCreateView inflates the binding before setting up the content
 * and toolbar, since both read it. Choosing a team with a start date navigates to the add/drop
 * summary.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.adddrop

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.databinding.FragmentCommishSettingsTeamSelectionBinding
import com.renvivex.sports.fantasy.ui.commishsettings.teamselection.CommishEditLineupTeam
import com.renvivex.sports.fantasy.ui.commishsettings.teamselection.CommishSettingsTeamsEvent
import com.renvivex.sports.fantasy.ui.commishsettings.teamselection.CommishSettingsTeamsScreen
import com.renvivex.sports.fantasy.ui.commishsettings.teamselection.CommishSettingsTeamsViewModel
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.util.safeNavigate
import com.renvivex.sports.fantasy.util.showToast
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import androidx.compose.ui.platform.ViewCompositionStrategy

@AndroidEntryPoint(Fragment::class)
class CommishAddDropTeamSelectionFragment : Hilt_CommishAddDropTeamSelectionFragment() {

    /**
     * The backing field is non-null only between onCreateView and onDestroyView, so the binding
     * getter throws if it is read outside that window.
     */
    private var _binding: FragmentCommishSettingsTeamSelectionBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoping to the add/drop graph gives every destination in that graph the same instance and
     * state.
     */
    val viewModel: CommishSettingsTeamsViewModel by hiltNavGraphViewModels(
        R.id.commish_settings_add_drop_nav_graph
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Collection stops when the fragment stops and restarts on start. STARTED follows
            // onCreateView, so binding is already set when updateToolbar runs.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.policy.collect { policy ->
                    updateToolbar(policy)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.teamsEvents.collect { event ->
                    handleTeamsEvents(event)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCommishSettingsTeamSelectionBinding.inflate(inflater, container, false)
        binding.appbar.addPaddingForStatusBar()
        setupContent()
        setupToolbar()
        return binding.root
    }

    private fun setupToolbar() {
        with(binding.toolbar) {
            title = requireContext().getString(R.string.commish_settings_add_drop_title)
            setNavigationClickListener { findNavController().navigateUp() }
        }
    }

    private fun updateToolbar(policy: String?) {
        // Only a waivers or FAB policy adds the menu. Any other policy leaves the toolbar
        // unchanged, and a menu added earlier is not removed.
        if (FantasyDataUtils.isWaiversOrFabPolicy(policy)) {
            with(binding.toolbar) {
                setMenuRes(R.menu.menu_commish_settings_adddrop_team_selection)
                setMenuItemClickListener {
                    val action =
                        CommishAddDropTeamSelectionFragmentDirections
                            .actionShowWaiverOrder()
                    findNavController().safeNavigate(action)
                    // Returning true marks the menu click as handled.
                    true
                }
            }
        }
    }

    private fun handleTeamsEvents(event: CommishSettingsTeamsEvent?) {
        // Only TransactionSubmitted is acted on. Every other event, and null, falls through
        // without clearing.
        when (event) {
            is CommishSettingsTeamsEvent.TransactionSubmitted -> {
                event.toastInfo?.let { showToast(it) }
                // Clearing comes after the toast, so the toast shows before the view model drops
                // the event.
                viewModel.clearEvents()
            }

            else -> {}
        }
    }

    private fun setupContent() {
        binding.composeView.apply {
            // The composition is disposed with the view tree's lifecycle, which matches the
            // binding being released in onDestroyView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FantasyTheme {
                    // Navigates to the add/drop summary only once a start date has been chosen
                    val onNavigate = remember(this@CommishAddDropTeamSelectionFragment) {
                        { team: CommishEditLineupTeam, startDate: String?, isAdd: Boolean, fabBid: Int? ->
                            if (startDate != null) {
                                // A null fabBid is sent as 0, so an add with no bid passes 0. The
                                // remaining FAB budget is taken from the chosen team.
                                val action = CommishAddDropTeamSelectionFragmentDirections.actionAddDropTeamSelectToAddDropSummary(
                                    team.teamId,
                                    startDate,
                                    isAdd,
                                    fabBid ?: 0,
                                    team.remainingFabBudget
                                )
                                // The label picks the fragment's nav controller, because inside
                                // composeView.apply the unqualified call could resolve to the View
                                // extension instead.
                                this@CommishAddDropTeamSelectionFragment.findNavController().safeNavigate(action)
                            }
                        }
                    }
                    CommishSettingsTeamsScreen(
                        viewModel,
                        onNavigate
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here means the fragment keeps no reference to a destroyed view
        // hierarchy.
        _binding = null
    }
}
