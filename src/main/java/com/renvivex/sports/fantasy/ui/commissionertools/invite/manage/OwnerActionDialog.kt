/*
 * One dialog fragment for four owner actions. The companion factories put the action type, the
 * owner id and, for an update, the current name and email into the arguments, where they outlive
 * recreation. onCreateDialog reads them back and picks the title, inputs and OK handler by type.
 * Cancel dismisses without posting; each OK handler builds one OwnerActionDialogEvent from what
 * was entered and posts it.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.invite.manage

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.util.ViewUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import org.greenrobot.eventbus.EventBus

/**
 * Asks for what an owner action needs (an email, a name and email, or a confirmation) and posts
 * an [OwnerActionDialogEvent] on the default EventBus when the user confirms.
 */
class OwnerActionDialog : DialogFragment() {

    companion object {
        private const val KEY_TYPE = "KEY_TYPE"
        private const val KEY_OWNER_ID = "KEY_OWNER_ID"
        private const val KEY_NAME = "KEY_NAME"
        private const val KEY_EMAIL = "KEY_EMAIL"

        fun newReplaceOwnerDialogInstance(ownerId: String?) = newInstance(OwnerActionDialogEvent.REPLACE_OWNER, ownerId)

        /**
         * Adding a co-owner targets no existing owner, so its event carries a null ownerId.
         */
        fun newAddCoOwnerDialogInstance() = newInstance(OwnerActionDialogEvent.ADD_CO_OWNER, null)

        fun newDeleteOwnerDialogInstance(ownerId: String?) = newInstance(OwnerActionDialogEvent.DELETE_OWNER, ownerId)

        fun newModifyOwnerDialogInstance(ownerId: String?, name: String?, email: String?) =
            newInstance(OwnerActionDialogEvent.UPDATE_OWNER, ownerId, name, email)

        private fun newInstance(type: Int, ownerId: String?, name: String? = null, email: String? = null) =
            OwnerActionDialog().apply {
                arguments = bundleOf(
                    KEY_TYPE to type,
                    KEY_OWNER_ID to ownerId,
                    KEY_NAME to name,
                    KEY_EMAIL to email
                )
            }
    }

    /**
     * infoType: 0 = replace owner, 1 = add co-owner, 2 = delete owner, 3 = update owner.
     */
    class OwnerActionDialogEvent(
        val infoType: Int,
        val ownerId: String?,
        val name: String?,
        val email: String?,
        val keepHistory: Boolean
    ) {
        companion object {
            const val REPLACE_OWNER = 0
            const val ADD_CO_OWNER = 1
            const val DELETE_OWNER = 2
            const val UPDATE_OWNER = 3
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without arguments, getInt yields 0, which is REPLACE_OWNER, so a replace dialog with a
        // null owner id is built.
        val args = arguments ?: Bundle.EMPTY
        val type = args.getInt(KEY_TYPE)
        val ownerId = args.getString(KEY_OWNER_ID)
        // The cancel button has no listener, so it only closes the dialog.
        val builder = MaterialAlertDialogBuilder(requireContext())
            .setNegativeButton(android.R.string.cancel, null)

        // Types 2 and 3 have their own branches. Everything else, an unknown value included, falls
        // to the email branch, where any type but 0 gets the add co-owner title and no checkbox.
        when (type) {
            // Deleting asks only for confirmation, so its event carries no name or email and
            // keepHistory false.
            OwnerActionDialogEvent.DELETE_OWNER -> {
                builder.setTitle(R.string.team_info_manager_actions_remove_manager)
                    .setMessage(R.string.manage_teams_remove_manager_message)
                    .setPositiveButton(R.string.manage_teams_remove) { _, _ ->
                        post(OwnerActionDialogEvent(type, ownerId, null, null, false))
                    }
            }
            OwnerActionDialogEvent.UPDATE_OWNER -> {
                val container = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
                // Both inputs start with the owner's current values, and an absent value gives an
                // empty field. The event is posted whatever the fields hold, trimmed and possibly
                // empty.
                val nameInput = addInput(container, args.getString(KEY_NAME))
                val emailInput = addInput(container, args.getString(KEY_EMAIL))
                builder.setTitle(R.string.manage_teams_modify_owner)
                    .setView(container)
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        post(OwnerActionDialogEvent(type, ownerId, nameInput.trimmedText(), emailInput.trimmedText(), false))
                    }
            }
            else -> {
                // Replace and add co-owner both invite a new owner by email; only a replace can
                // keep the team's history.
                val container = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
                val emailInput = addInput(container, null)
                // The checkbox starts checked; for other types the null here turns into
                // keepHistory false when the event is built.
                val keepHistory = if (type == OwnerActionDialogEvent.REPLACE_OWNER) {
                    CheckBox(requireContext()).apply {
                        setText(R.string.manage_teams_replace_manager_keep_existing)
                        isChecked = true
                        container.addView(this)
                    }
                } else {
                    null
                }
                builder.setTitle(
                    if (type == OwnerActionDialogEvent.REPLACE_OWNER) R.string.team_info_manager_actions_replace_manager
                    else R.string.manage_teams_add_coowner
                )
                    .setView(container)
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        val email = emailInput.trimmedText()
                        // Nothing is posted without an email to invite.
                        if (!TextUtils.isEmpty(email)) {
                            post(OwnerActionDialogEvent(type, ownerId, null, email, keepHistory?.isChecked ?: false))
                        }
                    }
            }
        }
        return builder.create()
    }

    private fun addInput(container: LinearLayout, text: String?): EditText {
        // Each call inflates a fresh input layout and adds it below any earlier one in the
        // vertical container.
        val view = ViewUtils.inflateLayoutForDialog(context, R.layout.dialog_input_text)
        container.addView(view)
        // A null text leaves the field empty.
        return (view.findViewById(R.id.input_text) as EditText).apply { append(text ?: "") }
    }

    /**
     * Trims every leading and trailing character up to and including space, control characters
     * among them; a null text gives an empty string.
     */
    private fun EditText.trimmedText(): String = text?.toString()?.trim { it <= ' ' } ?: ""

    private fun post(event: OwnerActionDialogEvent) {
        // Delivery goes to whatever is registered for OwnerActionDialogEvent on the default
        // EventBus at the time of the post.
        EventBus.getDefault().post(event)
    }
}
