/*
 * Shows a commissioner add/drop summary as a dialog-sized fragment, rendering a Compose screen
 * backed by a view model shared across the add/drop flow graph. Three collectors started in
 * onCreate feed view model flows into the UI: canProceed enables the toolbar button,
 * submissionInProgress toggles its loading state, and addDropEvents drives navigation or an error
 * dialog. The toolbar button either moves to a process step or submits right away, depending on
 * the policy argument. On success the fragment pops back to team selection and hands a toast to a
 * second view model scoped to another nav graph.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.adddrop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.renvivex.sports.fantasy.CommishToolsAddDropFlowArgs
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.databinding.FragmentCommishSettingsAddDropSummaryBinding
import com.renvivex.sports.fantasy.ui.FantasyDialogFragment
import com.renvivex.sports.fantasy.ui.TabletDialogSize
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.commishsettings.teamselection.CommishSettingsTeamsViewModel
import com.renvivex.sports.fantasy.util.CommishToolsAddDropActionAdd
import com.renvivex.sports.fantasy.util.CommishToolsAddDropActionDrop
import com.renvivex.sports.fantasy.util.CommishToolsAddDropTrackingSpec
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.TrackingSpec
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.util.safeNavigate
import com.renvivex.sports.fantasy.util.sendTrackAction
import com.renvivex.sports.fantasy.view.ToastInfo
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(FantasyDialogFragment::class)
class CommishAddDropSummaryFragment : Hilt_CommishAddDropSummaryFragment() {
    /**
     * Scoped to the flow graph's back stack entry, so other fragments in that graph get this same
     * instance and its state.
     */
    val viewModel: CommishAddDropSummaryViewModel by hiltNavGraphViewModels(R.id.commish_tools_add_drop_flow)
    /**
     * Scoped to a different graph than viewModel; the success path passes toast info through it
     * after popping back.
     */
    val teamsViewModel: CommishSettingsTeamsViewModel by hiltNavGraphViewModels(R.id.commish_settings_add_drop_nav_graph)

    // Builds the tracking spec lazily once the view model is available
    private val tracker = TrackingHandler(this) {
        // Also stores the spec in trackingSpec, which the add and drop click handlers read later.
        trackingSpec = CommishToolsAddDropTrackingSpec(viewModel.fantasySharedPref, viewModel.fantasyTeam)
        trackingSpec
    }
    val args: CommishToolsAddDropFlowArgs by navArgs()

    private var _binding: FragmentCommishSettingsAddDropSummaryBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override val tabletDialogSize: TabletDialogSize = TabletDialogSize.Form

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // repeatOnLifecycle cancels collection on stop and restarts it on start, so the toolbar
        // handlers only run while the view and binding exist.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.canProceed.collect {
                    updateToolbar(it)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.addDropEvents.collect {
                    updateAddDropSummaryState(it)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.submissionInProgress.collect {
                    setToolbarLoadingState(it)
                }
            }
        }

        // Registering the tracker as an observer lets it react to this fragment's lifecycle
        // events.
        lifecycle.addObserver(tracker)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCommishSettingsAddDropSummaryBinding.inflate(inflater, container, false)

        binding.appbar.addPaddingForStatusBar()
        // Must follow inflation because setupToolbar writes to binding.toolbar.
        setupToolbar(args.policy)
        setupContent()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not keep the destroyed view hierarchy
        // alive.
        _binding = null
    }

    private fun setupToolbar(policy: String) {
        // Example: a waiver or FAB policy gives the "next" label and routes to the process screen;
        // any other policy gives "process" and submits directly.
        val isWaiverForm = FantasyDataUtils.isWaiversOrFabPolicy(policy)

        val buttonText = if (isWaiverForm) {
            requireContext().getString(R.string.commish_tools_add_drop_next)
        } else {
            requireContext().getString(R.string.commish_tools_add_drop_process)
        }
        binding.toolbar.apply {
            setNavigationClickListener {
                navigateUp()
            }
            setButtonText(buttonText)
            showTextButton = true
            // Starts disabled; it is enabled only once canProceed emits true.
            textButtonIsEnabled = false
            setTextButtonOnClickListener {
                // Ignores taps while a submission is showing its loading state, so a second tap
                // during submission does nothing.
                if (!showTextButtonLoading) {
                    if (isWaiverForm) {
                        val action =
                            CommishAddDropSummaryFragmentDirections.actionAddDropSummaryToAddDropProcess()
                        findNavController().safeNavigate(action)
                    } else {
                        viewModel.submitAddDropTransaction(true)
                    }
                }
            }
        }
    }

    private fun updateToolbar(enabled: Boolean) {
        binding.toolbar.textButtonIsEnabled = enabled
    }

    private fun setToolbarLoadingState(loading: Boolean) {
        binding.toolbar.showTextButtonLoading = loading
    }

    private fun updateAddDropSummaryState(state: UiState<String>) {
        when (state) {
            is UiState.Success -> {
                // Non-inclusive pop leaves the team selection fragment on top of the stack.
                findNavController().popBackStack(R.id.commishAddDropTeamSelectionFragment, false)
                // When the success data is null, showToast receives null instead of a ToastInfo.
                teamsViewModel.showToast(state.data?.let {
                    ToastInfo(it, true)
                })
            }
            is UiState.Error -> {
                showError(state.errorMessage)
            }
            else -> Unit
        }
    }

    private fun showError(errorMessage: String?) {
        RedesignUtils.showDialogWithOk(
            requireContext(),
            titleResId = R.string.error_invalid_transaction_title,
            message = errorMessage
        )
    }

    private lateinit var trackingSpec: TrackingSpec

    private fun setupContent() {
        binding.composeView.apply {
            // Ties disposal of the composition to the view tree lifecycle, so it lives and dies
            // with the fragment's view rather than with the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FantasyTheme {
                    // Keyed on the fragment so the same lambda survives recomposition and the
                    // screen does not see a new callback on every pass.
                    val onAddClick = remember(this@CommishAddDropSummaryFragment) {
                        {
                            sendTrackAction(
                                CommishToolsAddDropActionAdd(trackingSpec)
                            )
                            val action =
                                CommishAddDropSummaryFragmentDirections.actionAddDropSummaryToAddDropAdd()
                            findNavController().safeNavigate(action)
                            // Ending with Unit makes the lambda return Unit whatever safeNavigate
                            // returns.
                            Unit
                        }
                    }

                    val onDropClick = remember(this@CommishAddDropSummaryFragment) {
                        {
                            sendTrackAction(
                                CommishToolsAddDropActionDrop(trackingSpec)
                            )
                            // Unlike the add route, the drop route carries the team id from the
                            // flow arguments.
                            val action =
                                CommishAddDropSummaryFragmentDirections.actionAddDropSummaryToAddDropDrop(
                                    args.teamId
                                )
                            findNavController().safeNavigate(action)
                            Unit
                        }
                    }

                    CommishSettingsAddDropSummaryScreen(
                        model = viewModel,
                        onAddPlayersClicked = onAddClick,
                        onDropPlayersClicked = onDropClick
                    )
                }
            }
        }
    }

}
