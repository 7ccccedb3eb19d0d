/*
 * Shows and edits a league's draft settings (number of rounds, whether the draft is scheduled, its
 * date and its time) by keeping one DraftManagementPayload as the editable state. The payload is
 * filled either from server settings passed to updateDraftSettings, which onViewCreated does with
 * the host activity's already-loaded settings, or from a payload handed to restoreFromPayload.
 * Each fill step is skipped while its view field is null, so bindCommonViews has to run before
 * either method. The setup methods add click listeners that open number-picker dialogs, and these
 * write the user's choice back into both the payload and the text views. onSaveInstanceState
 * parcels the payload under ARG_DRAFT_SETTINGS_PAYLOAD.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.draft

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.draftmanagement.DraftManagement
import com.renvivex.sports.fantasy.data.draftmanagement.PossibleValue
import com.renvivex.sports.fantasy.data.draftmanagement.ValueNode
import com.renvivex.sports.fantasy.repository.payload.DraftManagementPayload
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.KFreezerBag
import com.renvivex.sports.fantasy.util.ViewUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * This class never calls bindCommonViews, setupDraftRounds or setupDraftDateSettings itself, so a
 * subclass must call them to get bound views and working pickers.
 */
open class BaseDraftFragment : Fragment() {
    /**
     * Set only when the attached context is a ManageDraftActivity; otherwise it stays null and
     * onViewCreated applies no settings.
     */
    var mDraftActivity: ManageDraftActivity? = null
    var mDraftRoundsTextView: TextView? = null
    var mDraftRounds: View? = null
    var mDraftDate: View? = null
    var mDraftTime: View? = null
    var mDraftDateText: TextView? = null
    var mDraftTimeText: TextView? = null
    var mDraftInputGroup: RadioGroup? = null
    /**
     * Server node listing the allowed draft dates. It is set only when the node has a current
     * value, and until then the date picker click does nothing.
     */
    private var mDraftDateValues: ValueNode? = null
    /**
     * Also read by restoreFromPayload to turn a stored time key into its label, so it must be
     * loaded first for that label to appear.
     */
    var mDraftTimeValues: ValueNode? = null
    protected var mRemoteDraftSettings: DraftManagement? = null
    /**
     * Holds the user's edits as strings, with scheduled as "1" or "0". restoreFromPayload replaces
     * this reference with the payload it is given.
     */
    var mDraftSettingsPayload = DraftManagementPayload()
    /**
     * Bounds for the rounds picker, overwritten by updateDraftSettings from the first and last
     * possible values when those parse as integers.
     */
    private var mMinRounds = 1
    private var mMaxRounds = 30

    override fun onAttach(context: Context) {
        // Captures the activity before the superclass callback runs.
        doOnAttach(context)
        super.onAttach(context)
    }

    private fun doOnAttach(activity: Context) {
        if (activity is ManageDraftActivity) {
            mDraftActivity = activity
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // apply settings already loaded by the activity
        mDraftActivity?.draftManagementSettings?.let { settings ->
            updateDraftSettings(settings)
        }
    }

    /**
     * Must run before updateDraftSettings or restoreFromPayload, because both skip any view that
     * is still null.
     */
    protected open fun bindCommonViews(root: View) {
        mDraftRoundsTextView = root.findViewById(R.id.rounds_text)
        mDraftRounds = root.findViewById(R.id.draft_rounds)
        mDraftDate = root.findViewById(R.id.draftdate)
        mDraftTime = root.findViewById(R.id.drafttime)
        mDraftDateText = root.findViewById(R.id.draftdate_text)
        mDraftTimeText = root.findViewById(R.id.drafttime_text)
        mDraftInputGroup = root.findViewById(R.id.draft_input_group)
    }

    /**
     * A null payload leaves the current payload and views untouched.
     */
    protected open fun restoreFromPayload(payload: DraftManagementPayload?) {
        if (payload == null) return
        this.mDraftSettingsPayload = payload

        mDraftRoundsTextView?.let { roundsText ->
            roundsText.text = if (TextUtils.isEmpty(mDraftSettingsPayload.num_rounds)) {
                getString(R.string.draftsetting_not_set)
            } else {
                mDraftSettingsPayload.num_rounds
            }
        }

        // is scheduled
        mDraftInputGroup?.let { radioGroup ->
            if ("1" == mDraftSettingsPayload.scheduled) {
                // A scheduled value of "1" checks the schedule option, but no other value unchecks
                // it; if the listener from setupDraftDateSettings is set, checking also shows the
                // date and time rows.
                radioGroup.check(R.id.schedule_date)
            }

        }

        // date
        if (!TextUtils.isEmpty(mDraftSettingsPayload.draft_date)) {
            // Expects an eight-digit yyyyMMdd string and shows it with DRAFT_DATE_FORMATTER. The
            // date text view must be bound here, because of the non-null assertion.
            val date = LocalDate.parse(mDraftSettingsPayload.draft_date, DateTimeFormatter.BASIC_ISO_DATE)
            mDraftDateText!!.text = date.format(DRAFT_DATE_FORMATTER)
        }

        // time
        val draftTimeValues = this.mDraftTimeValues
        // The time label can only be set if updateDraftSettings has already stored the time
        // values.
        if (null != draftTimeValues) {
            val time = mDraftSettingsPayload.draft_time
            setTextViewOnMatch(mDraftTimeText, time, draftTimeValues.possible_values)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // KFreezerBag wraps the payload so it can go into the Bundle as a Parcelable.
        val parcel = KFreezerBag(DraftManagementPayload::class.java, mDraftSettingsPayload)
        outState.putParcelable(ARG_DRAFT_SETTINGS_PAYLOAD, parcel)
    }

    /**
     * Copies each server current value into the payload and shows it. The rounds and scheduled
     * parts run only when their views are bound.
     */
    open fun updateDraftSettings(settings: DraftManagement) {
        mRemoteDraftSettings = settings
        mDraftRoundsTextView?.let { roundsTextView ->
            mDraftSettingsPayload.num_rounds = settings.num_rounds?.current_value
            roundsTextView.text = if (TextUtils.isEmpty(mDraftSettingsPayload.num_rounds))
                getString(R.string.draftsetting_not_set)
            else
                mDraftSettingsPayload.num_rounds

            // set min and max draft rounds
            if (settings.num_rounds != null) {
                // The range assumes possible values are in ascending order. For example, values
                // "1" through "20" give min 1 and max 20, and a non-integer value keeps the
                // previous bound.
                val minRounds = settings.num_rounds?.possible_values?.first()
                if (null != minRounds) {
                    mMinRounds = FantasyDataUtils.defaultIfNotInteger(minRounds.value, mMinRounds)
                }
                val maxRounds = settings.num_rounds?.possible_values?.last()
                if (null != maxRounds) {
                    mMaxRounds = FantasyDataUtils.defaultIfNotInteger(maxRounds.value, mMaxRounds)
                }
            }
        }

        // is draft scheduled?
        mDraftInputGroup?.let { radioGroup ->
            mDraftSettingsPayload.scheduled = settings.scheduled?.current_value
            if ("1" == mDraftSettingsPayload.scheduled) {
                radioGroup.check(R.id.schedule_date)
            }
        }

        // The date step is guarded by the date text view and the time step by the time row, each
        // on its own.
        updateDraftDate(settings)
        updateDraftTime(settings)
    }

    /**
     * A null current value leaves both the payload date and mDraftDateValues as they were.
     */
    private fun updateDraftDate(settings: DraftManagement?) {
        mDraftDateText?.let { _ ->
            settings?.draft_date?.let { node ->
                node.current_value?.let {
                    // current value stores the date only (and not time). We skip time
                    mDraftSettingsPayload.draft_date = node.current_value
                    // The stored value is parsed as BASIC_ISO_DATE, for example eight digits in
                    // yyyyMMdd form, before display.
                    if (!TextUtils.isEmpty(mDraftSettingsPayload.draft_date)) {
                        val date = LocalDate.parse(mDraftSettingsPayload.draft_date, DateTimeFormatter.BASIC_ISO_DATE)
                        mDraftDateText?.text = date.format(DRAFT_DATE_FORMATTER)
                    }

                    //keep reference to API possible values
                    mDraftDateValues = node
                }
            }
        }
    }

    /**
     * Unlike the date step, this runs even when current_value is null, so the payload time can
     * become null while the node is still kept.
     */
    private fun updateDraftTime(settings: DraftManagement?) {
        mDraftTime?.let { _ ->
            settings?.draft_time?.let { node ->
                // Kept even without a current time, so the picker can still offer the times.
                node.current_value.let {
                    // the time is kept in its own node
                    mDraftSettingsPayload.draft_time = settings.draft_time?.current_value

                    // keep for future reference to set the actual date
                    mDraftTimeValues = settings.draft_time

                    // set the language specific value
                    val time = mDraftSettingsPayload.draft_time
                    // Shows the label whose key equals the stored time, for example the label for
                    // key "1200"; if nothing matches, the text is left as it was.
                    setTextViewOnMatch(mDraftTimeText, time, settings.draft_time?.possible_values)
                }
            }
        }
    }

    /**
     * Finds matching value and sets corresponding text (keys may be converted to label) to the provided text view.
     */
    protected fun setTextViewOnMatch(textView: TextView?, value: String?, possibleValues: List<PossibleValue>?) {
        // The loop does not stop at a match, so with duplicate keys the last matching label is the
        // one shown.
        if (null != value && null != textView && null != possibleValues) {
            for (i in possibleValues.indices) {
                if (value == possibleValues[i].value) {
                    textView.text = possibleValues[i].label
                }
            }
        }
    }

    /**
     * Clicking the rounds row opens a picker limited to mMinRounds through mMaxRounds. OK writes
     * the number to both the text view and the payload, while Cancel changes neither.
     */
    protected fun setupDraftRounds() {
        mDraftRounds?.let { roundsView ->
            mDraftRoundsTextView?.let { _ ->
                roundsView.setOnClickListener {
                    val numberPickerLayout = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_number_picker, null)
                    val numberPicker = numberPickerLayout.findViewById<NumberPicker>(R.id.numberPicker)
                    numberPicker.maxValue = mMaxRounds
                    numberPicker.minValue = mMinRounds
                    // A num_rounds of "12" preselects 12, and a null or non-numeric value
                    // preselects 14; NumberPicker then clamps this into the min..max range.
                    numberPicker.value = FantasyDataUtils.defaultIfNotInteger(mDraftSettingsPayload.num_rounds, 14)
                    val dialog = MaterialAlertDialogBuilder(requireActivity())
                            .setTitle(R.string.draft_setting_choose_draft_rounds)
                            .setView(numberPickerLayout)
                            .setPositiveButton(android.R.string.ok) { _, _ ->
                                val number = numberPicker.value.toString()
                                mDraftRoundsTextView!!.text = number
                                mDraftSettingsPayload.num_rounds = number
                            }.setNegativeButton(android.R.string.cancel, null)
                            .create()
                    dialog.show()
                }
            }
        }
    }

    /**
     * The listener keeps row visibility and the payload's scheduled flag in step with the radio
     * selection. Any option other than schedule_date hides the rows and stores "0".
     */
    protected fun setupDraftDateSettings() {
        mDraftInputGroup?.let { radioGroup ->
            radioGroup.setOnCheckedChangeListener { _, checkedId ->
                mDraftDate?.visibility = if (checkedId == R.id.schedule_date) View.VISIBLE else View.GONE
                mDraftTime?.visibility = if (checkedId == R.id.schedule_date) View.VISIBLE else View.GONE
                mDraftSettingsPayload.scheduled = if (checkedId == R.id.schedule_date) "1" else "0"
            }
            setupDraftDatePicker()
            setupDraftTimePicker()
        }
    }

    private fun setupDraftDatePicker() {
        mDraftDate?.let { draftDateView ->
            mDraftDateText?.let { _ ->
                draftDateView.setOnClickListener {
                    // may not be from API, so default to today's date
                    val allDates = mDraftDateValues?.possible_values ?: return@setOnClickListener
                    var selectedDate = mDraftSettingsPayload.draft_date
                    if (selectedDate.isNullOrEmpty()) {
                        // If today is not among the allowed dates, the search below finds nothing
                        // and the picker starts at the first entry, index 0.
                        selectedDate = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE)
                    }

                    var index = 0
                    for (i in allDates.indices) {
                        if (selectedDate == allDates[i].value) {
                            index = i
                            break
                        }
                    }

                    // Picker positions 0..size-1 are used as indices into allDates, so the picker
                    // value maps straight to a list entry.
                    val numberPickerLayout = ViewUtils.inflateLayoutForDialog(context, R.layout.dialog_number_picker)
                    val numberPicker = numberPickerLayout.findViewById<NumberPicker>(R.id.numberPicker)!!
                    // Without this, the picker's text field filter could block the formatted date
                    // text.
                    fixNumberPicker(numberPicker)
                    numberPicker.maxValue = allDates.size - 1
                    numberPicker.value = index

                    // Only the display text changes; the value stays the list index.
                    numberPicker.setFormatter { value ->
                        // convert to display format
                        LocalDate.parse(allDates[value].value, DateTimeFormatter.BASIC_ISO_DATE).format(DRAFT_DATE_FORMATTER)
                    }
                    val dialog = MaterialAlertDialogBuilder(requireActivity())
                            .setTitle(R.string.draft_setting_choose_draft_day)
                            .setView(numberPickerLayout)
                            .setPositiveButton(android.R.string.ok) { _, _ ->
                                // API format default
                                mDraftSettingsPayload.draft_date = allDates[numberPicker.value].value
                                // The payload keeps the API format, and only the text view gets
                                // the readable date.
                                mDraftDateText!!.text = LocalDate.parse(mDraftSettingsPayload.draft_date, DateTimeFormatter.BASIC_ISO_DATE).format(DRAFT_DATE_FORMATTER)
                            }.setNegativeButton(android.R.string.cancel, null)
                            .create()
                    dialog.show()
                }
            }
        }
    }

    /**
     * Removes the input filters of the picker's text field so that formatted values can be shown.
     */
    protected fun fixNumberPicker(numberPicker: NumberPicker) {
        // Clears filters on every EditText child of the picker; this is what lets setFormatter
        // labels show.
        for (i in 0 until numberPicker.childCount) {
            val child: View? = numberPicker.getChildAt(i)
            if (child is EditText) {
                child.filters = arrayOf<InputFilter>()
            }
        }
    }

    private fun setupDraftTimePicker() {
        mDraftTime?.let { draftTimeView ->
            mDraftTimeText?.let { _ ->

                draftTimeView.setOnClickListener {
                    // may not be from API, so default to some time
                    val draftTimePossibleValues = mDraftTimeValues?.possible_values ?: return@setOnClickListener

                    var timeToSelect = mDraftSettingsPayload.draft_time
                    if (timeToSelect.isNullOrEmpty()) {
                        // Falls back to "1200", a four-digit key in the same form as the API time
                        // values.
                        timeToSelect = "1200"
                    }
                    var index = 0
                    // There is no break, so the last match wins; if nothing matches, the picker
                    // starts at index 0.
                    for (i in draftTimePossibleValues.indices) {
                        if (timeToSelect == draftTimePossibleValues[i].value) {
                            index = i
                        }
                    }

                    val numberPickerLayout = ViewUtils.inflateLayoutForDialog(context, R.layout.dialog_number_picker)
                    val numberPicker = numberPickerLayout.findViewById<NumberPicker>(R.id.numberPicker)!!

                    fixNumberPicker(numberPicker)
                    // As with dates, the picker value is an index into the list of possible
                    // values.
                    numberPicker.maxValue = draftTimePossibleValues.size - 1
                    numberPicker.value = index

                    // Displays the server-provided label rather than the raw key.
                    numberPicker.setFormatter { value ->
                        // use label
                        draftTimePossibleValues[value].label
                    }
                    val dialog = MaterialAlertDialogBuilder(requireActivity())
                            .setTitle(R.string.draft_setting_choose_draft_time)
                            .setView(numberPickerLayout)
                            .setPositiveButton(android.R.string.ok) { _, _ ->
                                mDraftSettingsPayload.draft_time = draftTimePossibleValues[numberPicker.value].value
                                // The payload gets the key and the text view gets the label, the
                                // same split that setTextViewOnMatch restores.
                                mDraftTimeText!!.text = draftTimePossibleValues[numberPicker.value].label
                            }.setNegativeButton(android.R.string.cancel, null)
                            .create()

                    dialog.show()
                }
            }
        }
    }

    companion object {
        // Formatters and patterns
        const val ARG_DRAFT_SETTINGS_PAYLOAD = "arg_draft_settings_payload"
        /**
         * Displays dates as a short month name, the day without padding and a four-digit year.
         */
        val DRAFT_DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("MMM d, yyyy")
        val DRAFT_TIME_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("h:mm a")
        /**
         * The HHmm pattern gives four-digit 24-hour strings such as "1200", the form the time
         * picker uses as its default.
         */
        val DRAFT_TIME_API_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("HHmm")
    }
}
