package com.renvivex.sports.fantasy.view.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The text action at the end of a top app bar. While loading it shows a spinner and drops clicks.
 */
@Composable
fun FantasyToolbarTextButton(
    text: String,
    isLoading: Boolean = false,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    FantasyTextButton(
        modifier = modifier,
        text = text,
        loading = isLoading,
        enabled = enabled,
        onClick = onClick
    )
}
