/*
 * Shows a themed modal dialog with an optional title, a message and a right-aligned row of text
 * buttons, and dims the screen behind it. The column stacks its parts in a fixed order, and
 * spacers of fixed heights set the gaps between them. Each button only invokes its callback, so
 * the caller closes the dialog by no longer calling this composable. Three previews show the
 * layout with a title, with a dismiss button, and with neither.
 */
package com.renvivex.sports.fantasy.view.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogWindowProvider

import com.renvivex.sports.fantasy.compose.FantasyTheme

/**
 * A custom material 3 dialog.
 * @param titleText The optional title shown above the message.
 * @param messageText The message to be shown in the dialog.
 * @param confirmText The text of the confirm button.
 * @param dismissText The text of the dismiss button; no dismiss button is shown when null.
 * @param onConfirmClicked A callback that is invoked when the confirm button is clicked.
 * @param onDismissClicked A callback that is invoked when the dismiss button is clicked.
 * @param onDismissRequest A callback that is invoked when the dialog requests to be dismissed.
 * @param needsExtraTitleSpacer DO NOT USE THIS PARAMETER UNLESS NEEDED. Adds an extra spacer
 * between the title and the message.
 */
@Composable
fun FantasyDialog(
    titleText: String? = null,
    messageText: String,
    confirmText: String,
    dismissText: String? = null,
    onConfirmClicked: () -> Unit,
    onDismissClicked: (() -> Unit)? = null,
    onDismissRequest: () -> Unit,
    needsExtraTitleSpacer: Boolean = false
) {
    // The Compose Dialog calls onDismissRequest when the user asks to leave, such as by pressing
    // back or tapping outside, and the caller decides whether to hide it.
    Dialog(onDismissRequest = onDismissRequest) {
        val view = LocalView.current
        // The safe cast gives null when the parent view does not provide a dialog window, and then
        // no dim is set.
        val dialogWindowProvider = view.parent as? DialogWindowProvider
        // This sets the dim behind the dialog to 0.32, a fraction from 0 to 1, and it runs again
        // on each recomposition.
        dialogWindowProvider?.window?.setDimAmount(0.32f);
        Box(modifier = Modifier
            .background(
                FantasyTheme.colors.surfacePrimary,
                shape = RoundedCornerShape(28.dp)
            ),
            contentAlignment = Alignment.TopStart
        ) {
            // The column has no bottom padding, so the space under the buttons comes from the
            // buttons themselves. Its end padding is 8dp, and the texts add 16dp more, so text
            // ends 24dp from the edge while the buttons sit 8dp from it.
            Column(
                modifier = Modifier.padding(
                    start = 24.dp,
                    top = 12.dp,
                    end = 8.dp,
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // With a title, the gap above it is 12dp of padding plus a 12dp spacer, or 24dp.
                // The gap below it is this block's 8dp plus the 8dp spacer before the message, or
                // 16dp.
                if (titleText != null) {
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(
                        text = titleText,
                        modifier = Modifier.padding(
                            end = 16.dp
                        ),
                        color = FantasyTheme.colors.textPrimary,
                        style = FantasyTheme.typography.title2
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                }
                // This spacer is added whether or not a title is shown, so with a title the gap
                // grows from 16dp to 24dp.
                if (needsExtraTitleSpacer) {
                    Spacer(modifier = Modifier.height(8.dp))
                }
                // Without a title, only this spacer and the 12dp top padding sit above the
                // message, which makes 20dp.
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = messageText,
                    modifier = Modifier.padding(
                        end = 16.dp
                    ),
                    color = FantasyTheme.colors.textSecondary,
                    style = FantasyTheme.typography.body2Regular
                )
                Spacer(modifier = Modifier.height(20.dp))
                // Arrangement.End pushes both buttons to the right, with dismiss on the left of
                // confirm.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // The button is shown only when dismissText is not null. Passing
                    // onDismissClicked alone shows nothing, as the first preview does.
                    if (dismissText != null) {
                        // This wraps the nullable callback in a lambda that is not null, and
                        // remember builds it again only when the callback changes. With a null
                        // callback the button does nothing when clicked.
                        TextButton(
                            onClick = remember(onDismissClicked) { { onDismissClicked?.invoke() } },
                            content = {
                                Text(
                                    text = dismissText,
                                    color = FantasyTheme.colors.textActionLinkPrimary,
                                    style = FantasyTheme.typography.textAction,
                                )
                            }
                        )
                    }
                    TextButton(
                        onClick = onConfirmClicked,
                        content = {
                            Text(
                                text = confirmText,
                                color = FantasyTheme.colors.textActionLinkPrimary,
                                style = FantasyTheme.typography.textAction,
                            )
                        }
                    )
                }
            }
        }
    }
}

/**
 * A title, message and confirm button, with no dismiss button because dismissText is null.
 */
@Preview
@Composable
fun FantasyDialogPreview() {
    FantasyTheme {
        FantasyDialog(
            titleText = "I am a title",
            messageText = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.",
            confirmText = "Ok",
            dismissText = null,
            onConfirmClicked = {},
            onDismissClicked = {},
            onDismissRequest = {},
            needsExtraTitleSpacer = false
        )
    }
}

@Preview
@Composable
fun FantasyDialogWithDismissPreview() {
    FantasyTheme {
        FantasyDialog(
            titleText = "I am a title",
            messageText = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.",
            confirmText = "Ok",
            dismissText = "Dismiss",
            onConfirmClicked = {},
            onDismissClicked = {},
            onDismissRequest = {},
            needsExtraTitleSpacer = false
        )
    }
}

/**
 * Only the required arguments, so no title, no dismiss button and no extra spacer.
 */
@Preview
@Composable
fun FantasyDialogNoTitlePreview() {
    FantasyTheme {
        FantasyDialog(
            messageText = "I am a message with no title. Take care now.",
            confirmText = "Bye.",
            onConfirmClicked = {},
            onDismissRequest = {}
        )
    }
}
