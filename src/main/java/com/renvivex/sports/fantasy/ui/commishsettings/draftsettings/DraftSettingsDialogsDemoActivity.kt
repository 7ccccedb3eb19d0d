/*
 * Demo screen that wires one button per dialog in DraftSettingsDialogs, feeding each fixed sample
 * inputs so the dialogs can be tried in isolation. Every click opens its dialog, and the dialog
 * reports the user's pick back through a listener lambda, which this screen only echoes in a short
 * toast. Nothing is stored between clicks, so each dialog starts from the same hard-coded values
 * every time it opens.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings

import android.os.Bundle
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.renvivex.sports.fantasy.R

/**
 *  Demo screen with one button per draft settings dialog, each showing the picked result in a toast
 */
class DraftSettingsDialogsDemoActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the findViewById calls below, otherwise they return null
        // and the non-null Button cast throws.
        setContentView(R.layout.activity_draft_settings_dialogs_demo)
        findViewById<Button>(R.id.button_date).setOnClickListener {
            // Passes a current value plus a from/to range, all as eight-digit strings; the
            // listener gets back a label and a value for the picked date.
            DraftSettingsDialogs.showDatePicker(this,
            currentDate = "20220422",
            toDate = "20220517",
            fromDate = "20180830",
            listener = { label, value ->
                Toast.makeText(this.applicationContext, "label: $label value: $value", Toast.LENGTH_SHORT).show()
            })
        }
        findViewById<Button>(R.id.button_time_and_draft_timer).setOnClickListener {
            // Only the context and listener are given, so the picker opens with whatever defaults
            // showTimePicker declares.
            DraftSettingsDialogs.showTimePicker(this,
                listener = { label, value ->
                    Toast.makeText(this.applicationContext, "label: $label value: $value", Toast.LENGTH_SHORT).show()
                })
        }
        findViewById<Button>(R.id.button_rounds).setOnClickListener {
            // startRound equals maxRounds (20), so the picker opens at the top of its 1 to 20
            // range.
            DraftSettingsDialogs.showRoundsPicker(
                context = this,
                minRounds = 1,
                maxRounds = 20,
                startRound = 20,
                listener = { selectedNumRounds ->
                    Toast.makeText(this.applicationContext, "num rounds: $selectedNumRounds", Toast.LENGTH_SHORT).show()
                }
            )
        }
        findViewById<Button>(R.id.button_time_per_pick_standard).setOnClickListener {
            // labels and values are parallel arrays: the label at index i is shown for the value
            // at index i, so "1 minute" maps to "60".
            val labels = arrayOf("15 seconds", "30 seconds", "45 seconds", "1 minute")
            val values = arrayOf("15", "30", "45", "60")
            // currentValue "30" matches values[1], so "30 seconds" should be the initial
            // selection.
            DraftSettingsDialogs.showTimePerPickPicker(this,
                R.string.draft_settings_dialog_title_time_per_pick,
                labels,
                values,
                currentValue = "30",
                listener = { label, timePerPick ->
                    Toast.makeText(this.applicationContext, "standard time per pick - label: $label value: $timePerPick", Toast.LENGTH_SHORT).show()
                }
            )
        }
        findViewById<Button>(R.id.button_time_per_pick_extended).setOnClickListener {
            // Same arrays and current value as the standard button; only the toast prefix differs,
            // so both buttons exercise the same dialog path.
            val labels = arrayOf("15 seconds", "30 seconds", "45 seconds", "1 minute")
            val values = arrayOf("15", "30", "45", "60")
            DraftSettingsDialogs.showTimePerPickPicker(this,
                R.string.draft_settings_dialog_title_time_per_pick,
                labels,
                values,
                currentValue = "30",
                listener = { label, timePerPick ->
                    Toast.makeText(this.applicationContext, "extended time per pick - label: $label value: $timePerPick", Toast.LENGTH_SHORT).show()
                }
            )
        }
        findViewById<Button>(R.id.button_draft_budget).setOnClickListener {
            // Opens with 14 as the starting budget and 0 as the lowest allowed entry.
            DraftSettingsDialogs.showDraftBudgetInputDialog(this,
                curBudget = 14,
                minimumBudget = 0,
                listener = { draftBudget ->
                    Toast.makeText(this.applicationContext, "draft budget: $draftBudget", Toast.LENGTH_SHORT).show()
                }
            )
        }
        findViewById<Button>(R.id.button_order_type).setOnClickListener {
            // "snake" is passed as the current order type, and the listener echoes both the label
            // and the value of the chosen type.
            DraftSettingsDialogs.showOrderTypeDialog(this,
                orderType = "snake",
                listener = { label, value ->
                    Toast.makeText(this.applicationContext, "order type - label: $label value: $value", Toast.LENGTH_SHORT).show()
                }
            )
        }
    }
}
