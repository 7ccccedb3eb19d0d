/*
 * Builds reusable Compose pieces for an advice list: a full-width "more" button under a thin
 * divider, a one-line section header, a text row whose line limit the caller picks, and a fixed 8
 * dp gap. Each piece takes its colors and text styles from FantasyTheme, and both previews wrap
 * their piece in FantasyTheme to supply them.
 */
package com.renvivex.sports.fantasy.ui.advice

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.view.composables.FantasyTextButton

@Composable
fun MoreAdviceTextButton(label: String, onClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The divider sits outside the Box, so the surfacePrimary fill does not cover it and it
        // stays a separate line above the button.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 0.5.dp,
            color = FantasyTheme.colors.border
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = FantasyTheme.colors.surfacePrimary)
                .padding(top = 7.5.dp, bottom = 8.0.dp),
            contentAlignment = Alignment.Center
        ) {
            FantasyTextButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = { onClick() },
                text = label
            )
        }
    }
}

@Composable
fun AdviceSectionHeader(title: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = FantasyTheme.colors.surfacePrimary)
            .padding(horizontal = 16.0.dp, vertical = 20.0.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = title,
            color = FantasyTheme.colors.textPrimary,
            style = FantasyTheme.typography.title3,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )
    }
}

@Composable
fun AdviceListItem(maxLines: Int, label: String) {
    // softWrap is off, so text breaks only at explicit newlines and maxLines caps those lines;
    // Compose requires maxLines to be at least 1.
    Text(
        text = label,
        color = FantasyTheme.colors.textPrimary,
        style = FantasyTheme.typography.calloutBold,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = maxLines
    )
}

@Preview(showBackground = true)
@Composable
private fun MoreAdviceTextButtonPreview() {
    FantasyTheme {
        MoreAdviceTextButton(label = "See more advice", onClick = {})
    }
}

@Preview(showBackground = true)
@Composable
private fun AdviceSectionHeaderPreview() {
    FantasyTheme {
        AdviceSectionHeader(title = "Best advice of the day")
    }
}

/**
 * Full-width gap between two advice sections; the list background shows through it.
 */
@Composable
fun HorizontalSpacer() {
    // Only the height is fixed, so the width follows the parent's width.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(8.dp)
    )
}
