/*
 * Shows the review step of a trade proposal: a sticky-header data table of the players involved, a
 * views filter above it and Compose send/cancel buttons below it. The fragment collects three
 * UI-state flows from the nav-graph-scoped TradeViewModel and sends each one to its own update
 * method, and any Error state opens an OK dialog. The host's TradeFlowViewModel, looked up in
 * onAttach, closes the flow and is told when a proposal is submitted. The binding and the adapter
 * exist only between onCreateView and onDestroyView, and the collectors only run while STARTED,
 * which comes after the view is created.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

import androidx.fragment.app.Fragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import selvimex.datatable.widget.DataTableLayoutManager
import selvimex.datatable.widget.StackedStickyHeaderBottomDecoration
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentTradeReviewBinding
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.player.PlayerFragmentArgs
import com.renvivex.sports.fantasy.ui.player.PlayerProfileInfo
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.TradeConfirmationTrackingSpec
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.addPaddingForNavigation
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.util.doOnApplyWindowInsets
import com.renvivex.sports.fantasy.util.findModalFlowHostFragment
import com.renvivex.sports.fantasy.util.safeNavigate
import com.renvivex.sports.fantasy.view.ToastInfo
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class TradeReviewFragment : Hilt_TradeReviewFragment() {

    /**
     * Scoped to trade_flow_nav_graph, so every destination of that graph shares this instance and
     * its selections and comments.
     */
    val viewModel: TradeViewModel by hiltNavGraphViewModels(R.id.trade_flow_nav_graph)

    /**
     * Set in onAttach only when a modal flow host is found, and cleared in onDetach; every use
     * goes through ?., so without a host the close and submit actions do nothing.
     */
    private var hostViewModel: TradeFlowViewModel? = null

    private var _binding: FragmentTradeReviewBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in setupRecyclerView; updateTradeData reads it to reset the table's scroll.
     */
    private lateinit var dataTableLayoutManager: DataTableLayoutManager

    /**
     * Kept next to recyclerView.adapter so updateTradeData can push new rows; cleared with the
     * binding so each new view builds its own adapter.
     */
    private var tradeAdapter: TradeAdapter? = null

    /**
     * The spec is passed as a lambda, so viewModel is not read while fields are being initialized.
     */
    private val tracker = TrackingHandler(this) {
        TradeConfirmationTrackingSpec(viewModel.fantasySharedPref, viewModel.fantasyTeam)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The ownerProducer makes the host fragment the owner, so this fragment gets the same
        // TradeFlowViewModel instance as the host; it is created on first access in the next line.
        findModalFlowHostFragment()?.let { hostFragment ->
            val flowViewModel: TradeFlowViewModel by viewModels(ownerProducer = { hostFragment })
            hostViewModel = flowViewModel
        }
    }

    override fun onDetach() {
        super.onDetach()
        hostViewModel = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // repeatOnLifecycle cancels collection on stop and restarts it on start, so updates never
        // reach a destroyed binding.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.sendProposalUiState.collect(::updateButton)
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.tradeReviewPlayersUiState.collect(::updatePlayersUi)
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewFilterUiState.collect(::updateViewsFilterUi)
            }
        }

        lifecycle.addObserver(tracker)

        // Fetches only on first creation, not when the fragment is restored from saved state.
        if (savedInstanceState == null) {
            viewModel.fetchComparePlayers()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTradeReviewBinding.inflate(inflater, container, false)

        binding.appbar.addPaddingForStatusBar()
        binding.root.addPaddingForNavigation()
        // Keeps the list's last rows above the keyboard or, without it, above the button area.
        binding.recyclerView.addMarginForKeyboard(
            bottomView = binding.buttonComposeView
        )

        setupToolbar()
        setupRecyclerView()
        // With the default null state the when does nothing, so this call only installs the
        // Compose buttons.
        updateButton()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        tradeAdapter = null
        _binding = null
    }

    private fun setupToolbar() {
        binding.toolbar.navigationClickListener = {
            hostViewModel?.close()
        }
    }

    private fun setupRecyclerView() {
        with(binding.recyclerView) {
            dataTableLayoutManager = DataTableLayoutManager(
                context,
                5
            )
            layoutManager = dataTableLayoutManager

            addItemDecoration(
                StackedStickyHeaderBottomDecoration(
                    context,
                    dataTableLayoutManager,
                    R.drawable.divider,
                    R.dimen.data_table_sticky_header_divider_height
                )
            )
            // Default item animations are off; updateList rebuilds the rows.
            itemAnimator = null
        }
    }

    /**
     * Runs once from onCreateView and again for each sendProposalUiState emission, calling
     * setContent each time. On Success the host gets a checkmark toast built from the message, or
     * null when the data is null.
     */
    internal fun updateButton(uiState: UiState<String>? = null) {
        when (uiState) {
            is UiState.Success<String> -> hostViewModel?.notifyTransactionSubmitted(
                uiState.data?.let { successMessage ->
                    ToastInfo(
                        message = successMessage,
                        showCheckmark = true
                    )
                }
            )
            is UiState.Error -> showError(uiState.errorMessage)
            else -> {}
        }

        binding.buttonComposeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                with(viewModel) {
                    val showCloseConfirmationModal = false
                    // onCloseWithSave saves the view data before the sheet is hidden and the flow
                    // closes, so the state is stored before the screen goes away.
                    TradeReviewButtons(
                        isButtonEnabledObservable = isButtonEnabledLiveData,
                        isButtonLoadingObservable = isButtonLoadingLiveData,
                        onCancelButtonClick = {
                            hostViewModel?.close()
                        },
                        onReviewTradeButtonClick = { onReviewTradeButtonClick() },
                        showCancelActionSheet = showCloseConfirmationModal,
                        onCloseWithNoSave = {
                            hideTradeCloseConfirmationDialog()
                            hostViewModel?.close()
                        },
                        onCloseWithSave = {
                            saveTradeViewData()
                            hideTradeCloseConfirmationDialog()
                            hostViewModel?.close()
                        },
                        onHideCancelActionSheet = { hideTradeCloseConfirmationDialog() }
                    )
                }
            }
        }
    }

    internal fun updateViewsFilterUi(uiState: UiState<ViewFilterViewData>) {
        when (uiState) {
            is UiState.Success<ViewFilterViewData> -> {
                uiState.data?.let { updateViewsFilter(it) }
            }
            is UiState.Error -> showError(uiState.errorMessage)
            else -> {} // Nothing to do if Loading state.
        }
    }

    internal fun updatePlayersUi(uiState: UiState<TradePlayersViewData>) {
        // Loading shows the spinner and hides the list; any other state shows the list again.
        binding.progress.isVisible = uiState is UiState.Loading
        binding.recyclerView.isGone = uiState is UiState.Loading

        // Scroll is kept when data.isHidingItems is true and reset to the top otherwise.
        when (uiState) {
            is UiState.Success<TradePlayersViewData> -> uiState.data?.let { data ->
                updateTradeData(
                    tradeItems = data.rows,
                    columnInfo = data.columnInfo,
                    initialComment = data.initialComment,
                    resetScroll = !data.isHidingItems
                )
            }
            is UiState.Error -> showError(uiState.errorMessage)
            else -> {} // Nothing to do if Loading state.
        }
    }

    private fun updateViewsFilter(data: ViewFilterViewData) {
        with(binding.viewsFilter) {
            sections = data.filterSections
            menuWidth = data.menuWidth
            // Picking a view also marks the trade-for and trade-away screens to reset their scroll
            // the next time they show data.
            onItemSelected = { sectionIndex, itemIndex, item ->
                viewModel.updateSelectedView(item, sectionIndex, itemIndex, TradeStep.REVIEW_TRADE)
                viewModel.resetScrollForTradeForScreen = true
                viewModel.resetScrollForTradeAwayScreen = true
            }

            select(data.selectedSectionIndex, data.selectedItemIndex, false)
        }
    }

    private fun updateTradeData(
        tradeItems: List<TradeViewItem>,
        columnInfo: List<TradeColumnInfo>,
        initialComment: String?,
        resetScroll: Boolean = false
    ) {
        binding.fetchingFilteredProgress.isVisible = false
        // isInvisible keeps the filter's space in the layout, so the table does not shift when the
        // proposal has no players.
        binding.viewsFilter.isInvisible = !viewModel.tradeProposalIncludesPlayers()

        // The adapter is built once per view, so only the first Success's initialComment seeds the
        // comment field, and later emissions only replace rows.
        if (binding.recyclerView.adapter == null) {
            tradeAdapter = getNewTradeAdapter(initialComment = initialComment)
            binding.recyclerView.adapter = tradeAdapter
        }
        if (resetScroll) {
            dataTableLayoutManager.resetScroll()
        }
        // resetPlayerRows is always true here, so each emission replaces the player rows.
        tradeAdapter?.updateList(
            tradeItems = tradeItems,
            sport = viewModel.fantasyTeam?.sport,
            lineupPoint = null,
            tradeColumnInfo = columnInfo,
            resetPlayerRows = true
        )
    }

    private fun getNewTradeAdapter(initialComment: String?): TradeAdapter =
        TradeAdapter(
            callbacks = object : TradeAdapterCallbacks {
                override fun onPlayerClicked(playerRow: TradeViewItem.TradePlayerRow) {
                    // Rows whose player has no id do not respond to clicks.
                    if (playerRow.rosterPlayer.player?.id != null) {
                        val args = PlayerFragmentArgs(
                            playerInfo = PlayerProfileInfo.buildPlayerProfileInfo(playerRow.rosterPlayer),
                            showActionIcons = false
                        ).toBundle()
                        findNavController().safeNavigate(
                            R.id.action_showPlayerFragment,
                            args
                        )
                        // Saving after navigation stores the current selections so the review can
                        // be shown again when the user comes back from the player screen.
                        viewModel.saveTradeViewData()
                    }
                }

                override fun onCommentTextChanged(newText: String?) {
                    viewModel.updateComments(newText)
                }
            },
            tradeStep = TradeStep.REVIEW_TRADE,
            initialComment = initialComment,
            recyclerView = binding.recyclerView
        )

    /**
     * The dialog shows the error title with whatever message arrives, including null.
     */
    private fun showError(error: String?) {
        RedesignUtils.showDialogWithOk(
            requireContext(),
            titleResId = R.string.error_dialog_title,
            message = error
        )
    }

    /**
     * Only views with MarginLayoutParams are changed; other layout params are left as they are.
     * The new margin is always the view's initial bottom margin plus an offset.
     */
    private fun View.addMarginForKeyboard(
        bottomView: View
    ) {
        doOnApplyWindowInsets { view, insets, _, initialMargin ->
            when (val layoutParams = view.layoutParams) {
                is ViewGroup.MarginLayoutParams -> {
                    val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                    // The IME inset includes the navigation bar, which addPaddingForNavigation
                    // already pads, so it is subtracted: an IME bottom of 900 with a 48 bar gives
                    // 852.
                    val keyboardHeight = if (imeBottom > 0) {
                        imeBottom - insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                    } else {
                        // Without the keyboard, keep room for the bottom view
                        bottomView.measuredHeight
                    }
                    layoutParams.bottomMargin = initialMargin.bottom + keyboardHeight
                    // Assigning layoutParams again requests a layout, so the new margin takes
                    // effect.
                    view.layoutParams = layoutParams
                }
            }
        }
    }
}
