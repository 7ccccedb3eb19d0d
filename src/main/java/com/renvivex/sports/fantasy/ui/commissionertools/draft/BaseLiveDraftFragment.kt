/*
 * Adds robot-pick controls to the draft settings screen: a switch that shows or hides the robot
 * settings block, and a tappable label that opens an hours/minutes/seconds picker. bindCommonViews
 * must run first, because every other method works only on the views it found and quietly skips
 * any that are null. updateDraftSettings copies server values into the shared
 * mDraftSettingsPayload, restoreFromPayload redraws the controls from that payload, and the two
 * setup methods write user edits back into it. Pick times are stored as strings of whole seconds
 * and shown as plural-aware text.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.draft

import android.content.DialogInterface
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.draftmanagement.DraftManagement
import com.renvivex.sports.fantasy.repository.payload.DraftManagementPayload
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.switchmaterial.SwitchMaterial

import java.util.concurrent.TimeUnit

import xyz.aprildown.hmspickerview.HmsPickerView

open class BaseLiveDraftFragment : BaseDraftFragment() {
    /**
     * These stay null until bindCommonViews runs, and findViewById leaves them null when the
     * inflated layout has no matching id.
     */
    var mRobotPickTime : View? = null
    var mRobotPickTimeText : TextView? = null

    var mRobotSettingsContainer: View? = null
    var mEnableRobotSwitch: SwitchMaterial? = null


    /**
     * The super call comes first so the base views are bound before the robot views are looked up.
     */
    override fun bindCommonViews(root: View) {
        super.bindCommonViews(root)

        mRobotPickTime = root.findViewById(R.id.robot_pick)
        mRobotPickTimeText = root.findViewById(R.id.robot_time_text)
        mEnableRobotSwitch = root.findViewById(R.id.enable_robot_switch)
        mRobotSettingsContainer = root.findViewById(R.id.robot_settings)
    }

    /**
     * The three per-pick times are copied only when the time label exists, so a layout without
     * that label leaves all three payload times untouched.
     */
    override fun updateDraftSettings(settings: DraftManagement) {
        super.updateDraftSettings(settings)

        mEnableRobotSwitch?.let { enableBotSwitch ->
            mDraftSettingsPayload.use_robot = settings.use_robot?.current_value
            // Only the exact string "1" checks the switch; null or any other value unchecks it.
            enableBotSwitch.isChecked = "1" == mDraftSettingsPayload.use_robot
        }

        mRobotPickTimeText?.let {
            mDraftSettingsPayload.time_per_pick_extended_draft = settings.time_per_pick_extended_draft?.current_value
            mDraftSettingsPayload.time_per_pick_live_draft = settings.time_per_pick_live_draft?.current_value
            mDraftSettingsPayload.time_per_pick_auction_reserve_draft = settings.time_per_pick_auction_reserve_draft?.current_value

            mDraftSettingsPayload.time_per_pick_live_draft?.let { secondsPerPick ->
                val pickValue = FantasyDataUtils.defaultIfNotInteger(mDraftSettingsPayload.time_per_pick_live_draft, -1)
                // The label changes only for results above -1, and -1 is the fallback passed in,
                // so a result of -1 leaves the existing text in place.
                if (pickValue > -1) {
                    it.text = convertSecondsToFriendlyDuration(pickValue)
                }
            }
        }
    }

    /**
     * The argument only decides whether anything is redrawn; the values shown are read from
     * mDraftSettingsPayload.
     */
    override fun restoreFromPayload(payload: DraftManagementPayload?) {
        super.restoreFromPayload(payload)

        payload?.let {
            mEnableRobotSwitch?.let { enableBotSwitch ->
                enableBotSwitch.isChecked = "1" == mDraftSettingsPayload.use_robot
            }

            mRobotPickTimeText?.let { robotPickTimeText ->
                mDraftSettingsPayload.time_per_pick_live_draft?.let { secondsPerPick ->
                    val pickValue = FantasyDataUtils.defaultIfNotInteger(mDraftSettingsPayload.time_per_pick_live_draft, -1)
                    if (pickValue > -1) {
                        robotPickTimeText.text = convertSecondsToFriendlyDuration(pickValue)
                    }
                }
            }
        }
    }

    /**
     * For example, 3725 seconds gives hours = 1, minutes = 125 / 60 = 2 and seconds = 5.
     */
    protected fun convertSecondsToFriendlyDuration(totalSeconds: Int): String {
        val seconds = totalSeconds % 60

        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60

        return buildTimeString(hours, minutes, seconds)
    }

    /**
     * Each nonzero part is padded with a space on both sides, so neighbouring parts are split by
     * two spaces; all zeros give an empty string.
     */
    protected fun buildTimeString(hours : Int, minutes : Int, seconds : Int) : String
    {
        val formattedTimeBuilder = StringBuilder()

        if (hours > 0) {
            formattedTimeBuilder.append(" ")
            formattedTimeBuilder.append(resources.getQuantityString(R.plurals.hours, hours, hours))
            formattedTimeBuilder.append(" ")
        }

        if (minutes > 0) {
            formattedTimeBuilder.append(" ")
            formattedTimeBuilder.append(resources.getQuantityString(R.plurals.minutes, minutes, minutes))
            formattedTimeBuilder.append(" ")
        }

        if (seconds > 0) {
            formattedTimeBuilder.append(" ")
            formattedTimeBuilder.append(resources.getQuantityString(R.plurals.seconds, seconds, seconds))
            formattedTimeBuilder.append(" ")
        }

        return formattedTimeBuilder.toString()
    }

    /**
     * The listener reacts only to later changes and does not set the starting visibility. Setting
     * isChecked afterwards, as updateDraftSettings does, fires it whenever the state flips.
     */
    protected fun setupRobotSettingsSwitch()
    {
        mEnableRobotSwitch?.let { enableBotSwitch ->
            mRobotSettingsContainer?.let { robotContainer ->
                enableBotSwitch.setOnCheckedChangeListener { _, isChecked ->

                    robotContainer.visibility = if (isChecked) View.VISIBLE else View.GONE
                    mDraftSettingsPayload.use_robot = if (isChecked) "1" else "0"
                }
            }
        }
    }

    protected fun setupRobotTimeToPick()
    {
        mRobotPickTime?.let { pickTimeView ->

            mRobotPickTimeText?.let { pickTimeViewText ->

                pickTimeView.setOnClickListener {
                    // requireContext throws once the fragment is detached, so a detached fragment
                    // ignores the tap.
                    if (activity == null) {
                        return@setOnClickListener
                    }

                    // The dialog is shown before its views are looked up, because an AlertDialog's
                    // content view is built when it is first shown.
                    MaterialAlertDialogBuilder(requireContext()).setView(R.layout.dialog_hms_time_picker).setPositiveButton(android.R.string.ok, null).setNegativeButton(android.R.string.cancel, null).show().also { dialog ->

                        val hmsPickerView = dialog.findViewById<HmsPickerView>(R.id.hmsPickerView)

                        // With no stored time, the picker keeps its own starting values.
                        mDraftSettingsPayload.time_per_pick_live_draft?.let { secondsPerPick ->
                            val pickValue = FantasyDataUtils.defaultIfNotInteger(mDraftSettingsPayload.time_per_pick_live_draft, 0)
                            // For example, 3725 seconds pre-fills the picker with 1, 2 and 5.
                            val hours = pickValue / 3600
                            val minutes = (pickValue % 3600) / 60
                            val seconds = pickValue % 60

                            hmsPickerView!!.hours = hours
                            hmsPickerView.minutes = minutes
                            hmsPickerView.seconds = seconds
                        }

                        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(android.R.string.ok), DialogInterface.OnClickListener { _, _ ->
                            val hours = hmsPickerView!!.hours
                            val minutes = hmsPickerView.minutes
                            val seconds = hmsPickerView.seconds

                            // For example, 1 h 2 m 5 s gives 3600 + 120 + 5 = 3725 seconds.
                            val timeInSeconds : Long = TimeUnit.HOURS.toSeconds(hours.toLong()) + TimeUnit.MINUTES.toSeconds(minutes.toLong()) + seconds

                            mDraftSettingsPayload.time_per_pick_live_draft = TimeUnit.SECONDS.toSeconds(timeInSeconds).toString()
                            // The one picked value is written to all three draft types' time
                            // fields.
                            mDraftSettingsPayload.time_per_pick_auction_reserve_draft = mDraftSettingsPayload.time_per_pick_live_draft
                            mDraftSettingsPayload.time_per_pick_extended_draft = mDraftSettingsPayload.time_per_pick_live_draft

                            // Carry whole minutes out of the seconds value for display
                            val minutesDisplay = minutes + seconds / 60
                            // For example, minutes = 1 and seconds = 75 display as 2 minutes 15
                            // seconds.
                            val secondsDisplay = seconds % 60
                            pickTimeViewText.text = buildTimeString(hours, minutesDisplay, secondsDisplay)
                        })
                        dialog.show()
                    }
                }
            }

        }
    }
}
