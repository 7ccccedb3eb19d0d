/*
 * Hosts the trade tracker screen, whose toolbar text button swaps a child fragment between pending
 * trades and trade blocks, and whose toolbar menu lists teams to start a trade with. In onCreate
 * it begins collecting UI state from a view model scoped to the nav graph. Each Success refreshes
 * the deadline subtitle and rebinds the menu listener with the latest teams and alert. Each Error
 * shows a dialog. The chosen tab is saved in the instance bundle, and the first child fragment is
 * added only on a fresh start. A view restored from saved state skips its enter animation.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentTradetrackerBinding
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.roster.tradetracker.pending.PendingTradesFragment
import com.renvivex.sports.fantasy.ui.roster.tradetracker.tradeblock.TradeBlocksFragment
import com.renvivex.sports.fantasy.ui.tradeflow.TradeFlowHostFragmentArgs
import com.renvivex.sports.fantasy.util.FantasyViewUtils
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.util.safeNavigate
import com.renvivex.sports.fantasy.view.filters.DropdownFilterMenuWidth
import com.renvivex.sports.fantasy.view.filters.FilterItem
import com.renvivex.sports.fantasy.view.filters.FilterSection
import com.renvivex.sports.fantasy.view.filters.SectionedFilterPopupWindow
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class TradeTrackerFragment : Hilt_TradeTrackerFragment() {
    companion object {
        private const val STATE_SELECTED_TAB = "state_selected_tab"
        const val TAB_PENDING = 0
        const val TAB_TRADE_BLOCK = 1

        @JvmStatic
        fun newInstance(): TradeTrackerFragment {
            return TradeTrackerFragment()
        }
    }

    /**
     * Scoped to tradetracker_nav_graph, so any destination in that graph that asks for it gets
     * this same instance, and it outlives this fragment's view.
     */
    val viewModel by hiltNavGraphViewModels<TradeTrackerViewModel>(R.id.tradetracker_nav_graph)

    private var _binding: FragmentTradetrackerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Set by onViewStateRestored and read by onCreateAnimation to choose the enter animation.
     */
    private var restoringState = false

    private var selectedTab = TAB_PENDING

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        // Collection starts in STARTED, which follows onCreateView, so binding is set when states
        // arrive. repeatOnLifecycle cancels collection on stop and restarts it on the next start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.tradeTrackerUiState.collect { updateTradeTrackerUI(it) }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTradetrackerBinding.inflate(inflater, container, false)

        val customAppBarLayout = binding.appbar
        customAppBarLayout.addPaddingForStatusBar()

        // Toolbar setup
        setupToolbar()
        // Bundle.getInt returns 0 for a missing key, and 0 is TAB_PENDING, so the elvis fallback
        // only matters when the bundle is null.
        selectedTab = savedInstanceState?.getInt(STATE_SELECTED_TAB) ?: TAB_PENDING
        setupTabButton()

        // On recreation the FragmentManager restores the previous child, which may be
        // TradeBlocksFragment. Replacing it here would show pending trades while selectedTab still
        // says trade block.
        if (savedInstanceState == null) {
            val tabFragment = PendingTradesFragment.newInstance()
            childFragmentManager.beginTransaction()
                .replace(binding.fragmentContainer.id, tabFragment)
                .commit()
        }
        return binding.root
    }

    /**
     * Called once from onCreateView with no deadline, which leaves the subtitle null, and again on
     * every Success with the deadline passed to the trade_deadline format string.
     */
    private fun setupToolbar(deadline: String? = null) {
        val toolbar = binding.toolbar
        toolbar.title = getString(R.string.title_trades)
        toolbar.subtitle = deadline?.let { getString(R.string.trade_deadline, it) }
        toolbar.setNavigationClickListener {
            toolbar.findNavController().navigateUp()
        }
    }

    // The toolbar's text button switches the tracker between its tabs: pending trades and the league's trade blocks.
    private fun setupTabButton() {
        binding.toolbar.showTextButton = true
        // The label names the tab the click will switch to: while pending trades show, the button
        // reads as the trade block item.
        binding.toolbar.buttonText = getString(if (selectedTab == TAB_PENDING) R.string.nav_menu_item_trade_block else R.string.status_tradetracker_pending)
        // A click from TAB_PENDING (0) sets 1, shows a new TradeBlocksFragment, then calls
        // setupTabButton again to relabel the button to the pending status text and reattach this
        // listener.
        binding.toolbar.textButtonOnClickListener = {
            selectedTab = if (selectedTab == TAB_PENDING) TAB_TRADE_BLOCK else TAB_PENDING
            val tabFragment = if (selectedTab == TAB_TRADE_BLOCK) TradeBlocksFragment.newInstance() else PendingTradesFragment.newInstance()
            childFragmentManager.beginTransaction().replace(binding.fragmentContainer.id, tabFragment).commit()
            setupTabButton()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_SELECTED_TAB, selectedTab)
    }

    /**
     * Each Success replaces the previous listener, so the lambda always uses the latest teams and
     * alert. When an alert is present, every menu click shows it instead of the team popup.
     */
    private fun setUpToolbarMenu(teams: List<TradesTeam>, alert: TradeTeamsAlert?) {
        binding.toolbar.setMenuItemClickListener {
            if (alert != null) {
                RedesignUtils.showDialogWithOk(
                    requireContext(),
                    title = alert.title,
                    message = alert.message
                )
                return@setMenuItemClickListener true
            }
            // Throws if the toolbar holds no view with the action_trade id.
            val anchorView = binding.toolbar.findViewById<View>(R.id.action_trade)!!
            val context = requireContext()
            val margin = FantasyViewUtils.convertDpToPx(context, 8f)
            // Right-align the popup with the anchor, shifted left by the margin
            val xOffset = -(FantasyViewUtils.convertDpToPx(context, DropdownFilterMenuWidth.EXTRA_LARGE.dpsValue) -
                anchorView.width) - margin
            // By default showAsDropDown places the popup below the anchor, so shifting up by the
            // anchor's height lines up their tops. With an EXTRA_LARGE width of 300px, an anchor
            // 100px wide and an 8dp margin of 24px, xOffset is -(300-100)-24 = -224.
            val yOffset = -anchorView.height
            // The one section lists teams in their list order, so position indexes teams directly,
            // and restricted teams open a dialog instead of the trade flow.
            val popupWindow = SectionedFilterPopupWindow(
                context,
                sections = buildMenuItems(teams),
                popupWidthDps = DropdownFilterMenuWidth.EXTRA_LARGE.dpsValue,
                onItemSelected = { _, position, _ ->
                    if (teams[position].restricted) {
                        showRestrictedDialog()
                    } else {
                        val args = TradeFlowHostFragmentArgs(
                            teamId = teams[position].teamId
                        ).toBundle()
                        // Passes the picked team's id through the generated
                        // TradeFlowHostFragmentArgs bundle.
                        findNavController().safeNavigate(R.id.action_goTo_tradeFlowTradeFor, args)
                    }
                },
                onDismiss = {},
                showSingleSectionTitle = true,
                selectedSectionIndex = -1,
                selectedItemIndex = -1
            )
            popupWindow.showAsDropDown(anchorView, xOffset, yOffset)
            true
        }
    }

    /**
     * Each item also carries the teamId under the "teamId" key, although the click handler looks
     * the team up by position.
     */
    private fun buildMenuItems(teams: List<TradesTeam>): List<FilterSection> {
        return listOf(
            FilterSection(getString(R.string.tradetracker_menu_title).uppercase(), teams.map { team ->
                FilterItem(
                    label = team.teamName,
                    keys = mapOf("teamId" to team.teamId)
                )
            })
        )
    }

    /**
     * A Success with null data changes nothing, and states other than Success and Error are
     * ignored.
     */
    private fun updateTradeTrackerUI(state: UiState<TradeTrackerViewData>) {
        when (state) {
            is UiState.Success -> {
                state.data?.let { data ->
                    setupToolbar(data.deadline)
                    setUpToolbarMenu(data.teams, data.alert)
                }
            }
            is UiState.Error -> showError(state.errorMessage)
            else -> {}
        }
    }

    private fun showError(error: String?) {
        RedesignUtils.showDialogWithOk(
            requireContext(),
            titleResId = R.string.error_dialog_title,
            message = error
        )
    }

    private fun showRestrictedDialog() {
        RedesignUtils.showDialogWithOk(
            requireContext(),
            titleResId = R.string.tradetracker_restricted_dialog_title,
            messageResId = R.string.tradetracker_restricted_dialog_message
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held. Any later read of binding throws.
        _binding = null
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // True only when the fragment is rebuilt from a saved bundle, as after a configuration
        // change or process recreation.
        restoringState = savedInstanceState != null
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Skip the enter animation when the view is being restored from saved state
        if (enter && restoringState) {
            // Plays the empty_amin resource instead of the requested nextAnim.
            return AnimationUtils.loadAnimation(requireContext(), R.anim.empty_amin)
        }
        return super.onCreateAnimation(transit, enter, nextAnim)
    }

}
