package com.renvivex.sports.fantasy.ui.roster.pendingadddrop

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.data.datatable.RosterStatus
import com.renvivex.sports.fantasy.util.FantasyDataUtils

/**
 * The header spans the full width on the primary surface so it reads as a section divider.
 */
@Composable
fun ReorderAddDropsFabSectionHeader(
    name: String?,
    count: Int,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .fillMaxWidth()
            .background(color = FantasyTheme.colors.surfacePrimary)
            .padding(horizontal = 16.dp, vertical = 10.dp)
    ) {
        // The icon is tinted with the information color, so the drawable's own colors are ignored.
        Image(
            painter = painterResource(R.drawable.icon_offer_filled),
            contentDescription = "Offer",
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(color = FantasyTheme.colors.graphicInformation)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The count only picks the plural form and is not a format argument. The name is the sole
        // argument, so a null name shows as an empty string instead of "null".
        Text(
            text = pluralStringResource(
                R.plurals.pending_add_drops_fab_section_header,
                count,
                name ?: ""
            ),
            color = FantasyTheme.colors.textPrimary,
            style = FantasyTheme.typography.tableSectionTitle,
        )
    }
}

@Composable
fun ReorderAddDropsFabMessage() {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fillMaxWidth()
            .background(color = FantasyTheme.colors.surfacePrimary)
            .padding(16.dp)
    ) {
        Text(
            stringResource(R.string.pending_add_drops_fab_message),
            style = FantasyTheme.typography.body2Medium,
            color = FantasyTheme.colors.textPrimary,
        )
    }
}

@Preview
@Composable
fun WaiverOrderSummaryPreview() {
    // Position, count and FAAB are passed as preformatted strings, so the summary displays them
    // exactly as given.
    val info = WaiverOrderSummaryInfo(
        teamPosition = "3",
        teamCount = "12",
        waiverProcessPending = true,
        faabRemaining = "$75",
        faabInEdit = true,
    )
    FantasyTheme {
        WaiverOrderSummary(info, "football") { }
    }
}

@Preview
@Composable
fun CommishReviewSummaryPreview() {
    FantasyTheme {
        CommishReviewSummary { }
    }
}

@Preview
@Composable
fun PendingAddDropCardPreview() {
    // These two items cover an add that carries an IL roster status and a move to minors with no
    // roster status.
    val addDropItems = listOf(
        // Add with IL
        AddDropItem(
            playerHeadShot = null,
            playerName = "Player Name",
            positionName = "QB",
            leagueAbbr = FantasyDataUtils.getProLeagueAbbr("football")?.lowercase(),
            teamAbbr = "KC",
            rosterStatus = RosterStatus.IL,
            action = AddDropAction.ADD
        ),
        // Move to Minors
        AddDropItem(
            playerHeadShot = null,
            playerName = "Player Name",
            positionName = "QB",
            leagueAbbr = FantasyDataUtils.getProLeagueAbbr("football")?.lowercase(),
            teamAbbr = "KC",
            rosterStatus = null,
            action = AddDropAction.MOVE_TO_MINORS
        )
    )

    val options = listOf(PendingAddDropMenuOption.EDIT, PendingAddDropMenuOption.WITHDRAW)

    val addDropInfo = AddDropInfo(
        profileId = null,
        type = "1",
        status = AddDropStatus.PENDING,
        postDate = "Wed, Sep 13",
        postDateLabel = "PROCESS DATE",
        cost = "$5",
        menuOptions = options,
        addDropItems = addDropItems,
    )

    FantasyTheme {
        // The no-op handler lets the menu render in the preview without any click handling.
        PendingAddDropCard(
            addDropInfo = addDropInfo,
            isWaiverOrder = false,
            faabInEdit = false,
            onMenuOptionClick = { _, _ -> }
        )
    }
}
