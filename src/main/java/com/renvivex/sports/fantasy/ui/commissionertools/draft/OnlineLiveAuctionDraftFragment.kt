/*
 * Edits the auction-specific draft settings kept in the shared mDraftSettingsPayload and mirrors
 * each one in a text view or toggle. onCreate marks the payload as an auction, and onCreateView
 * inflates the binding and registers the click and change listeners. After that,
 * updateDraftSettings copies server values into the payload and renders them, and
 * restoreFromPayload re-renders after a saved state is restored. Each dialog's OK handler writes
 * the user's choice into the payload and updates the matching label. The binding exists only
 * between onCreateView and onDestroyView, so every method that touches views must run inside that
 * window.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.draft

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.NumberPicker
import androidx.core.view.isVisible
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.draftmanagement.DraftManagement
import com.renvivex.sports.fantasy.databinding.FragmentOnlineLiveAuctionDraftBinding
import com.renvivex.sports.fantasy.repository.payload.DraftManagementPayload
import com.renvivex.sports.fantasy.util.KFreezerBag
import com.renvivex.sports.fantasy.util.ViewUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.concurrent.TimeUnit
import xyz.aprildown.hmspickerview.HmsPickerView

class OnlineLiveAuctionDraftFragment : BaseLiveDraftFragment() {
    private var _binding: FragmentOnlineLiveAuctionDraftBinding? = null
    /**
     * Throws IllegalStateException when used before onCreateView or after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)
    /**
     * Lower bound, in seconds as shown through R.plurals.seconds, for both the nomination and bid
     * time limits; the pickers and the clamp share it with the maximum below.
     */
    private val NOMINATION_AND_PLAYER_BID_TIME_LIMIT_MIN = 15
    private val NOMINATION_AND_PLAYER_BID_TIME_LIMIT_MAX = 60

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so the type is set even if the view is never created.
        mDraftSettingsPayload.type = "auction"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnlineLiveAuctionDraftBinding.inflate(inflater, container, false)

        // setupPlayerPoolSettings must run here, before any settings are applied, so that later
        // check() and isChecked calls reach its listeners.
        bindCommonViews(binding.root)
        setupDraftDateSettings()
        setupPlayerPoolSettings()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            val payload = savedInstanceState
                .getParcelable<KFreezerBag<DraftManagementPayload>>("arg_draft_settings_payload")
            if (payload != null) {
                restoreFromPayload(payload.item)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }

    override fun updateDraftSettings(settings: DraftManagement) {
        super.updateDraftSettings(settings)

        // Every setting here is copied as the raw current_value string, and a missing setting
        // leaves the payload field null.
        mDraftSettingsPayload.auction_reserve_draft_rounds =
            settings.auction_reserve_draft_rounds?.current_value
        // A null or empty value leaves whatever text the label already had.
        if (!mDraftSettingsPayload.auction_reserve_draft_rounds.isNullOrEmpty()) {
            binding.reserveRoundsText.text = mDraftSettingsPayload.auction_reserve_draft_rounds
        }

        mDraftSettingsPayload.time_per_pick_auction_reserve_draft =
            settings.time_per_pick_auction_reserve_draft?.current_value
        if (!mDraftSettingsPayload.time_per_pick_auction_reserve_draft.isNullOrEmpty()) {
            // A non-numeric string becomes -1 and is skipped, so "90" is shown as a duration but
            // "abc" leaves the label unchanged.
            val value =
                mDraftSettingsPayload.time_per_pick_auction_reserve_draft?.toIntOrNull() ?: -1
            if (value > -1) {
                binding.reservePickLimitText.text = convertSecondsToFriendlyDuration(value)
            }
        }

        mDraftSettingsPayload.who_to_bid_on = settings.who_to_bid_on?.current_value
        // Any value other than "active", including null, selects all players. If the checked
        // button changes, the pool listener runs and also rewrites who_to_bid_on as "active" or
        // "all".
        binding.playerPoolOptions.check(
            when ("active" == mDraftSettingsPayload.who_to_bid_on) {
                true -> R.id.player_pool_active_only
                false -> R.id.player_pool_all
            }
        )

        mDraftSettingsPayload.auction_reserve_draft =
            settings.auction_reserve_draft?.current_value
        // Only "1" turns the switch on. Changing isChecked fires the switch listener, which writes
        // "1" or "0" back into the payload.
        binding.draftReserveUsingSnake.isChecked = ("1" == mDraftSettingsPayload.auction_reserve_draft)
        // This must follow the pool check, because that listener has just set this same visibility
        // from the pool choice and the earlier switch state.
        binding.reserveDraftOptions.isVisible = binding.draftReserveUsingSnake.isChecked

        mDraftSettingsPayload.nomination_time_limit =
            settings.nomination_time_limit?.current_value
        binding.nominationLimitText.let {
            // A missing or non-numeric value falls back to 15, then is clamped. For example, "5"
            // shows 15 seconds and "90" shows 60, while the payload keeps the raw string.
            val value =
                clampNominationPlayerBidTimeLimit(mDraftSettingsPayload.nomination_time_limit?.toIntOrNull() ?: NOMINATION_AND_PLAYER_BID_TIME_LIMIT_MIN)

            it.text =
                when (value != -1) {
                    true -> it.resources.getQuantityString(R.plurals.seconds, value, value)
                    false -> getString(R.string.draftsetting_not_set)
                }
        }

        mDraftSettingsPayload.bid_time_limit =
            settings.bid_time_limit?.current_value
        binding.playerBidLimitText.let {
            // Uses the same fallback and clamp as the nomination limit, so a server value of "120"
            // is displayed as 60 seconds.
            val value =
                clampNominationPlayerBidTimeLimit(mDraftSettingsPayload.bid_time_limit?.toIntOrNull() ?: NOMINATION_AND_PLAYER_BID_TIME_LIMIT_MIN)

            it.text =
                when (value != -1) {
                    true -> it.resources.getQuantityString(R.plurals.seconds, value, value)
                    false -> getString(R.string.draftsetting_not_set)
                }
        }

        mDraftSettingsPayload.salary_cap =
            settings.salary_cap?.current_value
        // A null cap clears the label rather than keeping old text.
        binding.budgetText.text = mDraftSettingsPayload.salary_cap ?: ""
    }

    override fun restoreFromPayload(payload: DraftManagementPayload?) {
        // The views below read mDraftSettingsPayload after the base call, not the payload
        // argument, which is used only for the null check.
        super.restoreFromPayload(payload)
        if (payload == null) {
            return
        }

        if (!mDraftSettingsPayload.auction_reserve_draft_rounds.isNullOrEmpty()) {
            binding.reserveRoundsText.text = mDraftSettingsPayload.auction_reserve_draft_rounds
        }

        if (!mDraftSettingsPayload.time_per_pick_auction_reserve_draft.isNullOrEmpty()) {
            val value =
                mDraftSettingsPayload.time_per_pick_auction_reserve_draft?.toIntOrNull() ?: -1
            if (value > -1) {
                binding.reservePickLimitText.text = convertSecondsToFriendlyDuration(value)
            }
        }

        binding.playerPoolOptions.check(
            when ("active" == mDraftSettingsPayload.who_to_bid_on) {
                true -> R.id.player_pool_active_only
                false -> R.id.player_pool_all
            }
        )

        binding.draftReserveUsingSnake.isChecked = ("1" == mDraftSettingsPayload.auction_reserve_draft)
        binding.reserveDraftOptions.isVisible = binding.draftReserveUsingSnake.isChecked


        binding.nominationLimitText.let {
            // Unlike updateDraftSettings, there is no clamp or fallback here. A missing or
            // non-numeric value shows the not-set text, and "90" shows 90 seconds.
            val value = mDraftSettingsPayload.nomination_time_limit?.toIntOrNull() ?: -1

            it.text =
                when (value != -1) {
                    true -> it.resources.getQuantityString(R.plurals.seconds, value, value)
                    false -> getString(R.string.draftsetting_not_set)
                }
        }

        binding.playerBidLimitText.let {
            // Renders the bid limit the same unclamped way as the nomination limit above.
            val value = mDraftSettingsPayload.bid_time_limit?.toIntOrNull() ?: -1

            it.text =
                when (value != -1) {
                    true -> it.resources.getQuantityString(R.plurals.seconds, value, value)
                    false -> getString(R.string.draftsetting_not_set)
                }
        }

        binding.budgetText.text = mDraftSettingsPayload.salary_cap ?: ""

    }

    protected fun setupPlayerPoolSettings() {
        // The snake reserve switch is offered only for the active-only pool, and its options show
        // only when that pool is chosen and the switch is on.
        binding.playerPoolOptions.setOnCheckedChangeListener { _, checkedId ->
            binding.draftReserveUsingSnake.isVisible =
                (R.id.player_pool_active_only == checkedId)

            binding.reserveDraftOptions.isVisible =
                (R.id.player_pool_active_only == checkedId) && binding.draftReserveUsingSnake.isChecked

            mDraftSettingsPayload.who_to_bid_on =
                when (R.id.player_pool_active_only == checkedId) {
                    true -> "active"
                    false -> "all"
                }
        }

        // Shows or hides the reserve options and stores "1" or "0" as the reserve-draft flag.
        binding.draftReserveUsingSnake.setOnCheckedChangeListener { _, isChecked ->
            binding.reserveDraftOptions.isVisible = isChecked
            mDraftSettingsPayload.auction_reserve_draft = when(isChecked) {
                true -> "1"
                false -> "0"
            }
        }

        binding.reserveRounds.setOnClickListener {
            val dialogLayout = ViewUtils.inflateLayoutForDialog(context, R.layout.dialog_number_picker)
            val numberPicker = dialogLayout.findViewById<NumberPicker>(R.id.numberPicker)
            // The rounds picker allows 1 to 5 and is not preset from the current rounds, so it
            // opens at its lowest value.
            numberPicker.maxValue = 5
            numberPicker.minValue = 1

            val alertDialog = MaterialAlertDialogBuilder(requireActivity())
                .setView(dialogLayout)
                .setPositiveButton(android.R.string.ok) {
                        _, _ ->
                    val newValue = "${numberPicker.value}"
                    binding.reserveRoundsText.text = newValue
                    mDraftSettingsPayload.auction_reserve_draft_rounds = newValue
                }
                .setNegativeButton(android.R.string.cancel, null)
                .create()

            alertDialog.show()
        }

        binding.reservePickLimit.setOnClickListener {
            if (activity == null) {
                return@setOnClickListener
            }

            // The dialog is shown first so its layout is inflated before findViewById looks for
            // the picker.
            val dialog = MaterialAlertDialogBuilder(requireActivity())
                .setView(R.layout.dialog_hms_time_picker)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .show()

            val pickerView = dialog.findViewById<HmsPickerView>(R.id.hmsPickerView)

            if (mDraftSettingsPayload.time_per_pick_auction_reserve_draft != null) {
                // A non-numeric stored value presets 0:00:00. As an example, 3725 seconds splits
                // into 1 hour, 2 minutes and 5 seconds.
                val default = mDraftSettingsPayload.time_per_pick_auction_reserve_draft?.toIntOrNull() ?: 0
                val hour = default / 3600
                val minute = (default % 3600) / 60
                val second = default % 60

                pickerView!!.hours = hour
                pickerView.minutes = minute
                pickerView.seconds = second
            }

            // Swaps in an OK handler that reads the picker, since the builder's OK button was
            // given a null listener.
            dialog.setButton(
                DialogInterface.BUTTON_POSITIVE,
                getString(android.R.string.ok)
            )
            { _, _ ->
                val h = pickerView!!.hours
                val m = pickerView.minutes
                val s = pickerView.seconds

                // Total seconds are stored as a string, so 0 h, 1 m and 30 s is saved as "90".
                val totalSeconds = (TimeUnit.HOURS.toSeconds(h.toLong())
                        + TimeUnit.MINUTES.toSeconds(m.toLong())
                        + TimeUnit.SECONDS.toSeconds(s.toLong()))

                mDraftSettingsPayload.time_per_pick_auction_reserve_draft = "$totalSeconds"

                // Seconds above 59 carry into minutes for display only; m = 1 and s = 75 shows as
                // 2 m 15 s. Minutes are not carried into hours.
                val displayM = m + s / 60
                val displayS = s % 60

                binding.reservePickLimitText.text = buildTimeString(h, displayM, displayS)
            }

            dialog.show()
        }

        binding.nominationLimit.setOnClickListener {
            val dialogLayout = ViewUtils.inflateLayoutForDialog(context, R.layout.dialog_number_picker)
            val numberPicker = dialogLayout.findViewById<NumberPicker>(R.id.numberPicker)
            numberPicker.minValue = NOMINATION_AND_PLAYER_BID_TIME_LIMIT_MIN
            numberPicker.maxValue = NOMINATION_AND_PLAYER_BID_TIME_LIMIT_MAX
            // Presets the current nomination limit, clamped into the picker range, with 15 when
            // none is stored.
            numberPicker.value = clampNominationPlayerBidTimeLimit(mDraftSettingsPayload.nomination_time_limit?.toIntOrNull() ?: NOMINATION_AND_PLAYER_BID_TIME_LIMIT_MIN)

            val alertDialog = MaterialAlertDialogBuilder(requireActivity())
                .setView(dialogLayout)
                .setPositiveButton(android.R.string.ok) {
                        _, _ ->
                    val newValue = numberPicker.value
                    mDraftSettingsPayload.nomination_time_limit = "${newValue}"

                    binding.nominationLimitText.text = resources.getQuantityString(R.plurals.seconds, newValue, newValue)
                }
                .setNegativeButton(android.R.string.cancel, null)
                .create()

            alertDialog.show()
        }

        binding.playerBidLimit.setOnClickListener {
            val dialogLayout = ViewUtils.inflateLayoutForDialog(context, R.layout.dialog_number_picker)
            val numberPicker = dialogLayout.findViewById<NumberPicker>(R.id.numberPicker)
            numberPicker.minValue = NOMINATION_AND_PLAYER_BID_TIME_LIMIT_MIN
            numberPicker.maxValue = NOMINATION_AND_PLAYER_BID_TIME_LIMIT_MAX
            // Presets the current bid limit the same way, so a stored "90" opens at 60.
            numberPicker.value = clampNominationPlayerBidTimeLimit(mDraftSettingsPayload.bid_time_limit?.toIntOrNull() ?: NOMINATION_AND_PLAYER_BID_TIME_LIMIT_MIN)

            val alertDialog = MaterialAlertDialogBuilder(requireActivity())
                .setView(dialogLayout)
                .setPositiveButton(android.R.string.ok) {
                        _, _ ->
                    val newValue = numberPicker.value
                    mDraftSettingsPayload.bid_time_limit = "${newValue}"

                    binding.playerBidLimitText.text = resources.getQuantityString(R.plurals.seconds, newValue, newValue)
                }
                .setNegativeButton(android.R.string.cancel, null)
                .create()

            alertDialog.show()
        }

        binding.budget.setOnClickListener {
            val dialogLayout = ViewUtils.inflateLayoutForDialog(activity, R.layout.dialog_input_text)
            val inputField = dialogLayout.findViewById<EditText>(R.id.input_text)

            // force number input
            inputField.inputType = EditorInfo.TYPE_CLASS_NUMBER
            // Offers "100" when no cap is set, but nothing is stored until OK is pressed.
            inputField.setText(mDraftSettingsPayload.salary_cap ?: "100")
            // move cursor to end of entered text
            inputField.setSelection(inputField.text.length)

            val alertDialog = MaterialAlertDialogBuilder(requireActivity())
                .setView(dialogLayout)
                .setPositiveButton(android.R.string.ok) {
                        _, _ ->
                    binding.budgetText.text = inputField.text
                    // The cap is stored exactly as typed, so an empty entry saves an empty string.
                    mDraftSettingsPayload.salary_cap = inputField.text.toString()
                }
                .setNegativeButton(android.R.string.cancel, null)
                .create()

            alertDialog.setOnShowListener {
                // Auto open keyboard upon the view on screen
                Handler().post {
                    ViewUtils.showKeyboard(inputField)
                }
            }

            alertDialog.show()
        }
    }

    /**
     * Pins a value to 15..60; for example, -1 becomes 15, 45 stays 45 and 90 becomes 60.
     */
    private fun clampNominationPlayerBidTimeLimit(value: Int) : Int {
        return when {
            value < NOMINATION_AND_PLAYER_BID_TIME_LIMIT_MIN -> NOMINATION_AND_PLAYER_BID_TIME_LIMIT_MIN
            value > NOMINATION_AND_PLAYER_BID_TIME_LIMIT_MAX -> NOMINATION_AND_PLAYER_BID_TIME_LIMIT_MAX
            else -> value
        }
    }
}
