/*
 * Wraps OutlinedTextField as a multi-line field of at least 112dp, styled with the theme's active
 * and border colors. It is controlled: the caller holds the text and must feed each change from
 * onValueChange back in as input, or typing will not show. Gaining focus triggers a
 * bring-into-view request on the requester the caller supplies, which scrolls whatever element the
 * caller tied it to.
 */
package com.renvivex.sports.fantasy.view.composables

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

import com.renvivex.sports.fantasy.compose.FantasyTheme

/**
 * A multi-line outlined field. When it gains focus it asks [requester] to bring its target into
 * view, so the keyboard does not cover the field.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FantasyTextarea(
    input: String,
    label: String,
    requester: BringIntoViewRequester,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The scope is tied to this composition, so pending bring-into-view requests are cancelled
    // when the field leaves the screen.
    val scope = rememberCoroutineScope()
    OutlinedTextField(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .heightIn(min = 112.dp)
            .onFocusEvent { state ->
                if (state.isFocused) {
                    // bringIntoView is a suspend call, so it needs a coroutine; the isFocused
                    // check skips the events fired when focus is lost.
                    scope.launch { requester.bringIntoView() }
                }
            },
        value = input,
        onValueChange = { onValueChange(it) },
        label = { Text(label) },
        textStyle = FantasyTheme.typography.body1Regular,
        singleLine = false,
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
            focusedTextColor = FantasyTheme.colors.textPrimary,
            unfocusedTextColor = FantasyTheme.colors.textPrimary,
        )
    )
}
