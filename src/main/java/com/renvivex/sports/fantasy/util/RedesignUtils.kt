/*
 * Builds Material alert dialogs with a custom inflated title view.
 * createDialogCustomTitleViewWithOptionalCaption produces that view. showDialogWithOk uses it as
 * the custom title, fills the message from typed API messages or plain text, and adds a single OK
 * button before showing the dialog.
 */
package com.renvivex.sports.fantasy.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.StringRes

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.ApiResponseBody
import com.google.android.material.dialog.MaterialAlertDialogBuilder

object RedesignUtils {

    fun createDialogCustomTitleViewWithOptionalCaption(
        context: Context,
        title: String? = null,
        @StringRes titleResId: Int = 0,
        caption: String? = null,
        @StringRes captionResId: Int = 0,
        enableExtraTitleBottomPadding: Boolean = false
    ): View {
        // The view is inflated with no parent, so the layout params are set here to make the title
        // fill the dialog width.
        return LayoutInflater.from(context).inflate(R.layout.view_redesign_material_dialog_title_with_caption, null)!!.apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            findViewById<TextView>(R.id.title)!!.apply {
                // A string title wins over a resource; with neither, the title view is hidden.
                when {
                    title != null -> text = title
                    titleResId != 0 -> setText(titleResId)
                    else -> visibility = View.GONE
                }
            }
            findViewById<TextView>(R.id.caption)!!.apply {
                // The caption is made visible only when one is given, so otherwise the layout
                // decides its visibility.
                when {
                    caption != null -> {
                        text = caption
                        visibility = View.VISIBLE
                    }
                    captionResId != 0 -> {
                        setText(captionResId)
                        visibility = View.VISIBLE
                    }
                }
            }
            if (enableExtraTitleBottomPadding) {
                findViewById<View>(R.id.title_extra_bottom_paddding)!!.visibility = View.VISIBLE
            }
        }
    }

    fun showDialogWithOk(
        context: Context,
        title: String? = null,
        @StringRes titleResId: Int = 0,
        message: String? = null,
        @StringRes messageResId: Int = 0,
        exceptions: List<ApiResponseBody.ApiTypedMsg>? = null,
        onOkClicked: (() -> Unit)? = null,
        canceledOnTouchOutside: Boolean = true
    ) {
        MaterialAlertDialogBuilder(context).apply {
            // If both title forms are given, the resource title is set second and replaces the
            // string one.
            if (title != null) setCustomTitle(createDialogCustomTitleViewWithOptionalCaption(context, title))
            if (titleResId != 0) setCustomTitle(createDialogCustomTitleViewWithOptionalCaption(context, titleResId = titleResId))

            // Joins every non-empty msg and message, one per line. For example, two entries with
            // msg A and B give A, newline, B once the last newline is cut.
            if (exceptions != null) {
                val sb = StringBuilder()
                exceptions?.let {
                    for (ex in it) {
                        ex.msg?.also { s -> if (s.isNotEmpty()) sb.append(ex.msg).append("\n") }
                        ex.message?.also { s -> if (s.isNotEmpty()) sb.append(ex.message).append("\n") }
                    }
                    if (sb.isNotEmpty()) {
                        // drop the trailing newline
                        sb.setLength(sb.length - 1)
                        setMessage(sb.toString())
                    }
                }
            }
            // Later setMessage calls replace earlier ones, so a resource message beats a string,
            // which beats the exception text.
            if (!message.isNullOrEmpty()) setMessage(message)
            if (messageResId != 0) setMessage(messageResId)

            setPositiveButton(R.string.ok) { _, _ ->
                onOkClicked?.invoke()
            }
            // Cancelling on an outside touch is set on the built dialog before it is shown.
            create().apply {
                setCanceledOnTouchOutside(canceledOnTouchOutside)
                show()
            }
        }
    }
}
