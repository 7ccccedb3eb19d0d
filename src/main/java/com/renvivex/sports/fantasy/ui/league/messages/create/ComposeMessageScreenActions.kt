/*
 * Draws the send action in the toolbar row. While a message is sending or already sent, a small
 * spinner replaces the button; otherwise a send icon button is shown. Tapping the button passes
 * the current subject and body text to the view model, and canSend decides whether it is enabled.
 */
package com.renvivex.sports.fantasy.ui.league.messages.create

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.renvivex.sports.fantasy.compose.FantasyTheme

@Composable
fun RowScope.ComposeMessageScreenActions(
    viewModel: ComposeMessageViewModel,
    subject: MutableState<TextFieldValue>,
    body: MutableState<TextFieldValue>,
    canSend: State<Boolean>,
    iconColors: IconButtonColors,
    sendMessageState: SendMessageState,
) {
    // Any state other than SENDING and SENT shows the button, so a newly added enum value falls
    // into the button branch.
    when (sendMessageState) {
        // SENT keeps the spinner too, so the button does not come back after a send and cannot be
        // tapped again to resend.
        SendMessageState.SENDING,
        SendMessageState.SENT -> {
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .size(24.dp),
                color = FantasyTheme.colors.uiElementActive,
                strokeWidth = 3.dp
            )
        }
        else -> IconButton(
            onClick = {
                viewModel.sendMessage(subject = subject.value.text, body = body.value.text)
            },
            enabled = canSend.value,
            colors = iconColors,
            content = composeMessageSendIcon
        )
    }
}
