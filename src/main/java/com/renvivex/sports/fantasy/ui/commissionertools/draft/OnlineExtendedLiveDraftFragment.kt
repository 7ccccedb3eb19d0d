/*
 * Sets up the extended online live draft settings screen. It marks the shared settings payload as
 * type "extended", inflates its binding and wires rounds, date settings, the robot switch, robot
 * pick time and two pickers for the robot's active window. The window start and end arrive as
 * ValueNode objects in updateDraftSettings. Their option lists are kept in mRobotTimerStartValue
 * and mRobotTimerEndValue, and their current values are copied into the payload. Each picker opens
 * a dialog over its list, and OK writes the chosen value to the payload and its label to the text
 * view.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.draft

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.draftmanagement.DraftManagement
import com.renvivex.sports.fantasy.data.draftmanagement.ValueNode
import com.renvivex.sports.fantasy.databinding.FragmentOnlineExtendedLiveDraftBinding
import com.renvivex.sports.fantasy.repository.payload.DraftManagementPayload
import com.renvivex.sports.fantasy.util.KFreezerBag
import com.renvivex.sports.fantasy.util.ViewUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import org.threeten.bp.LocalTime

class OnlineExtendedLiveDraftFragment : BaseLiveDraftFragment() {

    private var _binding: FragmentOnlineExtendedLiveDraftBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * These hold the last robot window options from the server and stay null until
     * updateDraftSettings sees the matching field. While a holder is null, its picker ignores
     * clicks and restoreFromPayload skips its label.
     */
    var mRobotTimerEndValue: ValueNode? = null
    var mRobotTimerStartValue: ValueNode? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDraftSettingsPayload?.type = "extended"
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentOnlineExtendedLiveDraftBinding.inflate(inflater, container, false)

        // The setup calls come after the binding is assigned because the robot setup methods reach
        // their views through binding.
        this.bindCommonViews(binding.root)
        setupDraftRounds()
        setupDraftDateSettings()
        setupRobotSettingsSwitch()
        setupRobotTimeToPick()
        setupRobotActiveFrom()
        setupRobotActiveUntil()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (savedInstanceState != null) {
            savedInstanceState.getParcelable<KFreezerBag<DraftManagementPayload>>("arg_draft_settings_payload")?.let {
                restoreFromPayload(it.item)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun updateDraftSettings(settings: DraftManagement) {
        super.updateDraftSettings(settings)

        // Each helper does nothing when its field in settings is null, so previously held options
        // and payload values stay in place.
        updateRobotActiveFrom(settings)
        updateRobotActiveUntil(settings)
    }

    private fun updateRobotActiveUntil(settings: DraftManagement) {
        if (settings.robot_timer_end != null) {
            mRobotTimerEndValue = settings.robot_timer_end
            mDraftSettingsPayload?.robot_timer_end = mRobotTimerEndValue?.current_value
            setTextViewOnMatch(binding.robotActiveUntilText, mDraftSettingsPayload?.robot_timer_end,
                    mRobotTimerEndValue?.possible_values)
            if (mDraftSettingsPayload?.robot_timer_end != null) {
                // When an end value is present, it is parsed with the API time format and
                // reformatted for display. This replaces the label set on the line above.
                val time = LocalTime.parse(mDraftSettingsPayload?.robot_timer_end,
                        BaseDraftFragment.DRAFT_TIME_API_FORMAT)
                binding.robotActiveUntilText.setText(time.format(BaseDraftFragment.DRAFT_TIME_FORMATTER))
            }
        }
    }

    private fun updateRobotActiveFrom(settings: DraftManagement) {
        if (settings.robot_timer_start != null) {
            // The start option list is kept for the picker, and its current value becomes the
            // payload value that the picker preselects.
            mRobotTimerStartValue = settings.robot_timer_start
            mDraftSettingsPayload?.robot_timer_start = mRobotTimerStartValue?.current_value
            setTextViewOnMatch(binding.robotActiveFromText, mDraftSettingsPayload?.robot_timer_start,
                    mRobotTimerStartValue?.possible_values)
        }
    }

    override fun restoreFromPayload(payload: DraftManagementPayload?) {
        super.restoreFromPayload(payload)

        if (payload == null) return
        // Labels are refreshed from the payload strings, but only once options from a settings
        // update are held to match them against.
        if (mRobotTimerStartValue != null) {
            setTextViewOnMatch(binding.robotActiveFromText, mDraftSettingsPayload?.robot_timer_start,
                    mRobotTimerStartValue!!.possible_values)
        }
        if (mRobotTimerEndValue != null) {
            setTextViewOnMatch(binding.robotActiveUntilText, mDraftSettingsPayload?.robot_timer_end,
                    mRobotTimerEndValue!!.possible_values)
        }
    }

    protected fun setupRobotActiveFrom() {
        binding.robotActiveFrom.setOnClickListener { _ ->
            if (mRobotTimerStartValue != null && mRobotTimerStartValue?.possible_values != null) {
                // A missing or empty payload value falls back to "1200" when choosing the initial
                // row.
                val selected: String? = if (!mDraftSettingsPayload?.robot_timer_start.isNullOrEmpty()) mDraftSettingsPayload?.robot_timer_start
                else "1200"

                val possibles = mRobotTimerStartValue!!.possible_values!!

                // Last entry matching the current value, or the first entry if none matches
                var select = 0
                // For example, with values "1100", "1200", "1300" and selected "1200", select
                // becomes 1. A value not in the list leaves select at 0.
                for (index in 0 until possibles.size) {
                    if (selected != null && selected == possibles[index].value) {
                        select = index
                    }
                }

                val customTitleView: View = ViewUtils.inflateLayoutForDialog(context,
                        R.layout.dialog_number_picker)
                val picker = customTitleView.findViewById<NumberPicker>(R.id.numberPicker)
                fixNumberPicker(picker)
                // The picker works on indices 0 to size-1, and the formatter shows each index as
                // its option label. The stored value is therefore looked up by index when OK is
                // pressed.
                picker.maxValue = possibles.size - 1
                picker.value = select
                picker.setFormatter(NumberPicker.Formatter { i -> possibles[i].label })

                // picker.value is read when OK is tapped, not when the dialog is built, so the
                // last row scrolled to wins. Cancel leaves both the payload and the label
                // unchanged.
                val builder = MaterialAlertDialogBuilder(requireActivity())
                        .setTitle(R.string.draft_setting_choose_robot_start)
                        .setView(customTitleView)
                        .setPositiveButton(android.R.string.ok) { _: DialogInterface?, _: Int ->
                            mDraftSettingsPayload?.robot_timer_start = possibles[picker.value].value
                            binding.robotActiveFromText.setText(possibles[picker.value].label)
                        }
                        .setNegativeButton(android.R.string.cancel, null)
                val dialog = builder.create()
                dialog.show()
            }
        }
    }

    protected fun setupRobotActiveUntil() {
        binding.robotActiveUntil.setOnClickListener { _ ->
            if (mRobotTimerEndValue?.possible_values != null) {
                val selected: String? = if (!mDraftSettingsPayload?.robot_timer_end.isNullOrEmpty()) mDraftSettingsPayload?.robot_timer_end
                else "1200"

                val possibles = mRobotTimerEndValue!!.possible_values!!

                // Last entry matching the current value, or the first entry if none matches
                var select = 0
                // This uses the same last-match index selection as the start dialog, applied to
                // robot_timer_end and the end options.
                for (index in 0 until possibles.size) {
                    if (selected != null && selected == possibles[index].value) {
                        select = index
                    }
                }

                val customTitleView: View = ViewUtils.inflateLayoutForDialog(this.context,
                        R.layout.dialog_number_picker)
                val picker = customTitleView.findViewById<NumberPicker>(R.id.numberPicker)
                fixNumberPicker(picker)
                picker.maxValue = possibles.size - 1
                picker.value = select
                picker.setFormatter(NumberPicker.Formatter { i -> possibles[i].label })

                val builder = MaterialAlertDialogBuilder(requireActivity())
                        .setTitle(R.string.draft_setting_choose_robot_until)
                        .setView(customTitleView)
                        .setPositiveButton(android.R.string.ok) { _: DialogInterface?, _: Int ->
                            mDraftSettingsPayload?.robot_timer_end = possibles[picker.value].value
                            // The label set here is the raw option label, whereas
                            // updateRobotActiveUntil shows the end time reformatted with
                            // DRAFT_TIME_FORMATTER.
                            binding.robotActiveUntilText.setText(possibles[picker.value].label)
                        }
                        .setNegativeButton(android.R.string.cancel, null)
                val dialog = builder.create()
                dialog.show()
            }
        }
    }
}
