/*
 * Shows an API error or information dialog whose text, buttons and cancel behaviour all come from
 * its arguments Bundle, so the same setup is rebuilt if the fragment is recreated. Builder or
 * newInstance writes the options and a flattened message string into the Bundle. onCreateDialog
 * reads them back and wires the OK, Retry and Cancel buttons to EventBus events. onAttach picks up
 * listeners from the host context when it implements them. onCreateDialog also copies notifyCancel
 * and retryTag into fields that onCancel later reads, so a cancel only posts its event once the
 * dialog has been created.
 */
package com.renvivex.sports.fantasy.app

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.ApiResponseBody
import com.renvivex.sports.fantasy.event.CommonEvents
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import org.greenrobot.eventbus.EventBus

class ApiTypedMsgDialog : DialogFragment() {
    /**
     * Set in onAttach only when the host context implements the interface; onCancel calls it after
     * the fragment's own cancel handling.
     */
    internal var onCancelListener: DialogInterface.OnCancelListener? = null
    /**
     * Handles the OK button; when a retry button is requested, the later setPositiveButton call
     * replaces both the label and this listener.
     */
    internal var onClickListener: DialogInterface.OnClickListener? = null

    /**
     * Stays false until onCreateDialog copies it from the arguments, so an earlier cancel posts no
     * event.
     */
    private var notifyCancel: Boolean = false
    private var retryTag: String? = null

    /**
     * Defaults give a cancelable dialog that sends no cancel event and shows no retry button.
     */
    class Builder {
        private var title: String? = null
        private var defaultMsg: String? = null
        private var messages: List<ApiResponseBody.ApiTypedMsg> = emptyList()
        private var isCancelable = true
        private var notifyCancel = false
        private var hasRetryButton = false
        private var tag: String? = null

        fun title(title: String?) = apply { this.title = title }
        fun defaultMsg(defaultMsg: String?) = apply { this.defaultMsg = defaultMsg }
        fun messages(messages: List<ApiResponseBody.ApiTypedMsg>) = apply { this.messages = messages }
        fun isCancelable(value: Boolean) = apply { isCancelable = value }
        fun notifyCancel(value: Boolean) = apply { notifyCancel = value }
        fun hasRetryButton(hasRetryButton: Boolean) = apply { this.hasRetryButton = hasRetryButton }
        fun tag(tag: String?) = apply { this.tag = tag}

        /**
         * messages is never null here, so newInstance always builds a message text from it, even
         * when the list is empty.
         */
        fun build() = newInstance(title, defaultMsg, messages, hasRetryButton, tag, isCancelable, notifyCancel)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DialogInterface.OnCancelListener) onCancelListener = context
        if (context is DialogInterface.OnClickListener) onClickListener = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireActivity())
            .setPositiveButton(android.R.string.ok, onClickListener)
            .apply {
                // Without arguments the dialog has only an OK button, no title or message, and the
                // fragment's default cancelable setting.
                arguments?.let {
                    val isCancelable = it.getBoolean(ARG_IS_CANCELABLE)
                    // The fragment-level flag controls back-press and outside-touch cancellation;
                    // onCancel runs only when this is true.
                    this@ApiTypedMsgDialog.setCancelable(isCancelable)

                    // Send cancel event
                    notifyCancel = it.getBoolean(ARG_NOTIFY_CANCEL)
                    retryTag = it.getString(ARG_TAG)

                    if (it.getBoolean(ARG_HAS_RETRY_BUTTON, false)) {
                        // A button press dismisses the dialog rather than cancelling it, so
                        // onCancel does not run here and the cancel event must be posted from this
                        // listener.
                        if (isCancelable) {
                            setNegativeButton(android.R.string.cancel) { _, _ ->
                                if (notifyCancel) {
                                    EventBus.getDefault().postSticky(CommonEvents.CancelApiRequestEvent().apply {
                                        retryTag?.let { tag = it }
                                    })
                                }
                            }
                        }

                        // Overrides the OK button, so a retry dialog has no OK action and
                        // onClickListener is never called.
                        setPositiveButton(R.string.error_retry) { _, _ ->
                            EventBus.getDefault().post(CommonEvents.ToggleProgressBarEvent(true))
                            // Sticky, so a subscriber that registers after this post still
                            // receives the retry request; the tag lets it tell which request to
                            // repeat.
                            EventBus.getDefault().postSticky(CommonEvents.RetryApiRequestEvent().apply {
                                it.getString(ARG_TAG)?.let { tag = it }
                            })
                        }
                    }

                    it.getString(ARG_TITLE)?.let { setTitle(it) }
                    // Holds either defaultMsg or the text built from the typed messages, whichever
                    // newInstance stored last.
                    it.getString(ARG_MESSAGE)?.let { setMessage(it) }
                }
            }.create()

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancelListener?.onCancel(dialog)

        if (notifyCancel) {
            EventBus.getDefault().postSticky(CommonEvents.CancelApiRequestEvent().apply {
                retryTag?.let { tag = it }
            })
        }

    }

    companion object {
        const val ARG_TITLE = "arg_title"
        const val ARG_MESSAGE = "arg_message"
        const val ARG_IS_CANCELABLE = "arg_is_cancelable"
        const val ARG_NOTIFY_CANCEL = "arg_notify_cancel"
        const val ARG_HAS_RETRY_BUTTON = "arg_has_retry_button"
        const val ARG_TAG = "arg_tag"

        /**
         * Each value goes into the Bundle rather than into fields, so the dialog keeps its setup
         * through fragment recreation.
         */
        fun newInstance(title: String?,
                        defaultMsg: String?,
                        messages: List<ApiResponseBody.ApiTypedMsg>?,
                        hasRetryButton: Boolean,
                        tag: String?,
                        isCancelable: Boolean,
                        notifyCancel: Boolean) = ApiTypedMsgDialog().apply {
            arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putBoolean(ARG_HAS_RETRY_BUTTON, hasRetryButton)
                putBoolean(ARG_IS_CANCELABLE, isCancelable)
                putBoolean(ARG_NOTIFY_CANCEL, notifyCancel)
                putString(ARG_MESSAGE, defaultMsg)

                // Example: [msg="A", message=null] and [msg="", message="B"] build "A\nB\n",
                // trimmed to "A\nB". If every entry is empty, defaultMsg stays in place.
                messages?.run {
                    val newLine = "\n"
                    StringBuilder().apply {
                        for (typedMsg in this@run) {
                            if (typedMsg.msg?.isNotEmpty() == true) {
                                append(typedMsg.msg)
                                append(newLine)
                            }
                            if (!typedMsg.message.isNullOrEmpty()) {
                                append(typedMsg.message)
                                append(newLine)
                            }
                        }
                        if (isNotEmpty()) {
                            // Removes only the trailing separator; the non-empty check guarantees
                            // at least one "\n" is there to remove.
                            setLength(length - newLine.length)
                            putString(ARG_MESSAGE, toString())
                        }
                    }
                }

                putString(ARG_TAG, tag)
            }
        }
    }
}
