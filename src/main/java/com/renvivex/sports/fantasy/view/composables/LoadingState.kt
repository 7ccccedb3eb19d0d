package com.renvivex.sports.fantasy.view.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.renvivex.sports.fantasy.compose.FantasyTheme

/**
 * A centred spinner filling whatever space the modifier gives it; screens show it while their
 * UiState is Loading.
 */
@Composable
fun LoadingState(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .padding(16.dp)
                .size(32.dp),
            color = FantasyTheme.colors.uiElementActive,
            strokeWidth = 3.dp
        )
    }
}

/**
 * A 16dp spinner for an icon-sized slot.
 */
@Composable
fun FantasyLoadingIndicatorSmall(color: Color = FantasyTheme.colors.uiElementActive) {
    CircularProgressIndicator(
        modifier = Modifier.size(16.dp),
        color = color,
        strokeWidth = 1.5.dp
    )
}
