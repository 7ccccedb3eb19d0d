/*
 * Draws a full-width, single-line Material 3 outlined text field in FantasyTheme typography and
 * colors. The caller owns the text: it passes the current value in and gets every edit back
 * through onValueChange. The FocusRequester it supplies lets it move focus to the field. Below the
 * field, supportingText shows alone, or with counterText pushed to the right edge when a counter
 * is given.
 */
package com.renvivex.sports.fantasy.view.composables

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import com.renvivex.sports.fantasy.compose.FantasyTheme

/**
 * focusRequester has no default but follows the defaulted counterText, so a caller that leaves out
 * the counter must pass focusRequester by name.
 */
@Composable
fun FantasyOutlinedTextField(
    text: String,
    onValueChange: (String) -> Unit,
    label: String,
    supportingText: String,
    counterText: String? = null,
    focusRequester: FocusRequester
) {
    OutlinedTextField(
        modifier = Modifier
            .fillMaxWidth()
            .focusRequester(focusRequester),
        value = text,
        onValueChange = { onValueChange(it) },
        label = { Text(label) },
        textStyle = FantasyTheme.typography.subtitle1,
        singleLine = true,
        supportingText = {
            counterText?.let {
                // Top alignment keeps the counter level with the first line if supportingText
                // wraps.
                Row(verticalAlignment = Alignment.Top) {
                    Text(supportingText)
                    // A weight of 1f gives the spacer all leftover row width, so the counter sits
                    // at the far end.
                    Spacer(modifier = Modifier.weight(1f))
                    Text(counterText)
                }
            } ?: Text(supportingText)
        },
        colors = OutlinedTextFieldDefaults.colors(
            cursorColor = FantasyTheme.colors.uiElementActive,
            selectionColors = TextSelectionColors(
                handleColor = FantasyTheme.colors.uiElementActive,
                backgroundColor = FantasyTheme.colors.uiElementActiveBackground
            ),
            focusedBorderColor = FantasyTheme.colors.uiElementActive,
            unfocusedBorderColor = FantasyTheme.colors.border,
            focusedLabelColor = FantasyTheme.colors.uiElementActive,
            unfocusedLabelColor = FantasyTheme.colors.textSecondary,
            focusedSupportingTextColor = FantasyTheme.colors.textSecondary,
            unfocusedSupportingTextColor = FantasyTheme.colors.textSecondary
        )
    )
}
