/*
 * Shows a fantasy team's roster as a scrolling data table and routes the user's taps on it to
 * other screens, dialogs or view-model filter updates. Each state from the view model's
 * rosterUiState flow goes to updateRosterUi. A Success state stores the edit-lineup flags and
 * alert, rebuilds the toolbar menu, and pushes rows into a RosterAdapter. A Loading state clears
 * the menu and detaches the adapter, so the next Success builds a fresh adapter. A one-time lobby
 * tooltip is attempted after content loads and again whenever the dialog stack changes while the
 * fragment is started.
 */
package com.renvivex.sports.fantasy.ui.roster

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
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import selvimex.datatable.widget.DataTableLayoutManager
import selvimex.datatable.widget.StackedStickyHeaderBottomDecoration
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentRosterBinding
import com.renvivex.sports.fantasy.ui.FantasyDialogStackState
import com.renvivex.sports.fantasy.ui.MainActivity
import com.renvivex.sports.fantasy.ui.common.FantasyAlert
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.player.PlayerFragmentArgs
import com.renvivex.sports.fantasy.ui.player.PlayerProfileInfo
import com.renvivex.sports.fantasy.ui.research.ResearchTabbedFragmentArgs
import com.renvivex.sports.fantasy.ui.roster.keeperselection.KeeperSelectionFragmentArgs
import com.renvivex.sports.fantasy.ui.tradeflow.TradeFlowHostFragmentArgs
import com.renvivex.sports.fantasy.util.AdPage
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.RosterTrackingSpec
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.TrackingSpec
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.util.findDialogTag
import com.renvivex.sports.fantasy.util.safeNavigate
import com.renvivex.sports.fantasy.view.FantasyTooltip
import com.renvivex.sports.fantasy.view.FantasyTooltipAlignment
import com.renvivex.sports.fantasy.view.filters.FilterItem
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class RosterFragment : Hilt_RosterFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter below throws if it
     * is read outside that window.
     */
    private var _binding: FragmentRosterBinding? = null
    private val binding get() = _binding!!
    /**
     * Assigned in setupRecyclerView during onCreateView; the scroll listener and updateRosterData
     * read it afterwards.
     */
    private lateinit var dataTableLayoutManager: DataTableLayoutManager
    private val args: RosterFragmentArgs by navArgs()

    val viewModel by viewModels<RosterViewModel>()

    /**
     * Both flags are copied from the latest Success data and handed to the adapter on every
     * updateRosterData call.
     */
    private var showEditLineupButtons = false
    private var enableEditLineup = false
    /**
     * When non-null, editLineup shows this alert instead of opening ManageRosterFragment.
     */
    private var alert: FantasyAlert? = null
    /**
     * Replaced with a new instance whenever the RecyclerView has no adapter, which happens on
     * first load and after every Loading state.
     */
    private var rosterAdapter: RosterAdapter? = null
    /**
     * Taken from the last rendered team; keeper selection is silently skipped while it is still
     * null.
     */
    private var currentTeamId: String? = null
    /**
     * Set on the first Success with data and never reset, so later Loading states do not re-block
     * the tooltip.
     */
    private var hasLoadedContent = false

    private var trackingSpec: TrackingSpec? = null
    /**
     * Each time the handler asks for a spec, a new RosterTrackingSpec is built and stored before
     * setupAd runs, so the ad receives that spec's pageViewGuid. setupAd reads binding.
     */
    private val tracker = TrackingHandler(this, getTrackingSpec = {
        trackingSpec = RosterTrackingSpec(viewModel.fantasySharedPref, viewModel.fantasyTeam)
        setupAd()
        trackingSpec
    })

    /**
     * Records whether the current view was rebuilt from a saved Bundle; onCreateAnimation reads
     * it.
     */
    private var restoringState: Boolean = false

    companion object {
        @JvmStatic
        fun newInstance() = RosterFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // repeatOnLifecycle runs the collection only while STARTED, after onCreateView has created
        // binding, and cancels it on stop. Each restart collects the flow again and re-renders the
        // current state.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.rosterUiState.collect { uiState ->
                    updateRosterUi(uiState)
                }
            }
        }

        // Lets the tracking handler follow this fragment's lifecycle events.
        lifecycle.addObserver(tracker)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRosterBinding.inflate(inflater, container, false)

        // Pads the app bar by the status bar height so the toolbar is not drawn under it.
        binding.appbar.addPaddingForStatusBar()

        setupToolbar()
        setupRecyclerView()

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        viewModel.forceRefreshIfNeeded()
        // Paired with the unregister in onStop, so dialog-stack changes can trigger the tooltip
        // only while the fragment is started.
        FantasyDialogStackState.registerListener(dialogStackListener)
    }

    override fun onStop() {
        super.onStop()
        FantasyDialogStackState.unregisterListener(dialogStackListener)
    }

    private fun setupRecyclerView() {
        dataTableLayoutManager = DataTableLayoutManager(requireContext(), 5)
        binding.recyclerView.apply {
            layoutManager = dataTableLayoutManager
            addItemDecoration(
                StackedStickyHeaderBottomDecoration(
                    requireContext(),
                    dataTableLayoutManager,
                    R.drawable.divider,
                    R.dimen.data_table_sticky_header_divider_height
                )
            )
            // Hides the toolbar divider while row 0 is fully visible, for example at the very top.
            // Once row 0 is partly scrolled off, the divider shows.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    binding.toolbarDivider.visibility =
                        if (dataTableLayoutManager.findFirstCompletelyVisibleItemPosition() == 0)
                            View.GONE
                        else
                            View.VISIBLE
                }
            })
        }
    }

    private fun setupAd() {
        // Guard so the ad on this view is set up once, even though the tracker may request a spec
        // more than once.
        if (binding.adView.adHasBeenSetup) return

        binding.adView.setup(
            team = viewModel.fantasyTeam,
            page = AdPage.Roster,
            pageViewGuid = trackingSpec?.pageViewGuid,
            pref = viewModel.fantasySharedPref
        )
    }

    /**
     * The trailing lambda gives the adapter the view model's selectedDate, read each time the
     * adapter calls it rather than captured once.
     */
    private fun getNewRosterAdapter() = RosterAdapter(object : RosterAdapterCallbacks {
        override fun onActionClicked(clickType: RosterActionClickedType, rosterAction: RosterAction?) {
            rosterActionClicked(clickType, rosterAction)
        }

        override fun onPlayerClicked(playerRow: RosterViewItem.RosterPlayerRow) {
            // Rows without a player id ignore the tap.
            if (playerRow.rosterPlayer.player?.id != null) {
                findNavController().safeNavigate(
                    R.id.action_showPlayerFragment,
                    PlayerFragmentArgs(
                        PlayerProfileInfo.buildPlayerProfileInfo(playerRow.rosterPlayer)
                    ).toBundle()
                )
            }
        }

        override fun warningExpandedStateChanged(expanded: Boolean) {
            // Kept in the view model so updateRosterData can pass the expansion back when a new
            // adapter replaces the old one.
            viewModel.rosterWarningExpanded = expanded
        }

        override fun openEditLineup(playerRow: RosterViewItem.RosterPlayerRow) {
            editLineup(playerRow.rosterPlayer)
        }

        override fun periodFilterSelected(sectionIndex: Int, itemIndex: Int, filterItem: FilterItem) {
            selectPeriod(sectionIndex, itemIndex, filterItem)
        }

        override fun viewFilterSelected(sectionIndex: Int, itemIndex: Int, filterItem: FilterItem) {
            selectViewType(sectionIndex, itemIndex, filterItem)
        }

        override fun keepersSelected(selected: String, limit: String) {
            // Navigates to keeper selection for the current team only after a team has been
            // rendered.
            currentTeamId?.let { tid ->
                findNavController().safeNavigate(
                    R.id.action_rosterFragment_to_keeperSelectionFragment,
                    KeeperSelectionFragmentArgs(
                        selected = selected,
                        limit = limit,
                        teamId = tid
                    ).toBundle())
            }
        }
    }, { viewModel.selectedDate })

    /**
     * Called without an action from onCreateView, then again on each Success. Menu visibility
     * therefore tracks the latest proposeTradeAction.
     */
    private fun setupToolbar(proposeTradeAction: RosterAction? = null) {
        binding.toolbar.apply {
            // Single-team view shows a back icon that navigates up; otherwise the lobby icon asks
            // MainActivity to show the lobby.
            navigationIconRes = if (args.singleTeamView)
                R.drawable.back
            else
                R.drawable.lobby

            setNavigationClickListener {
                if (args.singleTeamView) {
                    findNavController().navigateUp()
                } else {
                    (activity as? MainActivity)?.showLobby()
                }
            }

            menuRes = R.menu.menu_roster
            setMenuItemClickListener {
                when (it.itemId) {
                    R.id.action_propose_trade -> {
                        findNavController().safeNavigate(
                            R.id.action_goTo_tradeFlowTradeFor,
                            TradeFlowHostFragmentArgs(teamId = currentTeamId).toBundle()
                        )
                    }
                }
                // Every menu click is reported as handled, including ids the when does not match.
                true
            }

            // The trade item is hidden when there is no action, and shown but disabled unless its
            // status is exactly "active", for example "disabled".
            getMenuItems().find { item -> item.itemId == R.id.action_propose_trade }?.apply {
                isVisible = proposeTradeAction != null
                isEnabled = proposeTradeAction?.status == "active"
            }
        }
    }

    private val dialogStackListener = object : FantasyDialogStackState.Listener {
        override fun onTopDialogChanged(tag: String?) {
            tryShowTooltip()
        }
    }

    /**
     * Called from both updateRosterUi and the dialog-stack listener; every check must pass before
     * the tooltip appears.
     */
    private fun tryShowTooltip() {
        // If still loading, don't show yet
        if (!hasLoadedContent) return

        // Shows only when this fragment's own dialog tag is the top of the dialog stack, so the
        // tooltip never appears beneath another dialog.
        if (findDialogTag() != FantasyDialogStackState.currentTopDialogTag) return

        // The "lobby_button" preference key makes the tooltip show at most once across sessions,
        // because it is marked right after showing.
        if (!viewModel.globalSharedPref.hasShownTooltip("lobby_button")) {
            val toolbarView = binding.toolbar

            val doOnLayout = doOnLayout@{
                // Several queued layout listeners may fire on the same pass; only the first shows it.
                if (viewModel.globalSharedPref.hasShownTooltip("lobby_button")) return@doOnLayout
                // If the toolbar has no navigation icon view yet, nothing is shown or marked, so a
                // later call can try again.
                binding.toolbar.getNavigationIconView()?.let { lobbyView ->
                    FantasyTooltip(
                        requireContext(),
                        anchorView = lobbyView,
                        title = getString(R.string.tooltip_lobby_title),
                        message = getString(R.string.tooltip_lobby_message),
                        button1Text = getString(R.string.tooltip_got_it),
                        alignment = FantasyTooltipAlignment.LEFT,
                        onDismiss = {}
                    ).show()

                    viewModel.globalSharedPref.markTooltipShown("lobby_button")
                }
            }

            // An already laid-out toolbar with no pending layout is used immediately; otherwise
            // the attempt waits for the next layout pass.
            if (toolbarView.isLaidOut && !toolbarView.isLayoutRequested) {
                doOnLayout()
            } else {
                toolbarView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself first, so each registration fires at most
                        // once.
                        v.removeOnLayoutChangeListener(this)
                        doOnLayout()
                    }
                })
            }
        }
    }

    internal fun updateRosterUi(uiState: UiState<RosterViewData>) {
        // The progress indicator and the list are mutually exclusive: only Loading shows progress.
        binding.progress.isVisible = uiState is UiState.Loading
        binding.recyclerView.isVisible = uiState !is UiState.Loading

        when (uiState) {
            is UiState.Success -> {
                // A Success with null data changes only visibility and leaves the previous rows
                // and toolbar as they were.
                uiState.data?.let {
                    hasLoadedContent = true
                    showEditLineupButtons = it.showEditLineup
                    enableEditLineup = it.enableEditLineup
                    alert = it.editLineupAlert
                    setupToolbar(it.proposeTradeAction)
                    // The horizontal scroll resets only when the data is not flagged as loading:
                    // isLoading true keeps the current column offset.
                    updateRosterData(it.teamRosterInfo, it.selectedTeam, it.playerRowColumnInfo, !it.isLoading)

                    tryShowTooltip()
                }
            }

            is UiState.Error -> showError(uiState.errorMessage)
            is UiState.Loading -> {
                // Clearing the menu hides the propose-trade item. Dropping the adapter makes
                // updateRosterData build a new one on the next Success.
                binding.toolbar.menuRes = null
                binding.recyclerView.adapter = null
            }
            else -> Unit
        }
    }

    private fun rosterActionClicked(clickType: RosterActionClickedType, rosterAction: RosterAction?) {
        // An action's alert takes precedence over everything else; even a disabled action with an
        // alert shows the dialog and does not navigate.
        rosterAction?.alert?.let {
            RedesignUtils.showDialogWithOk(
                requireContext(),
                it.title,
                message = it.message
            )
            return
        }

        // Without an alert, a "disabled" action does nothing; a null action falls through to
        // navigation.
        if (rosterAction?.status == "disabled") return

        when (clickType) {
            RosterActionClickedType.TO_ROSTER_GRID -> {
                findNavController().safeNavigate(
                    RosterFragmentDirections.actionRosterFragmentToRosterGridFragment()
                )
            }
            RosterActionClickedType.TO_NEWS -> {
                findNavController().safeNavigate(
                    RosterFragmentDirections.actionRosterFragmentToRosterNewsFragment()
                )
            }
            RosterActionClickedType.TO_TRADE -> findNavController().safeNavigate(R.id.action_rosterFragment_to_tradeTrackerFragment)
            RosterActionClickedType.TO_PENDING -> {
                // Pending add/drops receives the view model's add/drop policy as a navigation
                // argument.
                findNavController().safeNavigate(
                    RosterFragmentDirections.actionRosterFragmentToPendingAddDropsFragment(
                        viewModel.getAddDropPolicy()
                    )
                )
            }
            RosterActionClickedType.TO_PLAYER_STATS -> {
                findNavController().safeNavigate(
                    R.id.action_rosterFragment_to_researchTabbedFragment,
                    ResearchTabbedFragmentArgs(0, true).toBundle()
                )
            }
            RosterActionClickedType.TO_EDIT_TEAM -> {
                findNavController().safeNavigate(
                    RosterFragmentDirections.actionRosterFragmentToMyTeamInfoFragment()
                )
            }
            RosterActionClickedType.TO_SCOUT_TEAM -> {
                findNavController().safeNavigate(
                    RosterFragmentDirections.actionRosterFragmentToScoutTeamFragment()
                )
            }
            RosterActionClickedType.SHOW_TEAMS -> {
                // The teams list opens as a dialog owned by childFragmentManager under a fixed
                // tag.
                val teamsFragment = RosterTeamsFragment()
                teamsFragment.show(childFragmentManager, "RosterTeamsFragment")
            }
        }
    }

    private fun updateRosterData(
        rosterItems: List<RosterViewItem>,
        currentTeam: RosterViewItem.RosterTeam,
        columnInfo: List<RosterColumnInfo>,
        resetHorizontalScroll: Boolean = false
    ) {
        // Stored before the adapter update so the keeper and trade callbacks use the team
        // currently on screen.
        currentTeamId = currentTeam.teamId

        // A null adapter means first load or a preceding Loading state; a new adapter starts with
        // no rows and then receives the list below.
        if (binding.recyclerView.adapter == null) {
            rosterAdapter = getNewRosterAdapter()
            binding.recyclerView.adapter = rosterAdapter
        }

        if (resetHorizontalScroll) {
            dataTableLayoutManager.resetHorizontalScroll()
        }

        // The whole list and its display options are pushed on every update; lockTeam follows the
        // single-team navigation argument.
        rosterAdapter?.updateList(
            rosterItems = rosterItems,
            sport = currentTeam.sport,
            lockTeam = args.singleTeamView,
            warningExpanded = viewModel.rosterWarningExpanded,
            rosterPlayerColumnInfo = columnInfo,
            showEditLineupButtons = showEditLineupButtons,
            enableEditLineupButtons = enableEditLineup
        )
    }

    private fun selectPeriod(sectionIndex: Int, itemIndex: Int, item: FilterItem) {
        // Only the section and item indices reach the view model.
        viewModel.updateSelectedPeriodFilter(sectionIndex, itemIndex)
    }

    private fun selectViewType(sectionIndex: Int, itemIndex: Int, item: FilterItem) {
        viewModel.updateSelectedViewFilter(sectionIndex, itemIndex)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding reference when the view is destroyed; the fragment itself can outlive
        // its view.
        _binding = null
    }

    private fun editLineup(player: RosterTablePlayer) {
        // A pending edit-lineup alert blocks the lineup dialog and is shown instead.
        if (alert != null) {
            showAlert(alert!!)
        } else {
            // The tapped player is set on the view model before ManageRosterFragment is shown.
            viewModel.setInitialPlayerSelected(player)
            val changeLineup = ManageRosterFragment()
            changeLineup.show(childFragmentManager, "ManageRosterFragment")
        }
    }

    private fun showError(error: String?) {
        RedesignUtils.showDialogWithOk(
            requireContext(),
            message = error,
            titleResId = R.string.error_dialog_title
        )
    }

    private fun showAlert(alert: FantasyAlert) {
        RedesignUtils.showDialogWithOk(
            requireContext(),
            title = alert.title,
            message = alert.message
        )
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // True only when the view was rebuilt from a saved Bundle, such as after recreation, and
        // false on a fresh creation.
        restoringState = savedInstanceState != null
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // When entering during a state restore, R.anim.empty_amin is loaded instead of the
        // requested transition; every other case uses the default.
        return if (enter && restoringState) {
            AnimationUtils.loadAnimation(requireContext(), R.anim.empty_amin)
        } else {
            super.onCreateAnimation(transit, enter, nextAnim)
        }
    }
}
