/*
 * Shows a league's draft results: a toolbar, a progress indicator, a tabbed data table, an
 * empty-state view and an optional filter dropdown. In onCreate it starts two collectors on
 * DraftResultsViewModel, one for the filter state and one for the results state, and each maps a
 * UiState onto view visibility and content. Choosing a filter in the popup goes back to the view
 * model through updateDraftResultsFilter, which is expected to emit new states to these
 * collectors. The binding exists only between onCreateView and onDestroyView. The restoringState
 * flag is set in onViewStateRestored and read in onCreateAnimation.
 */
package com.renvivex.sports.fantasy.ui.league.draftresults

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentDraftResultsBinding
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.util.Logger
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.view.filters.DropdownFilterMenuWidth
import com.renvivex.sports.fantasy.view.filters.FilterPopupWindow
import com.renvivex.sports.fantasy.view.filters.FilterUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/** Fragment for draft results. */
@AndroidEntryPoint(Fragment::class)
class DraftResultsFragment : Hilt_DraftResultsFragment() {
    val viewModel: DraftResultsViewModel by viewModels()
    private var _binding: FragmentDraftResultsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so binding may only be touched
     * while the view exists.
     */
    private val binding get() = _binding!!
    /**
     * Kept so a popup still on screen can be dismissed before the next one replaces it.
     */
    private var popup: FilterPopupWindow? = null

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // Collection runs only between onStart and onStop, which come after onCreateView, so
            // the binding is set whenever these handlers run.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.draftResultsFilterUiState.collect {
                    updateDraftResultsFilterUi(it)
                }
            }
        }

        // Both collectors write binding.progress, so its visibility follows whichever state
        // arrived most recently.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.draftResultsUiState.collect {
                    updateDraftResultsUi(it)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentDraftResultsBinding.inflate(inflater, container, false)
        binding.appbar.addPaddingForStatusBar()
        setupToolbar()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy while the fragment instance itself may stay alive.
        _binding = null
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            title = getString(R.string.draft_results)
            setNavigationClickListener {
                findNavController().navigateUp()
            }
        }
    }

    private fun updateDraftResultsFilter(viewData: DraftResultsFilterViewData) {
        // A null label simply clears the subtitle.
        binding.toolbar.subtitle = viewData.selectedFilterDisplayLabel

        // Show filters when there are multiple filters
        if (viewData.filters.size > 1) {
            binding.filter.visibility = View.VISIBLE
        } else {
            binding.filter.visibility = View.GONE
        }

        // The listener is replaced on every filter emission, so each popup is built from the
        // latest filter list and selected index.
        binding.filter.setOnClickListener {
            // Dismiss a popup that is still showing before creating a new one
            if (popup?.isShowing == true) {
                popup?.dismiss()
            }

            // Horizontal shift that keeps the medium-width menu at least MIN_EDGE_OFFSET_DPS from
            // the screen edge.
            val offset = FilterUtils.getHorizontalOffset(
                requireContext(),
                binding.filter,
                MIN_EDGE_OFFSET_DPS,
                DropdownFilterMenuWidth.MEDIUM,
            )

            // The popup only reports the chosen position and item. The view model decides the new
            // selection, and it comes back here through a later filter state.
            popup = FilterPopupWindow(
                binding.root.context,
                items = viewData.filters,
                popupWidthDps = DropdownFilterMenuWidth.MEDIUM.dpsValue,
                onItemSelected = { position: Int, item ->
                    viewModel.updateDraftResultsFilter(position, item)
                },
                onDismiss = {
                    Logger.d("dismissed")
                },
                selectedItemIndex = viewData.selectedFilterIndex,
            ).apply {
                // The dropdown is drawn over the filter view instead of below it.
                setOverlapAnchor(true)
            }

            // Only a horizontal offset is applied; the vertical offset is zero.
            popup?.showAsDropDown(binding.filter, offset, 0)
        }
    }

    private fun updateDraftResultsFilterUi(uiState: UiState<DraftResultsFilterViewData>) {
        binding.progress.visibility = if (uiState is UiState.Loading) View.VISIBLE else View.GONE

        when (uiState) {
            is UiState.Success<DraftResultsFilterViewData> -> {
                // A Success with null data leaves the filter UI as it was.
                uiState.data?.let { updateDraftResultsFilter(it) }
            }
            is UiState.Error -> {
                showError(uiState.errorMessage)
            }
            else -> {}
        }
    }

    private fun updateDraftResultsUi(uiState: UiState<DraftResultsViewData>) {
        binding.progress.visibility = if (uiState is UiState.Loading) View.VISIBLE else View.GONE

        // Only one of the table and empty view can be visible. Loading or Error hides both.
        binding.tabbedDataTableView.visibility = if (uiState is UiState.Success) View.VISIBLE else View.GONE

        binding.emptyContainer.visibility = if (uiState is UiState.Empty) View.VISIBLE else View.GONE

        when (uiState) {
            is UiState.Success -> {
                val viewData = uiState.data
                val tabbedDataTable = viewData?.tabbedDataTable

                if (tabbedDataTable != null) {
                    binding.tabbedDataTableView.setData(tabbedDataTable, childFragmentManager)
                    // The divider is shown when there is one tab or none. With two or more tabs it
                    // is hidden, presumably because the tab strip already separates the toolbar.
                    binding.toolbarDivider.isVisible =
                        binding.tabbedDataTableView.tabCount <= 1
                }
            }
            is UiState.Error -> {
                showError(uiState.errorMessage)
            }
            is UiState.Empty -> {
                // A null message keeps whatever description the empty view already shows.
                uiState.msg?.let {
                    binding.emptyContainer.setDescription(it)
                }
            }
            else -> {}
        }
    }

    private fun showError(error: String?) {
        // Used for errors from both state streams. A null message is passed through unchanged.
        RedesignUtils.showDialogWithOk(
            requireContext(),
            titleResId = R.string.error_dialog_title,
            message = error,
        )
    }

    /**
     * False on a fresh creation. It becomes true only when a saved-state bundle was present.
     */
    private var restoringState = false

    @Override
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Read by onCreateAnimation() to skip the enter animation when state is restored
        restoringState = savedInstanceState != null
    }

    // Uses an empty enter animation when the view is restored from saved state
    @Override
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Exit animations and fresh entries use the default. A restored entry, such as after a
        // configuration change, loads the empty animation instead so the content does not animate
        // in again.
        return if (enter && restoringState) {
            AnimationUtils.loadAnimation(
                requireContext(),
                R.anim.empty_amin,
            )
        } else {
            super.onCreateAnimation(transit, enter, nextAnim)
        }
    }

    companion object {
        /**
         * Minimum distance, in dp, between the filter popup and the screen edge, passed to
         * FilterUtils.getHorizontalOffset.
         */
        const val MIN_EDGE_OFFSET_DPS = 8f
    }
}
