package com.renvivex.sports.fantasy.view.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.renvivex.sports.fantasy.compose.FantasyTheme

/**
 * The theme color of a football position: QB red, RB green, WR blue, TE orange, K yellow,
 * defense neutral; any other label uses uiElementActive.
 */
@Composable
fun getFootballPositionColor(position: String?): Color = when (position?.trim()?.uppercase()) {
    "QB" -> FantasyTheme.colors.graphicNegative
    "RB" -> FantasyTheme.colors.graphicPositive
    "WR" -> FantasyTheme.colors.graphicInformation
    "TE" -> FantasyTheme.colors.graphicWarning
    "K" -> FantasyTheme.colors.graphicAlert
    "DST", "DEF", "D/ST" -> FantasyTheme.colors.graphicNeutral
    else -> FantasyTheme.colors.uiElementActive
}

/**
 * The colors of the positions a multi-position slot takes, in sweep order: FLEX takes RB, WR and
 * TE; SUPERFLEX (OP) adds QB in front. Any other label gives its own color twice, as a sweep needs
 * at least two colors.
 */
@Composable
fun getFootballPositionGradientColors(position: String?): List<Color> = when (position?.trim()?.uppercase()) {
    "FLEX", "W/R/T", "RB/WR/TE" -> listOf("RB", "WR", "TE").map { getFootballPositionColor(it) }
    "SUPERFLEX", "SFLEX", "OP", "Q/W/R/T" -> listOf("QB", "RB", "WR", "TE").map { getFootballPositionColor(it) }
    "W/R", "WR/RB" -> listOf("WR", "RB").map { getFootballPositionColor(it) }
    "W/T", "WR/TE" -> listOf("WR", "TE").map { getFootballPositionColor(it) }
    else -> getFootballPositionColor(position).let { listOf(it, it) }
}

/**
 * A small pill with a football position label on the position's color.
 */
@Composable
fun PositionPill(position: String, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .defaultMinSize(minWidth = 24.dp, minHeight = 16.dp)
            .background(getFootballPositionColor(position), RoundedCornerShape(8.dp))
            .padding(horizontal = 4.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = position,
            style = FantasyTheme.typography.table75Medium,
            color = FantasyTheme.colors.surfacePrimary
        )
    }
}
