/*
 * Shows the two-start pitchers research screen, made of a segmented controller of table fragments
 * plus progress, empty and error views driven by the view model's UI state. onCreate starts
 * collecting allPitchersUiState while the fragment is STARTED and registers the tracker as a
 * lifecycle observer. onCreateView inflates the binding and installs the adapter, whose tab count
 * depends on the view model's fantasy team. Each time the tab is shown, tracking info is sent and
 * the view model may refresh. The view model is scoped to the research_tabbed_nav_graph back stack
 * entry rather than to this fragment.
 */
package com.renvivex.sports.fantasy.ui.research.pitchers.twostart

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.databinding.FragmentTwoStartPitchersBinding
import com.renvivex.sports.fantasy.ui.advice.TrackingHostViewModel
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.TwoStartPitchersTrackingSpec
import com.renvivex.sports.fantasy.util.isNullOrDummyLeague
import com.renvivex.sports.fantasy.view.FantasyTabVisibilityListener
import com.renvivex.sports.fantasy.view.SegmentedControllerAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class TwoStartPitchersFragment : Hilt_TwoStartPitchersFragment(), FantasyTabVisibilityListener {

    private var _binding: FragmentTwoStartPitchersBinding? = null
    /**
     * Throws if read outside the span between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the parent fragment, so this fragment must be hosted as a child;
     * requireParentFragment throws otherwise.
     */
    private val hostViewModel: TrackingHostViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    val viewModel: TwoStartPitchersViewModel by hiltNavGraphViewModels(R.id.research_tabbed_nav_graph)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // STARTED is reached only after onCreateView, and collection stops before
            // onDestroyView, so binding is set whenever updateTwoStartPitchersUi runs.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.allPitchersUiState
                    .collect { uiState -> updateTwoStartPitchersUi(uiState) }
            }
        }

        // tracker is declared further down, but property initializers run at construction, before
        // onCreate, so it is already built here.
        lifecycle.addObserver(tracker)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTwoStartPitchersBinding.inflate(inflater, container, false)
        setupSegmentedController()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view hierarchy is not held while the fragment
        // lives on.
        _binding = null
    }

    private fun setupSegmentedController() {
        binding.segmentedController.adapter =
            PitchersSegmentedControllerAdapter(
                context = requireContext(),
                fragmentManager = childFragmentManager,
                fantasyTeam = viewModel.fantasyTeam
            )
    }

    companion object {
        /**
         * Adapter positions; the free-agent tab exists only when itemCount is 2.
         */
        private const val ALL_PITCHERS_INDEX = 0
        private const val FREE_AGENT_PITCHERS_INDEX = 1

        @JvmStatic
        fun newInstance(): TwoStartPitchersFragment {
            return TwoStartPitchersFragment()
        }
    }

    private class PitchersSegmentedControllerAdapter(
        val context: Context,
        fragmentManager: FragmentManager,
        val fantasyTeam: FantasyTeam?
    ) :
        SegmentedControllerAdapter(fragmentManager) {

        override fun getTitleForPosition(position: Int): String {
            when (position) {
                ALL_PITCHERS_INDEX -> return context.getString(R.string.all_players)
                FREE_AGENT_PITCHERS_INDEX -> return context.getString(R.string.free_agents)
            }
            // Any position other than 0 or 1 reaches this throw.
            throw IllegalArgumentException("Unknown position for segmented controller: $position")
        }

        override fun createFragment(position: Int): Fragment {
            when (position) {
                // Both tabs use the same table fragment class, told apart only by the position
                // passed in.
                ALL_PITCHERS_INDEX -> return TwoStartPitchersTableFragment.newInstance(position)
                FREE_AGENT_PITCHERS_INDEX -> return TwoStartPitchersTableFragment.newInstance(
                    position
                )
            }
            throw IllegalArgumentException("Unknown position for segmented controller: $position")
        }

        /**
         * A null or dummy-league team gives one tab, so only position 0 (all players) is shown; a
         * real league gives both tabs.
         */
        override val itemCount: Int
            get() = if (fantasyTeam.isNullOrDummyLeague()) {
                1
            } else {
                2
            }
    }

    private fun updateTwoStartPitchersUi(uiState: UiState<TwoStartPitchersViewData>) {
        // Exactly one of these views is visible for Loading, Success or Empty; an Error hides all
        // three and shows a dialog instead.
        binding.progress.isVisible = uiState is UiState.Loading
        binding.segmentedController.isVisible = uiState is UiState.Success
        binding.emptyContainer.isVisible = uiState is UiState.Empty
        when {
            uiState is UiState.Error -> {
                showError(uiState.errorMessage)
            }
            uiState is UiState.Empty -> {
                // The empty view's text comes from the state's message.
                binding.emptyContainer.description = uiState.msg
            }
        }
    }

    private fun showError(error: String?) {
        RedesignUtils.showDialogWithOk(
            requireContext(),
            titleResId = R.string.error_dialog_title,
            message = error
        )
    }

    /**
     * [FantasyTabVisibilityListener] methods
     */
    override fun onFragmentTabShown() {
        // Tracking is sent before the refresh request, so it uses the view model's current team
        // and preferences.
        tracker.trySendTrackingInfo()
        viewModel.forceRefreshIfNeeded()
    }

    override fun onFragmentTabHidden() {
    }

    /**
     * Builds the tracking spec and shares it with the host view model.
     */
    private val tracker = TrackingHandler(fragment = this, trackOnStart = false) {
        val spec = TwoStartPitchersTrackingSpec(
            viewModel.fantasySharedPref,
            viewModel.fantasyTeam
        )
        // The parent's view model receives the spec before it is returned, so the host holds the
        // most recently built spec.
        hostViewModel.updateTrackingSpec(spec)
        spec
    }
}
