/*
 * Renders one pending-trade card. The card is a rounded surface box that stacks a details column
 * and, when a vote deadline is known, a small deadline calendar pinned to its top-end corner.
 * TradeCard builds the outer box and decides whether the calendar appears. TradeCardDetails draws
 * the status chip, a divider, one TradeTeamView per partner, the timestamp, an optional vote tally
 * and an optional action button. The loading flag and its change callback pass through untouched
 * to TradeVotes. The action button reports the card's transactionId and tradeType to
 * onActionClicked.
 */
package com.renvivex.sports.fantasy.view.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.ui.roster.tradetracker.ButtonState
import com.renvivex.sports.fantasy.ui.roster.tradetracker.TradeCardItem
import com.renvivex.sports.fantasy.ui.roster.tradetracker.TradeCardItemType
import com.renvivex.sports.fantasy.ui.roster.tradetracker.TradeCardPartner
import com.renvivex.sports.fantasy.ui.roster.tradetracker.TradeCardViewData
import com.renvivex.sports.fantasy.ui.roster.tradetracker.VoteViewData
import com.renvivex.sports.fantasy.ui.tradeflow.PendingReviewTradeType

/**
 * Entry point for a trade card; modifier applies only to the outer box, while the inner details
 * always fill its width.
 */
@Composable
fun TradeCard(
    viewData: TradeCardViewData,
    isLoading: Boolean,
    onLoadingChanged: (Boolean) -> Unit,
    onActionClicked: (String, PendingReviewTradeType) -> Unit,
    modifier: Modifier = Modifier
) {
    // Box draws children in order, so the calendar added after the details is painted over them
    // rather than pushing them aside.
    Box(
        modifier = modifier.background(
            FantasyTheme.colors.surfacePrimary,
            RoundedCornerShape(16.dp)
        )
    ) {
        TradeCardDetails(viewData, isLoading, onLoadingChanged, onActionClicked, Modifier.fillMaxWidth())
        // Both deadline parts must be present; if either the month or the day is null, no calendar
        // is drawn and the details fill the card alone.
        if (viewData.voteDeadlineMonth != null && viewData.voteDeadlineDay != null) {
            // The 12dp top padding matches the status row's 12dp vertical padding, so the calendar
            // lines up with the status chip's top edge at the card's right side.
            TradeCardCalendar(
                viewData.voteDeadlineMonth, viewData.voteDeadlineDay,
                Modifier
                    .align(Alignment.TopEnd)
                    .padding(end = 16.dp, top = 12.dp)
            )
        }
    }

}

/**
 * Lays out the card body top to bottom; all styling choices derive from viewData, and the only
 * outward effects are the two callbacks.
 */
@Composable
fun TradeCardDetails(viewData: TradeCardViewData, isLoading: Boolean, onLoadingChanged: (Boolean) -> Unit,
                     onActionClicked: (String, PendingReviewTradeType) -> Unit, modifier: Modifier) {
    // Declared var because the commissioner branch of the if-expression below overwrites both
    // colors as a side effect while it yields the icon id.
    var containerColor = FantasyTheme.colors.containerNeutral
    var statusIconColor = FantasyTheme.colors.graphicNeutral
    val buttonStatus = viewData.buttonState
    val voteViewData = viewData.voteViewData
    // Commissioner trades get the commissioner icon with iconBackground and textActionLinkPrimary
    // colors; all others keep the pending icon with neutral colors.
    val statusIconId = if (viewData.isCommish) {
        containerColor = FantasyTheme.colors.iconBackground
        statusIconColor = FantasyTheme.colors.textActionLinkPrimary
        R.drawable.commissioner
    } else {
        R.drawable.pending
    }
    Column(modifier = modifier.padding(bottom = 16.dp)) {
        Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
            // The icon box and label box, separated by a 2dp gap, form one split chip: the first
            // rounds only its start corners and the second only its end corners.
            Box(
                modifier = Modifier
                    .background(
                        containerColor,
                        RoundedCornerShape(topStart = 4.dp, bottomStart = 4.dp)
                    )
                    .padding(4.dp),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painterResource(statusIconId),
                    "Status Icon",
                    modifier = Modifier
                        .width(16.dp)
                        .height(16.dp),
                    colorFilter = ColorFilter.tint(statusIconColor)
                )
            }
            Spacer(Modifier.width(2.dp))
            // Fixed at 24dp to match the icon box's height, which is 16dp of icon plus 4dp padding
            // above and below, so both halves of the chip are equally tall.
            Box(
                modifier = Modifier
                    .height(24.dp)
                    .background(
                        containerColor,
                        RoundedCornerShape(topEnd = 4.dp, bottomEnd = 4.dp)
                    )
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                contentAlignment = Alignment.Center
            ) {
                // The label uses the same color as the icon tint, so commissioner styling changes
                // the icon and the text together.
                Text(
                    viewData.statusLabel,
                    color = statusIconColor,
                    style = FantasyTheme.typography.overlineMedium
                )
            }
        }
        Divider(thickness = 0.5.dp, color = FantasyTheme.colors.border)
        Spacer(Modifier.height(8.dp))
        // Each partner gets 8dp above and 4dp below. Together with the 8dp spacer before the loop,
        // the first partner sits 16dp under the divider and consecutive partners sit 12dp apart.
        // An empty list leaves just 12dp between divider and timestamp.
        viewData.tradeCardPartners.forEach {
            Spacer(Modifier.height(8.dp))
            TradeTeamView(it)
            Spacer(Modifier.height(4.dp))
        }
        Spacer(Modifier.height(4.dp))
        Text(
            viewData.timestamp,
            style = FantasyTheme.typography.tableBody2Medium,
            color = FantasyTheme.colors.textSecondary,
            modifier = Modifier.padding(start = 56.dp)
        )
        // The tally appears only when vote data exists and asks to be shown; isLoading and
        // onLoadingChanged are used nowhere else in this body.
        if (voteViewData != null && voteViewData.showVotes) {
            Spacer(Modifier.height(16.dp))
            TradeVotes(voteViewData, isLoading, onLoadingChanged)
        }
        // The comparison with true covers both a null buttonState and a false showButton, and lets
        // buttonStatus be smart-cast to non-null inside the block.
        if (buttonStatus?.showButton == true) {
            Spacer(Modifier.height(16.dp))
            // A null isMyOffer counts as not my offer and falls to the primary button. Both
            // branches send the same transactionId and tradeType, so only the button style
            // differs.
            if (buttonStatus.isMyOffer == true) {
                FantasySecondaryButtonMedium(Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(), buttonStatus.buttonText) {
                    onActionClicked(viewData.transactionId, viewData.tradeType)
                }
            } else {
                FantasyPrimaryButtonMedium(Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(), buttonStatus.buttonText) {
                    onActionClicked(viewData.transactionId, viewData.tradeType)
                }
            }
        }
    }
}

/**
 * Preview of a two-team vote-period trade, with every optional section enabled so the full card
 * can be checked at once.
 */
@Preview(showBackground = true)
@Composable
fun TradeCardDetailsPreview() {
    // Each sample partner lists one incoming and one outgoing player, mirrored between the two
    // teams. Subtitles join position and team with the bullet string resource.
    val tradeCardInItem1 = TradeCardItem(
        type = TradeCardItemType.IN,
        proTeamLogoUrl = "https://img.example/splash/baseball/72x72-m.jpg?width=100&height=100",
        title = "Joe Burrow",
        subTitle = "QB ${stringResource(id = R.string.unicode_bullet)} CIN"
    )
    val tradeCardOutItem1 = TradeCardItem(
        type = TradeCardItemType.OUT,
        proTeamLogoUrl = "https://img.example/splash/baseball/72x72-m.jpg?width=100&height=100",
        title = "Patrick Mahomes",
        subTitle = "QB ${stringResource(id = R.string.unicode_bullet)} KC"
    )
    val tradeCardPartner1 = TradeCardPartner(
        offerDirection = "Offered by:",
        teamId = "2",
        teamName = "Sherlock Mahomes",
        teamLogo = "https://img.example/splash/baseball/72x72-m.jpg?width=100&height=100",
        tradingFor = listOf(tradeCardInItem1),
        tradingAway = listOf(tradeCardOutItem1)
    )
    val tradeCardInItem2 = TradeCardItem(
        type = TradeCardItemType.IN,
        proTeamLogoUrl = "https://img.example/splash/baseball/72x72-m.jpg?width=100&height=100",
        title = "Patrick Mahomes",
        subTitle = "QB ${stringResource(id = R.string.unicode_bullet)} KC"
    )
    val tradeCardOutItem2 = TradeCardItem(
        type = TradeCardItemType.OUT,
        proTeamLogoUrl = "https://img.example/splash/baseball/72x72-m.jpg?width=100&height=100",
        title = "Joe Burrow",
        subTitle = "QB ${stringResource(id = R.string.unicode_bullet)} CIN"
    )
    val tradeCardPartner2 = TradeCardPartner(
        offerDirection = "Offered to:",
        teamId = "1",
        teamName = "Da Bears",
        teamLogo = "https://img.example/splash/baseball/72x72-m.jpg?width=100&height=100",
        tradingFor = listOf(tradeCardInItem2),
        tradingAway = listOf(tradeCardOutItem2)
    )
    // isMyOffer false selects the primary button style in TradeCardDetails.
    val buttonStatus = ButtonState(
        showButton = true,
        isMyOffer = false,
        buttonText = "Review & Vote"
    )
    // showVotes true is what makes TradeVotes render. The other counts are passed through to it as
    // sample values.
    val voteData = VoteViewData(
        showVotes = true,
        approveVotes = 9,
        voteMaxApprovals = 15,
        allowableObjections = 10,
        objectVotes = 3,
        voteMaxObjections = 6
    )
    // Both deadline fields are set, so TradeCard also draws the calendar. isCommish false gives
    // the pending icon with neutral chip colors.
    val tradeCardViewData = TradeCardViewData(
        transactionId = "transaction.id",
        timestamp = "Thu, Sep 15, 9:43 PM",
        statusLabel = "IN VOTING PERIOD",
        isCommish = false,
        voteViewData = voteData,
        tradeCardPartners = listOf(tradeCardPartner1, tradeCardPartner2),
        tradeType = PendingReviewTradeType.VOTE,
        voteDeadlineMonth = "SEP",
        voteDeadlineDay = "20",
        buttonState = buttonStatus
        )
    // The card is wrapped in FantasyTheme because every color and text style the card reads comes
    // from FantasyTheme.
    FantasyTheme {
        Column {
            TradeCard(
                tradeCardViewData,
                isLoading = false,
                onLoadingChanged = {},
                onActionClicked = { _, _ -> },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * Same card and data as the preview above. The only difference is the second team's outgoing item,
 * whose subtitle is plain text with no bullet resource.
 */
@Preview(showBackground = true)
@Composable
fun TradeCardDetailsNightPreview() {
    val tradeCardInItem1 = TradeCardItem(
        type = TradeCardItemType.IN,
        proTeamLogoUrl = "https://img.example/splash/baseball/72x72-m.jpg?width=100&height=100",
        title = "Joe Burrow",
        subTitle = "QB ${stringResource(id = R.string.unicode_bullet)} CIN"
    )
    val tradeCardOutItem1 = TradeCardItem(
        type = TradeCardItemType.OUT,
        proTeamLogoUrl = "https://img.example/splash/baseball/72x72-m.jpg?width=100&height=100",
        title = "Patrick Mahomes",
        subTitle = "QB ${stringResource(id = R.string.unicode_bullet)} KC"
    )
    val tradeCardPartner1 = TradeCardPartner(
        offerDirection = "Offered by:",
        teamId = "2",
        teamName = "Sherlock Mahomes",
        teamLogo = "https://img.example/splash/baseball/72x72-m.jpg?width=100&height=100",
        tradingFor = listOf(tradeCardInItem1),
        tradingAway = listOf(tradeCardOutItem1)
    )
    val tradeCardInItem2 = TradeCardItem(
        type = TradeCardItemType.IN,
        proTeamLogoUrl = "https://img.example/splash/baseball/72x72-m.jpg?width=100&height=100",
        title = "Patrick Mahomes",
        subTitle = "QB ${stringResource(id = R.string.unicode_bullet)} KC"
    )
    // Here the subtitle is a fixed "Round 4" string, which shows how a non-player line renders in
    // the same item slot.
    val tradeCardOutItem2 = TradeCardItem(
        type = TradeCardItemType.OUT,
        proTeamLogoUrl = "https://img.example/splash/baseball/72x72-m.jpg?width=100&height=100",
        title = "Joe Burrow",
        subTitle = "Round 4"
    )
    val tradeCardPartner2 = TradeCardPartner(
        offerDirection = "Offered to:",
        teamId = "1",
        teamName = "Da Bears",
        teamLogo = "https://img.example/splash/baseball/72x72-m.jpg?width=100&height=100",
        tradingFor = listOf(tradeCardInItem2),
        tradingAway = listOf(tradeCardOutItem2)
    )
    val buttonStatus = ButtonState(
        showButton = true,
        isMyOffer = false,
        buttonText = "Review & Vote"
    )
    val voteData = VoteViewData(
        showVotes = true,
        approveVotes = 9,
        voteMaxApprovals = 15,
        allowableObjections = 10,
        objectVotes = 3,
        voteMaxObjections = 6
    )
    // Identical to the first preview's view data, so any visual difference comes only from the
    // changed item subtitle.
    val tradeCardViewData = TradeCardViewData(
        transactionId = "transaction.id",
        timestamp = "Thu, Sep 15, 9:43 PM",
        statusLabel = "IN VOTING PERIOD",
        isCommish = false,
        voteViewData = voteData,
        tradeCardPartners = listOf(tradeCardPartner1, tradeCardPartner2),
        tradeType = PendingReviewTradeType.VOTE,
        voteDeadlineMonth = "SEP",
        voteDeadlineDay = "20",
        buttonState = buttonStatus
    )
    FantasyTheme {
        Column {
            TradeCard(
                tradeCardViewData,
                isLoading = false,
                onLoadingChanged = {},
                onActionClicked = { _, _ -> },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
