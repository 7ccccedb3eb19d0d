/*
 * Shows a league's draft settings as a read-only summary, or, for a commissioner with no draft
 * chosen yet, a setup screen with "get started" and "skip" actions. Two view-model flows drive the
 * screen: loaded settings go through updateDraftSettingsUiState, which picks one bind function by
 * format string, and save results go through updateSaveDraftSettingsUiState. Each bind function
 * makes its rows visible, fills their text from the shared DraftSettingsViewModel, and then
 * chooses between the summary and setup containers. The skipping flag links the skip dialog, the
 * save result and bindSkip, so the same stored "skip" format can show either the setup screen or
 * the completed screen.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentDraftSettingsSummaryBinding
import com.renvivex.sports.fantasy.ui.FantasyDialogFragment
import com.renvivex.sports.fantasy.ui.TabletDialogSize
import com.renvivex.sports.fantasy.util.DraftSetupTrackingSpec
import com.renvivex.sports.fantasy.util.LeagueSettingsDraftSettingsTrackingSpec
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.addPaddingForNavigation
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.util.findModalFlowHostFragment
import com.renvivex.sports.fantasy.util.safeNavigate
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(FantasyDialogFragment::class)
class DraftSettingsSummaryFragment : Hilt_DraftSettingsSummaryFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws through the !! in the getter.
     */
    private var _binding: FragmentDraftSettingsSummaryBinding? = null
    private val binding: FragmentDraftSettingsSummaryBinding get() = _binding!!

    private val args: DraftSettingsSummaryFragmentArgs by navArgs()
    /**
     * Scoped to the draft settings nav graph, so every fragment in that graph shares this view
     * model instance and its loaded state.
     */
    internal val draftSettingsViewModel: DraftSettingsViewModel by hiltNavGraphViewModels(R.id.draft_settings_nav_graph)

    /**
     * Set when the commissioner confirms the skip dialog. It sends the next save result to the
     * complete screen and makes bindSkip show setup instead. It is reset only when that save
     * fails.
     */
    private var skipping = false

    /**
     * The failed load result whose error dialog has already been shown by this instance, so a
     * restarted collection does not show it again.
     */
    private var shownLoadError: Any? = null

    /**
     * The spec is built inside a lambda, so args and the view model are read when the handler
     * calls it, not during construction, when fragment arguments are not yet attached.
     */
    private val tracker = TrackingHandler(
        this,
        getTrackingSpec = {
            if (args.inCommishTools) {
                DraftSetupTrackingSpec(
                    sharedPref = draftSettingsViewModel.fantasySharedPref,
                    team = draftSettingsViewModel.fantasyTeam
                )
            } else {
                LeagueSettingsDraftSettingsTrackingSpec(
                    sharedPref = draftSettingsViewModel.fantasySharedPref,
                    team = draftSettingsViewModel.fantasyTeam
                )
            }
        }
    )

    override val tabletDialogSize: TabletDialogSize = TabletDialogSize.Form

    /**
     * The two flows are collected in separate coroutines because collect suspends for as long as
     * the flow is active. repeatOnLifecycle cancels each collection when the fragment stops and
     * restarts it on start, and the STARTED window falls inside the view's lifetime, so binding is
     * set whenever a handler runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                draftSettingsViewModel.draftSettingsUiState.collect {
                    updateDraftSettingsUiState(it)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                draftSettingsViewModel.saveDraftSettingsUiState.collect {
                    updateSaveDraftSettingsUiState(it)
                }
            }
        }

        // The tracker is registered as a lifecycle observer, so it receives this fragment's
        // lifecycle events from here on.
        lifecycle.addObserver(tracker)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDraftSettingsSummaryBinding.inflate(inflater, container, false)

        binding.appbar.addPaddingForStatusBar()
        binding.emptyContainer.addPaddingForNavigation()
        // The summary content gets EXTRA_PADDING_BOTTOM_DPS (8) on top of the navigation padding.
        binding.draftSummaryContent.addPaddingForNavigation(EXTRA_PADDING_BOTTOM_DPS)
        binding.draftSetupContent.addPaddingForNavigation()

        // With clipToPadding off, the summary content still draws inside the bottom padding
        // instead of being clipped at its edge.
        binding.draftSummaryContent.clipToPadding = false

        setupToolbar()
        setupDraftSetupButtons()

        return binding.root
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            subtitle = draftSettingsViewModel.getLeagueName()

            // The clicked item is not checked, so every toolbar menu item opens the draft details
            // editor in update mode. Returning true marks the click as handled.
            setMenuItemClickListener { menuItem ->
                val broadcastArgs = EditDraftSettingsFlowHostFragmentArgs(
                    isUpdatingSettings = true
                )
                findNavController().safeNavigate(
                    resId = R.id.action_draftSummary_to_draftDetails,
                    args = broadcastArgs.toBundle()
                )
                true
            }

            setNavigationClickListener {
                val flowHostFragment = findModalFlowHostFragment()
                if (flowHostFragment != null && args.showBackAsX) {
                    // When showing modally, when the X is pressed, we need to also close out the modal
                    flowHostFragment.navigateUp()
                } else {
                    // When not showing modally, we show a back arrow for just going back once
                    // in the navigation graph and so there should be no modal to also close
                    navigateUp()
                }
            }

            // X instead of a back arrow when requested by the arguments
            navigationIconRes = if (args.showBackAsX) {
                R.drawable.close
            } else {
                R.drawable.back
            }
        }
    }

    /**
     * The progress bar follows the loading flag on every emission. Nothing else changes until
     * draftSettingsData is non-null.
     */
    internal fun updateDraftSettingsUiState(uiState: DraftSettingsUiState) {
        binding.progress.isVisible = uiState.loading

        uiState.draftSettingsData?.let { data ->
            if (data.isSuccessful && data.hasData()) {
                // The branch is chosen by initialFormat, not currentFormat. A format string
                // outside these seven binds nothing. The bind functions only make rows visible and
                // never hide any, so a row stays visible once it has been shown.
                when (draftSettingsViewModel.initialFormat) {
                    "none" -> bindNone()
                    "skip" -> bindSkip()
                    "live" -> bindOnline()
                    "auto" -> bindAuto()
                    "extended" -> bindExtended()
                    "offline" -> bindOffline()
                    "auction" -> bindSalaryCap()
                }
            } else if (data !== shownLoadError) {
                // The check above compares by identity, so only a different failed result object
                // opens a new dialog. A re-emitted result after a stop and restart is ignored.
                shownLoadError = data
                RedesignUtils.showDialogWithOk(
                    requireContext(),
                    titleResId = R.string.error_dialog_title,
                    message = data.errorMessage
                )
            }
        }
    }

    private fun bindNone() {
        // A commissioner gets the setup screen with both actions enabled. Anyone else gets the
        // empty state saying the draft is not set.
        if (args.inCommishTools) {
            showDraftSetup()

            binding.draftSetupContent.isVisible = true
            binding.getStartedButton.isEnabled = true
            binding.skipSection.isEnabled = true
        } else {
            binding.emptyContainer.setTitle(getString(R.string.draft_settings_draft_not_set))
            binding.emptyContainer.setDescription(getString(R.string.draft_settings_draft_not_set_desc))
            binding.emptyContainer.setIcon(R.drawable.draft_settings_large)
            binding.emptyContainer.isVisible = true
        }
    }

    private fun bindSkip() {
        // A commissioner who skipped on an earlier visit sees the completed setup
        if (!skipping && args.inCommishTools) {
            // The skip path of showComplete is reached only when the view model already reports
            // "skip" and this instance did not start the skip. While skipping is true, a
            // commissioner sees the setup screen here instead.
            showComplete()
        } else {
            if (args.inCommishTools){
                showDraftSetup()

                binding.draftSetupContent.isVisible = true
                binding.getStartedButton.isEnabled = true
                binding.skipSection.isEnabled = true
            } else {
                // A non-commissioner sees the "no draft" empty state whatever the skipping flag
                // holds.
                binding.emptyContainer.setTitle(getString(R.string.draft_settings_no_draft))
                binding.emptyContainer.setDescription(getString(R.string.draft_settings_no_draft_desc))
                binding.emptyContainer.setIcon(R.drawable.draft_shield_off_large)
                binding.emptyContainer.isVisible = true
            }
        }
    }

    /**
     * Used for "live" drafts. Its rows are the format, the rounds, the time per pick and the
     * order.
     */
    private fun bindOnline() {
        bindDraftFormat()
        bindRounds()
        bindTimePerPick()
        bindOrder()
        showDraftSummary()

        // The edit menu item is made visible only for a commissioner who canEdit. It is never
        // hidden again here, and the same check ends every bind function for a set format.
        if (args.inCommishTools && draftSettingsViewModel.canEdit) {
            binding.toolbar.getMenuItemByResourceId(R.id.action_edit).isVisible = true
        }
    }

    private fun bindAuto() {
        bindDraftFormat()
        bindRounds()
        bindOrder()
        showDraftSummary()

        if (args.inCommishTools && draftSettingsViewModel.canEdit) {
            binding.toolbar.getMenuItemByResourceId(R.id.action_edit).isVisible = true
        }
    }

    private fun bindExtended() {
        bindDraftFormat()
        bindRounds()
        bindDraftTimer()
        bindNotifications()
        bindOrder()
        showDraftSummary()

        if (args.inCommishTools && draftSettingsViewModel.canEdit) {
            binding.toolbar.getMenuItemByResourceId(R.id.action_edit).isVisible = true
        }
    }

    private fun bindOffline() {
        bindSingleLineDraftFormat()
        bindRounds()
        bindRosterInput()
        bindOrder()
        showDraftSummary()

        if (args.inCommishTools && draftSettingsViewModel.canEdit) {
            binding.toolbar.getMenuItemByResourceId(R.id.action_edit).isVisible = true
        }
    }

    /**
     * Used for "auction" drafts, which have no rounds row. The reserve section is added only when
     * the settings are loaded and auction_reserve_draft is true.
     */
    private fun bindSalaryCap() {
        bindDraftFormat()
        bindOrder()
        bindPlayerPool()
        bindDraftBudget()
        bindSalaryTimeLimits()
        draftSettingsViewModel.draftSettingsState?.let {
            if (it.auction_reserve_draft) {
                bindReserve()
            }
        }

        showDraftSummary()

        if (args.inCommishTools && draftSettingsViewModel.canEdit) {
            binding.toolbar.getMenuItemByResourceId(R.id.action_edit).isVisible = true
        }
    }

    // Two-line draft format with the scheduled date.
    private fun bindDraftFormat() {
        binding.draftFormat.isVisible = true

        binding.draftFormat.setTitle(
            getString(
                R.string.draft_format_summary_title,
                draftSettingsViewModel.getDisplayTextForDraftFormat(requireContext())
            )
        )

        binding.draftFormat.setIconResource(draftSettingsViewModel.getIconResForDraftFormat())

        binding.draftFormat.setDescription(
            draftSettingsViewModel.draftSettingsState?.let { draftSettingsState ->
                if (draftSettingsState.scheduled) {
                    // currentFormat, not the initialFormat used for dispatch, decides this. An
                    // "auto" draft shows only the date, and every other scheduled format shows the
                    // date and time. Unscheduled or unloaded settings show the not-scheduled text.
                    if (draftSettingsViewModel.currentFormat == "auto") {
                        draftSettingsViewModel.getFormattedDateString(requireContext())
                    } else {
                        draftSettingsViewModel.getFormattedDateAndTimeString(requireContext())
                    }
                } else {
                    getString(R.string.draft_settings_not_scheduled)
                }
            } ?: getString(R.string.draft_settings_not_scheduled)
        )
    }

    // Offline drafts.
    private fun bindSingleLineDraftFormat() {
        binding.singleLineDraftFormat.isVisible = true

        binding.singleLineDraftFormat.setTitle(
            getString(
                R.string.draft_format_summary_title,
                draftSettingsViewModel.getDisplayTextForDraftFormat(requireContext())
            )
        )

        binding.singleLineDraftFormat.setIconResource(draftSettingsViewModel.getIconResForDraftFormat())
    }

    private fun bindRounds() {
        binding.rounds.isVisible = true
        binding.rounds.setDescription(draftSettingsViewModel.draftSettingsState?.num_rounds)
    }

    private fun bindTimePerPick() {
        binding.timePerPick.isVisible = true
        val timePerPick = draftSettingsViewModel.getTimePerPickValue()
        // A null value from the view model means there is no pick limit. Otherwise the value goes
        // through toInt() before it is formatted.
        if (timePerPick == null) {
            binding.timePerPick.setDescription(
                getString(R.string.draft_settings_time_per_pick_no_limit)
            )
        } else {
            binding.timePerPick.setDescription(
                draftSettingsViewModel.getTimePerPickDisplayText(
                    requireContext(),
                    timePerPick.toInt()
                )
            )
        }
    }

    private fun bindOrder() {
        binding.draftOrderContainer.isVisible = true
        binding.orderType.isVisible = true
        binding.orderType.setDescription(
            draftSettingsViewModel.getDisplayTextForOrderType(requireContext())
        )

        binding.draftOrder.setDescription(
            draftSettingsViewModel.getDisplayTextForOrderSource(requireContext())
        )

        // The button needs the user's approval and a source other than "custom". A null
        // draftOrderState gives a null source, which is not "custom", so an approved order then
        // shows the button.
        binding.viewOrderButton.isVisible = draftSettingsViewModel.isDraftOrderApprovedByUser() &&
                draftSettingsViewModel.draftOrderState?.source != "custom"

        // The listener is set again on each bind and replaces the previous one.
        binding.viewOrderButton.setOnClickListener {
            val destination = DraftSettingsSummaryFragmentDirections.actionDraftSummaryToViewDraftOrder()
            findNavController().safeNavigate(destination)
        }
    }

    private fun bindRosterInput() {
        binding.rosterInput.isVisible = true
        binding.rosterInput.setDescription(
            draftSettingsViewModel.getRosterInputText(requireContext())
        )
    }

    private fun bindPlayerPool() {
        binding.playerPool.isVisible = true
        binding.playerPool.setDescription(
            draftSettingsViewModel.getWhoToBidOnText(requireContext())
        )
    }

    private fun bindDraftBudget() {
        binding.draftBudget.isVisible = true
        // The salary cap is shown after a dollar sign by string concatenation. A cap of 200 gives
        // "$200".
        binding.draftBudget.setDescription("$" + draftSettingsViewModel.draftSettingsState?.salary_cap)
    }

    private fun bindSalaryTimeLimits() {
        binding.salaryCapTimeLimits.isVisible = true

        // Both limits are parsed with toIntOrNull, so a missing or non-numeric value falls back to
        // the not-set text. For example, nomination "30" with bid "abc" gives the seconds text for
        // 30, a comma, then the not-set string.
        val nominationTimeLimit = draftSettingsViewModel.draftSettingsState?.nomination_time_limit
            ?.toIntOrNull()
        val nominationTimeLimitText = nominationTimeLimit?.let {
            draftSettingsViewModel.getDisplayTextForSeconds(requireContext(), it)
        } ?: getString(R.string.draft_settings_not_set)

        val bidTimeLimit = draftSettingsViewModel.draftSettingsState?.bid_time_limit
            ?.toIntOrNull()
        val bidTimeLimitText = bidTimeLimit?.let {
            draftSettingsViewModel.getDisplayTextForSeconds(requireContext(), it)
        } ?: getString(R.string.draft_settings_not_set)

        val text = "$nominationTimeLimitText, $bidTimeLimitText"

        binding.salaryCapTimeLimits.setDescription(text)
    }

    private fun bindReserve() {
        binding.reserveSection.isVisible = true
        binding.reserveRounds.setDescription(
            draftSettingsViewModel.draftSettingsState?.auction_reserve_draft_rounds
        )

        // The reserve rounds use the same time-per-pick value and formatting as bindTimePerPick,
        // shown in the reserve row.
        val timePerPick = draftSettingsViewModel.getTimePerPickValue()
        if (timePerPick == null) {
            binding.reserveTimePerPick.setDescription(
                getString(R.string.draft_settings_time_per_pick_no_limit)
            )
        } else {
            binding.reserveTimePerPick.setDescription(
                draftSettingsViewModel.getTimePerPickDisplayText(
                    requireContext(),
                    timePerPick.toInt()
                )
            )
        }
    }

    private fun bindNotifications() {
        binding.notifications.isVisible = true

        // Comparing with == true treats a null state or a null flag as off.
        val textId = if (draftSettingsViewModel.draftSettingsState?.pick_notification_email == true) {
            R.string.draft_settings_notifications_on
        } else {
            R.string.draft_settings_notifications_off
        }

        binding.notifications.setDescription(getString(textId))
    }

    private fun bindDraftTimer() {
        binding.draftTimer.isVisible = true

        binding.draftTimer.setDescription(
            draftSettingsViewModel.getDraftTimerText(requireContext())
        )

        // The time-per-pick row appears inside extended drafts only when use_robot is true. That
        // call also makes the row visible.
        if (draftSettingsViewModel.draftSettingsState?.use_robot == true) {
            bindTimePerPick()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference after super releases the destroyed view hierarchy. Any later
        // binding access throws.
        _binding = null
    }

    /**
     * Only the summary and setup containers are switched. Other changes, such as those made by
     * showComplete, are left as they are.
     */
    private fun showDraftSetup() {
        binding.draftSummaryContent.isVisible = false
        binding.draftSetupContent.isVisible = true
    }

    private fun showDraftSummary() {
        binding.draftSummaryContent.isVisible = true
        binding.draftSetupContent.isVisible = false
    }

    private fun setupDraftSetupButtons() {
        binding.getStartedButton.setOnClickListener {
            findNavController().safeNavigate(
                DraftSettingsSummaryFragmentDirections.actionDraftSummaryToDraftFormat()
            )
        }

        // Confirming the skip sets skipping before the save starts, so the result that comes back
        // through saveDraftSettingsUiState is handled as a skip.
        binding.skipSection.setOnClickListener {
            MaterialAlertDialogBuilder(requireContext())
                .setCustomTitle(
                    RedesignUtils.createDialogCustomTitleViewWithOptionalCaption(
                        requireContext(),
                        titleResId = R.string.draft_settings_skip_dialog_title,
                        captionResId = R.string.draft_settings_skip_dialog_desc
                    )
                )
                .setPositiveButton(R.string.draft_settings_skip_draft) { _, _ ->
                    skipping = true
                    draftSettingsViewModel.selectDraftFormat("skip")
                    draftSettingsViewModel.save()
                }
                .setNegativeButton(R.string.cancel) { _, _ ->
                    // Don't do anything.
                }.show()
        }
    }

    internal fun updateSaveDraftSettingsUiState(uiState: SaveDraftSettingsUiState) {
        // A null loading value leaves the progress bar as it is. Only an explicit true or false
        // changes it.
        uiState.loading?.let {
            binding.progress.isVisible = it
        }

        uiState.draftSettingsSaved?.let {
            // A skip save that succeeds shows the complete screen. A failure resets skipping and
            // shows the error. In both cases clearSave runs after the result is handled.
            if (skipping) {
                if (it.isSuccessful) {
                    showComplete()
                } else {
                    // It didn't save. Stay.
                    skipping = false

                    RedesignUtils.showDialogWithOk(
                        requireContext(),
                        titleResId = R.string.error_dialog_title,
                        message = it.errorMessage
                    )
                }

                draftSettingsViewModel.clearSave()
            } else {
                // If we weren't skipping, instead of showing the Complete screen, when finished
                // the save, just go to the summary.
                showDraftSummary()
            }
        }
    }

    /**
     * The setup container is reused as the completed screen by swapping its texts and icon and
     * hiding both actions. Nothing in this file restores them while the view exists.
     */
    private fun showComplete() {
        binding.draftSetupContent.isVisible = true
        binding.skipSection.isVisible = false
        binding.checkIconBackground.isVisible = true
        binding.checkIcon.isVisible = true
        binding.setupTitle.text = getString(R.string.draft_settings_complete_title)
        binding.description.text = getString(R.string.draft_settings_complete_desc)
        binding.mainIcon.setImageResource(R.drawable.draft_shield)
        binding.getStartedButton.isVisible = false
    }

    companion object {
        private const val EXTRA_PADDING_BOTTOM_DPS = 8f

        /**
         * Builds the same argument bundle that navigation would supply, so the fragment can also
         * be created directly. The flags are passed to DraftSettingsSummaryFragmentArgs by
         * position, in declaration order.
         */
        fun newInstance(
            inCommishTools: Boolean,
            showBackAsX: Boolean,
            showLeagueName: Boolean
        ): DraftSettingsSummaryFragment {
            val args = DraftSettingsSummaryFragmentArgs(
                inCommishTools,
                showBackAsX,
                showLeagueName
            )

            return DraftSettingsSummaryFragment().apply {
                arguments = args.toBundle()
            }
        }
    }
}
