/*
 * Shows a commissioner a screen of pending add/drops, with a Compose list and a toolbar save
 * button, as a Hilt-injected fragment built on FantasyDialogFragment. The Compose screen and the
 * toolbar share one view model: pressing save calls it, and the fragment collects two of its flows
 * while started. Save button state sets the button's enabled and loading look. Decision events
 * either show an error dialog or navigate back on success.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop.commishreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.databinding.FragmentCommishReviewPendingAddDropsBinding
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.ui.FantasyDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Shows the user a view with a list of pending add / drops for commissioner review.
 */
@AndroidEntryPoint(FantasyDialogFragment::class)
class CommishReviewAddDropsFragment : Hilt_CommishReviewAddDropsFragment() {

    private var _binding: FragmentCommishReviewPendingAddDropsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since the backing field is null
     * then.
     */
    private val binding get() = _binding!!

    val viewModel: CommishReviewAddDropViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCommishReviewPendingAddDropsBinding.inflate(inflater, container, false)

        // Pads the app bar by the status bar height so the toolbar is not drawn under it.
        binding.appbar.addPaddingForStatusBar()

        setupToolbar()
        setupContent()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the destroyed view hierarchy; any later binding access throws instead of touching
        // stale views.
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Collection stops when the fragment falls below STARTED and restarts on each start, so
        // updates that use the binding only run while the view exists.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.saveButtonUiState.collect {
                    updateSaveButton(it)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.decisionedAddDropEvent.collect {
                    handleEvent(it)
                }
            }
        }
    }

    private fun setupToolbar() {
        val title = getString(R.string.title_commish_review_pending_add_drops)

        binding.toolbar.apply {
            setTitle(title)
            setNavigationClickListener { navigateUp() }
            // Save results come back through decisionedAddDropEvent, handled in handleEvent.
            setTextButtonOnClickListener { viewModel.handleSave() }
        }
    }

    private fun setupContent() {
        binding.composeView.apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to
            // window detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FantasyTheme {
                    // The screen reports its own errors through the same OK dialog used for save
                    // failures.
                    CommishReviewAddDropsScreen(
                        viewModel,
                        { errorMessage: String? -> showError(errorMessage) },
                    )
                }
            }
        }
    }

    private fun updateSaveButton(saveButtonUiState: UiState<Boolean>) {
        binding.toolbar.apply {
            setShowTextButtonLoading(saveButtonUiState is UiState.Loading)

            // For example, Waiting with data true enables the button without a spinner, and
            // Waiting with null data disables it. Loading keeps the button enabled while the
            // spinner shows, and every other state disables it.
            setTextButtonIsEnabled(
                when (saveButtonUiState) {
                    is UiState.Waiting -> saveButtonUiState.data ?: false
                    is UiState.Loading -> true
                    else -> false
                }
            )
        }
    }

    private fun handleEvent(decisionedAddDropEvent: DecisionedAddDropEvent) {
        when (decisionedAddDropEvent) {
            is DecisionedAddDropEvent.DecisionedAddDropError -> {
                showError(decisionedAddDropEvent.message)
            }
            is DecisionedAddDropEvent.DecisionedAddDropSuccess -> {
                // A successful decision closes this screen by popping back to the previous
                // destination.
                findNavController().navigateUp()
            }
        }
    }

    private fun showError(error: String?) {
        // A null message is passed to the dialog unchanged.
        RedesignUtils.showDialogWithOk(
            context = requireContext(),
            titleResId = R.string.error_dialog_title,
            message = error
        )
    }

    companion object {
        @JvmStatic
        fun newInstance() = CommishReviewAddDropsFragment()
    }
}
