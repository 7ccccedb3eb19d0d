/*
 * Drop step of the commissioner add/drop flow. The fragment's own view model loads the roster,
 * seeded with the shared flow's current drop list, and keeps the selection as players are tapped;
 * the Compose content renders its UiState. Only the toolbar's done button writes back, passing
 * getSelectedPlayers to setPlayersToDrop before navigating up. Leaving by the navigation icon
 * therefore leaves the shared drop list as it was.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.adddrop.drop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.databinding.FragmentCommishSettingsAddDropDropBinding
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.commishsettings.adddrop.CommishAddDropSummaryViewModel
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.view.composables.FantasyDialog
import com.renvivex.sports.fantasy.view.composables.LoadingState
import dagger.hilt.android.AndroidEntryPoint

/**
 * Commissioner add/drop: lists the chosen team's roster (teamId comes in the arguments, read by
 * the view model). Tapped players toggle; the toolbar button hands the selection to the summary.
 */
@AndroidEntryPoint(Fragment::class)
class CommishAddDropDropFragment : Hilt_CommishAddDropDropFragment() {

    /**
     * Nullable so the view tree can be released when the view is destroyed while the fragment
     * lives on.
     */
    private var _binding: FragmentCommishSettingsAddDropDropBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Fragment-scoped, so it is kept across configuration changes; the Reset check in onCreate
     * relies on that.
     */
    private val viewModel: CommishAddDropDropViewModel by viewModels()

    /**
     * Scoped to the add/drop flow graph, the same instance the summary screen uses.
     */
    private val sharedViewModel: CommishAddDropSummaryViewModel by hiltNavGraphViewModels(R.id.commish_tools_add_drop_flow)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The roster is loaded once per view model; players already chosen to drop start selected.
        if (viewModel.rosterUiState.value is UiState.Reset) {
            // filterNotNull drops null entries from the shared list before they reach the view
            // model.
            viewModel.initialize(sharedViewModel.getPlayersToDrop().filterNotNull())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated unattached; the fragment manager adds the returned root.
        _binding = FragmentCommishSettingsAddDropDropBinding.inflate(inflater, container, false)
        binding.appbar.addPaddingForStatusBar()
        setupToolbar()
        setupContent()
        return binding.root
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            // Strings are read through requireContext, which holds here because setupToolbar runs
            // from onCreateView.
            title = requireContext().getString(R.string.commish_tools_add_drop_drop_players)
            // Going back by the icon writes nothing to the shared view model.
            setNavigationClickListener { findNavController().navigateUp() }
            setButtonText(requireContext().getString(R.string.commish_tools_add_drop_done))
            showTextButton = true
            setTextButtonOnClickListener {
                // The selection is handed over before navigateUp, so the summary sees the new drop
                // list when it is shown again.
                sharedViewModel.setPlayersToDrop(viewModel.getSelectedPlayers())
                findNavController().navigateUp()
            }
        }
    }

    private fun setupContent() {
        binding.composeView.apply {
            // Tied to the view tree's lifecycle, so the composition ends with the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FantasyTheme {
                    // Collected only while the view is at least STARTED.
                    val rosterUiState by viewModel.rosterUiState.collectAsStateWithLifecycle()
                    // The local copy allows smart casts in each branch; Reset and any other
                    // unlisted state draw nothing.
                    when (val state = rosterUiState) {
                        is UiState.Loading -> LoadingState(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(FantasyTheme.colors.surfacePrimary)
                        )
                        is UiState.Success -> state.data?.let {
                            // Tapped players go straight to the view model; a Success with null
                            // data shows nothing.
                            CommishAddDropDropScreen(
                                viewData = it,
                                onPlayerClicked = viewModel::playerClicked
                            )
                        }
                        is UiState.Empty -> Text(
                            text = stringResource(R.string.search_no_results),
                            color = FantasyTheme.colors.textSecondary,
                            style = FantasyTheme.typography.subtitle1,
                            modifier = Modifier.padding(16.dp)
                        )
                        is UiState.Error -> {
                            // Without the roster there is nothing to pick, so closing the error
                            // leaves the screen.
                            FantasyDialog(
                                titleText = stringResource(R.string.error_dialog_title),
                                messageText = state.errorMessage.orEmpty(),
                                confirmText = stringResource(R.string.ok),
                                onConfirmClicked = { findNavController().navigateUp() },
                                onDismissRequest = { findNavController().navigateUp() }
                            )
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released after super; binding throws if used past this point.
        _binding = null
    }
}
