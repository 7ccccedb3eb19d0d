/*
 * Two pill-shaped filter chips share a 32dp height, a 48dp minimum width, 16dp corners and 12dp
 * side padding. FantasyFilterButton shows selection with an outlined style, and
 * FantasyFilledFilterButton with a filled tonal one. Both only report clicks. The caller owns the
 * selected flag and must pass the new value back for the look to change.
 */
package com.renvivex.sports.fantasy.view.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.renvivex.sports.fantasy.compose.FantasyTheme

/**
 * A 32dp pill in a row of filters. The selected one is outlined in uiElementActive with its label
 * in the same color; the others have a plain border.
 */
@Composable
fun FantasyFilterButton(
    onClick: () -> Unit,
    text: String,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
) {
    // 16dp corners on a 32dp height give fully round ends; the zero vertical content padding lets
    // the button2 text fit the fixed height.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier
            .height(32.dp)
            .defaultMinSize(minWidth = 48.dp),
        shape = RoundedCornerShape(16.dp),
        border = BorderStroke(
            width = 1.dp,
            color = if (isSelected) FantasyTheme.colors.uiElementActive else FantasyTheme.colors.border
        ),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = if (isSelected) FantasyTheme.colors.uiElementActiveBackground else FantasyTheme.colors.surfacePrimary,
            contentColor = if (isSelected) FantasyTheme.colors.uiElementActive else FantasyTheme.colors.textPrimary,
        ),
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 0.dp)
    ) {
        // The label takes its color from the button's contentColor, so only the text style is set
        // here.
        Text(text = text, style = FantasyTheme.typography.button2)
    }
}

/**
 * A 32dp pill filled with uiElementActive when selected and with dataContainer otherwise.
 */
@Composable
fun FantasyFilledFilterButton(
    onClick: () -> Unit,
    text: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
) {
    // This variant has no border; selection swaps the container to uiElementActive and the text to
    // buttonPrimaryText so the label stays readable on the fill.
    FilledTonalButton(
        onClick = onClick,
        modifier = modifier
            .height(32.dp)
            .defaultMinSize(minWidth = 48.dp),
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.filledTonalButtonColors(
            containerColor = if (selected) FantasyTheme.colors.uiElementActive else FantasyTheme.colors.dataContainer,
            contentColor = if (selected) FantasyTheme.colors.buttonPrimaryText else FantasyTheme.colors.textPrimary,
        ),
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 0.dp)
    ) {
        Text(text = text, style = FantasyTheme.typography.button2)
    }
}
