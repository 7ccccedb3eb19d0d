/*
 * Shows and edits a league's draft settings in one of two modes picked by the isUpdatingSettings
 * nav argument: editing saved settings inside a modal flow host, or setting up a new draft one
 * screen at a time. All state lives in a view model reached through the host fragment. Three of
 * its flows are collected while the fragment is started: settings data decides which rows appear
 * for the current format string, save state drives the toolbar button and where to go after a
 * save, and draft order state rebinds the order rows. Each row copies the view model's settings
 * with one field changed, writes the copy back, then redraws its own description.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentDraftSettingsDetailsBinding
import com.renvivex.sports.fantasy.util.DraftConfigurationTrackingSpec
import com.renvivex.sports.fantasy.util.DraftOrderTypeTrackingSpec
import com.renvivex.sports.fantasy.util.DraftTimerSelectTrackingSpec
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.addPaddingForNavigation
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.util.findModalFlowHostFragment
import com.renvivex.sports.fantasy.util.safeNavigate
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch

/**
 * Holds no settings of its own; every row reads from and writes to draftSettingsViewModel, so
 * rebinding after an emission always shows the view model's values.
 */
class DraftSettingsDetailsFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; animation end actions read this nullable
     * field directly because the view may be gone before they run.
     */
    private var _binding: FragmentDraftSettingsDetailsBinding? = null
    /**
     * Throws if used outside the view's lifetime, so only call it from code reached while the view
     * exists.
     */
    private val binding get() = _binding!!
    /**
     * isUpdatingSettings selects the edit-in-modal mode versus the new-draft mode throughout the
     * fragment.
     */
    private val args: DraftSettingsDetailsFragmentArgs by navArgs()
    /**
     * The spec is passed as a lambda, so reading draftSettingsViewModel is left until
     * TrackingHandler invokes it rather than done while this field is initialized.
     */
    private val tracker = TrackingHandler(this) {
        DraftConfigurationTrackingSpec(
            draftSettingsViewModel.fantasySharedPref,
            draftSettingsViewModel.fantasyTeam,
        )
    }

    // Shared view model owned by the hosting edit-draft-settings flow
    internal val draftSettingsViewModel: DraftSettingsViewModel
        get() = (findModalFlowHostFragment() as EditDraftSettingsFlowHostFragment).draftSettingsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // repeatOnLifecycle cancels these collectors on stop and restarts them on start; since
        // STARTED comes after onCreateView, the handlers always find a live binding.
        lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED) { collectDraftSettingsUiState() } }
        lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED) { collectSaveDraftSettingsUiState() } }
        lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED) { collectDraftOrderState() } }
        // Registers the tracker so it receives this fragment's lifecycle events.
        lifecycle.addObserver(tracker)
    }

    private suspend fun collectDraftSettingsUiState() {
        draftSettingsViewModel.draftSettingsUiState.collect { updateDraftSettingsUiState(it) }
    }

    private suspend fun collectSaveDraftSettingsUiState() {
        draftSettingsViewModel.saveDraftSettingsUiState.collect { updateSaveDraftSettingsUiState(it) }
    }

    private suspend fun collectDraftOrderState() {
        // The emitted value is ignored; bindOrder rereads draftOrderState from the view model and
        // resets both order row listeners.
        draftSettingsViewModel.draftOrderUiState.collect { bindOrder() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDraftSettingsDetailsBinding.inflate(inflater, container, false)
        binding.appbar.addPaddingForStatusBar()
        // EXTRA_PADDING_BOTTOM_DPS adds room below the last row on top of the navigation inset.
        binding.content.addPaddingForNavigation(EXTRA_PADDING_BOTTOM_DPS)
        // With clipping off, the scrolling content draws into its bottom padding instead of being
        // cut at it.
        binding.content.clipToPadding = false
        setupToolbar()
        // The callback is tied to this fragment's view lifecycle, so it is removed with the view.
        // While it is active, back presses on the host's dispatcher go through handleCancel
        // instead of popping directly.
        findModalFlowHostFragment()?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            handleCancel()
        }
        return binding.root
    }

    private fun setupToolbar() {
        // When editing, the title is a fixed edit label; for a new draft it names the chosen
        // format.
        binding.toolbar.title = if (args.isUpdatingSettings) {
            getString(R.string.draft_settings_edit_title)
        } else {
            draftSettingsViewModel.getDisplayTextForDraftFormat(requireContext())
        }
        // The toolbar's navigation icon goes through the same cancel path as a system back press.
        binding.toolbar.setNavigationClickListener { handleCancel() }
        // A close icon signals leaving the whole modal flow; a back icon signals stepping back one
        // screen.
        binding.toolbar.setNavigationIconRes(if (args.isUpdatingSettings) R.drawable.close else R.drawable.back)
        // Saving is asynchronous; the outcome arrives through saveDraftSettingsUiState and is
        // handled in updateSaveDraftSettingsUiState.
        binding.toolbar.setTextButtonOnClickListener { draftSettingsViewModel.save() }
    }

    private fun handleCancel() {
        // Only edit mode with unsaved changes asks first; a new draft, or unchanged settings,
        // leaves at once.
        if (args.isUpdatingSettings && draftSettingsViewModel.isDirty()) {
            MaterialAlertDialogBuilder(requireContext())
                .setMessage(R.string.draft_settings_not_saved)
                .setPositiveButton(R.string.save) { _, _ -> draftSettingsViewModel.save() }
                .setNegativeButton(R.string.discard) { dialog, _ ->
                    dialog.dismiss()
                    // The view model belongs to the host and outlives this screen, so discarded
                    // edits are reset before leaving or they would reappear on return.
                    draftSettingsViewModel.resetAll()
                    goBackOrClose()
                }
                .create()
                .show()
        } else {
            goBackOrClose()
        }
    }

    private fun goBackOrClose() {
        // Edit mode dismisses the entire modal host; the new-draft flow pops only this screen from
        // its nav graph.
        if (args.isUpdatingSettings) {
            findModalFlowHostFragment()?.navigateUp()
        } else {
            findNavController().navigateUp()
        }
    }

    internal fun updateDraftSettingsUiState(uiState: DraftSettingsUiState) {
        // The spinner follows loading even when no settings data has arrived yet.
        binding.progress.isVisible = uiState.loading
        uiState.draftSettingsData?.let {
            // A response that succeeded but carries no data is treated as an error and falls
            // through to the dialog.
            if (it.isSuccessful && it.hasData()) {
                if (args.isUpdatingSettings) {
                    // The format row only appears when editing, since a new draft has its format
                    // picked on an earlier screen.
                    bindDraftFormat()
                }
                // Each format binds its own set of rows; a format string not listed here leaves
                // every section as the layout set it.
                when (draftSettingsViewModel.currentFormat) {
                    "extended" -> bindExtended(uiState)
                    "offline" -> bindOffline(uiState)
                    "auction" -> bindSalaryCap(uiState)
                    "auto" -> bindAuto(uiState)
                    "live" -> bindOnline(uiState)
                }
            } else {
                // Every emission carrying a failed result shows a fresh error dialog.
                RedesignUtils.showDialogWithOk(
                    context = requireContext(),
                    titleResId = R.string.error_dialog_title,
                    message = it.errorMessage,
                )
            }
        }
    }

    /**
     * Live drafts show schedule, date, time, rounds, time per pick and order.
     */
    private fun bindOnline(uiState: DraftSettingsUiState) {
        bindSchedule(uiState.draftSettingsData?.data)
        bindDate(uiState.draftSettingsData?.data)
        bindTime(uiState.draftSettingsData?.data)
        bindRounds(uiState.draftSettingsData?.data)
        bindTimePerPick()
        bindOrder()
    }

    /**
     * Auto drafts skip the time row; updateDateTimeVisibility also keeps time hidden for this
     * format.
     */
    private fun bindAuto(uiState: DraftSettingsUiState) {
        bindSchedule(uiState.draftSettingsData?.data)
        bindDate(uiState.draftSettingsData?.data)
        bindRounds(uiState.draftSettingsData?.data)
        bindOrder()
    }

    /**
     * The draft timer is bound before time per pick and sets the time-per-pick row's visibility
     * from use_robot, so that row only shows while the timer is on.
     */
    private fun bindExtended(uiState: DraftSettingsUiState) {
        bindSchedule(uiState.draftSettingsData?.data)
        bindDate(uiState.draftSettingsData?.data)
        bindTime(uiState.draftSettingsData?.data)
        bindRounds(uiState.draftSettingsData?.data)
        bindDraftTimer(uiState.draftSettingsData?.data)
        bindTimePerPick()
        bindNotifications()
        bindOrder()
    }

    /**
     * Offline drafts have no schedule; instead they show roster input and its manual-entry
     * warning.
     */
    private fun bindOffline(uiState: DraftSettingsUiState) {
        bindRounds(uiState.draftSettingsData?.data)
        bindRosterInput()
        bindOrder()
        bindRosterInputWarning()
    }

    /**
     * Auction drafts replace rounds and time per pick with player pool, budget and nomination and
     * offer limits.
     */
    private fun bindSalaryCap(uiState: DraftSettingsUiState) {
        bindSchedule(uiState.draftSettingsData?.data)
        bindDate(uiState.draftSettingsData?.data)
        bindTime(uiState.draftSettingsData?.data)
        bindPlayerPool()
        bindDraftBudget(uiState.draftSettingsData?.data)
        bindSalaryTimeLimits()
        bindOrder()
    }

    internal fun updateSaveDraftSettingsUiState(uiState: SaveDraftSettingsUiState) {
        // A null loading value leaves the save button's spinner as it was rather than turning it
        // off.
        uiState.loading?.let { binding.toolbar.setShowTextButtonLoading(it) }
        // The save button is only enabled while the state reports unsaved changes.
        binding.toolbar.setTextButtonIsEnabled(uiState.isDirty)
        uiState.draftSettingsSaved?.let {
            if (it.isSuccessful) {
                if (args.isUpdatingSettings) {
                    // After a successful save in edit mode the whole modal closes; a new draft
                    // moves on to the confirmation screen.
                    findModalFlowHostFragment()?.navigateUp()
                } else {
                    findNavController().safeNavigate(DraftSettingsDetailsFragmentDirections.actionDraftDetailsToDraftConfirmation())
                }
            } else {
                RedesignUtils.showDialogWithOk(
                    context = requireContext(),
                    titleResId = R.string.error_dialog_title,
                    message = it.errorMessage,
                )
            }
            // The result is cleared once handled, so a later emission or a restarted collector
            // does not navigate or show the dialog again.
            draftSettingsViewModel.clearSave()
        }
    }

    // Start Binding methods
    private fun bindSchedule(data: DraftSettingsData?) {
        binding.scheduleContainer.visibility = View.VISIBLE
        // A missing settings state counts as unscheduled, which hides date and time.
        val scheduled = draftSettingsViewModel.draftSettingsState?.scheduled ?: false
        // The first bind sets visibility without animating; only toggles by the user fade.
        updateDateTimeVisibility(scheduled)
        binding.scheduleDraft.isChecked = scheduled
        // Each toggle writes the new value into the view model before fading date and time in or
        // out.
        binding.scheduleDraft.setOnCheckedChangeListener { _, isChecked ->
            draftSettingsViewModel.updateDraftSettingsState(draftSettingsViewModel.draftSettingsState?.copy(scheduled = isChecked))
            updateDateTimeVisibility(isChecked, true)
        }
    }

    private fun updateDateTimeVisibility(isVisible: Boolean, animate: Boolean = false) {
        // The animated path first makes hidden rows visible at zero alpha so the fade-in can be
        // seen.
        if (animate) {
            if (isVisible) {
                with(binding.date) {
                    visibility = View.VISIBLE
                    alpha = 0f
                }
                // Auto drafts never show the time row, so it is neither faded nor revealed for
                // them.
                if (draftSettingsViewModel.currentFormat != "auto") {
                    with(binding.time) {
                        visibility = View.VISIBLE
                        alpha = 0f
                    }
                }
            }
            binding.date.animate().alpha(if (isVisible) 1f else 0f)
                .withEndAction {
                    // Visibility is settled only after the fade ends, so rows fading out stay in
                    // place until fully transparent; _binding guards against the view having been
                    // destroyed.
                    _binding?.date?.visibility = if (isVisible) View.VISIBLE else View.GONE
                }
            if (draftSettingsViewModel.currentFormat != "auto") {
                binding.time.animate().alpha(if (isVisible) 1f else 0f)
                    .withEndAction {
                        _binding?.time?.visibility = if (isVisible) View.VISIBLE else View.GONE
                    }
            } else {
                // Makes sure the time row stays hidden for auto even when the schedule is switched
                // on.
                binding.time.isVisible = false
            }
        } else {
            binding.date.isVisible = isVisible
            binding.time.isVisible = isVisible && draftSettingsViewModel.currentFormat != "auto"
        }
    }

    private fun bindDate(data: DraftSettingsData?) {
        updateDateText()
        binding.date.setOnClickListener {
            // The first and last possible values give the picker's allowed date range; a missing
            // list passes empty strings.
            val minDate = data?.draftManagement?.draft_date?.possible_values?.firstOrNull()?.value ?: ""
            val maxDate = data?.draftManagement?.draft_date?.possible_values?.lastOrNull()?.value ?: ""
            val currentDate = draftSettingsViewModel.draftSettingsState?.draft_date
            // Only the picker's timestamp is kept, stored as a string in draft_date; the formatted
            // date string is ignored.
            DraftSettingsDialogs.showDatePicker(requireContext(), minDate, maxDate, currentDate) { _ /*dateStr*/, timestamp ->
                draftSettingsViewModel.updateDraftSettingsState(draftSettingsViewModel.draftSettingsState?.copy(draft_date = "$timestamp"))
                updateDateText()
            }
        }
    }

    private fun bindTime(data: DraftSettingsData?) {
        updateTimeText()
        binding.time.setOnClickListener {
            // The current draft_time, or an empty string, seeds the picker; the chosen value is
            // stored unformatted and formatted again for display.
            DraftSettingsDialogs.showTimePicker(
                requireContext(),
                draftSettingsViewModel.draftSettingsState?.draft_time ?: ""
            ) { _ /*timeStr*/, timeValue ->
                draftSettingsViewModel.updateDraftSettingsState(draftSettingsViewModel.draftSettingsState?.copy(draft_time = timeValue))
                updateTimeText()
            }
        }
    }

    private fun updateDateText() {
        binding.date.setDescription(draftSettingsViewModel.getFormattedDateString(requireContext()))
    }

    private fun updateTimeText() {
        binding.time.setDescription(
            draftSettingsViewModel.getFormattedTimeString(
                requireContext(),
                draftSettingsViewModel.draftSettingsState?.draft_time
            )
        )
    }


    private fun bindRounds(data: DraftSettingsData?) {
        binding.roundsContainer.visibility = View.VISIBLE
        updateRoundsText()
        binding.rounds.setOnClickListener {
            // Bounds come from the last and first possible values; a missing or non-numeric value
            // becomes 0.
            val maxRounds = data?.draftManagement?.num_rounds?.possible_values?.lastOrNull()?.value?.toIntOrNull() ?: 0
            val minRounds = data?.draftManagement?.num_rounds?.possible_values?.firstOrNull()?.value?.toIntOrNull() ?: 0
            // With no saved rounds the picker starts at the maximum, so possible values "10" to
            // "20" and a null num_rounds open it at 20.
            val currentRounds = draftSettingsViewModel.draftSettingsState?.num_rounds?.toIntOrNull() ?: maxRounds
            DraftSettingsDialogs.showRoundsPicker(
                requireContext(),
                minRounds,
                maxRounds,
                currentRounds
            ) { roundsValue ->
                draftSettingsViewModel.updateDraftSettingsState(draftSettingsViewModel.draftSettingsState?.copy(num_rounds = roundsValue))
                updateRoundsText()
            }
        }
    }

    private fun updateRoundsText() {
        binding.rounds.setDescription(draftSettingsViewModel.draftSettingsState?.num_rounds)
    }

    private fun bindTimePerPick() {
        binding.timePerPickContainer.visibility = View.VISIBLE
        updateTimePerPickText()
        binding.timePerPick.setOnClickListener {
            // The timer-select tracking event fires on every tap, before any choice is made.
            tracker.trySendTrackingInfo(
                DraftTimerSelectTrackingSpec(
                    draftSettingsViewModel.fantasySharedPref,
                    draftSettingsViewModel.fantasyTeam,
                )
            )
            val possibleValues = draftSettingsViewModel.getTimePerPickPossibleValues(requireContext())
            // Null labels become empty strings so the labels and values arrays keep the same
            // length and order.
            val keys = possibleValues?.map { it.label.orEmpty() }?.toTypedArray()
            val values = possibleValues?.map { it.value }?.toTypedArray()
            // With no possible values from the view model the tap does nothing.
            if (keys == null || values == null) return@setOnClickListener

            DraftSettingsDialogs.showTimePerPickPicker(
                requireContext(),
                titleResId = R.string.draft_settings_dialog_title_time_per_pick,
                labels = keys,
                values = values,
                currentValue = draftSettingsViewModel.getTimePerPickValue()
            ) { labelStr, value ->
                val isUseRobot = value != null
                // Each format keeps time per pick in its own field; formats not listed produce no
                // change, though the text is still refreshed.
                val newDraftSettings = when (draftSettingsViewModel.currentFormat) {
                    "live" -> draftSettingsViewModel.draftSettingsState?.copy(
                        use_robot = isUseRobot,
                        time_per_pick_live_draft = value
                    )

                    "auction" -> draftSettingsViewModel.draftSettingsState?.copy(
                        use_robot = isUseRobot,
                        time_per_pick_auction_reserve_draft = value
                    )

                    "extended" -> draftSettingsViewModel.draftSettingsState?.copy(
                        use_robot = isUseRobot,
                        time_per_pick_extended_draft = value
                    )

                    else -> null
                }
                newDraftSettings?.let {
                    draftSettingsViewModel.updateDraftSettingsState(it)
                }
                updateTimePerPickText()
            }
        }
    }

    private fun updateTimePerPickText() {
        val timePerPickValue = draftSettingsViewModel.getTimePerPickValue()
        // A null time per pick shows the no-limit label instead of a formatted duration.
        if (timePerPickValue == null) {
            binding.timePerPick.setDescription(getString(R.string.draft_settings_time_per_pick_no_limit))
        } else {
            binding.timePerPick.setDescription(
                draftSettingsViewModel.getTimePerPickDisplayText(
                    requireContext(),
                    timePerPickValue.toInt()
                )
            )
        }
    }

    private fun bindRosterInput() {
        binding.rosterInputContainer.visibility = View.VISIBLE
        updateRosterInputText()
        binding.rosterInput.setOnClickListener {
            val values = resources.getStringArray(R.array.draft_settings_roster_input_values_array)
            val currentStateValue = draftSettingsViewModel.draftSettingsState?.roster_input_method
            // Finds the saved method among the value strings; no match gives -1, which becomes
            // null so the dialog preselects the first option.
            val currentSelectedIndex = values.indexOfFirst { it == currentStateValue }.takeIf { it >= 0 }
            // Labels and values come from two parallel resource arrays, and the chosen value
            // string is stored as roster_input_method.
            DraftSettingsDialogs.showRosterInputDialog(
                requireContext(),
                R.array.draft_settings_roster_input_labels_array,
                R.array.draft_settings_roster_input_values_array,
                currentSelectedIndex ?: 0,
            ) { _, value ->
                draftSettingsViewModel.updateDraftSettingsState(draftSettingsViewModel.draftSettingsState?.copy(roster_input_method = value))
                updateRosterInputText()

            }
        }
    }

    private fun bindRosterInputWarning() {
        // The warning only appears for offline drafts, which are the only format that binds roster
        // input.
        binding.manualRosterEntryWarning.visibility = View.VISIBLE
    }

    private fun updateRosterInputText() {
        binding.rosterInput.setDescription(draftSettingsViewModel.getRosterInputText(requireContext()))
    }

    /**
     * Called from every format binder and again on each draft order emission, so its listeners are
     * replaced each time.
     */
    internal fun bindOrder() {
        binding.orderType.visibility = View.VISIBLE
        binding.draftOrder.visibility = View.VISIBLE
        updateOrderText()
        binding.draftOrder.setOnClickListener {
            // A fully custom order cannot be edited here; an explanation dialog is shown instead
            // of the order screen.
            if (draftSettingsViewModel.draftOrderState?.source == "custom") {
                MaterialAlertDialogBuilder(requireContext())
                    .setCustomTitle(RedesignUtils.createDialogCustomTitleViewWithOptionalCaption(context = requireContext(), titleResId = R.string.draft_settings_fully_custom_order_dialog_title, captionResId = R.string.draft_settings_fully_custom_order_dialog_desc))
                    .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                    .show()
            } else {
                findNavController().safeNavigate(DraftSettingsDetailsFragmentDirections.actionDraftDetailsToDraftOrder())
            }
        }
        // Choosing an order type updates draftOrderState rather than the settings state and then
        // redraws both order descriptions.
        binding.orderType.setOnClickListener {
            tracker.trySendTrackingInfo(
                DraftOrderTypeTrackingSpec(
                    draftSettingsViewModel.fantasySharedPref,
                    draftSettingsViewModel.fantasyTeam,
                )
            )
            DraftSettingsDialogs.showOrderTypeDialog(
                requireContext(),
                draftSettingsViewModel.draftOrderState?.type
            ) { _, value ->
                draftSettingsViewModel.updateDraftOrderState(draftSettingsViewModel.draftOrderState?.copy(type = value))
                updateOrderText()
            }
        }
    }

    private fun updateOrderText() {
        // Both descriptions are recomputed together because the order type and its source are
        // shown side by side.
        binding.orderType.setDescription(draftSettingsViewModel.getDisplayTextForOrderType(requireContext()))
        binding.draftOrder.setDescription(draftSettingsViewModel.getDisplayTextForOrderSource(requireContext()))
    }

    private fun bindDraftFormat() {
        binding.draftFormatSection.visibility = View.VISIBLE
        binding.draftFormat.setDescription(draftSettingsViewModel.getDisplayTextForDraftFormat(requireContext()))
        binding.draftFormat.setIconResource(draftSettingsViewModel.getIconResForDraftFormat())
        // Opens the format picker screen; only reachable while editing, since this row is bound
        // only in that mode.
        binding.draftFormat.setOnClickListener {
            findNavController().safeNavigate(DraftSettingsDetailsFragmentDirections.actionDraftUpdateDetailsToDraftUpdateFormat())
        }
    }

    private fun bindPlayerPool() {
        binding.playerPoolContainer.visibility = View.VISIBLE
        // Shows who may be bid on; the choice itself is made on a separate player pool screen.
        binding.playerPool.setDescription(draftSettingsViewModel.getWhoToBidOnText(requireContext()))
        binding.playerPool.setOnClickListener {
            findNavController().safeNavigate(DraftSettingsDetailsFragmentDirections.actionDraftDetailsToPlayerPool())
        }
    }

    private fun bindDraftBudget(data: DraftSettingsData?) {
        binding.draftBudgetContainer.visibility = View.VISIBLE
        updateDraftBudgetText()
        binding.draftBudget.setOnClickListener {
            // Starts from the saved salary cap, or DEFAULT_BUDGET when it is missing or
            // non-numeric.
            var currentBudget = draftSettingsViewModel.draftSettingsState?.salary_cap?.toIntOrNull() ?: DraftSettingsViewModel.DEFAULT_BUDGET
            // The default round count serves as the lowest starting budget; a missing or
            // non-numeric default gives 0.
            val numRoundsDefault = data?.draftManagement?.num_rounds?.default_value?.toIntOrNull() ?: 0
            // Raises a too-small budget before opening the dialog, so salary_cap "5" with default
            // rounds "15" opens at 15.
            if (currentBudget < numRoundsDefault) {
                currentBudget = numRoundsDefault
            }
            DraftSettingsDialogs.showDraftBudgetInputDialog(
                requireContext(),
                numRoundsDefault,
                currentBudget
            ) { budget ->
                draftSettingsViewModel.updateDraftSettingsState(draftSettingsViewModel.draftSettingsState?.copy(salary_cap = "$budget"))
                updateDraftBudgetText()
            }
        }
    }

    private fun updateDraftBudgetText() {
        // The stored salary_cap is shown with a dollar sign prefixed.
        binding.draftBudget.setDescription("$" + draftSettingsViewModel.draftSettingsState?.salary_cap)
    }

    private fun bindSalaryTimeLimits() {
        binding.salaryTimeLimitsContainer.visibility = View.VISIBLE
        updateSalaryTimeLimitsText()
        // Nomination and offer rows reuse the time-per-pick picker with different titles, but
        // unlike time per pick they leave use_robot alone.
        binding.nominationTime.setOnClickListener {
            val possibleValues = draftSettingsViewModel.getNominationTimeLimitPossibleValues()
            val keys = possibleValues?.map { it.label.orEmpty() }?.toTypedArray()
            val values = possibleValues?.map { it.value }?.toTypedArray()
            // Missing possible values make the tap do nothing.
            if (keys == null || values == null) return@setOnClickListener
            DraftSettingsDialogs.showTimePerPickPicker(
                requireContext(),
                titleResId = R.string.draft_settings_nomination_time,
                labels = keys,
                values = values,
                currentValue = draftSettingsViewModel.draftSettingsState?.nomination_time_limit
            ) { labelStr, value ->
                draftSettingsViewModel.updateDraftSettingsState(draftSettingsViewModel.draftSettingsState?.copy(nomination_time_limit = value))
                updateSalaryTimeLimitsText()
            }

        }
        binding.offerTime.setOnClickListener {
            val possibleValues = draftSettingsViewModel.getOfferTimeLimitPossibleValues()
            val keys = possibleValues?.map { it.label.orEmpty() }?.toTypedArray()
            val values = possibleValues?.map { it.value }?.toTypedArray()
            // As with nomination time, no possible values means no dialog.
            if (keys == null || values == null) return@setOnClickListener
            DraftSettingsDialogs.showTimePerPickPicker(
                requireContext(),
                titleResId = R.string.draft_settings_offer_time,
                labels = keys,
                values = values,
                currentValue = draftSettingsViewModel.draftSettingsState?.bid_time_limit
            ) { labelStr, value ->
                draftSettingsViewModel.updateDraftSettingsState(draftSettingsViewModel.draftSettingsState?.copy(bid_time_limit = value))
                updateSalaryTimeLimitsText()
            }
        }
    }

    private fun updateSalaryTimeLimitsText() {
        // Limits are stored as seconds in strings; "60" is formatted from 60 seconds, while null
        // or non-numeric text shows the not-set label.
        val nominationTimeStr = draftSettingsViewModel.draftSettingsState?.nomination_time_limit?.toIntOrNull()?.let {
            draftSettingsViewModel.getDisplayTextForSeconds(requireContext(), it)
        } ?: getString(R.string.draft_settings_not_set)
        binding.nominationTime.setDescription(nominationTimeStr)
        val bidTimeStr = draftSettingsViewModel.draftSettingsState?.bid_time_limit?.toIntOrNull()?.let {
            draftSettingsViewModel.getDisplayTextForSeconds(requireContext(), it)
        } ?: getString(R.string.draft_settings_not_set)
        binding.offerTime.setDescription(bidTimeStr)
    }

    private fun bindNotifications() {
        binding.notificationsContainer.visibility = View.VISIBLE
        // A missing settings state shows notifications as off.
        binding.notificationsToggle.isChecked = draftSettingsViewModel.draftSettingsState?.pick_notification_email ?: false
        binding.notificationsToggle.setOnClickListener {
            draftSettingsViewModel.updateDraftSettingsState(
                draftSettingsViewModel.draftSettingsState?.copy(
                    pick_notification_email = !(draftSettingsViewModel.draftSettingsState?.pick_notification_email ?: false)
                )
            )

            // Setting the switch from the stored value keeps it in step with the view model, so
            // with a null state it stays off.
            binding.notificationsToggle.isChecked = draftSettingsViewModel.draftSettingsState?.pick_notification_email ?: false
        }
    }

    private fun bindDraftTimer(data: DraftSettingsData?) {
        binding.draftTimer.isVisible = true
        binding.draftTimerLearnMoreContainer.isVisible = true
        // The switch is set before its listener is installed, so this initial value is not written
        // back as a change.
        binding.draftTimer.setChecked(draftSettingsViewModel.draftSettingsState?.use_robot ?: false)
        updateDraftTimerState()
        // Turning the timer on or off saves use_robot and fades the start, end and time-per-pick
        // rows.
        binding.draftTimer.setOnCheckedChangeListener { compoundButton, isChecked ->
            draftSettingsViewModel.updateDraftSettingsState(draftSettingsViewModel.draftSettingsState?.copy(use_robot = isChecked))
            updateDraftTimerState(true)
        }
        binding.draftTimerStart.setOnClickListener {
            // An empty string seeds the picker when no start time is saved.
            val currentStart = draftSettingsViewModel.draftSettingsState?.robot_timer_start ?: ""
            DraftSettingsDialogs.showTimePicker(
                requireContext(),
                currentStart
            ) { timeStr, timeValue ->
                draftSettingsViewModel.updateDraftSettingsState(draftSettingsViewModel.draftSettingsState?.copy(robot_timer_start = timeValue))
                updateDraftTimerState()
            }
        }
        binding.draftTimerEnd.setOnClickListener {
            // The end time works the same way as the start time, writing robot_timer_end.
            val currentEnd = draftSettingsViewModel.draftSettingsState?.robot_timer_end ?: ""
            DraftSettingsDialogs.showTimePicker(requireContext(), currentEnd) { timeStr, timeValue ->
                draftSettingsViewModel.updateDraftSettingsState(draftSettingsViewModel.draftSettingsState?.copy(robot_timer_end = timeValue))
                updateDraftTimerState()
            }
        }
        binding.draftTimerLearnMore.setOnClickListener {
            findNavController().safeNavigate(DraftSettingsDetailsFragmentDirections.actionDraftDetailsToDraftTimerInfo())
        }
    }

    private fun updateDraftTimerState(animate: Boolean = false) {
        // Both timer descriptions are refreshed on every call, including after a start or end time
        // is picked.
        binding.draftTimerStart.setDescription(
            draftSettingsViewModel.getFormattedTimeString(
                requireContext(),
                draftSettingsViewModel.draftSettingsState?.robot_timer_start
            )
        )
        binding.draftTimerEnd.setDescription(
            draftSettingsViewModel.getFormattedTimeString(
                requireContext(),
                draftSettingsViewModel.draftSettingsState?.robot_timer_end
            )
        )
        // A missing state counts as the timer being off, hiding its three dependent rows.
        val isEnabled = draftSettingsViewModel.draftSettingsState?.use_robot ?: false
        if (animate) {
            // Rows being revealed start visible at zero alpha so the fade-in is seen.
            if (isEnabled) {
                with(binding.draftTimerStart) {
                    isVisible = true
                    alpha = 0f
                }
                with(binding.draftTimerEnd) {
                    isVisible = true
                    alpha = 0f
                }
                with(binding.timePerPick) {
                    isVisible = true
                    alpha = 0f
                }
            }
            binding.draftTimerStart.animate().alpha(if (isEnabled) 1f else 0f)
                .withEndAction {
                    // Visibility is only set after the fade; _binding is used because the view may
                    // already be destroyed.
                    _binding?.draftTimerStart?.isVisible = isEnabled
                }
            binding.draftTimerEnd.animate().alpha(if (isEnabled) 1f else 0f)
                .withEndAction {
                    _binding?.draftTimerEnd?.isVisible = isEnabled
                }
            binding.timePerPick.animate().alpha(if (isEnabled) 1f else 0f)
                .withEndAction {
                    _binding?.timePerPick?.isVisible = isEnabled
                }
        } else {
            // Without animation, used on the first bind and after a time is picked, visibility
            // changes at once.
            binding.draftTimerStart.isVisible = isEnabled
            binding.draftTimerEnd.isVisible = isEnabled
            binding.timePerPick.isVisible = isEnabled
        }
    }
    //End Binding methods


    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view be released; handlers reached later must use
        // _binding.
        _binding = null
    }

    companion object {
        /**
         * Passed to addPaddingForNavigation as the extra bottom padding in dp.
         */
        private const val EXTRA_PADDING_BOTTOM_DPS = 8.0f
    }
}
