/*
 * Shows a pending trade for review in a full-screen dialog fragment: a player table, a view filter
 * and Compose decision buttons. Three UI-state flows from the view model are collected while the
 * fragment is started. Each flow drives its own handler, and each handler writes into the view
 * binding. User actions go back to the view model: a filter choice through
 * updateSelectedTradeReviewView, and a confirmed decision through decisionMade. A successful
 * decision then either starts the reject-and-counter flow, or shows a toast and leaves the screen.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker.pending

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import selvimex.datatable.widget.DataTableLayoutManager
import selvimex.datatable.widget.StackedStickyHeaderBottomDecoration
import com.renvivex.sports.fantasy.LoggedInNavGraphDirections
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentReviewPendingTradeBinding
import com.renvivex.sports.fantasy.ui.FantasyDialogFragment
import com.renvivex.sports.fantasy.ui.TabletDialogSize
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.player.PlayerFragmentArgs
import com.renvivex.sports.fantasy.ui.player.PlayerProfileInfo
import com.renvivex.sports.fantasy.ui.tradeflow.DecisionType
import com.renvivex.sports.fantasy.ui.tradeflow.LoadingDecisionType
import com.renvivex.sports.fantasy.ui.tradeflow.TradeAdapter
import com.renvivex.sports.fantasy.ui.tradeflow.TradeAdapterCallbacks
import com.renvivex.sports.fantasy.ui.tradeflow.TradeColumnInfo
import com.renvivex.sports.fantasy.ui.tradeflow.TradeDecisionViewData
import com.renvivex.sports.fantasy.ui.tradeflow.TradePlayersViewData
import com.renvivex.sports.fantasy.ui.tradeflow.TradeStep
import com.renvivex.sports.fantasy.ui.tradeflow.TradeViewItem
import com.renvivex.sports.fantasy.ui.tradeflow.ViewFilterViewData
import com.renvivex.sports.fantasy.util.PendingTradeReviewTrackingSpec
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.addPaddingForNavigation
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.util.safeNavigate
import com.renvivex.sports.fantasy.util.showToast
import com.renvivex.sports.fantasy.view.ToastInfo
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The annotation names FantasyDialogFragment as the superclass of the generated
 * Hilt_ReviewPendingTradeFragment, so this class gets injection while still being a
 * FantasyDialogFragment.
 */
@AndroidEntryPoint(FantasyDialogFragment::class)
class ReviewPendingTradeFragment : Hilt_ReviewPendingTradeFragment() {
    override val tabletDialogSize: TabletDialogSize = TabletDialogSize.FullScreen

    /**
     * Scoped to this fragment and created lazily on first access, so collectors, tracker and
     * callbacks all share one instance.
     */
    internal val viewModel: ReviewPendingTradeViewModel by viewModels()

    /**
     * Throws if read while _binding is null, so every caller must run after onCreateView has
     * inflated the layout.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentReviewPendingTradeBinding? = null

    /**
     * Assigned in setupRecyclerView; updateTradeData reads it to reset horizontal scroll, so
     * players data must not be handled before the view exists.
     */
    private lateinit var dataTableLayoutManager: DataTableLayoutManager

    /**
     * The spec is built inside a lambda, so viewModel is read only when TrackingHandler invokes
     * it, not while this field is initialised.
     */
    private val tracker = TrackingHandler(this) {
        PendingTradeReviewTrackingSpec(
            viewModel.fantasySharedPref,
            viewModel.fantasyTeam,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // repeatOnLifecycle cancels collection on stop and restarts it on start, so handlers run
        // only while started, after onCreateView has set the binding.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.tradeDecisionUiState.collect {
                    handleTradeDecisionState(it)
                }
            }
        }

        // Each flow gets its own launch because collect suspends forever, and a second collect in
        // the same coroutine would never be reached.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.tradeReviewViewFilterUiState.collect {
                    updateViewsFilterUi(it)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.tradeReviewPlayersUiState.collect {
                    updatePlayersUi(it)
                }
            }
        }

        // The tracker observes the fragment lifecycle, not the view lifecycle.
        lifecycle.addObserver(tracker)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentReviewPendingTradeBinding.inflate(inflater, container, false)

        binding.appbar.addPaddingForStatusBar()
        binding.root.addPaddingForNavigation()

        setupToolbar()
        setupRecyclerView()

        return binding.root
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationClickListener { navigateUp() }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            val context = context
            dataTableLayoutManager = DataTableLayoutManager(context, 5)
            layoutManager = dataTableLayoutManager
            // The layout manager also supplies the sticky-header positions, so the divider is
            // drawn below the stacked sticky headers.
            addItemDecoration(
                StackedStickyHeaderBottomDecoration(
                    context = context,
                    stickyHeaderInfoProvider = dataTableLayoutManager,
                    drawableResId = R.drawable.divider,
                    drawableHeightResId = R.dimen.data_table_sticky_header_divider_height,
                )
            )
            // With no item animator, list replacements from updateList appear at once, without
            // change animations.
            itemAnimator = null
        }
    }

    /**
     * Handles Success only when it carries data. Example: an ACCEPT_PROPOSAL result toasts
     * trade_proposal_accepted styled as success, while REJECT_PROPOSAL toasts
     * trade_proposal_rejected with isSuccess false. Other types get no toast but still navigate
     * up. Waiting only refreshes the buttons; Loading is ignored.
     */
    internal fun handleTradeDecisionState(state: UiState<TradeDecisionViewData>) {
        when (state) {
            is UiState.Success -> {
                state.data?.let {
                    updateButtons(it)

                    if (it.startCounterFlow == true) {
                        // The !! throws when startCounterFlow is true but offerPartnerId is null.
                        val action = LoggedInNavGraphDirections.actionRejectAndCounter(teamId = it.offerPartnerId!!)
                        findNavController().safeNavigate(action)
                    } else {
                        val decisionMessage = when (it.decisionType) {
                            DecisionType.REJECT_PROPOSAL -> R.string.trade_proposal_rejected
                            DecisionType.ACCEPT_PROPOSAL -> R.string.trade_proposal_accepted
                            DecisionType.WITHDRAW_PROPOSAL -> R.string.trade_proposal_withdrawn
                            else -> null
                        }
                        val isSuccess = it.decisionType == DecisionType.ACCEPT_PROPOSAL

                        decisionMessage?.let { message ->
                            showToast(ToastInfo(requireContext().getString(message), isSuccess))
                        }
                        // Runs whether or not a toast was shown, closing this screen after every
                        // non-counter success.
                        findNavController().navigateUp()
                    }
                }
            }

            is UiState.Error -> showError(state.errorMessage)
            is UiState.Waiting -> state.data?.let { updateButtons(it) }
            else -> {}
        }
    }

    /**
     * Each call replaces the Compose content with buttons for the new data. The strategy disposes
     * the composition when the view tree's lifecycle is destroyed, not when the view detaches.
     */
    private fun updateButtons(data: TradeDecisionViewData) {
        binding.buttonComposeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                updateButtonsContent(data, this@ReviewPendingTradeFragment)
            }
        }
    }

    /**
     * A filter Success with null data changes nothing. Loading and Waiting leave the current
     * filter as it is.
     */
    internal fun updateViewsFilterUi(state: UiState<ViewFilterViewData>) {
        when (state) {
            is UiState.Success -> {
                state.data?.let {
                    updateViewsFilter(it)
                }
            }
            is UiState.Error -> showError(state.errorMessage)
            else -> {}
        }
    }

    internal fun updatePlayersUi(state: UiState<TradePlayersViewData>) {
        // Loading shows the spinner and removes the list from layout. Every other state hides the
        // spinner and shows the list again, even on error.
        binding.progress.isVisible = state is UiState.Loading
        binding.recyclerView.isGone = state is UiState.Loading

        when (state) {
            is UiState.Success -> {
                state.data?.let {
                    // The horizontal scroll is reset only when isHidingItems is false, so
                    // filtering rows out keeps the user's column position.
                    updateTradeData(
                        tradeItems = it.rows,
                        columnInfo = it.columnInfo,
                        resetHorizontalScroll = !it.isHidingItems,
                        lineupPoint = it.lineupPoint
                    )
                }
            }
            is UiState.Error -> showError(state.errorMessage)
            else -> {}
        }
    }

    private fun updateViewsFilter(data: ViewFilterViewData) {
        binding.viewsFilter.apply {
            sections = data.filterSections
            menuWidth = data.menuWidth
            // The listener is attached before select, so later user picks reach the view model
            // with section index, item index and filter item.
            onItemSelected = { sectionIndex, itemIndex, filterItem ->
                viewModel.updateSelectedTradeReviewView(filterItem, sectionIndex, itemIndex)
            }
            // The selection is restored without notifying the listener, after it is attached.
            select(data.selectedSectionIndex, data.selectedItemIndex, notifyObservers = false)
        }
    }

    /**
     * If the rows hold no TradePlayerRow, for example headers only, the filter turns invisible but
     * keeps its space in the layout. The adapter is created on the first call with data; later
     * calls only push a new list into it.
     */
    private fun updateTradeData(tradeItems: List<TradeViewItem>, columnInfo: List<TradeColumnInfo>, resetHorizontalScroll: Boolean = false, lineupPoint: String? = null) {
        binding.viewsFilter.isInvisible = !tradeItems.any { it is TradeViewItem.TradePlayerRow }
        binding.fetchingFilteredProgress.isVisible = false

        // Checks the RecyclerView's adapter rather than the tradeAdapter field, so a newly
        // inflated view gets a fresh adapter bound to its own RecyclerView.
        if (binding.recyclerView.adapter == null) {
            tradeAdapter = getNewTradeAdapter()
            binding.recyclerView.adapter = tradeAdapter
        }

        if (resetHorizontalScroll) {
            dataTableLayoutManager.resetHorizontalScroll()
        }

        // sport is null whenever viewModel.fantasyTeam is null.
        tradeAdapter?.updateList(tradeItems = tradeItems, sport = viewModel.fantasyTeam?.sport, lineupPoint = lineupPoint, tradeColumnInfo = columnInfo)
    }

    private var tradeAdapter: TradeAdapter? = null

    /**
     * A player click opens the player profile only if the row's player has a non-null id; clicks
     * on other rows do nothing.
     */
    private fun getNewTradeAdapter(): TradeAdapter {
        return TradeAdapter(
            callbacks = object : TradeAdapterCallbacks {
                override fun onPlayerClicked(playerRow: TradeViewItem.TradePlayerRow) {
                    playerRow.rosterPlayer.player?.id?.let {
                        val info = PlayerProfileInfo.buildPlayerProfileInfo(playerRow.rosterPlayer)
                        val args = PlayerFragmentArgs(info)
                        findNavController().safeNavigate(R.id.action_showPlayerFragment, args.toBundle())
                    }
                }
            },
            tradeStep = TradeStep.REVIEW_TRADE,
            recyclerView = binding.recyclerView,
        )
    }

    /**
     * Picks the dialog message and positive-button label from decisionType. Example:
     * ACCEPT_PROPOSAL gives the label trade_accept and formats
     * trade_proposal_decision_confirmation with the lowercased trade_accept text. Commissioner
     * decisions use trade_decision_confirmation instead. Only the positive button calls
     * decisionMade; Cancel just dismisses.
     */
    internal fun showConfirmationDialog(decisionType: DecisionType, loadingDecisionType: LoadingDecisionType) {
        // Default label, kept by REJECT_PROPOSAL and COMMISSIONER_REJECT because neither branch
        // reassigns it.
        var confirmationType = R.string.trade_reject
        val confirmationMessage = when (decisionType) {
            DecisionType.REJECT_PROPOSAL -> getString(R.string.trade_proposal_decision_confirmation, getString(R.string.trade_reject).lowercase())
            DecisionType.ACCEPT_PROPOSAL -> {
                confirmationType = R.string.trade_accept
                getString(R.string.trade_proposal_decision_confirmation, getString(R.string.trade_accept).lowercase())
            }
            DecisionType.WITHDRAW_PROPOSAL -> {
                confirmationType = R.string.trade_withdraw
                getString(R.string.trade_proposal_decision_confirmation, getString(R.string.trade_withdraw).lowercase())
            }
            DecisionType.COUNTER_PROPOSAL -> {
                confirmationType = R.string.trade_counter
                getString(R.string.trade_proposal_decision_confirmation, getString(R.string.trade_reject).lowercase())
            }
            DecisionType.COMMISSIONER_APPROVE -> {
                confirmationType = R.string.approve
                getString(R.string.trade_decision_confirmation, getString(R.string.trade_approve).lowercase())
            }
            DecisionType.COMMISSIONER_REJECT -> getString(R.string.trade_decision_confirmation, getString(R.string.trade_reject).lowercase())
            else -> {
                confirmationType = 0
                ""
            }
        }

        MaterialAlertDialogBuilder(requireContext())
            .setMessage(confirmationMessage)
            .setNegativeButton(R.string.cancel) { _, _ -> }
            .setPositiveButton(confirmationType) { _, _ ->
                viewModel.decisionMade(decisionType, loadingDecisionType)
            }
            .show()
    }

    /**
     * Hands both the fixed restricted-permission resource and the possibly null error text to
     * RedesignUtils.showDialogWithOk for every error state on this screen.
     */
    private fun showError(error: String?) {
        RedesignUtils.showDialogWithOk(
            requireContext(),
            messageResId = R.string.manage_roster_permission_restricted,
            message = error,
        )
    }
}
