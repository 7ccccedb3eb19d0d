/*
 * Lets the user pick the players or draft items to get in a trade, then moves on to the trade-away
 * step. It shares a TradeViewModel scoped to the trade_flow nav graph. While attached, it also
 * holds a TradeFlowViewModel owned by the modal flow host fragment, which the toolbar uses to
 * close the flow. Three view-model flows (team filter, view filter and player rows) are collected
 * while started, and each renders into the binding. Picking a filter clears the adapter and sets
 * resetScrollForTradeForScreen, so the next successful players state builds a fresh adapter and
 * resets the table scroll.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

import androidx.fragment.app.Fragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import selvimex.datatable.widget.DataTableLayoutManager
import selvimex.datatable.widget.StackedStickyHeaderBottomDecoration
import selvimex.datatable.widget.StickyHeaderInfoProvider
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentTradeForBinding
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.player.PlayerFragmentArgs
import com.renvivex.sports.fantasy.ui.player.PlayerProfileInfo
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.TradeForTrackingSpec
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.addPaddingForNavigation
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.util.findModalFlowHostFragment
import com.renvivex.sports.fantasy.util.safeNavigate
import com.renvivex.sports.fantasy.view.BetweenItemsDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class TradeForFragment : Hilt_TradeForFragment() {

    /**
     * Set only between onCreateView and onDestroyView; binding throws outside that window.
     */
    private var _binding: FragmentTradeForBinding? = null
    private val binding get() = _binding!!

    /**
     * Assigned in setupRecyclerView; updateTradeData relies on it being set before the first
     * players Success arrives.
     */
    private lateinit var dataTableLayoutManager: DataTableLayoutManager

    /**
     * Stays null if no modal flow host fragment is found, and is cleared on detach, so every use
     * goes through a safe call.
     */
    private var hostViewModel: TradeFlowViewModel? = null

    /**
     * Created lazily by updateTradeData and dropped together with the view, because it holds a
     * reference to the RecyclerView.
     */
    private var tradeAdapter: TradeAdapter? = null

    /**
     * Scoped to the nav graph rather than this fragment, so other destinations in
     * trade_flow_nav_graph see the same instance and its selections.
     */
    val viewModel: TradeViewModel by hiltNavGraphViewModels(R.id.trade_flow_nav_graph)

    val args: TradeForFragmentArgs by navArgs()

    /**
     * The spec is built by a lambda, so it reads viewModel's shared prefs and fantasyTeam when the
     * tracker asks, not when the fragment is constructed.
     */
    private val tracker = TrackingHandler(
        fragment = this,
        getTrackingSpec = {
            TradeForTrackingSpec(
                viewModel.fantasySharedPref,
                viewModel.fantasyTeam
            )
        }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Reading the delegate on the next line creates or fetches the view model from the host's
        // store at attach time.
        findModalFlowHostFragment()?.let { hostFragment ->
            val flowViewModel: TradeFlowViewModel by viewModels(ownerProducer = { hostFragment })
            hostViewModel = flowViewModel
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the host's view model so it is not kept past detach.
        hostViewModel = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collecting only while STARTED keeps every binding access inside the view's lifetime,
        // since the view exists before start and collection stops before onDestroyView.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.teamFilterUiState.collect { state ->
                    updateTeamFilterUi(state)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewFilterUiState.collect { state ->
                    updateViewsFilterUi(state)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.tradeForPlayersUiState.collect { state ->
                    updatePlayersUi(state)
                }
            }
        }
        // Adds the tracker after the collectors; it then receives this fragment's lifecycle
        // events.
        lifecycle.addObserver(tracker)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes attachToParent = false because the fragment manager attaches the returned root
        // itself.
        _binding = FragmentTradeForBinding.inflate(inflater, container, false)
        binding.appbar.addPaddingForStatusBar()
        binding.root.addPaddingForNavigation()

        setupToolbar()
        setupRecyclerView()
        // The Next button starts disabled until a players Success reports at least one selection.
        updateButton(enabled = false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the adapter before the binding so neither outlives the destroyed view.
        tradeAdapter = null
        _binding = null
    }

    private fun setupToolbar() {
        // Does nothing if no host view model was found.
        binding.toolbar.navigationClickListener = {
            hostViewModel?.close()
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            val layoutManager = DataTableLayoutManager(context, 5)
            this@TradeForFragment.dataTableLayoutManager = layoutManager
            this.layoutManager = layoutManager
            // The layout manager also supplies the sticky header info that the bottom-divider
            // decoration draws from.
            val stickyHeaderInfoProvider: StickyHeaderInfoProvider = layoutManager
            addItemDecoration(
                StackedStickyHeaderBottomDecoration(
                    context,
                    stickyHeaderInfoProvider,
                    R.drawable.divider,
                    R.dimen.data_table_sticky_header_divider_height
                )
            )
            // With no item animator, list updates are applied immediately, without item
            // animations.
            itemAnimator = null
            addItemDecoration(
                BetweenItemsDividerItemDecoration(
                    context,
                    // No divider next to spacer rows
                    shouldDraw = { position ->
                        tradeAdapter?.run {
                            // No divider is drawn on or just before a spacer row. The bounds check
                            // skips the next-row lookup for the last row. Without an adapter, no
                            // divider is drawn.
                            val isSpacerCurrent = getItemViewType(position) == TradeAdapter.TYPE_TRADE_SPACER
                            val isSpacerNext =
                                position < itemCount - 1 && getItemViewType(position + 1) == TradeAdapter.TYPE_TRADE_SPACER
                            !isSpacerCurrent && !isSpacerNext
                        } ?: false
                    }
                )
            )
        }
    }

    private fun updateButton(enabled: Boolean) {
        binding.buttonComposeView.apply {
            // Each call replaces the composition content. The composition is disposed when the
            // view tree lifecycle is destroyed, not when the view detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                updateButtonContent(enabled = enabled)
            }
        }
    }

    /**
     * Next moves on to the trade-away step once something is selected.
     */
    @Composable
    private fun updateButtonContent(enabled: Boolean) {
        // The same call passes both labels; the disabled label is shown while hasSelectedPlayer is
        // false.
        updateButtonContent(
            hasSelectedPlayer = enabled,
            stringResEnabled = R.string.team_trade_next,
            stringResDisabled = R.string.team_trade_next_disabled,
            onClick = {
                findNavController().safeNavigate(R.id.action_tradeForFragment_to_tradeAwayFragment)
            }
        )
    }

    internal fun updateTeamFilterUi(state: UiState<TeamFilterViewData?>) {
        // Success with null data changes nothing, and states other than Success and Error are
        // ignored.
        when (state) {
            is UiState.Success -> {
                state.data?.let { data ->
                    updateTeamsFilter(data)
                }
            }

            is UiState.Error -> showError(state.errorMessage)
            else -> {}
        }
    }

    internal fun updateViewsFilterUi(state: UiState<ViewFilterViewData?>) {
        when (state) {
            is UiState.Success -> {
                state.data?.let { data ->
                    updateViewsFilter(data)
                }
            }

            is UiState.Error -> showError(state.errorMessage)
            else -> {}
        }
    }

    private fun updateTeamsFilter(data: TeamFilterViewData) {
        // In label mode the dropdown is hidden and the label shows the text of the item at
        // selectedFilterIndex.
        if (data.showAsLabel) {
            binding.teamFilter.visibility = View.GONE
            binding.teamLabel.visibility = View.VISIBLE
            data.filterItems[data.selectedFilterIndex].let {
                binding.teamLabel.text = it.label
            }
        } else {
            binding.teamLabel.visibility = View.GONE
            binding.teamFilter.run {
                visibility = View.VISIBLE
                items = data.filterItems
                // Detaching the adapter makes the next players Success build a new one, and the
                // flag makes it reset scroll too.
                onItemSelected = { index, filterItem ->
                    binding.recyclerView.adapter = null
                    viewModel.updateSelectedTeam(filterItem, index)
                    viewModel.resetScrollForTradeForScreen = true
                }
                // Falls back to the first item when the stored index is out of range: with 3
                // items, an index of 5 or -1 selects 0. notifyObservers = false is passed when
                // reapplying the view model's selection.
                selectItemAtIndex(
                    if (data.selectedFilterIndex >= 0 && data.selectedFilterIndex < data.filterItems.size) {
                        data.selectedFilterIndex
                    } else {
                        0
                    },
                    notifyObservers = false
                )
            }
        }
    }

    private fun updateViewsFilter(data: ViewFilterViewData) {
        binding.viewsFilter.run {
            sections = data.filterSections
            menuWidth = data.menuWidth
            // Same reset as the team filter, but the selection is recorded against
            // TradeStep.TRADE_FOR with its section index.
            onItemSelected = {
                    fragmentSection: Int,
                    index: Int,
                    filterItem,
                ->
                binding.recyclerView.adapter = null
                viewModel.updateSelectedView(
                    filterItem,
                    fragmentSection,
                    index,
                    TradeStep.TRADE_FOR
                )
                viewModel.resetScrollForTradeForScreen = true
            }
            select(
                data.selectedSectionIndex,
                data.selectedItemIndex,
                notifyObservers = false
            )
        }
    }

    internal fun updatePlayersUi(state: UiState<TradePlayersViewData?>) {
        // The spinner and the list are shown in opposite states: only the spinner while Loading,
        // otherwise only the list.
        binding.progress.visibility =
            if (state is UiState.Loading) View.VISIBLE else View.GONE
        binding.recyclerView.visibility =
            if (state !is UiState.Loading) View.VISIBLE else View.GONE
        when (state) {
            is UiState.Success -> {
                state.data?.let { data ->
                    updateTradeData(data.rows, data.columnInfo, data.lineupPoint)
                    // With selectedCount 0 the button is disabled; with 1 or more it is enabled
                    // and navigates on click.
                    updateButton(enabled = data.selectedCount > 0)
                }
            }

            is UiState.Error -> showError(state.errorMessage)
            is UiState.Loading -> updateButton(enabled = false)
            else -> {}
        }
    }

    private fun updateTradeData(
        tradeItems: List<TradeViewItem>,
        columnInfo: List<TradeColumnInfo>,
        point: String?,
    ) {
        // The adapter is null on first load and after any filter change cleared it, so a fresh one
        // is attached here.
        if (binding.recyclerView.adapter == null) {
            tradeAdapter = getNewTradeAdapter()
            binding.recyclerView.adapter = tradeAdapter
        }
        // The reset runs once per filter change, because the flag is cleared right after scrolling
        // back.
        if (viewModel.resetScrollForTradeForScreen) {
            dataTableLayoutManager.resetScroll()
            viewModel.resetScrollForTradeForScreen = false
        }
        // Passes resetPlayerRows = false on every update, along with the team's sport, which is
        // null when there is no fantasy team.
        tradeAdapter?.updateList(
            tradeItems,
            viewModel.fantasyTeam?.sport,
            point,
            columnInfo,
            resetPlayerRows = false
        )
    }

    private fun getNewTradeAdapter(): TradeAdapter {
        return TradeAdapter(
            callbacks = object : TradeAdapterCallbacks {
                // Selection toggles go to the view model, while a row click opens the player
                // profile.
                override fun onPlayerSelected(playerRow: TradeViewItem.TradePlayerRow) {
                    viewModel.handleTradeForPlayerSelected(playerRow.rosterPlayer)
                }

                override fun onDraftItemSelected(draftItem: TradeViewItem.TradeDraftItem) {
                    viewModel.handleTradeForDraftItemSelected(draftItem)
                }

                override fun onPlayerClicked(playerRow: TradeViewItem.TradePlayerRow) {
                    // Rows whose roster player has no player id are not clickable; the call just
                    // returns.
                    playerRow.rosterPlayer.player?.id ?: return
                    findNavController().safeNavigate(
                        R.id.action_showPlayerFragment, PlayerFragmentArgs(
                            playerInfo = PlayerProfileInfo.buildPlayerProfileInfo(playerRow.rosterPlayer),
                            showActionIcons = false
                        ).toBundle()
                    )
                }
            },
            tradeStep = TradeStep.TRADE_FOR,
            recyclerView = binding.recyclerView
        )
    }

    /**
     * The message may be null; it is passed to the dialog as is.
     */
    private fun showError(errorMessage: String?) {
        RedesignUtils.showDialogWithOk(
            context = requireContext(),
            titleResId = R.string.error_dialog_title,
            message = errorMessage
        )
    }
}
