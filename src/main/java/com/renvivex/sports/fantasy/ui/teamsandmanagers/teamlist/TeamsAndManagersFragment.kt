/*
 * Shows a league's teams and managers in a RecyclerView, driven by a ViewModel scoped to the
 * teams_and_managers nav graph. onCreate starts two lifecycle-bound collectors: one feeds UI state
 * to the progress indicator and the list adapter, the other turns share events into a chooser
 * activity. Adapter callbacks become ViewModel calls or navigation actions. Delete requests open
 * either a confirmation dialog or a can't-delete dialog, and leaving either dialog resets the team
 * rows on screen.
 */
package com.renvivex.sports.fantasy.ui.teamsandmanagers.teamlist

import androidx.fragment.app.Fragment
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentTeamsAndManagersBinding
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.teamsandmanagers.TeamsAndManagersEvent
import com.renvivex.sports.fantasy.ui.teamsandmanagers.TeamsAndManagersViewModel
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.TeamsAndManagersTrackingSpec
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.addPaddingForNavigation
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.util.safeNavigate
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class TeamsAndManagersFragment : Hilt_TeamsAndManagersFragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView, and is null at all other
     * times.
     */
    private var _binding: FragmentTeamsAndManagersBinding? = null

    /**
     * Scoped to the nav graph rather than this fragment, so every destination in that graph that
     * asks for this graph id gets the same instance.
     */
    val viewModel: TeamsAndManagersViewModel by hiltNavGraphViewModels(R.id.teams_and_managers_nav_graph)

    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private val tracker = TrackingHandler(this) {
        TeamsAndManagersTrackingSpec(viewModel.fantasySharedPref, viewModel.fantasyTeam)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Launched in onCreate, so it is set up once per fragment instance; repeatOnLifecycle
        // stops collecting when the fragment stops and starts again on the next start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.teamsAndManagersUiState.collect { uiState ->
                    updateTeamsAndManagersUiState(uiState)
                }

            }
        }

        // Needs its own coroutine, because collect suspends for as long as the flow runs, so a
        // second collect in the same block would never start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.teamsAndManagersEvents.collect { event ->
                    handleEvent(event)
                }
            }
        }


        // Registered as a lifecycle observer so the tracker receives this fragment's lifecycle
        // callbacks.
        lifecycle.addObserver(tracker)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        _binding = FragmentTeamsAndManagersBinding.inflate(inflater, container, false)

        // Pads the app bar so it clears the status bar, and pads the list so its last rows clear
        // the navigation bar.
        binding.appbar.addPaddingForStatusBar()

        binding.recyclerView.addPaddingForNavigation()


        setupToolbar()

        setupRecyclerView()

        return binding.root
    }

    private fun setupToolbar() {
        binding.toolbar.apply{
            setNavigationClickListener {
                findNavController().navigateUp()
            }
        }
    }


    private fun setupRecyclerView() {
        binding.recyclerView.apply { // Use `apply` to configure the RecyclerView
            // A team click calls loadTeamInfo before navigating. A missing delete warning or team
            // id is passed on as an empty string through orEmpty.
            adapter = TeamsAndManagersAdapter(
                onTeamClicked = { teamId ->
                    viewModel.loadTeamInfo(teamId)

                    val action =
                        TeamsAndManagersFragmentDirections.actionTeamsAndManagersToTeamInfo()
                    this.findNavController().safeNavigate(action)
                },

                onDeleteTeamClicked = {
                    if (viewModel.canDeleteATeam()) {
                        showDeleteTeamConfirmation(it.deleteWarning.orEmpty(), it.teamId.orEmpty())
                    } else {
                        showCantDeleteWarning()
                    }
                },
                onAddTeamClicked = {
                    viewModel.addTeamToLeague()
                },

                onSendInviteClicked = { joinUrl ->
                    viewModel.requestShareSheet(joinUrl)
                },

                onWelcomeBackClicked = {
                    val action =
                        TeamsAndManagersFragmentDirections.actionTeamsAndManagersToWelcomeBack()
                    this.findNavController().safeNavigate(action)
                },


                )
        }
    }


    /**
     * Only Loading, Success and Error change anything; any other state falls into the empty else
     * branch.
     */
    fun updateTeamsAndManagersUiState(uiState: UiState<TeamsAndManagersViewData>) {
        binding.progress.isVisible = uiState is UiState.Loading
        when (uiState) {
            is UiState.Loading -> {
                binding.progress.isVisible = true
            }

            is UiState.Success -> {
                binding.progress.isVisible = false
                // A Success with null data or null listItems leaves the current list unchanged.
                uiState.data?.listItems?.let {
                    (binding.recyclerView.adapter as? TeamsAndManagersAdapter)?.submitList(it)
                }
            }

            is UiState.Error -> {
                binding.progress.isVisible = false
                RedesignUtils.showDialogWithOk(
                    requireContext(),
                    titleResId = R.string.error_dialog_title,
                    message = uiState.errorMessage
                )
                // Resets any row that was left in its delete state when the request failed.
                resetTeamsDeleteState()
            }

            else -> {}
        }
    }

    fun handleEvent(event: TeamsAndManagersEvent) {
        // Every other event type is ignored.
        if (event is TeamsAndManagersEvent.ShareSheetEvent) {
            startActivity(
                Intent.createChooser(event.shareIntent, null)
            )
        }
    }


    /**
     * The positive button passes teamId to deleteTeamFromLeague. The dialog is dismissed after any
     * button press, so the dismiss listener resets the rows on every exit path; after cancel they
     * are reset twice.
     */
    private fun showDeleteTeamConfirmation(message: String, teamId: String) {
        MaterialAlertDialogBuilder(
            requireContext()
        )
            .setMessage(message)
            .setNegativeButton(resources.getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
                resetTeamsDeleteState()
            }.setPositiveButton(resources.getString(R.string.manage_teams_delete)) { _, _ ->
                viewModel.deleteTeamFromLeague(teamId)
            }
            .setOnDismissListener {
                resetTeamsDeleteState()
            }
            .show()
    }


    /**
     * Used when canDeleteATeam returns false; both the OK button and the dismissal reset the rows.
     */
    private fun showCantDeleteWarning() {

        MaterialAlertDialogBuilder(
            requireContext()
        )
            .setCustomTitle(
                RedesignUtils.createDialogCustomTitleViewWithOptionalCaption(
                    requireContext(),
                    titleResId = R.string.manage_teams_cannot_delete_team,
                    captionResId = R.string.manage_teams_minimum_number_of_teams_message
                )
            )
            .setPositiveButton(resources.getString(R.string.ok)) { _, _ ->
                resetTeamsDeleteState()
            }
            .setOnDismissListener {
                resetTeamsDeleteState()
            }
            .show()
    }

    /**
     * findViewHolderForAdapterPosition returns only holders currently laid out on screen.
     * Off-screen positions give null and are skipped by the safe cast, as are holders that are not
     * TeamViewHolder.
     */
    private fun resetTeamsDeleteState() {
        binding.recyclerView.apply {
            val itemCount = adapter?.itemCount ?: 0
            for (i in 0..itemCount) {
                (findViewHolderForAdapterPosition(i) as? TeamsAndManagersAdapter.TeamViewHolder)?.reset()
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is cleared here so that it does not
        // keep the destroyed view hierarchy.
        _binding = null
    }

    companion object {
        /**
         * JvmStatic lets Java callers use TeamsAndManagersFragment.newInstance() without going
         * through the Companion object.
         */
        @JvmStatic
        fun newInstance() = TeamsAndManagersFragment()
    }
}
