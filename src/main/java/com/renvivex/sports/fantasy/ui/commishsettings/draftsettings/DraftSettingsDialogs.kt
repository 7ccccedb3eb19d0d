/*
 * Builds and shows the modal dialogs used to edit draft settings: draft date, start time, number
 * of rounds, time per pick, draft budget, order type and how roster results are entered. Each
 * function inflates or configures its own picker, fills it from the current value, and reports the
 * choice to the caller's listener, either from the OK button or straight from a list tap. Cancel
 * buttons pass an empty handler, so cancelling never calls the listener. The functions share no
 * state, so each call is independent and they can be called in any order. Dates travel as yyyyMMdd
 * text and times as HHmm text.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CalendarView
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.util.FantasyViewUtils
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.DateTimeException
import java.time.LocalTime
import java.time.format.DateTimeFormatter

object DraftSettingsDialogs {

    /**
     * Shows a calendar limited to the fromDate..toDate range, all given as yyyyMMdd text, and
     * reports a tapped day at once, with no OK button.
     */
    fun showDatePicker(context: Context,  fromDate: String, toDate: String, currentDate: String?, listener: (formatted: String, yyyymmdd: Int) -> Unit) {
        // Declared before it is assigned so the date-change listener can dismiss it; it is
        // assigned before show, so it is set before any tap can happen.
        lateinit var dialog: AlertDialog
        val builder = MaterialAlertDialogBuilder(context)
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(R.layout.dialog_draft_settings_date_picker, null)
        layout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val datePicker = layout as CalendarView

        // A parse failure skips the rest of this block, so a bad currentDate also leaves the min
        // and max bounds unset.
        try {
            val sdfInput = SimpleDateFormat("yyyyMMdd")
            if (!currentDate.isNullOrEmpty()) datePicker.date = sdfInput.parse(currentDate!!).time
            datePicker.minDate = sdfInput.parse(fromDate).time
            datePicker.maxDate = sdfInput.parse(toDate).time
        } catch (ignore: ParseException) {
        }

        // CalendarView gives a zero-based month, so one is added. Single digits are zero-padded,
        // for example month index 0 becomes "01" and day 7 becomes "07".
        datePicker.setOnDateChangeListener { _, year, monthOfYear, dayOfMonth ->
            var month = monthOfYear + 1
            val monthStr = if (month >= 10) month.toString() else "0$month"
            var day = dayOfMonth
            val dayStr = if (day >= 10) day.toString() else "0$day"
            val dateStr = "$year$monthStr$dayStr"
            // Both arguments come from the same yyyyMMdd digits; the second is the same text
            // parsed to an Int.
            listener.invoke(dateStr, dateStr.toInt())
            dialog.dismiss()
        }

        builder.setView(layout)
        builder.setNegativeButton(R.string.cancel) { it, _ -> }
        dialog = builder.create()
        dialog.show()
    }

    /**
     * Shows 12-hour, quarter-hour and AM/PM wheels, and reports the time on OK as display text
     * plus 24-hour HHmm text.
     */
    fun showTimePicker(context: Context, startTime: String = "1000",
                       listener: (formatted: String, HHmm: String) -> Unit) {
        val inputFormatter = DateTimeFormatter.ofPattern("HHmm")
        // Start text that is not valid HHmm falls back to 10:00.
        val time: LocalTime = try { LocalTime.parse(startTime, inputFormatter)  } catch (ignore: DateTimeException) { LocalTime.of(10, 0) }
        val builder = MaterialAlertDialogBuilder(context)
        builder.setCustomTitle(RedesignUtils.createDialogCustomTitleViewWithOptionalCaption(context, null,
            R.string.draft_settings_dialog_title_time_and_draft_timer, null, 0, false))
        val layout = LayoutInflater.from(context).inflate(R.layout.dialog_draft_settings_time_picker, null)
        layout.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val hourPicker = layout.findViewById<NumberPicker>(R.id.hour_picker)
        hourPicker.minValue = 1
        hourPicker.maxValue = 12
        // The picker shows 12-hour clock values; AM/PM is chosen by the period picker
        hourPicker.value = if (time.hour % 12 == 0) 12 else time.hour % 12
        val minuteValues = context.resources.getStringArray(R.array.draft_settings_time_minutes_array)
        val minutesPicker = layout.findViewById<NumberPicker>(R.id.minutes_picker)
        minutesPicker.displayedValues = minuteValues
        minutesPicker.minValue = 0
        // Four slots, one for each quarter hour; the labels come from the string array.
        minutesPicker.maxValue = 3
        // Minutes that are not on a quarter hour, such as 10, start on slot 0.
        val pickerMinutes = when (time.minute) {
            0 -> 0
            15 -> 1
            30 -> 2
            45 -> 3
            else -> 0
        }
        minutesPicker.value = pickerMinutes
        val periodOfDayArray = context.resources.getStringArray(R.array.draft_settings_time_period_of_day_array)
        val periodPicker = layout.findViewById<NumberPicker>(R.id.period_picker)
        periodPicker.displayedValues = periodOfDayArray
        periodPicker.minValue = 0
        periodPicker.maxValue = 1
        // Hours 0 to 11 select index 0 and all later hours select index 1, so the labels array
        // must list AM first.
        periodPicker.value = when {
            time.hour < 12 -> 0
            else -> 1
        }
        builder.setView(layout)

        builder.setNegativeButton(R.string.cancel) { dialog, i -> }
        builder.setPositiveButton(R.string.ok) { dialog, i ->
            val pair = try {
                // Rebuilds the picked time as "h:mm a" text and builds HHmm from the picker values.
                // For example, 1, "30", PM gives "1:30 PM" and "1330". If the values do not form a
                // valid time, midnight is returned.
                val pickerTimeStr = "${hourPicker.value}:${minutesPicker.displayedValues[minutesPicker.value]} ${periodPicker.displayedValues[periodPicker.value]}"
                // The 12-hour value is turned back into a 24-hour one: 12 AM gives 12 % 12 + 0 =
                // 0, and 12 PM gives 0 + 12 = 12. The minute slot index times 15 gives the
                // minutes, so index 3 gives 45.
                val pickerTime = LocalTime.of(hourPicker.value % 12 + 12 * periodPicker.value, minutesPicker.value * 15)
                Pair(pickerTimeStr, pickerTime.format(inputFormatter))
            } catch (ignore: DateTimeException) {
                Pair("12:00 AM", "0000")
            }
            val formattedDisplayTime = pair.first
            val formattedHHmm = pair.second
            listener.invoke(formattedDisplayTime, formattedHHmm)
            dialog.dismiss()
        }

        builder.show()
    }

    /**
     * Shows a number wheel bounded by minRounds..maxRounds and reports the chosen count as text on
     * OK.
     */
    fun showRoundsPicker(context: Context, minRounds: Int, maxRounds: Int, startRound: Int, listener: (rounds: String) -> Unit) {
        val builder = MaterialAlertDialogBuilder(context)
        builder.setCustomTitle(RedesignUtils.createDialogCustomTitleViewWithOptionalCaption(context, null,
            R.string.draft_settings_dialog_title_rounds, null, 0, false))
        val layout = LayoutInflater.from(context).inflate(R.layout.dialog_draft_settings_rounds_number_picker, null)
        layout.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        val picker = layout.findViewById<NumberPicker>(R.id.number_picker)
        // The range is set before the value, so the value is placed within the new bounds.
        picker.minValue = minRounds
        picker.maxValue = maxRounds
        picker.value = startRound
        // Stops the wheel from jumping from the last round back to the first.
        picker.wrapSelectorWheel = false
        builder.setView(layout)

        builder.setNegativeButton(R.string.cancel) { dialog, i -> }
        builder.setPositiveButton(R.string.ok) { dialog, i ->
            listener.invoke(picker.value.toString())
            dialog.dismiss()
        }

        builder.show()
    }

    /**
     * Shows labels as a single-choice list. A tap reports the label and the value at the same
     * index, so both arrays must line up.
     */
    fun showTimePerPickPicker(context: Context, titleResId: Int, labels: Array<String>, values: Array<out String?>, currentValue: String?, listener: (display: String, value: String?) -> Unit) {
        val customTitle = RedesignUtils.createDialogCustomTitleViewWithOptionalCaption(context, null,
            titleResId, null, 0, false)
        // indexOf gives -1 when currentValue is not in values, and then no row starts checked.
        // Because values may hold null, a null current value can match a null entry.
        val currentValueIndex = values.indexOf(currentValue)

        val builder = MaterialAlertDialogBuilder(context)
        builder.setCustomTitle(customTitle)
        builder.setSingleChoiceItems(labels, currentValueIndex) { dialog, index ->
            listener.invoke(labels[index], values[index])
            dialog.dismiss()
        }
        // Only a cancel action is offered; a button click dismisses the dialog without calling the
        // listener.
        builder.setPositiveButton(context.resources.getString(R.string.account_dialog_action_cancel)) { dialog, _ ->
        }
        builder.show()
    }

    /**
     * Shows a "$"-prefixed number field and reports the budget as an Int on OK. OK stays enabled
     * only while the typed amount is at least minimumBudget.
     */
    fun showDraftBudgetInputDialog(context: Context, minimumBudget: Int, curBudget: Int, listener: (budget: Int) -> Unit) {
        lateinit var dialog: AlertDialog
        val builder = MaterialAlertDialogBuilder(context)
        builder.setCustomTitle(RedesignUtils.createDialogCustomTitleViewWithOptionalCaption(context, null,
            R.string.draft_settings_dialog_title_draft_budget, null, 0, false))
        val layout = LayoutInflater.from(context).inflate(R.layout.dialog_draft_settings_draft_budget, null)
        layout.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val minimumBudgetTextView = layout.findViewById<TextView>(R.id.minimum_budget)
        minimumBudgetTextView.text = context.getString(R.string.draft_settings_minimum_budget, minimumBudget)
        val budgetInputLayout = layout.findViewById<TextInputLayout>(R.id.budget)

        // Fall back to the minimum budget when no budget is set
        val initialValue: Int = (if (curBudget != 0) curBudget else minimumBudget)
        // Delayed so the field exists on screen before it takes focus and opens the keyboard. The
        // cursor is put at the end of the text.
        budgetInputLayout.postDelayed({
            budgetInputLayout.editText?.let {
                it.requestFocus()
                FantasyViewUtils.showKeyboard(it)
                it.setSelection(it.length())
            }
        }, 250)

        builder.setView(layout)
        builder.setNegativeButton(R.string.cancel) { it, _ -> }
        builder.setPositiveButton(R.string.ok) { it, _ ->
            val value = budgetInputLayout.editText?.text?.removePrefix("$")?.toString()?.toIntOrNull() ?: 0
            listener.invoke(value)
            it.dismiss()
        }
        // Created before the watchers are added, because the first watcher reads this dialog's OK
        // button.
        dialog = builder.create()
        // Set before the watchers are added, so the initial text triggers neither watcher.
        budgetInputLayout.editText?.setText("$$initialValue")

        budgetInputLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun afterTextChanged(s: Editable?) = Unit
            // For example, with a minimum of 100, "$99" gives 99 and disables OK, while "$100"
            // enables it.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                val value = text?.removePrefix("$")?.toString()?.toIntOrNull() ?: 0
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = value  >= minimumBudget
            }
        })
        budgetInputLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            // Keeps exactly one leading "$": every "$" is stripped and one is put back in front,
            // so deleting it from "$10" gives "10", which turns back into "$10". The watcher is
            // removed during setText so it does not fire on its own change, then added again. The
            // cursor is moved to the end.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                budgetInputLayout.editText?.removeTextChangedListener(this)
                val value = "$" + (s?.toString()?.replace("$", "") ?: "")
                budgetInputLayout.editText?.setText(value)
                budgetInputLayout.editText?.setSelection(value.length)
                budgetInputLayout.editText?.addTextChangedListener(this)
            }
        })
        dialog.show()
    }

    /**
     * Shows two radio rows with a picture of the chosen order. On OK it reports ("Snake", "snake")
     * or ("Linear", "nonsnaking").
     */
    fun showOrderTypeDialog(context: Context, orderType: String?, listener: (display: String, value: String) -> Unit)  {
        val builder = MaterialAlertDialogBuilder(context)
        builder.setCustomTitle(RedesignUtils.createDialogCustomTitleViewWithOptionalCaption(context, null, R.string.draft_settings_dialog_title_order_type,
            null, 0, true))
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(R.layout.dialog_draft_settings_order_type, null)
        layout.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val orderTypeImageView = layout.findViewById<ImageView>(R.id.order_type_image)


        // Tapping anywhere on a row checks that row's radio button.
        val snakeRadioButtonRow = layout.findViewById<View>(R.id.snake_row)
        val snakeRadioButton = layout.findViewById<RadioButton>(R.id.snake_radio_button)
        val linearRadioButtonRow = layout.findViewById<View>(R.id.linear_row)
        val linearRadioButton = layout.findViewById<RadioButton>(R.id.linear_radio_button)
        // Declared first and nullable because each listener refers to the other. The lambdas
        // capture the variables, so they see the later assignments.
        var snakeOnCheckedChangeListen: CompoundButton.OnCheckedChangeListener? = null
        var linearOnCheckedChangeListen: CompoundButton.OnCheckedChangeListener? = null
        snakeRadioButtonRow.setOnClickListener {
            snakeRadioButton.isChecked = true
        }
        linearRadioButtonRow.setOnClickListener {
            linearRadioButton.isChecked = true
        }
        // Each listener swaps the picture and unchecks the other button. It detaches the other
        // button's listener during that change, so unchecking does not fire back and reset the
        // picture, then attaches it again.
        snakeOnCheckedChangeListen = CompoundButton.OnCheckedChangeListener { _, _ ->
            linearRadioButton.setOnCheckedChangeListener(null)
            orderTypeImageView.setImageResource(R.drawable.order_type_snake)
            linearRadioButton.isChecked = false
            linearRadioButton.setOnCheckedChangeListener(linearOnCheckedChangeListen)
        }
        linearOnCheckedChangeListen = CompoundButton.OnCheckedChangeListener { _, _ ->
            snakeRadioButton.setOnCheckedChangeListener(null)
            orderTypeImageView.setImageResource(R.drawable.order_type_linear)
            snakeRadioButton.isChecked = false
            snakeRadioButton.setOnCheckedChangeListener(snakeOnCheckedChangeListen)
        }
        // Attached before the initial state is set, so checking snake below runs its listener.
        snakeRadioButton.setOnCheckedChangeListener(snakeOnCheckedChangeListen)
        linearRadioButton.setOnCheckedChangeListener(linearOnCheckedChangeListen)
        // Any value other than "snake", null included, starts on linear.
        if (orderType == "snake") {
            orderTypeImageView.setImageResource(R.drawable.order_type_snake)
            linearRadioButton.isChecked = false
            snakeRadioButton.isChecked = true
        } else {
            orderTypeImageView.setImageResource(R.drawable.order_type_linear)
            linearRadioButton.isChecked = true
            snakeRadioButton.isChecked = false
        }

        builder.setView(layout)
        builder.setNegativeButton(R.string.cancel) { it, _ -> }
        builder.setPositiveButton(R.string.ok) { it, _ ->
            if (snakeRadioButton.isChecked) {
                listener.invoke("Snake", "snake")
            } else if (linearRadioButton.isChecked) {
                listener.invoke("Linear", "nonsnaking")
            }
            it.dismiss()
        }

        builder.create().show()
    }

    /**
     * Shows the label array as a single-choice list. A tap reports the label and the entry at the
     * same index of the values array, so the two resources must be the same length.
     */
    fun showRosterInputDialog(context: Context, labelsArrayResId: Int, valuesArrayResId: Int, checkedItemIndex: Int, listener: (display: String, value: String) -> Unit) {
        val displayList = context.resources.getStringArray(labelsArrayResId)
        val valuesList = context.resources.getStringArray(valuesArrayResId)
        val builder = MaterialAlertDialogBuilder(context)
        builder.setCustomTitle(RedesignUtils.createDialogCustomTitleViewWithOptionalCaption(context, null, R.string.draft_settings_input_draft_results,
            null, 0, false))
        builder.setSingleChoiceItems(displayList, checkedItemIndex) { dialog, index ->
            listener.invoke(displayList[index], valuesList[index])
            dialog.dismiss()
        }
        // Only a cancel action is offered, and it does not call the listener.
        builder.setPositiveButton(context.getString(R.string.cancel)) { _, _ ->  }
        builder.show()
    }
}
