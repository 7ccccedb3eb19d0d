/*
 * Shows a table of roster players from which the user picks who to drop, or move to injured
 * reserve or the minors, inside an add/drop flow, then confirms to go to the review step. onCreate
 * starts five collectors on a view model scoped to add_drop_nav_graph, and they drive the toolbar,
 * waiver rank, views filter, player table and confirm button. A separate host view model, taken
 * from the modal flow host fragment on attach, handles closing the flow. In the table, tapping a
 * player opens their profile. Selecting a player either goes straight to the view model or first
 * opens a popup of move options.
 */
package com.renvivex.sports.fantasy.ui.adddrop

import androidx.fragment.app.Fragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.core.view.isVisible
import androidx.fragment.app.findFragment
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import selvimex.datatable.widget.DataTableLayoutManager
import selvimex.datatable.widget.StackedStickyHeaderBottomDecoration
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentAddDropSelectBinding
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.player.PlayerFragmentArgs
import com.renvivex.sports.fantasy.ui.player.PlayerProfileInfo
import com.renvivex.sports.fantasy.ui.roster.RosterTablePlayer
import com.renvivex.sports.fantasy.ui.tradeflow.ViewFilterViewData
import com.renvivex.sports.fantasy.util.AddDropTrackingSpec
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.addPaddingForNavigation
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.util.findModalFlowHostFragment
import com.renvivex.sports.fantasy.util.safeNavigate
import com.renvivex.sports.fantasy.view.BetweenItemsDividerItemDecoration
import com.renvivex.sports.fantasy.view.filters.DropdownFilterMenuWidth
import com.renvivex.sports.fantasy.view.filters.FilterItem
import com.renvivex.sports.fantasy.view.filters.FilterSection
import com.renvivex.sports.fantasy.view.filters.SectionedFilterPopupWindow
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class AddDropSelectFragment : Hilt_AddDropSelectFragment() {
    /**
     * Scoped to add_drop_nav_graph, so every destination in that graph gets this same instance for
     * as long as the graph is on the back stack.
     */
    val viewModel: AddDropViewModel by hiltNavGraphViewModels(R.id.add_drop_nav_graph)
    /**
     * Stays null when no modal flow host fragment is found, and is reset to null on detach, so the
     * toolbar close action then does nothing.
     */
    var hostViewModel: AddDropFlowViewModel? = null
    private var _binding: FragmentAddDropSelectBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding: FragmentAddDropSelectBinding get() = _binding!!
    /**
     * Kept as a field so the divider predicate and updateAddDropData can reach the adapter; it is
     * cleared together with the view.
     */
    private var addDropAdapter: AddDropAdapter? = null
    /**
     * Assigned in setupRecyclerView, and used later by updateAddDropData to reset the table
     * scroll.
     */
    private lateinit var dataTableLayoutManager: DataTableLayoutManager
    /**
     * Registered as an observer of this fragment's lifecycle at the end of onCreate.
     */
    private val tracker =
        TrackingHandler(this) { AddDropTrackingSpec(viewModel.fantasySharedPref, viewModel.fantasyTeam) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val hostFragment = findModalFlowHostFragment() ?: return
        // ownerProducer makes the host fragment the owner, so this returns the view model held by
        // the host rather than creating one for this fragment.
        hostViewModel = viewModels<AddDropFlowViewModel>(ownerProducer = { hostFragment }).value
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the host view model reference so a detached fragment cannot call close on it.
        hostViewModel = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each flow gets its own coroutine because collect suspends and never returns.
        // repeatOnLifecycle cancels collection below STARTED and restarts it on the next start, so
        // the update methods only run while the view and binding exist.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.waiverRankUiState.collect { updateWaiverRankUi(it) }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewFilterUiState.collect { updateViewsFilterUi(it) }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.addDropPlayersUiState.collect { updatePlayersUi(it) }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.addDropSubTitle.collect { setToolbarSubtitle(it) }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.selectAddDropTitle.collect { setupToolbar(it) }
            }
        }

        lifecycle.addObserver(tracker)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached to the container here; the fragment manager adds it.
        _binding = FragmentAddDropSelectBinding.inflate(inflater, container, false)

        binding.appbar.addPaddingForStatusBar()
        binding.root.addPaddingForNavigation()

        // The table is set up before any state arrives, and the confirm button starts disabled
        // until a players state enables it.
        setupRecyclerView()
        updateButton(false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching the adapter and layout manager lets the RecyclerView release them; the adapter
        // field is cleared too, so the next view builds a fresh adapter.
        binding.recyclerView.adapter = null
        binding.recyclerView.layoutManager = null
        addDropAdapter = null
        super.onDestroyView()
        // Cleared last; from here on, any binding access throws until the view is created again.
        _binding = null
    }

    internal fun setupToolbar(dynamicTitle: String) {
        binding.toolbar.apply {
            title = dynamicTitle
            // Closing is left to the host view model, and nothing happens if no host was found.
            navigationClickListener = { hostViewModel?.close() }
        }
    }

    internal fun setToolbarSubtitle(subtitle: String) {
        binding.toolbar.subtitle = subtitle
    }

    private fun setupRecyclerView() {
        val context = requireContext()
        // The same layout manager also supplies sticky header positions to the bottom decoration
        // below.
        dataTableLayoutManager = DataTableLayoutManager(context, 5)

        binding.recyclerView.apply {
            layoutManager = dataTableLayoutManager

            addItemDecoration(
                StackedStickyHeaderBottomDecoration(
                    context = context,
                    stickyHeaderInfoProvider = dataTableLayoutManager,
                    drawableResId = R.drawable.divider,
                    drawableHeightResId = R.dimen.data_table_sticky_header_divider_height
                )
            )

            // With no item animator, list updates are applied without change animations.
            itemAnimator = null

            // Worked example: for rows [player, player, spacer, player], position 0 gets a
            // divider, position 1 does not because the next row is a spacer, position 2 does not
            // because it is the spacer, and position 3 does. Before an adapter exists, no divider
            // is drawn.
            addItemDecoration(
                BetweenItemsDividerItemDecoration(
                    this.context
                ) { position ->
                    // No divider on spacer rows or directly above them
                    addDropAdapter?.let { adapter ->
                        val isSpacer = adapter.getItemViewType(position) == AddDropAdapter.TYPE_SPACER
                        // The bounds check stops the next-row lookup from going past the last
                        // item.
                        val nextIsSpacer = position < adapter.itemCount - 1 &&
                            adapter.getItemViewType(position + 1) == AddDropAdapter.TYPE_SPACER
                        !isSpacer && !nextIsSpacer
                    } ?: false
                })
        }
    }

    private fun updateButton(validSelections: Boolean) {
        binding.buttonComposeView.apply {
            // The composition is disposed when the view tree lifecycle is destroyed. Each call to
            // setContent replaces the button with one built from the new enabled flag.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Button(
                    onClick = { findFragment<AddDropSelectFragment>().handleConfirmSelections() },
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    enabled = validSelections
                ) {
                    Text(stringResource(R.string.roster_confirm))
                }
            }
        }
    }

    /**
     * Confirm moves on to the review step, which reads the selections from the shared view model.
     */
    internal fun handleConfirmSelections() {
        findNavController().safeNavigate(R.id.action_addDropSelectFragment_to_addDropReviewFragment)
    }

    internal fun updateWaiverRankUi(state: UiState<WaiverRankViewData>) {
        // States other than Success are ignored, so the rank keeps whatever was last shown; this
        // method only ever makes it visible.
        if (state is UiState.Success) {
            state.data?.let {
                binding.waiverRank.visibility = View.VISIBLE
                binding.waiverRank.text = requireContext().getString(R.string.add_drop_waiver_rank, it.rank, it.total)
            }
        }
    }

    internal fun updateViewsFilterUi(state: UiState<ViewFilterViewData>) {
        if (state is UiState.Success) {
            state.data?.let { updateViewsFilter(it) }
        }
    }

    internal fun updatePlayersUi(state: UiState<AddDropPlayersViewData>) {
        // The spinner and the table are shown one at a time: the spinner while loading, the table
        // otherwise.
        binding.progress.isVisible = state is UiState.Loading
        binding.recyclerView.isVisible = state !is UiState.Loading
        if (state is UiState.Success) {
            state.data?.let {
                updateAddDropData(
                    addDropItems = it.rows,
                    columnInfo = it.columnInfo,
                    lineupPoint = it.lineupPoint,
                    isPlayerToAddOnWaivers = it.addPlayerIsOnWaivers
                )
                // Worked example: with a full roster and no selection the button is disabled; with
                // a full roster and a selection, or with a roster that is not full, it is enabled.
                updateButton(!it.isRosterFull || it.hasMadeASelection)
            }

        } else if (state is UiState.Error) {
            // On error a dialog is shown, and the table and button keep their last content.
            showError(state.errorMessage)
        } else if (state is UiState.Loading) {
            updateButton(false)
        }
    }

    private fun updateViewsFilter(data: ViewFilterViewData) {
        binding.viewsFilter.apply {
            sections = data.filterSections
            menuWidth = data.menuWidth
            // Changing the view detaches the adapter so the next players state builds a new one,
            // and asks for the table scroll to be reset.
            onItemSelected = { sectionIndex, filterItemIndex, filterItem ->
                binding.recyclerView.adapter = null
                viewModel.updateSelectedView(filterItem, sectionIndex, filterItemIndex, AddDropStep.SELECTION)
                viewModel.resetScrollForSelectionScreen = true
            }
        }.select(data.selectedSectionIndex, data.selectedItemIndex, false)
    }

    private fun updateAddDropData(
        addDropItems: List<AddDropViewItem>,
        columnInfo: List<AddDropColumnInfo>,
        lineupPoint: String?,
        isPlayerToAddOnWaivers: Boolean
    ) {
        // A new adapter is made only when none is attached: on the first data for a view, or after
        // a filter change. The waivers flag is read only here, so later changes do not reach an
        // existing adapter.
        if (binding.recyclerView.adapter == null) {
            addDropAdapter = getNewAddDropAdapter(isPlayerToAddOnWaivers)
            binding.recyclerView.adapter = addDropAdapter
        }

        // Reset the table scroll when requested, then clear the request
        if (viewModel.resetScrollForSelectionScreen) {
            // The scroll reset happens before the new rows are applied, and the request is
            // consumed so it runs only once.
            dataTableLayoutManager.resetScroll()
            viewModel.resetScrollForSelectionScreen = false
        }

        addDropAdapter?.updateList(
            items = addDropItems,
            sport = viewModel.fantasyTeam?.sport,
            lineupPoint = lineupPoint,
            tradeColumnInfo = columnInfo,
            resetPlayerRows = false
        )
    }

    private fun getNewAddDropAdapter(onWaivers: Boolean): AddDropAdapter {
        return AddDropAdapter(
            callbacks = object : AddDropAdapterCallbacks {
                override fun onPlayerClicked(playerRow: AddDropViewItem.AddDropPlayerRow) {
                    // Players without an id are ignored, so no profile opens for them.
                    playerRow.rosterPlayer.player?.id?.let {
                        val args = PlayerFragmentArgs(
                            playerInfo = PlayerProfileInfo.buildPlayerProfileInfo(playerRow.rosterPlayer),
                            showActionIcons = false
                        )
                        findNavController().safeNavigate(R.id.action_showPlayerFragment, args.toBundle())
                    }
                }

                override fun onPlayerSelected(
                    playerRow: AddDropViewItem.AddDropPlayerRow,
                    anchorView: View
                ) {
                    // If either move is possible, a popup of options is shown; otherwise the drop
                    // type chosen by the view model is applied at once.
                    val canMoveToIL = viewModel.canMoveToInjured(playerRow.rosterPlayer)
                    val canMoveToMinors = viewModel.canMoveToMinors(playerRow.rosterPlayer)
                    val dropType = viewModel.dropPlayerSelectionType(playerRow.rosterPlayer)

                    if (canMoveToIL || canMoveToMinors) {
                        // The row is dimmed while the popup is open; the second callback given to
                        // the popup sets it back to full opacity.
                        anchorView.alpha = 0.35f
                        val context = requireContext()
                        // The extra-large width is used whenever the minors option is in the list.
                        val popupMenuWidth =
                            if (canMoveToMinors) DropdownFilterMenuWidth.EXTRA_LARGE else DropdownFilterMenuWidth.LARGE
                        // The same key string is read back from selectedItem.keys in the selection
                        // callback, so the two must match.
                        val moveOptions = buildMoveOptions(playerRow.rosterPlayer, "DROP_TYPE")
                        SectionedFilterPopupWindow(
                            context,
                            null,
                            0,
                            0,
                            moveOptions,
                            popupMenuWidth.dpsValue,
                            { _, _, selectedItem ->
                                val dropTypeStringValue =
                                    selectedItem.keys["DROP_TYPE"] as String
                                // The stored string is turned back into a DropType before it is
                                // passed on.
                                viewModel.handleDropPlayerSelected(
                                    playerRow.rosterPlayer,
                                    DropType.fromStringValue(dropTypeStringValue)
                                )
                            },
                            { anchorView.alpha = 1f },
                            false,
                            false,
                            true,
                            -1,
                            -1
                        ).showAsDropDown(anchorView)
                    } else {
                        viewModel.handleDropPlayerSelected(playerRow.rosterPlayer, dropType)
                    }

                }
            },
            addDropStep = AddDropStep.SELECTION,
            isPlayerToAddOnWaivers = onWaivers
        )
    }

    /**
     * Builds the popup content. The first section always starts with Drop, then adds injured and
     * minors moves when the view model allows them. A second section holds only Deselect, and only
     * for a player already selected. Example: a baseball player eligible for the injured list and
     * already selected gives [Drop, Move to IL] and then [Deselect].
     */
    private fun buildMoveOptions(
        rosterPlayer: RosterTablePlayer,
        key: String
    ): List<FilterSection> {
        val sections = mutableListOf<FilterSection>()

        val filterItems = mutableListOf<FilterItem>()

        val isBaseball = viewModel.isLeagueBaseball()

        // Drop is always offered first, whatever moves are allowed.
        filterItems.add(
            FilterItem(
                label = requireContext().getString(R.string.add_drop_drop_player),
                iconResource = R.drawable.remove_stroked_container,
                keys = mapOf(key to DropType.DROP.stringValue)
            ),
        )

        if (viewModel.canMoveToInjured(rosterPlayer)) {
            filterItems.add(
                FilterItem(
                    label = requireContext().getString(
                        if (isBaseball) R.string.add_drop_move_to_il else R.string.add_drop_move_to_ir
                    ),
                    iconResource = if (isBaseball) R.drawable.move_il_stroke else R.drawable.move_ir_stroke,
                    keys = mapOf(
                        key to if (isBaseball) DropType.MOVE_TO_IL.stringValue else DropType.MOVE_TO_IR.stringValue
                    )
                )
            )
        }

        if (viewModel.canMoveToMinors(rosterPlayer)) {

            filterItems.add(
                FilterItem(
                    label = requireContext().getString(R.string.add_drop_move_to_minors),
                    iconResource = R.drawable.move_minors_stroke,
                    keys = mapOf(key to DropType.MOVE_TO_MINORS.stringValue)
                )
            )
        }

        // The section has no title, so only its items are shown.
        sections.add(FilterSection(title = "", items = filterItems))

        if (rosterPlayer.selectedForSwap) {
            val deselectItem = FilterItem(
                label = requireContext().getString(R.string.add_drop_deselect),
                iconResource = R.drawable.deselect,
                keys = mapOf(key to DropType.DESELECT.stringValue)
            )

            // Deselect is put in its own section, which keeps it apart from the move options.
            sections.add(FilterSection(title = "", items = listOf(deselectItem)))
        }
        return sections
    }

    private fun showError(error: String?) {
        // The dialog uses a fixed error title, the message from the state, and a single OK button.
        RedesignUtils.showDialogWithOk(
            requireContext(),
            null,
            R.string.error_dialog_title,
            error
        )
    }
}
