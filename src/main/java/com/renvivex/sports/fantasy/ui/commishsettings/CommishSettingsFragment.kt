/*
 * Builds the commissioner tools screen. The Fragment inflates a view-binding layout whose
 * ComposeView draws a list of tools, two confirmation or info dialogs, and reactions to view-model
 * events. A view model scoped to the nav graph supplies the roster-reset progress flag and a
 * single pending event. An optional flow view model, taken from a modal host fragment, handles
 * closing the screen. Taps either navigate through the nav controller or set local dialog flags.
 * Confirming a reset calls resetRosters, and each resulting event is shown and then removed with
 * clearEvents.
 */
package com.renvivex.sports.fantasy.ui.commishsettings

import androidx.fragment.app.Fragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.databinding.FragmentCommishSettingsBinding
import com.renvivex.sports.fantasy.util.CommishToolsTrackingSpec
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.addPaddingForNavigation
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.util.findModalFlowHostFragment
import com.renvivex.sports.fantasy.util.safeNavigate
import com.renvivex.sports.fantasy.util.showToast
import com.renvivex.sports.fantasy.view.composables.FantasyDialog
import com.renvivex.sports.fantasy.view.composables.ListItem
import com.renvivex.sports.fantasy.view.composables.ListSectionHeader
import com.renvivex.sports.fantasy.view.composables.fantasyClickable
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects dependencies into this fragment, which must be hosted by an activity that Hilt also
 * supports.
 */
@AndroidEntryPoint(Fragment::class)
class CommishSettingsFragment : Hilt_CommishSettingsFragment() {

    /**
     * Scoped to the commish_settings_nav_graph back-stack entry, so every destination in that
     * graph gets this same instance, and it outlives moves between those destinations.
     */
    private val viewModel: CommishSettingsViewModel by hiltNavGraphViewModels(R.id.commish_settings_nav_graph)

    /**
     * The spec is passed as a lambda, so viewModel is not resolved when the handler is built but
     * only when the handler invokes the lambda.
     */
    private val tracker = TrackingHandler(this) { CommishToolsTrackingSpec(viewModel.fantasySharedPref, viewModel.fantasyTeam) }

    /**
     * Non-null only from onCreateView until onDestroyView.
     */
    private var _binding: FragmentCommishSettingsBinding? = null
    /**
     * Throws NullPointerException if read outside that window, for example from a callback that
     * runs after the view is destroyed.
     */
    private val binding get() = _binding!!

    /** If hosted in a fantasy dialog flow, this will be set to the host's view model **/
    var hostViewModel: CommishSettingsFlowViewModel? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Yields null when the fragment is not inside a modal flow; hostViewModel then stays null
        // and the toolbar navigation button does nothing.
        findModalFlowHostFragment()?.let { hostFragment ->
            val flowViewModel: CommishSettingsFlowViewModel by viewModels(ownerProducer = { hostFragment })
            // Reading the lazy delegate here creates or fetches the view model at attach time.
            hostViewModel = flowViewModel
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropped so a detached fragment keeps no reference to the host's view model.
        hostViewModel = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so the handler receives every lifecycle event from here on.
        lifecycle.addObserver(tracker)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCommishSettingsBinding.inflate(inflater, container, false)
        // Insets padding: the appbar is pushed below the status bar and the list clears the
        // navigation bar.
        binding.appbar.addPaddingForStatusBar()
        binding.composeView.addPaddingForNavigation()
        setupToolbar()
        setupContent()
        return binding.root
    }

    private fun setupToolbar() {
        // Uses a safe call, so without a modal host the click has no effect.
        binding.toolbar.setNavigationClickListener {
            hostViewModel?.close()
        }
    }

    private fun setupContent() {
        binding.composeView.apply {
            // Ties disposal of the composition to the view lifecycle, not the fragment's, because
            // a fragment on the back stack can lose its views and recreate them.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FantasyTheme {
                    CommishToolsContent()
                }
            }
        }
    }

    @Composable
    private fun CommishToolsContent() {
        // Collects only while the lifecycle is at least STARTED.
        val resetRostersInProgress by viewModel.resetRostersInProgress.collectAsStateWithLifecycle()
        val commishToolsEvents by viewModel.commishToolsEvents.collectAsStateWithLifecycle()
        // Plain remember, not rememberSaveable, so an open dialog is lost when the composition is
        // recreated.
        val displayKeeperDialog = remember { mutableStateOf(false) }
        val displayResetRostersDialog = remember { mutableStateOf(false) }

        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(FantasyTheme.colors.surfacePrimary)
                .nestedScroll(rememberNestedScrollInteropConnection())
        ) {
            item {
                ListSectionHeader(
                    title = stringResource(R.string.commish_tools_title)
                )
            }
            item {
                ListItem(
                    title = stringResource(R.string.commish_tools_teams_and_managers),
                    leadingIcon = R.drawable.depth_charts,
                    modifier = Modifier.fantasyClickable {
                        findNavController().safeNavigate(
                            CommishSettingsFragmentDirections.actionCommishSettingsToTeamsAndManagers()
                        )
                    }
                )
            }
            item {
                ListItem(
                    title = stringResource(R.string.commish_tools_reset_rosters),
                    leadingIcon = R.drawable.reset_rosters,
                    showProgress = resetRostersInProgress,
                    modifier = Modifier.fantasyClickable {
                        // Opens a confirmation dialog instead of resetting at once; only the
                        // dialog's confirm button starts the reset.
                        displayResetRostersDialog.value = true
                    }
                )
            }
            item {
                ListItem(
                    title = stringResource(R.string.commish_tools_keeper_policy),
                    leadingIcon = R.drawable.keeper_stroked_container,
                    trailingIcon = R.drawable.info,
                    modifier = Modifier.fantasyClickable {
                        displayKeeperDialog.value = true
                    }
                )
            }
            item {
                ListItem(
                    title = stringResource(R.string.commish_tools_draft_settings),
                    leadingIcon = R.drawable.draft_settings,
                    modifier = Modifier.fantasyClickable {
                        findNavController().safeNavigate(
                            CommishSettingsFragmentDirections.actionCommishSettingsToDraftSettings(true)
                        )
                    }
                )
            }
            item {
                ListSectionHeader(
                    title = stringResource(R.string.commish_tools_my_team_title)
                )
            }
            item {
                ListItem(
                    title = stringResource(R.string.commish_tools_edit_lineup),
                    subtitle = stringResource(R.string.commish_tools_edit_lineup_desc),
                    leadingIcon = R.drawable.swap_vertical,
                    modifier = Modifier.fantasyClickable {
                        findNavController().safeNavigate(
                            CommishSettingsFragmentDirections.actionCommishSettingsToEditLineupTeamSelection()
                        )
                    }
                )
            }
            item {
                ListItem(
                    title = stringResource(R.string.commish_tools_add_drop),
                    subtitle = stringResource(R.string.commish_tools_add_drop_desc),
                    leadingIcon = R.drawable.transactions,
                    modifier = Modifier.fantasyClickable {
                        findNavController().safeNavigate(
                            CommishSettingsFragmentDirections.actionCommishSettingsToAddDrop()
                        )
                    }
                )

            }
        }

        // Confirm and outside dismissal both clear the flag, so this dialog has no other effect.
        if (displayKeeperDialog.value) {
            val keeperRulesDialogTitle = stringResource(R.string.commish_tools_keeper_policy)
            val keeperRulesMessage = stringResource(R.string.commish_tools_keeper_policy_dialog_message)
            val signupOkLabel = stringResource(R.string.ok)
            FantasyDialog(
                titleText = keeperRulesDialogTitle,
                messageText = keeperRulesMessage,
                confirmText = signupOkLabel,
                onConfirmClicked = {
                    displayKeeperDialog.value = false
                },
                onDismissRequest = {
                    displayKeeperDialog.value = false
                }
            )
        }

        // The flag is cleared before resetRosters is called, so the dialog closes at once and
        // progress then shows on the list item through resetRostersInProgress.
        if (displayResetRostersDialog.value) {
            FantasyDialog(
                titleText = stringResource(R.string.commish_tools_reset_rosters),
                messageText = stringResource(R.string.commish_tools_reset_rosters_dialog_message),
                confirmText = stringResource(R.string.commish_tools_reset_rosters_reset_button),
                dismissText = stringResource(R.string.commish_tools_reset_rosters_cancel_button),
                onConfirmClicked = {
                    displayResetRostersDialog.value = false
                    viewModel.resetRosters()
                },
                onDismissClicked = {
                    displayResetRostersDialog.value = false
                },
                onDismissRequest = {
                    displayResetRostersDialog.value = false
                }
            )
        }

        // The event stays in state until clearEvents runs, so a pending event is rendered again on
        // every recomposition until then.
        when (val event = commishToolsEvents) {
            is CommishToolsEvent.Error -> {
                val errorDialogTitle = stringResource(R.string.error_dialog_title)
                val errorOk = stringResource(R.string.ok)
                // A null message is shown as an empty string. Both the confirm button and outside
                // dismissal clear the event, which removes the dialog.
                FantasyDialog(
                    titleText = errorDialogTitle,
                    messageText = event.message ?: "",
                    confirmText = errorOk,
                    onConfirmClicked = {
                        viewModel.clearEvents()
                    },
                    onDismissRequest = {
                        viewModel.clearEvents()
                    }
                )
            }
            is CommishToolsEvent.RostersReset -> {
                event.toast?.let { showToast(it) }
                // Keyed on Unit, so the effect launches once each time this branch enters
                // composition, and clearing the event in it takes the branch out again.
                LaunchedEffect(Unit) {
                    viewModel.clearEvents()
                }
            }
            else -> {}
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Views are destroyed here while the fragment itself may live on, so the binding is
        // released to stop references to the old view tree.
        _binding = null
    }
}
