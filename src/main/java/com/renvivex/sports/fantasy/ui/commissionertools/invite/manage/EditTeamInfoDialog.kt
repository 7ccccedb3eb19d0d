/*
 * Shows a text-input dialog for editing either a team's name or its abbreviation, and posts the
 * trimmed, non-empty result as a TeamInfoDialogEvent on the default EventBus. A companion factory
 * stores the starting text and an event type in the arguments. onCreate reads them back,
 * preferring saved state, and onCreateDialog uses the type to choose which dialog to build. Both
 * builders make this fragment the button listener and attach a ValidTextListener, which disables
 * OK whenever the field is empty. Cancelling is routed through onClick as a negative press, so
 * only OK posts an event.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.invite.manage

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.util.ViewUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout

import org.greenrobot.eventbus.EventBus

class EditTeamInfoDialog : DialogFragment(), DialogInterface.OnClickListener {
    /**
     * Starting text, kept across recreation by onSaveInstanceState under the same key the
     * factories use.
     */
    var mDefaultText: String? = null

    /**
     * Set by whichever create method ran last; onClick reads the typed value from it.
     */
    var mInputText: EditText? = null

    companion object {
        fun newTeamNameDialog(defaultText: String?): EditTeamInfoDialog {
            return EditTeamInfoDialog().apply {
                arguments = bundleOf(
                    "KEY_ONE" to defaultText,
                    "KEY_TWO" to TeamInfoDialogEvent.TEAM_NAME_EVENT
                )
            }
        }

        fun newTeamAbbrevDialog(defaultText: String?): EditTeamInfoDialog {
            return EditTeamInfoDialog().apply {
                arguments = bundleOf(
                    "KEY_ONE" to defaultText,
                    "KEY_TWO" to TeamInfoDialogEvent.TEAM_ABBREV_EVENT,
                )
            }
        }
    }

    /**
     * Posted when OK is pressed; infoType is one of the two constants below and matches the
     * dialog's mType.
     */
    class TeamInfoDialogEvent(val infoType: Int, var value: String) {
        companion object {
            const val TEAM_ABBREV_EVENT = 1
            const val TEAM_NAME_EVENT = 0
        }
    }

    /**
     * Stays the name type when no "KEY_TWO" entry is present.
     */
    var mType = TeamInfoDialogEvent.TEAM_NAME_EVENT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over arguments, so a recreated dialog restores its own type and text;
        // with neither, the empty bundle leaves mDefaultText null and mType at its default.
        val args = savedInstanceState ?: arguments ?: Bundle.EMPTY
        mDefaultText = args.getString("KEY_ONE")
        mType = args.getInt("KEY_TWO", mType)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("KEY_ONE", mDefaultText)
        outState.putInt("KEY_TWO", mType)
        super.onSaveInstanceState(outState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Any unknown type falls back to the name dialog.
        return when (mType) {
            TeamInfoDialogEvent.TEAM_NAME_EVENT -> createNameInput(mDefaultText)
            TeamInfoDialogEvent.TEAM_ABBREV_EVENT -> createAbbreviationInput(mDefaultText)
            else -> createNameInput(mDefaultText)
        }.apply {
            // Asks for the keyboard to be shown as soon as the dialog window appears.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // Treats a back press or outside tap as a negative click, which only dismisses.
        onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        if (DialogInterface.BUTTON_POSITIVE == which) {
            // Strip leading and trailing whitespace and control characters
            val value = mInputText?.text?.toString()?.trim { it <= ' ' } ?: ""
            if (!TextUtils.isEmpty(value)) {
                EventBus.getDefault().post(TeamInfoDialogEvent(mType, value))
            }
        }
        dialog.dismiss()
    }

    private fun createNameInput(defaultText: String?): Dialog {
        val view = ViewUtils.inflateLayoutForDialog(context, R.layout.dialog_input_text)
        mInputText = view.findViewById<View>(R.id.input_text) as EditText
        // Clearing and then appending leaves the cursor after the default text instead of at the
        // start.
        mInputText!!.setText("")
        mInputText!!.append(defaultText ?: "")
        (view.findViewById<View>(R.id.input_layout) as? TextInputLayout)?.setHint(R.string.edit_team_name_hint)

        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle(R.string.edit_team_name)
            .setView(view)
            .setNegativeButton(android.R.string.cancel, this)
            .setPositiveButton(android.R.string.ok, this)

        val dialog = builder.create()
        // The listener registers itself as the show listener, because the OK button can only be
        // reached once the dialog is shown.
        ValidTextListener().setDialog(dialog)
        return dialog
    }

    private fun createAbbreviationInput(defaultText: String?): Dialog {
        val view = ViewUtils.inflateLayoutForDialog(context, R.layout.dialog_input_text)
        mInputText = view.findViewById<View>(R.id.input_text) as EditText
        mInputText!!.setText("")
        mInputText!!.append(defaultText ?: "")
        // Limits later typing or pasting to 10 characters; the filter is set after the default
        // text is appended, so a longer default is not shortened.
        mInputText!!.filters = arrayOf(InputFilter.LengthFilter(10))

        (view.findViewById<View>(R.id.input_layout) as? TextInputLayout)?.setHint(R.string.edit_team_abbreviation_hint)

        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle(R.string.edit_team_abbreviation)
            .setMessage(R.string.edit_team_abbreviation_subtitle)
            .setView(view)
            .setNegativeButton(android.R.string.cancel, this)
            .setPositiveButton(android.R.string.ok, this)

        val dialog = builder.create()
        ValidTextListener().setDialog(dialog)
        return dialog
    }

    private inner class ValidTextListener : TextWatcher, DialogInterface.OnShowListener {
        private var mDialog: AlertDialog? = null

        fun setDialog(dialog: AlertDialog?) {
            mDialog = dialog
            dialog!!.setOnShowListener(this)
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            // Enables OK for any non-empty text, including whitespace-only text, which onClick
            // then discards after trimming.
            mDialog!!.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = !TextUtils.isEmpty(s)
        }

        override fun onShow(dialog: DialogInterface) {
            // Looks up the field in the shown dialog, where the inflated view is attached.
            val inputText = mDialog!!.findViewById<EditText>(R.id.input_text)!!
            inputText.addTextChangedListener(this)
            // Sets the initial OK state from the default text, because afterTextChanged only fires
            // on later edits.
            mDialog!!.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = !TextUtils.isEmpty(inputText.text)
        }
    }
}
