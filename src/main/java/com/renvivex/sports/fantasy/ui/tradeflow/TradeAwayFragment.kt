/*
 * Shows the "trade away" step of a trade flow as a data table of roster rows, with a view filter
 * above it and a Next button that leads to the review step. The fragment shares a TradeViewModel
 * scoped to trade_flow_nav_graph, so selections and scroll-reset flags outlive this screen. It
 * also fetches a TradeFlowViewModel from the modal host fragment, used only to close the flow. Two
 * view-model flows, collected while STARTED, drive updateViewsFilterUi and updatePlayersUi. Row
 * callbacks send taps back to the view model, which emits new state and closes the loop.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

import androidx.fragment.app.Fragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController

import selvimex.datatable.widget.DataTableLayoutManager
import selvimex.datatable.widget.StackedStickyHeaderBottomDecoration

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentTradeAwayBinding
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.player.PlayerFragmentArgs
import com.renvivex.sports.fantasy.ui.player.PlayerProfileInfo
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.TradeAwayTrackingSpec
import com.renvivex.sports.fantasy.util.addPaddingForNavigation
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.util.findModalFlowHostFragment
import com.renvivex.sports.fantasy.util.safeNavigate
import com.renvivex.sports.fantasy.view.BetweenItemsDividerItemDecoration

import dagger.hilt.android.AndroidEntryPoint

import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch

/**
 * The two-argument form of AndroidEntryPoint makes the generated Hilt_TradeAwayFragment the real
 * superclass, and that class performs the injection.
 */
@AndroidEntryPoint(Fragment::class)
class TradeAwayFragment : Hilt_TradeAwayFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding: FragmentTradeAwayBinding? = null
    private val binding get() = _binding!!
    /**
     * Recreated on every onCreateView by setupRecyclerView, so it always belongs to the current
     * RecyclerView.
     */
    private lateinit var dataTableLayoutManager: DataTableLayoutManager
    /**
     * Stays set after the filter clears the RecyclerView's adapter, so the divider predicate can
     * keep reading it until updateTradeData swaps in a new one.
     */
    private var tradeAdapter: TradeAdapter? = null

    /**
     * Scoped to the nav graph's back-stack entry, so any destination using the same graph scope
     * gets this same instance.
     */
    val viewModel: TradeViewModel by hiltNavGraphViewModels(R.id.trade_flow_nav_graph)
    /**
     * Null when no modal host fragment is found, and again after onDetach.
     */
    private var hostViewModel: TradeFlowViewModel? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The TradeFlowViewModel is created in the host's ViewModelStore, so this is the host's
        // own instance rather than a new one per fragment. The host's default factory and extras
        // are used when it offers them; otherwise this fragment's factory with empty extras is
        // used. Calling .value forces creation now instead of on first use.
        val host = findModalFlowHostFragment()
        hostViewModel = host?.let {
            val modalOwner = { it }
            val modalViewModelStoreOwner = lazy(LazyThreadSafetyMode.NONE) { modalOwner() }

            createViewModelLazy(
                TradeFlowViewModel::class,
                { modalViewModelStoreOwner.value.viewModelStore },
                {
                    (modalViewModelStoreOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                        ?: CreationExtras.Empty
                },
                {
                    (modalViewModelStoreOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                        ?: this@TradeAwayFragment.defaultViewModelProviderFactory
                }
            ).value
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Releasing the reference means a close tap after detach is a no-op through the safe call.
        hostViewModel = null
    }

    /**
     * The spec is passed as a lambda, so viewModel is not touched while the fragment is being
     * constructed.
     */
    private val tracker = TrackingHandler(this) {
        TradeAwayTrackingSpec(viewModel.fantasySharedPref, viewModel.fantasyTeam)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each flow needs its own coroutine because collect suspends indefinitely.
        // repeatOnLifecycle cancels collection below STARTED and restarts it on each start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewFilterUiState.collect {
                    updateViewsFilterUi(it)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.tradeAwayPlayersUiState.collect {
                    updatePlayersUi(it)
                }
            }
        }
        // Set up lifecycle observer for analytics
        lifecycle.addObserver(tracker)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTradeAwayBinding.inflate(inflater, container, false)
        binding.appbar.addPaddingForStatusBar()
        binding.root.addPaddingForNavigation()

        setupToolbar()
        setupRecyclerView()
        // The button starts disabled until player data reports a selection.
        updateButton(hasSelectedPlayer = false)

        return binding.root
    }

    override fun onDestroyView() {
        // Detaching the adapter and layout manager first stops the RecyclerView from holding
        // references to them once the view is gone. The adapter captured this view's RecyclerView.
        binding.recyclerView.adapter = null
        binding.recyclerView.layoutManager = null
        tradeAdapter = null
        _binding = null
        super.onDestroyView()
    }

    private fun setupToolbar() {
        binding.toolbar.navigationClickListener = {
            hostViewModel?.close()
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            // The layout manager must exist before the sticky-header decoration, because that
            // decoration reads header positions from it.
            dataTableLayoutManager =
                DataTableLayoutManager(context = context, preloadExtraViewCount = 5)
                    .also { layoutManager = it }

            addItemDecoration(
                StackedStickyHeaderBottomDecoration(
                    context = context,
                    stickyHeaderInfoProvider = dataTableLayoutManager,
                    drawableResId = R.drawable.divider,
                    drawableHeightResId = R.dimen.data_table_sticky_header_divider_height
                )
            )

            itemAnimator = null

            // The predicate decides whether a divider is drawn under row targetPos. For rows
            // [player, spacer, player], row 0 gets false because the next row is a spacer. Row 1
            // gets false because it is a spacer. Row 2 gets true because it is the last row and
            // not a spacer. With no adapter it always returns false.
            addItemDecoration(
                BetweenItemsDividerItemDecoration(
                    context
                ) { targetPos ->
                    tradeAdapter?.let {
                        // Rows of view type TYPE_TRADE_SPACER get no divider, neither below
                        // themselves nor below the row just above them.
                        val isSpacerCurrent =
                            it.getItemViewType(targetPos) == TradeAdapter.TYPE_TRADE_SPACER

                        val isSpacerNext =
                            if (targetPos < it.itemCount - 1) {
                                // The last row has no next row, so it counts as "not a spacer" for
                                // this check.
                                it.getItemViewType(targetPos + 1) == TradeAdapter.TYPE_TRADE_SPACER
                            } else {
                                false
                            }

                        !isSpacerCurrent && !isSpacerNext // Add divider if neither current nor next
                    } ?: false
                }
            )
        }
    }

    private fun updateButton(hasSelectedPlayer: Boolean) {
        with(binding) {
            buttonComposeView.apply {
                // Each call replaces the composition, so the button reflects only the latest
                // hasSelectedPlayer. The composition is disposed when the view tree's lifecycle is
                // destroyed.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    updateButtonContent(
                        hasSelectedPlayer = hasSelectedPlayer,
                        stringResEnabled = R.string.team_trade_next,
                        stringResDisabled = R.string.team_trade_next_disabled,
                        onClick = {
                            findNavController().navigate(R.id.action_tradeAwayFragment_to_tradeReviewFragment)
                        }
                    )
                }
            }
        }
    }

    internal fun updateViewsFilterUi(viewFilterUiState: UiState<ViewFilterViewData>) {
        // A Success with null data is ignored, Error opens a dialog, and Loading or any other
        // state leaves the filter unchanged.
        when (viewFilterUiState) {
            is UiState.Success -> {
                viewFilterUiState.data?.also(::updateViewsFilter)
            }

            is UiState.Error -> showError(viewFilterUiState.errorMessage)
            else -> Unit
        }
    }

    private fun updateViewsFilter(viewFilterViewData: ViewFilterViewData) {
        binding.viewsFilter.apply {
            sections = viewFilterViewData.filterSections
            menuWidth = viewFilterViewData.menuWidth

            // Clearing the adapter makes the next updateTradeData build a fresh one. Both reset
            // flags are set so this screen and the trade-for screen each scroll back to the top on
            // their next data.
            onItemSelected = { sectionIndex, itemIndex, filterItem ->
                binding.recyclerView.adapter = null // reset adapter to remove all items
                viewModel.updateSelectedView(filterItem, sectionIndex, itemIndex, TradeStep.TRADE_AWAY)
                viewModel.resetScrollForTradeForScreen = true
                viewModel.resetScrollForTradeAwayScreen = true
            }

            // notifyObservers = false restores the stored selection without calling
            // updateSelectedView again, which would otherwise loop.
            select(
                viewFilterViewData.selectedSectionIndex,
                viewFilterViewData.selectedItemIndex,
                notifyObservers = false
            )
        }
    }


    internal fun updatePlayersUi(playerUiState: UiState<TradePlayersViewData>) {
        // Loading shows the spinner and hides the list. Every other state, errors included, shows
        // the list.
        binding.progress.visibility = if (playerUiState is UiState.Loading) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (playerUiState is UiState.Loading) View.GONE else View.VISIBLE

        when (playerUiState) {
            is UiState.Success -> {
                playerUiState.data?.also { tradePlayersVD ->
                    updateTradeData(
                        tradeItems = tradePlayersVD.rows,
                        columnInfo = tradePlayersVD.columnInfo,
                        point = tradePlayersVD.lineupPoint
                    )

                    // For example, a selectedCount of 0 gives the disabled label, and 2 gives the
                    // enabled Next label.
                    updateButton(hasSelectedPlayer = tradePlayersVD.selectedCount > 0)
                }
            }

            is UiState.Error -> {
                showError(playerUiState.errorMessage)
            }

            is UiState.Loading -> {
                // Any selection from earlier data is treated as stale until the new rows arrive.
                updateButton(hasSelectedPlayer = false)
            }

            else -> Unit
        }
    }

    private fun updateTradeData(
        tradeItems: List<TradeViewItem>,
        columnInfo: List<TradeColumnInfo>,
        point: String?
    ) {
        // A new adapter is built only on the first data after view creation or after a filter
        // change cleared it. Ordinary updates reuse the existing adapter.
        if (binding.recyclerView.adapter == null) {
            tradeAdapter = newTradeAdapter
            binding.recyclerView.adapter = tradeAdapter
        }

        // The flag is consumed once, so only the first data after a filter change scrolls to the
        // top. Later updates, such as selecting players, keep the scroll position.
        if (viewModel.resetScrollForTradeAwayScreen) {
            dataTableLayoutManager.resetScroll()
            viewModel.resetScrollForTradeAwayScreen = false
        }

        tradeAdapter?.updateList(
            tradeItems,
            viewModel.fantasyTeam?.sport,
            point,
            columnInfo,
            resetPlayerRows = false
        )
    }

    /**
     * Every read of this getter builds a new TradeAdapter bound to the current
     * binding.recyclerView, so it is read only when a replacement is needed.
     */
    private val newTradeAdapter: TradeAdapter
        get() = TradeAdapter(
            object : TradeAdapterCallbacks {
                override fun onPlayerClicked(playerRow: TradeViewItem.TradePlayerRow) {
                    // Rows whose player has no id ignore the tap. The profile opens without action
                    // icons.
                    playerRow.rosterPlayer.player?.id?.also {
                        findNavController().safeNavigate(
                            resId = R.id.action_showPlayerFragment,
                            args = PlayerFragmentArgs(
                                PlayerProfileInfo.buildPlayerProfileInfo(playerRow.rosterPlayer),
                                showActionIcons = false
                            ).toBundle()
                        )
                    }
                }

                override fun onPlayerSelected(playerRow: TradeViewItem.TradePlayerRow) {
                    // The list is not changed here; it refreshes when the view model emits a new
                    // tradeAwayPlayersUiState.
                    viewModel.handleTradeAwayPlayerSelected(playerRow.rosterPlayer)
                }

                override fun onDraftItemSelected(draftItem: TradeViewItem.TradeDraftItem) {
                    viewModel.handleTradeAwayDraftItemSelected(draftItem)
                }
            },
            TradeStep.TRADE_AWAY,
            recyclerView = binding.recyclerView
        )

    private fun showError(error: String?) {
        // requireContext throws if the fragment is no longer attached when an error arrives.
        RedesignUtils.showDialogWithOk(
            requireContext(), titleResId = R.string.error_dialog_title, message = error
        )
    }
}
