/*
 * Lets the user edit and send a welcome-back message, backed by a view model shared across the
 * teams-and-managers navigation graph. onCreate starts two collectors that run only while the
 * fragment is started. One passes UI state to updateUiState, which toggles the progress indicator,
 * the send action and error dialogs. The other passes events to handleEvent, which navigates back
 * once the message is reported sent. The toolbar menu calls sendMessage, which hands the current
 * input text to the view model.
 */
package com.renvivex.sports.fantasy.ui.teamsandmanagers.welcome

import androidx.fragment.app.Fragment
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
import androidx.navigation.fragment.findNavController
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentWelcomeBackBinding
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.teamsandmanagers.TeamsAndManagersEvent
import com.renvivex.sports.fantasy.ui.teamsandmanagers.TeamsAndManagersViewModel
import com.renvivex.sports.fantasy.util.FantasyViewUtils
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.WelcomeBackTrackingSpec
import com.renvivex.sports.fantasy.util.addMarginForKeyboard
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class WelcomeBackFragment : Hilt_WelcomeBackFragment() {

    /**
     * Nullable backing field; the getter throws if it is read before onCreateView assigns it.
     */
    private var _binding: FragmentWelcomeBackBinding? = null
    private val binding
        get() = _binding!!

    /**
     * Scoped to the navigation graph, so fragments in the same graph share this instance and its
     * state.
     */
    val viewModel: TeamsAndManagersViewModel by hiltNavGraphViewModels(R.id.teams_and_managers_nav_graph)
    /**
     * The spec comes from a lambda that reads the view model's preferences and team each time it
     * is called.
     */
    private val tracker = TrackingHandler(this) {
        WelcomeBackTrackingSpec(viewModel.fantasySharedPref, viewModel.fantasyTeam)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Collection stops when the fragment drops below STARTED and restarts on the next
            // start, so state reaches the binding only while the view exists and is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.welcomeBackUiState.collect {
                    updateUiState(it)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.teamsAndManagersEvents.collect {
                    handleEvent(it)
                }
            }
        }
        // Registered as an observer so the tracker follows this fragment's lifecycle.
        lifecycle.addObserver(tracker)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWelcomeBackBinding.inflate(inflater, container, false)
        binding.appbar.addPaddingForStatusBar()
        binding.scrollView.addMarginForKeyboard()
        setupToolbar()
        // Tapping the area below the text focuses the input, puts the cursor at the end (position
        // 0 when the text is null) and opens the keyboard.
        binding.underTextArea.setOnClickListener {
            with(binding.messageInput) {
                requestFocus()
                setSelection(text?.length ?: 0)
                FantasyViewUtils.showKeyboard(binding.messageInput)
            }
        }
        return binding.root
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbar
        toolbar.setNavigationClickListener {
            toolbar.findNavController().navigateUp()
        }
        // Any menu item sends the message; returning true marks the click as handled.
        toolbar.setMenuItemClickListener {
            sendMessage()
            true
        }
    }

    private fun sendMessage() {
        val message = binding.messageInput.text.toString()
        viewModel.sendWelcomeBackMessage(message)
    }

    internal fun updateUiState(uiState: UiState<WelcomeBackViewData>) {
        val isLoading = uiState is UiState.Loading
        binding.progress.isVisible = isLoading
        when (uiState) {
            is UiState.Loading -> {
                binding.progress.isVisible = true
                // Sending stays disabled while loading and is re-enabled on success or error, so
                // the user can act again.
                setSendButtonEnabled(false)
            }
            is UiState.Success -> {
                binding.progress.isVisible = false
                // Replaces whatever is in the input with the default message; null data leaves the
                // input empty.
                binding.messageInput.setText(uiState.data?.defaultMessage)
                setSendButtonEnabled(true)
            }
            is UiState.Error -> {
                binding.progress.isVisible = false
                setSendButtonEnabled(true)

                // Errors appear as a dialog that shows the state's message under a fixed title.
                RedesignUtils.showDialogWithOk(
                    requireContext(),
                    titleResId = R.string.error_dialog_title,
                    message = uiState.errorMessage
                )
            }
            else -> {
                // do nothing
            }
        }
    }

    private fun setSendButtonEnabled(enabled: Boolean) {
        // Every toolbar menu item is toggled, not only the send item.
        binding.toolbar.getMenuItems().forEach {
            it.isEnabled = enabled
        }
    }

    internal fun handleEvent(event: TeamsAndManagersEvent) {
        when (event) {
            is TeamsAndManagersEvent.WelcomeBackSentEvent -> {
                // Only the sent event closes this screen; other events from the shared view model
                // are ignored here.
                findNavController().navigateUp()
            }
            else -> {
                // do nothing
            }
        }
    }

    companion object {

        /**
         * Lets Java callers use newInstance without going through Companion.
         */
        @JvmStatic
        fun newInstance() = WelcomeBackFragment()
    }
}
