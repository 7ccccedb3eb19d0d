/*
 * Shows the review step of an add/drop transaction: a data table of the players involved, a view
 * filter, a waiver rank line, a toolbar subtitle and Compose submit buttons. Each piece of screen
 * state comes from its own flow on an AddDropViewModel scoped to the add/drop nav graph. Those
 * flows are collected from onCreate while the fragment is STARTED, and each collector passes a
 * UiState into an update method that works on the current binding. Closing and post-submit results
 * go to an AddDropFlowViewModel taken from the modal flow host fragment on attach and cleared on
 * detach.
 */
package com.renvivex.sports.fantasy.ui.adddrop

import androidx.fragment.app.Fragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import selvimex.datatable.widget.DataTableLayoutManager
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.databinding.FragmentAddDropReviewBinding
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.player.PlayerFragmentArgs
import com.renvivex.sports.fantasy.ui.player.PlayerProfileInfo
import com.renvivex.sports.fantasy.ui.tradeflow.ViewFilterViewData
import com.renvivex.sports.fantasy.util.AddDropConfirmationTrackingSpec
import com.renvivex.sports.fantasy.util.RedesignUtils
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
class AddDropReviewFragment : Hilt_AddDropReviewFragment() {

    /**
     * Scoped to the add_drop_nav_graph back stack entry, so every destination in that graph shares
     * this instance and the review step sees state set on earlier screens.
     */
    val viewModel: AddDropViewModel by hiltNavGraphViewModels(R.id.add_drop_nav_graph)

    /**
     * The spec is built inside a lambda, so viewModel is not read while the fragment is being
     * constructed.
     */
    private val tracker = TrackingHandler(
        fragment = this,
        getTrackingSpec = { AddDropConfirmationTrackingSpec(viewModel.fantasySharedPref,viewModel.fantasyTeam) }
    )

    /**
     * Stays null when no modal flow host fragment is found and after detach; every use goes
     * through ?., so close and submit notifications are dropped then.
     */
    var hostViewModel: AddDropFlowViewModel? = null

    private var binding: FragmentAddDropReviewBinding? = null

    private var addDropAdapter: AddDropAdapter? = null
    private lateinit var dataTableLayoutManager: DataTableLayoutManager

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val hostFragment = findModalFlowHostFragment()?: return
        // The host fragment is the owner, so this view model is shared with the host instead of
        // being scoped to this fragment.
        hostViewModel = viewModels<AddDropFlowViewModel>(ownerProducer = { hostFragment }).value
    }

    override fun onDetach() {
        super.onDetach()
        hostViewModel = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // repeatOnLifecycle(STARTED) cancels these collectors on stop and relaunches them on
        // start. Because the update methods use binding!!, they rely on emissions arriving only
        // between onCreateView and onDestroyView, which STARTED covers.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewFilterUiState
                    .collect { uiState ->
                        updateViewsFilterUi(uiState)
                    }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.addDropReviewPlayersUiState
                    .collect {
                        updatePlayersUi(it)
                    }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.transactionMessageUiState
                    .collect {
                        updateButtonsUi(it)
                    }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Submit results: success hands the message to the host view model and error opens
                // a dialog.
                viewModel.addDropEvents.collect { updateSubmitAddDropState(it) }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.waiverRankUiState
                    .collect { updateWaiverRankUi(it) }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.addDropSubTitle.collect { setToolbarSubtitle(it) }
            }
        }

        lifecycle.addObserver(tracker)

        // Fetched only on first creation. The nav-graph-scoped view model keeps its state across
        // recreation, so a restored fragment does not fetch again.
        if (savedInstanceState == null) viewModel.fetchReviewTransaction()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // binding must be assigned before setupToolbar and setupRecyclerView, because both read
        // binding!!.
        binding = FragmentAddDropReviewBinding.inflate(inflater, container, false).apply {
            appbar.addPaddingForStatusBar()
            root.addPaddingForNavigation()
            buttonComposeView.addMarginForKeyboard()
        }

        setupToolbar()
        setupRecyclerView()

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the adapter here matches the new RecyclerView created by the next onCreateView,
        // whose adapter is null, so updateAddDropData builds a fresh one.
        binding = null
        addDropAdapter = null
    }

    private fun setupToolbar() = with(binding!!) {
        toolbar.setNavigationClickListener {
            // The back/close action belongs to the host flow. It does nothing when no host view
            // model was found.
            hostViewModel?.close()
        }
    }

    internal fun setToolbarSubtitle(subtitle: String) = with(binding!!) {
        toolbar.subtitle = subtitle
    }

    private fun setupRecyclerView() = with(binding!!) {
        // Kept in a field so updateAddDropData can reset the table's scroll.
        dataTableLayoutManager = DataTableLayoutManager(requireContext(), 5)
        recyclerView.layoutManager = dataTableLayoutManager
    }

    @VisibleForTesting
    internal fun updateWaiverRankUi(state: UiState<WaiverRankViewData?>) = with(binding!!) {
        // Only a Success with non-null data changes the view. waiverRank is made visible but never
        // hidden here. For example, rank 3 and total 12 are passed as the two format arguments of
        // add_drop_waiver_rank.
        when (state) {
            is UiState.Success -> state.data?.let {
                waiverRank.visibility = View.VISIBLE
                waiverRank.text = requireContext().getString(
                    R.string.add_drop_waiver_rank,
                    it.rank,
                    it.total
                )
            }
            is UiState.Error -> Unit
            is UiState.Loading -> Unit
            else -> Unit
        }
    }

    @VisibleForTesting
    internal fun updateSubmitAddDropState(state: UiState<String?>) = with(binding!!) {
        when (state) {
            is UiState.Success -> {
                // A null message gives a null ToastInfo, which is still passed on, so the host is
                // told about the submission either way.
                val successMessage = state.data?.let { ToastInfo(it, showCheckmark = true) }
                hostViewModel?.notifyTransactionSubmitted(successMessage)
            }
            is UiState.Error -> showError(state.errorMessage)
            is UiState.Loading -> Unit
            else -> Unit
        }
    }

    @VisibleForTesting
    internal fun updateButtonsUi(state: UiState<TransactionMessageViewData?>) = with(binding!!) {
        when (state) {
            is UiState.Success -> state.data?.let { updateButtons(it) }
            is UiState.Error -> showError(state.errorMessage)
            is UiState.Loading -> Unit
            else -> Unit
        }
    }

    @VisibleForTesting
    internal fun updateViewsFilterUi(state: UiState<ViewFilterViewData?>) = with(binding!!) {
        when (state) {
            is UiState.Success -> state.data?.let { updateViewsFilter(it) }
            is UiState.Error -> showError(state.errorMessage)
            is UiState.Loading -> Unit
            else -> Unit
        }
    }

    private fun updateViewsFilter(data: ViewFilterViewData) = with(binding!!) {
        viewsFilter.sections = data.filterSections
        viewsFilter.menuWidth = data.menuWidth
        // The listener is reassigned on every Success. A user pick also sets
        // resetScrollForSelectionScreen so the selection screen starts from the top.
        viewsFilter.onItemSelected = { sectionIndex, itemIndex, selectedFilter ->
            viewModel.updateSelectedView(selectedFilter, sectionIndex, itemIndex, AddDropStep.REVIEW)
            viewModel.resetScrollForSelectionScreen = true
        }

        // Uses notifyObservers = false so syncing the selection from state is not treated as a user
        // pick, which would call updateSelectedView again.
        viewsFilter.select(
            sectionIndex = data.selectedSectionIndex,
            itemIndex = data.selectedItemIndex,
            notifyObservers = false
        )
    }

    @VisibleForTesting
    internal fun updatePlayersUi(state: UiState<AddDropPlayersViewData?>) = with(binding!!) {
        // Progress and table visibility are set for every state, including Error and a Success
        // with null data, so the table reappears once loading ends even if no rows arrive.
        progress.isVisible = state is UiState.Loading
        recyclerView.isVisible = state !is UiState.Loading

        when (state) {
            is UiState.Success -> state.data?.let {
                // resetScroll is the inverse of isHidingItems: when items are hidden, resetScroll
                // is false and the current scroll position is kept.
                updateAddDropData(it.rows, it.columnInfo, isPlayerToAddOnWaivers = it.addPlayerIsOnWaivers, resetScroll = !it.isHidingItems )
            }
            is UiState.Error -> showError(state.errorMessage)
            is UiState.Loading -> Unit
            else -> Unit
        }
    }

    private fun updateButtons(data: TransactionMessageViewData) = with(binding!!) {
        val isButtonDisabled = data.isButtonDisabled
        // A null transactionInfo or null raw_msg_params becomes an empty list, so itemCount is 0.
        val rawMsgParams = data.transactionInfo?.raw_msg_params.orEmpty()
        val itemCount = rawMsgParams.size
        buttonComposeView.run {
            // Every Success calls setContent again, which replaces the earlier content. The
            // composition is disposed when the view tree's lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Read inside the composition, so a change in submit progress redraws the buttons
                // without another emission from transactionMessageUiState.
                val inProgress by viewModel.submitAddDropInProgress.collectAsStateWithLifecycle()

                FantasyTheme {
                    AddDropReviewButtons(
                        data = data,
                        itemCount = itemCount,
                        rawMsgParams = rawMsgParams,
                        view = buttonComposeView,
                        isButtonDisabled = isButtonDisabled,
                        isLoading = inProgress,
                        fragment = this@AddDropReviewFragment
                    )
                }
            }
        }
    }

    private fun updateAddDropData(
        addDropItems: List<AddDropViewItem>,
        columnInfo: List<AddDropColumnInfo>,
        isPlayerToAddOnWaivers: Boolean,
        resetScroll: Boolean = false
    ) = with(binding!!) {
        // Any arrival of new rows hides the indicator for a filtered fetch.
        fetchingFilteredProgress.isVisible = false
        // The adapter is created only once. Only the first Success decides
        // isPlayerToAddOnWaivers, and later changes to addPlayerIsOnWaivers are ignored.
        if (recyclerView.adapter == null) {
            addDropAdapter = getNewAddDropAdapter(isPlayerToAddOnWaivers)
            recyclerView.adapter = addDropAdapter
        }
        // The scroll is reset before the list is replaced.
        if (resetScroll) dataTableLayoutManager.resetScroll()

        // Rows are always sent with resetPlayerRows true and lineupPoint null. sport is null when
        // the view model has no fantasyTeam.
        addDropAdapter?.updateList(
            items = addDropItems,
            sport = viewModel.fantasyTeam?.sport,
            lineupPoint = null,
            tradeColumnInfo = columnInfo,
            resetPlayerRows = true
        )
    }

    private fun getNewAddDropAdapter(isPlayerToAddOnWaivers: Boolean): AddDropAdapter {
        val callbacks = object : AddDropAdapterCallbacks {
                override fun onWaiverOrderClicked() {
                    findNavController().safeNavigate(R.id.action_showWaiverOrder)
                }

                // A null offer is forwarded unchanged.
                override fun onOfferAmountChanged(newOffer: Int?) {
                    viewModel.handleWaiverOfferAmountChanged(newOffer)
                }

                override fun onPlayerClicked(playerRow: AddDropViewItem.AddDropPlayerRow) {
                    // Rows with no player, or with a player whose id is null, are ignored; the
                    // return exits onPlayerClicked itself.
                    playerRow.rosterPlayer.player?.let { player ->
                        if (player.id == null) return
                        // Action icons are turned off for a profile opened from the review step.
                        val args = PlayerFragmentArgs(
                            playerInfo = PlayerProfileInfo.buildPlayerProfileInfo(playerRow.rosterPlayer),
                            showActionIcons = false,
                        ).toBundle()

                        findNavController().safeNavigate(R.id.action_showPlayerFragment, args)
                    }
                }
            }

        return AddDropAdapter(
            callbacks = callbacks,
            addDropStep = AddDropStep.REVIEW,
            isPlayerToAddOnWaivers = isPlayerToAddOnWaivers
        )
    }

    /**
     * A null error is passed to the dialog unchanged.
     */
    private fun showError(error: String?) {
        RedesignUtils.showDialogWithOk(
            context = requireContext(),
            titleResId = R.string.error_dialog_title,
            message = error
        )
    }

    // Keeps the view above the keyboard while it is shown
    private fun View.addMarginForKeyboard() = doOnApplyWindowInsets { view, insets, _, margins ->
        if (view.layoutParams is ViewGroup.MarginLayoutParams) {
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            // Only the part of the keyboard inset above the navigation bar is added. For example,
            // an ime bottom of 900 and a navigation bar bottom of 48 give an adjustment of 852.
            // When the keyboard is hidden the adjustment is 0 and the margin goes back to its base
            // value.
            val adjustment = when {
                imeInsets.bottom > 0 -> imeInsets.bottom - insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                else -> 0
            }
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            // Building on margins.bottom from doOnApplyWindowInsets, not on the current
            // bottomMargin, keeps repeated inset passes from piling up.
            params.bottomMargin = margins.bottom + adjustment
            view.layoutParams = params
        }
    }
}
