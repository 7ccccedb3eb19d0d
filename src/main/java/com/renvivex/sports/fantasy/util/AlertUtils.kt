/*
 * Builds and shows Material alert dialogs that have one OK button. createAlertDialogWithOk
 * assembles the AlertDialog and gets its title view from
 * createDialogCustomTitleViewWithOptionalCaption. showDialogWithOk shows that dialog directly.
 * showAlertDialogWithOk wraps it in an AlertDialogFragment added under a tag, so a later call with
 * the same tag replaces the previous dialog.
 */
package com.renvivex.sports.fantasy.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import com.renvivex.sports.fantasy.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

object AlertUtils {

    @Deprecated("replace with showAlertDialogWithOk() that uses AlertDialogFragment")
    fun showDialogWithOk(
        context: Context,
        title: String? = null,
        @StringRes titleResId: Int = 0,
        message: String? = null,
        @StringRes messageResId: Int = 0,
        onOkClicked: (() -> Unit)? = null,
        canceledOnTouchOutside: Boolean = true,
    ) {
        // The dialog is shown straight from the context, so no FragmentManager manages it.
        createAlertDialogWithOk(context, title, titleResId, message, messageResId, onOkClicked, canceledOnTouchOutside).show()
    }

    /**
     * Shows an alert dialog hosted in an [AlertDialogFragment], dismissing any existing one with the same tag first.
     */
    fun showAlertDialogWithOk(
        context: Context,
        title: String? = null,
        @StringRes titleResId: Int = 0,
        message: String? = null,
        @StringRes messageResId: Int = 0,
        onOkClicked: (() -> Unit)? = null,
        canceledOnTouchOutside: Boolean = true,
        fragmentManager: FragmentManager,
        tag: String = AlertDialogFragment.DEFAULT_TAG
    ) {
        (fragmentManager.findFragmentByTag(tag) as? AlertDialogFragment)?.dismissAllowingStateLoss()
        // The text goes into the fragment's arguments; the OK callback can't, so it is assigned on
        // the instance right after.
        val dialogFragment = AlertDialogFragment.newInstance(context, title, titleResId, message, messageResId, canceledOnTouchOutside)
        dialogFragment.apply {
            positiveButtonClickListener = onOkClicked
            // Commits with state loss allowed, so the call doesn't throw after the host has saved
            // its state.
            fragmentManager.commit(true) {
                setReorderingAllowed(true)
                // The lookup above uses this tag to find and dismiss this dialog on the next call.
                add(this@apply, tag)
            }
        }
    }

    /**
     * @param canceledOnTouchOutside default value is true (can be canceled when tapped outside of it)
     */
    fun createAlertDialogWithOk(
            context: Context,
            title: String? = null,
            @StringRes titleResId: Int = 0,
            message: String? = null,
            @StringRes messageResId: Int = 0,
            onOkClicked: (() -> Unit)? = null,
            canceledOnTouchOutside: Boolean = true,
    ): AlertDialog {
        return MaterialAlertDialogBuilder(context).let { builder ->
            title?.let { builder.setCustomTitle(createDialogCustomTitleViewWithOptionalCaption(context, title = it)) }
            // This is checked after title, so when both are given the resource title replaces the
            // string title.
            if (titleResId != 0) {
                builder.setCustomTitle(createDialogCustomTitleViewWithOptionalCaption(context, titleResId = titleResId))
            }
            // A null or empty message adds no message, and a nonzero messageResId then overrides
            // any string message.
            if (!message.isNullOrEmpty()) {
                builder.setMessage(message)
            }
            if (messageResId != 0) {
                builder.setMessage(messageResId)
            }
            // The button always exists, labelled R.string.ok, even when onOkClicked is null.
            builder.setPositiveButton(R.string.ok) { _, _ ->
                onOkClicked?.invoke()
            }
            // The outside-touch setting goes on the created dialog, not on the builder.
            builder.create().apply {
                setCanceledOnTouchOutside(canceledOnTouchOutside)
            }
        }
    }

    fun createDialogCustomTitleViewWithOptionalCaption(
        context: Context,
        title: String? = null,
        @StringRes titleResId: Int = 0,
        caption: String? = null,
        @StringRes captionResId: Int = 0,
        enableExtraTitleBottomPadding: Boolean = false
    ): View {
        // The view is inflated without a parent, so the layout params below are set by hand to
        // fill the width and wrap the height.
        val titleView = LayoutInflater.from(context).inflate(R.layout.view_redesign_material_dialog_title_with_caption, null)
        titleView.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        titleView.findViewById<TextView>(R.id.title)!!.apply {
            // A string title beats a resource id; with neither, the title TextView is hidden.
            when {
                title != null -> setText(title)
                titleResId != 0 -> setText(titleResId)
                else -> visibility = View.GONE
            }
        }
        titleView.findViewById<TextView>(R.id.caption)!!.apply {
            // The caption is made visible only when one is given; otherwise it keeps whatever
            // visibility the layout declares.
            when {
                caption != null -> {
                    setText(caption)
                    visibility = View.VISIBLE
                }
                captionResId != 0 -> {
                    setText(captionResId)
                    visibility = View.VISIBLE
                }
            }
        }
        if (enableExtraTitleBottomPadding) {
            titleView.findViewById<View>(R.id.title_extra_bottom_paddding)!!.visibility = View.VISIBLE
        }
        return titleView
    }
}
