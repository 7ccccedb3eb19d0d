/*
 * Shows an OK or Retry alert built from fragment arguments, and reports the user's retry or cancel
 * choice over the default EventBus as sticky events that carry an optional tag. The nested Builder
 * collects options and passes them to newInstance. newInstance joins the typed API messages into
 * one message string and stores every option in the arguments Bundle. onCreateDialog reads that
 * Bundle back when the dialog is created, so options must be set before the dialog is shown.
 * onAttach picks up listeners from the host context, and onCancel posts a cancel event when
 * notifyCancel is set.
 */
package com.renvivex.sports.fantasy.ui.draftroom

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.ApiResponseBody
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.greenrobot.eventbus.EventBus

class ApiTypedMsgDialog : DialogFragment() {

    /**
     * Set in onAttach only when the host context implements the interface; onCancel calls it after
     * the fragment's own cancel handling.
     */
    internal var onCancelListener: DialogInterface.OnCancelListener? = null
    /**
     * Used only as the plain OK button's handler; the retry path replaces that button, so this
     * listener is then never called.
     */
    internal var onClickListener: DialogInterface.OnClickListener? = null
    /**
     * Copied from the arguments in onCreateDialog and read later by onCancel and the Cancel
     * button; with no arguments it stays false and no cancel event is posted.
     */
    private var notifyCancel: Boolean = false
    private var retryTag: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is DialogInterface.OnCancelListener) {
            onCancelListener = context
        }
        if (context is DialogInterface.OnClickListener) {
            onClickListener = context
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireActivity())
        // Default positive button; the Retry button set below takes its place, because the builder
        // keeps one positive button.
        builder.setPositiveButton(android.R.string.ok, onClickListener)

        arguments?.apply {
            val isCancelable = getBoolean(ARG_IS_CANCELABLE)
            // Inside the Bundle's apply this resolves to the DialogFragment's setCancelable, so it
            // controls back-press and outside-touch cancelling.
            setCancelable(isCancelable)
            notifyCancel = getBoolean(ARG_NOTIFY_CANCEL)
            retryTag = getString(ARG_TAG)

            // A Cancel button is added only when the dialog is also cancelable; a non-cancelable
            // retry dialog offers Retry alone.
            if (getBoolean(ARG_HAS_RETRY_BUTTON, false)) {
                if (isCancelable) {
                    // A button press dismisses rather than cancels, so onCancel does not run; the
                    // cancel event is therefore posted here as well.
                    builder.setNegativeButton(android.R.string.cancel) { _, _ ->
                        if (notifyCancel) {
                            val event = CommonEvents.CancelApiRequestEvent()
                            retryTag?.apply {
                                event.tag = this
                            }
                            // Sticky, so a subscriber that registers after the dialog closes still
                            // receives the cancel.
                            EventBus.getDefault().postSticky(event)
                        }
                    }
                }
                builder.setPositiveButton(R.string.error_retry) { _, _ ->
                    EventBus.getDefault().post(CommonEvents.ToggleProgressBarEvent(true))
                    val event = CommonEvents.RetryApiRequestEvent()
                    // Reads the tag straight from the arguments, while the cancel paths use the
                    // retryTag field; both come from the same ARG_TAG entry.
                    getString(ARG_TAG)?.apply {
                        event.tag = this
                    }
                    EventBus.getDefault().postSticky(event)
                }
            }
            // Title and message are optional; a missing key leaves the builder without that part.
            getString(ARG_TITLE)?.apply {
                builder.setTitle(this)
            }
            getString(ARG_MESSAGE)?.apply {
                builder.setMessage(this)
            }
        }

        return builder.create()
    }

    /**
     * Runs on back press or outside touch when cancelable, forwarding to the host listener first,
     * then posting the sticky cancel event if notifyCancel is true.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancelListener?.onCancel(dialog)
        if (notifyCancel) {
            val event = CommonEvents.CancelApiRequestEvent()
            retryTag?.apply {
                event.tag = this
            }
            EventBus.getDefault().postSticky(event)
        }
    }

    /**
     * Defaults: cancelable, no retry button, no cancel notification, no title or message, empty
     * typed-message list.
     */
    class Builder {
        private var title: String? = null
        private var defaultMsg: String? = null
        private var messages: List<ApiResponseBody.ApiTypedMsg> = emptyList()
        private var hasRetryButton = false
        private var tag: String? = null
        private var isCancelable = true
        private var notifyCancel = false

        fun defaultMsg(defaultMsg: String?): Builder {
            this.defaultMsg = defaultMsg
            return this
        }

        fun hasRetryButton(hasRetryButton: Boolean): Builder {
            this.hasRetryButton = hasRetryButton
            return this
        }

        fun messages(messages: List<ApiResponseBody.ApiTypedMsg>): Builder {
            this.messages = messages
            return this
        }

        fun tag(tag: String?): Builder {
            this.tag = tag
            return this
        }

        fun title(title: String?): Builder {
            this.title = title
            return this
        }

        fun isCancelable(value: Boolean): Builder {
            this.isCancelable = value
            return this
        }

        fun notifyCancel(value: Boolean): Builder {
            this.notifyCancel = value
            return this
        }

        fun build(): ApiTypedMsgDialog {
            return newInstance(title, defaultMsg, messages, hasRetryButton, tag, isCancelable, notifyCancel)
        }
    }

    companion object {
        const val ARG_TITLE = "arg_title"
        const val ARG_HAS_RETRY_BUTTON = "arg_has_retry_button"
        const val ARG_MESSAGE = "arg_message"
        const val ARG_TAG = "arg_tag"
        const val ARG_IS_CANCELABLE = "arg_is_cancelable"
        const val ARG_NOTIFY_CANCEL = "arg_notify_cancel"

        fun newInstance(
                title: String?,
                defaultMsg: String?,
                messages: List<ApiResponseBody.ApiTypedMsg>?,
                hasRetryButton: Boolean,
                tag: String?,
                isCancelable: Boolean,
                notifyCancel: Boolean): ApiTypedMsgDialog {
            return ApiTypedMsgDialog().apply {
                val args = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putBoolean(ARG_HAS_RETRY_BUTTON, hasRetryButton)
                    putBoolean(ARG_IS_CANCELABLE, isCancelable)
                    putBoolean(ARG_NOTIFY_CANCEL, notifyCancel)
                    // The default message is stored first so it remains when no typed message has
                    // any text.
                    putString(ARG_MESSAGE, defaultMsg)
                    // Non-empty typed messages, one per line, replace the default message
                    messages?.apply {
                        val builder = StringBuilder()
                        for (msg in messages) {
                            // A typed message may add two lines, one for msg and one for message;
                            // for example entries with msg A and message B give "A\nB\n", trimmed
                            // to "A\nB".
                            if (msg.msg?.isNotEmpty() == true) {
                                builder.append(msg.msg).append("\n")
                            }
                            if (msg.message?.isNotEmpty() == true) {
                                builder.append(msg.message).append("\n")
                            }
                        }
                        if (builder.isNotEmpty()) {
                            // Drops the trailing newline left by the last appended line.
                            builder.setLength(builder.length - 1)
                            putString(ARG_MESSAGE, builder.toString())
                        }
                    }
                    putString(ARG_TAG, tag)
                }
                arguments = args
            }
        }
    }
}
