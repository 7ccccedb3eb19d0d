/*
 * Full-screen page describing the draft formats, shown as a FantasyDialogFragment at Form size on
 * tablets. It has no model of its own: it reads the DraftSettingsViewModel owned by the hosting
 * EditDraftSettingsFlowHostFragment and observes its UI state while started, toggling a progress
 * indicator and popping an OK error dialog when the settings result failed or came back empty. A
 * TrackingHandler attached to the lifecycle builds its tracking spec from the same shared view
 * model.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.renvivex.sports.fantasy.databinding.FragmentDraftSettingsFormatDescriptionsBinding
import com.renvivex.sports.fantasy.ui.FantasyDialogFragment
import com.renvivex.sports.fantasy.ui.TabletDialogSize
import com.renvivex.sports.fantasy.util.DraftFormatDescriptionsTrackingSpec
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.addPaddingForNavigation
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.util.findModalFlowHostFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import com.renvivex.sports.fantasy.R

@AndroidEntryPoint(FantasyDialogFragment::class)
class DraftSettingsFormatDescriptionsFragment : Hilt_DraftSettingsFormatDescriptionsFragment() {
    private var _binding: FragmentDraftSettingsFormatDescriptionsBinding? = null
    private val binding get() = _binding!!

    /**
     * Resolved on every access rather than cached; the cast throws ClassCastException if the modal
     * flow host is not an EditDraftSettingsFlowHostFragment.
     */
    @VisibleForTesting
    internal val draftSettingsViewModel: DraftSettingsViewModel
        get() {
            val hostingFragment =
                findModalFlowHostFragment() as EditDraftSettingsFlowHostFragment
            return hostingFragment.draftSettingsViewModel
        }

    override val tabletDialogSize: TabletDialogSize = TabletDialogSize.Form
    /**
     * The spec is built by a lambda, so the view model is only looked up when the tracker asks for
     * it, not when this field is created.
     */
    private val tracker = TrackingHandler(this, getTrackingSpec = {
        DraftFormatDescriptionsTrackingSpec(
            fantasySharedPref = draftSettingsViewModel.fantasySharedPref,
            fantasyTeam = draftSettingsViewModel.fantasyTeam
        )
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Collection runs only while at least STARTED; since onStart follows onCreateView and
            // stopping precedes onDestroyView, the binding is set whenever
            // updateDraftSettingsUiState is called from here.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                draftSettingsViewModel.draftSettingsUiState.collect {
                    updateDraftSettingsUiState(it)
                }
            }
        }

        // The tracker receives this fragment's lifecycle events from here on.
        lifecycle.addObserver(tracker)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDraftSettingsFormatDescriptionsBinding.inflate(
            inflater, container, false
        )
        binding.appbar.addPaddingForStatusBar()
        binding.content.addPaddingForNavigation()
        // Turning off clipping lets content draw into the navigation padding added above instead
        // of being cut off at it.
        binding.content.clipToPadding = false
        setupToolbar()
        return binding.root
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationClickListener {
            navigateUp()
        }
    }

    @VisibleForTesting
    internal fun updateDraftSettingsUiState(state: DraftSettingsUiState) {
        // loading is compared with true so a null value hides the progress indicator.
        binding.progress.isVisible = state.loading == true
        // Show an error when the draft settings request failed or returned no data
        state.draftSettingsData?.takeIf { !(it.isSuccessful && it.hasData()) }?.let { result ->
            RedesignUtils.showDialogWithOk(
                context = requireContext(),
                titleResId = R.string.error_dialog_title,
                message = result.errorMessage
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Release the views so the binding getter is not used against a destroyed layout.
        _binding = null
    }
}
