/*
 * Shows a titled, horizontally scrolling strip of team outlook tiles and passes taps back to the
 * caller. AdviceOutlooksSection draws a header and a LazyRow with one AdviceOutlookViewItem per
 * entry in outlooks.teams. Each item draws a circular logo through ProTeamOutlookLogo, with the
 * team abbreviation below it. A tap travels up as the tapped ProTeamOutlook plus its position in
 * the list. Ring and fill colors are parsed from optional hex strings on the outlook, with
 * fallbacks when they are absent.
 */
package com.renvivex.sports.fantasy.ui.advice.homecomposables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.compose.ucp_white
import com.renvivex.sports.fantasy.ui.advice.AdviceComponent
import com.renvivex.sports.fantasy.ui.advice.AdviceSectionHeader
import com.renvivex.sports.fantasy.ui.advice.ProTeamOutlook
import com.renvivex.sports.fantasy.view.composables.fromHex

@Composable
fun AdviceOutlooksSection(
    outlooks: AdviceComponent.Outlooks,
    onClick: (ProTeamOutlook, Int) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(FantasyTheme.colors.surfacePrimary)
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AdviceSectionHeader(title = outlooks.title)
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 16.dp),
            reverseLayout = false
        ) {
            // Each team adds its own tile item, and each gap between teams adds a separate spacer
            // item, so LazyRow item positions differ from list positions. For example, 4 teams
            // make 7 items: 4 tiles and 3 spacers. An empty teams list makes no items, leaving
            // only the header.
            outlooks.teams.forEachIndexed { index, outlook ->
                item {
                    // The lambda captures index, so onClick gets the position in outlooks.teams,
                    // not the LazyRow item position.
                    AdviceOutlookViewItem(proTeamOutlook = outlook) { onClick(it, index) }
                }
                // Gap between items, none after the last one
                if (index < outlooks.teams.size - 1) {
                    item {
                        Spacer(Modifier.width(12.dp))
                    }
                }
            }
        }
    }
}

@Composable
fun AdviceOutlookViewItem(
    proTeamOutlook: ProTeamOutlook,
    onClick: (ProTeamOutlook) -> Unit
) {
    // The clickable covers the whole column, so a tap on the logo or on the abbreviation fires the
    // same callback.
    Column(
        modifier = Modifier.clickable { onClick(proTeamOutlook) },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ProTeamOutlookLogo(proTeamOutlook)
        Spacer(Modifier.height(8.dp))
        Text(
            text = proTeamOutlook.teamAbbr,
            color = FantasyTheme.colors.textPrimary,
            style = FantasyTheme.typography.calloutBold
        )
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ProTeamOutlookLogo(proTeamOutlook: ProTeamOutlook) {
    // A missing backgroundColor leaves the ring and fill transparent, and a missing accentColor
    // falls back to ucp_white.
    val borderColor = proTeamOutlook.backgroundColor?.let { Color.fromHex(it) } ?: Color.Transparent
    val innerBorderColor = proTeamOutlook.accentColor?.let { Color.fromHex(it) } ?: ucp_white

    // Border modifiers draw after their inner content, so the 4dp ring is drawn over the 6dp ring.
    // The visible result is a 4dp borderColor edge, then a 2dp accent band, then a borderColor
    // fill behind the 48dp logo.
    Box(
        modifier = Modifier
            .size(96.dp)
            .border(4.dp, borderColor, CircleShape)
            .border(6.dp, innerBorderColor, CircleShape)
            .background(borderColor, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        GlideImage(
            model = proTeamOutlook.teamLogoUrl,
            contentDescription = "Pro Team Logo",
            modifier = Modifier.size(48.dp)
        )
    }
}

@Composable
@Preview
fun AdviceOutlookViewPreview() {
    FantasyTheme {
        Column(Modifier.background(FantasyTheme.colors.surfaceBase)) {
            // Four sample teams render as four tiles with three spacers, and the empty onClick
            // makes taps do nothing.
            AdviceOutlooksSection(
                AdviceComponent.Outlooks(
                    title = "Outlooks",
                    listOf(
                        ProTeamOutlook("", "CIN", "CIN", "", "#C6011F", "#000000"),
                        ProTeamOutlook("", "PHI", "PHI", "", "#A5ACAF", "#000000"),
                        ProTeamOutlook("", "MIN", "MIN", "", "#4F2683", "#FFC62F"),
                        ProTeamOutlook("", "NYM", "NYM", "", "#002D72", "#FF5910")
                    )
                ),
                onClick = { _,_ -> }
            )
        }
    }

}
