/*
 * Search step of the commissioner add/drop flow. onCreate seeds the fragment's own view model from
 * the shared flow view model. Each toolbar text change then asks the local view model for results,
 * and the Compose content renders its UiState as loading, a player list, a no-results message or
 * an error dialog. A tapped player goes back through the shared view model, and the keyboard is
 * hidden before every navigateUp as well as on stop.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.adddrop.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import com.renvivex.sports.fantasy.databinding.FragmentCommishSettingsAddDropAddBinding
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.commishsettings.adddrop.CommishAddDropSummaryViewModel
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.view.composables.FantasyDialog
import com.renvivex.sports.fantasy.view.composables.LoadingState
import com.renvivex.sports.fantasy.view.composables.PlayerCellData
import dagger.hilt.android.AndroidEntryPoint

/**
 * Commissioner add/drop: searches players for the chosen team. A tapped player is added to the
 * shared summary and the screen returns to it.
 */
@AndroidEntryPoint(Fragment::class)
class CommishAddDropAddFragment : Hilt_CommishAddDropAddFragment() {

    /**
     * Backing field for the binding, set in onCreateView and cleared in onDestroyView so the
     * fragment does not keep a destroyed view tree.
     */
    private var _binding: FragmentCommishSettingsAddDropAddBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment: it survives configuration changes but starts fresh for each new
     * visit to the search screen.
     */
    private val viewModel: CommishAddDropAddViewModel by viewModels()

    /**
     * Scoped to the add/drop flow graph, the same instance the summary screen uses.
     */
    private val sharedViewModel: CommishAddDropSummaryViewModel by hiltNavGraphViewModels(R.id.commish_tools_add_drop_flow)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs on every onCreate, so after a configuration change the retained view model is
        // initialized again with the current shared list.
        super.onCreate(savedInstanceState)
        // Players already picked in this flow are left out of the results.
        viewModel.initialize(sharedViewModel.getPlayerToAdd().filterNotNull())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCommishSettingsAddDropAddBinding.inflate(inflater, container, false)
        binding.appbar.addPaddingForStatusBar()
        // Toolbar and content setup both read binding, so they must follow the inflate above.
        setupToolbar()
        setupContent()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Shown on each start so the search field is ready to type into; together with onStop this
        // keeps the keyboard from lingering over other screens.
        binding.toolbar.showKeyboard()
    }

    override fun onStop() {
        super.onStop()
        binding.toolbar.hideKeyboard()
    }

    private fun setupToolbar() {
        binding.toolbar.navigationClickListener = {
            binding.toolbar.hideKeyboard()
            findNavController().navigateUp()
        }
        // Each change sends the whole current text, not just the typed characters.
        binding.toolbar.textChangedListener = {
            viewModel.fetchSearchResults(it.text.toString())
        }
    }

    private fun onPlayerClicked(player: PlayerCellData) {
        // The pick is stored in the shared view model before navigating up, so the summary finds
        // it when it is shown again.
        sharedViewModel.selectPlayerToAdd(player)
        binding.toolbar.hideKeyboard()
        findNavController().navigateUp()
    }

    private fun setupContent() {
        binding.composeView.apply {
            // Disposes the composition with the fragment's view lifecycle rather than the
            // fragment's own, matching onDestroyView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FantasyTheme {
                    val searchUiState by viewModel.searchUiState.collectAsStateWithLifecycle()
                    // The local copy lets each branch smart-cast the state; a Success without data
                    // shows an empty list, and states not listed, such as Reset, draw nothing.
                    when (val state = searchUiState) {
                        is UiState.Loading -> LoadingState(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(FantasyTheme.colors.surfacePrimary)
                        )
                        is UiState.Success -> CommishAddDropAddScreen(
                            players = state.data?.players.orEmpty(),
                            onPlayerClicked = ::onPlayerClicked
                        )
                        is UiState.Empty -> Text(
                            text = stringResource(R.string.search_no_results),
                            color = FantasyTheme.colors.textSecondary,
                            style = FantasyTheme.typography.subtitle1,
                            modifier = Modifier.padding(16.dp)
                        )
                        is UiState.Error -> {
                            // Shown once per failed search; the next search replaces the state.
                            var showError by remember(state) { mutableStateOf(true) }
                            // Confirm and dismiss both only clear the flag: the dialog closes, the
                            // screen stays and no search is repeated.
                            if (showError) {
                                FantasyDialog(
                                    titleText = stringResource(R.string.error_dialog_title),
                                    messageText = state.errorMessage.orEmpty(),
                                    confirmText = stringResource(R.string.ok),
                                    onConfirmClicked = { showError = false },
                                    onDismissRequest = { showError = false }
                                )
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the binding no longer points at destroyed views; binding throws
        // if read after this.
        _binding = null
    }
}
