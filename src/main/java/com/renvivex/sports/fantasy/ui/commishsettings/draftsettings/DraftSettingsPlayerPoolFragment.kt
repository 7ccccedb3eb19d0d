/*
 * Drives the auction reserve draft section of the draft settings flow, reading and writing a
 * settings state held by the view model of the enclosing EditDraftSettingsFlowHostFragment. While
 * started, it collects the UI state, and on a successful load it binds four controls: rounds, time
 * per pick, who to bid on and the reserve toggle. Each control's click copies the current settings
 * state with one field changed, passes it to updateDraftSettingsState, then refreshes its own view
 * from the view model. The binding exists only between onCreateView and onDestroyView, so view
 * code outside that window must use _binding.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentDraftPlayerPoolBinding
import com.renvivex.sports.fantasy.util.PlayerPoolTrackingSpec
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.addPaddingForNavigation
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.util.findModalFlowHostFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class DraftSettingsPlayerPoolFragment : Hilt_DraftSettingsPlayerPoolFragment() {

    private var _binding: FragmentDraftPlayerPoolBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding: FragmentDraftPlayerPoolBinding get() = _binding!!

    /**
     * Looked up on every access, and the cast throws if the modal flow host is a different
     * fragment type.
     */
    private val draftSettingsViewModel
        get() = (findModalFlowHostFragment() as EditDraftSettingsFlowHostFragment).draftSettingsViewModel

    /**
     * The lambda reads the view model through the host each time it runs, so it needs the host
     * fragment to be reachable then.
     */
    private val tracker = TrackingHandler(this) {
        PlayerPoolTrackingSpec(draftSettingsViewModel.fantasySharedPref, draftSettingsViewModel.fantasyTeam)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collection starts on every move to STARTED and is cancelled on STOP. onCreateView runs
        // before onStart, so the binding is already set when updates arrive.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                draftSettingsViewModel.draftSettingsUiState.collect { updateDraftSettingsUiState(it) }
            }
        }
        lifecycle.addObserver(tracker)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDraftPlayerPoolBinding.inflate(inflater, container, false)

        binding.appbar.addPaddingForStatusBar()
        binding.content.addPaddingForNavigation()

        setupToolbar()

        return binding.root
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationClickListener {
            findNavController().navigateUp()
        }
    }

    private fun updateDraftSettingsUiState(draftSettingsUiState: DraftSettingsUiState) {
        // The progress indicator follows the loading flag whether or not data is present.
        binding.progress.isVisible = draftSettingsUiState.loading

        // A null result changes nothing but the progress indicator. A non-null one rebinds every
        // control, or shows an error dialog, on each emission that carries it.
        draftSettingsUiState.draftSettingsData?.let { result ->
            if (result.isSuccessful && result.hasData()) {
                binding.content.isVisible = true
                bindRounds(result.data)
                bindTimePerPick()
                bindWhoToBid()
                bindReserve()
            } else {
                RedesignUtils.showDialogWithOk(
                    requireContext(),
                    titleResId = R.string.error_dialog_title,
                    message = result.errorMessage,
                )
            }
        }
    }

    private fun bindWhoToBid() {
        // Syncs the radio buttons to the saved value without animation, then only user taps
        // animate.
        updateRadioButtons(false)
        binding.whoToBidAll.setOnClickListener {
            draftSettingsViewModel.updateDraftSettingsState(
                draftSettingsViewModel.draftSettingsState?.copy(who_to_bid_on = "all")
            )
            updateRadioButtons(true)
        }
        binding.whoToBidActive.setOnClickListener {
            draftSettingsViewModel.updateDraftSettingsState(
                draftSettingsViewModel.draftSettingsState?.copy(who_to_bid_on = "active")
            )
            updateRadioButtons(true)
        }
    }

    private fun updateRadioButtons(animate: Boolean) {
        val selected = draftSettingsViewModel.draftSettingsState?.who_to_bid_on

        binding.radioButtonAll.isChecked = selected == "all"
        binding.radioButtonActive.isChecked = selected == "active"

        // Additional options show only for "active", and a null or "all" value hides them.
        val options = selected == "active"
        if (animate) {
            // Making the view visible at alpha 0 first makes the fade-in start from fully
            // transparent rather than jumping.
            if (options) {
                binding.additionalOptions.isVisible = true
                binding.additionalOptions.alpha = 0f
            }
            binding.additionalOptions
                .animate()
                .alpha(if (options) 1f else 0f)
                .withEndAction {
                    // Uses _binding because the animation can finish after onDestroyView has
                    // cleared the binding.
                    _binding?.additionalOptions?.isVisible = options
                }
        } else {
            binding.additionalOptions.isVisible = options
        }
    }

    private fun bindReserve() {
        updateReserveToggle()
        binding.reserveToggle.setOnClickListener {
            // A null flag counts as off, so the first tap turns the reserve draft on.
            draftSettingsViewModel.updateDraftSettingsState(
                draftSettingsViewModel.draftSettingsState?.copy(
                    auction_reserve_draft = draftSettingsViewModel.draftSettingsState?.auction_reserve_draft != true
                )
            )
            updateReserveToggle()
        }
    }

    private fun updateReserveToggle() {
        val checked = draftSettingsViewModel.draftSettingsState?.auction_reserve_draft == true
        binding.reserveToggle.isChecked = checked

        // Rounds and time per pick can be edited only while the reserve draft is on.
        val enabled = checked
        binding.rounds.isEnabled = enabled
        binding.timePerPick.isEnabled = enabled
    }

    private fun bindRounds(data: DraftSettingsData?) {
        updateRoundsText()
        binding.rounds.setOnClickListener {
            // The bounds come from the first and last possible values, which assumes they are in
            // ascending order. A missing or non-numeric value becomes 0.
            val minRounds = data?.draftManagement?.auction_reserve_draft_rounds
                ?.possible_values
                ?.firstOrNull()
                ?.value
                ?.toIntOrNull() ?: 0

            val maxRounds = data?.draftManagement?.auction_reserve_draft_rounds
                ?.possible_values
                ?.lastOrNull()
                ?.value
                ?.toIntOrNull() ?: 0

            // With possible values "1" to "5" and no saved rounds, the picker opens on 5, the
            // maximum.
            val saved =
                draftSettingsViewModel.draftSettingsState?.auction_reserve_draft_rounds?.toIntOrNull()
                    ?: maxRounds

            DraftSettingsDialogs.showRoundsPicker(requireContext(), minRounds, maxRounds, saved) {
                draftSettingsViewModel.updateDraftSettingsState(
                    draftSettingsViewModel.draftSettingsState?.copy(auction_reserve_draft_rounds = it)
                )
                updateRoundsText()
            }
        }
    }

    private fun updateRoundsText() {
        // Shows the raw saved rounds string, or whatever setDescription does with null.
        binding.rounds.setDescription(draftSettingsViewModel.draftSettingsState?.auction_reserve_draft_rounds)
    }

    private fun bindTimePerPick() {
        updateTimePerPickText()
        binding.timePerPick.setOnClickListener {
            // If the view model has no possible values, the tap does nothing.
            val possibleValues = draftSettingsViewModel.getTimePerPickPossibleValues(requireContext())
                ?: return@setOnClickListener
            DraftSettingsDialogs.showTimePerPickPicker(
                requireContext(),
                R.string.draft_settings_dialog_title_time_per_pick,
                possibleValues.map { it.label.orEmpty() }.toTypedArray(),
                possibleValues.map { it.value }.toTypedArray(),
                draftSettingsViewModel.draftSettingsState?.time_per_pick_auction_reserve_draft,
            ) { _, value ->
                draftSettingsViewModel.draftSettingsState
                    ?.copy(time_per_pick_auction_reserve_draft = value)
                    ?.let { draftSettingsViewModel.updateDraftSettingsState(it) }
                updateTimePerPickText()
            }
        }
    }

    private fun updateTimePerPickText() {
        // A null value means no time limit, and the no-limit label is shown instead of the
        // formatted time.
        val timePerPick = draftSettingsViewModel.getTimePerPickValue()
            ?: run {
                binding.timePerPick.setDescription(getString(R.string.draft_settings_time_per_pick_no_limit))
                return
            }

        binding.timePerPick.setDescription(
            draftSettingsViewModel.getTimePerPickDisplayText(requireContext(), timePerPick.toInt())
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference stops the fragment from holding onto destroyed views, which also
        // makes later binding reads throw.
        _binding = null
    }
}
