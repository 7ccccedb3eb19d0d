/*
 * Renders a trade's vote tally as a rounded card with a VotingProgress row for approvals, a row
 * for objections and a centered caption about allowable objections. Both rows receive the same
 * loading flag and change callback, so they share one loading state that the caller owns. A
 * preview composable shows the card with sample data inside the theme.
 */
package com.renvivex.sports.fantasy.view.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.ui.roster.tradetracker.VoteViewData

@Composable
fun TradeVotes(
    voteViewData: VoteViewData,
    isLoading: Boolean,
    onLoadingChanged: (Boolean) -> Unit,
) {
    // The empty state holds only when both counts are zero: 0 approvals and 0 objections give
    // true, while 1 and 0 give false; both rows get the same flag.
    val isEmptyState = voteViewData.run { approveVotes + objectVotes == 0 }

    // Order matters here: the first padding insets the card from the screen edges, the background
    // paints the rounded surface, and the second padding spaces the content inside it.
    val modifier =
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(FantasyTheme.colors.surfaceTertiary, RoundedCornerShape(10.dp))
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        // Approvals are measured against voteMaxApprovals and drawn in the positive color.
        VotingProgress(
            voteViewData.approveVotes,
            voteViewData.voteMaxApprovals,
            stringResource(com.renvivex.sports.fantasy.R.string.approve),
            FantasyTheme.colors.graphicPositive,
            isLoading,
            onLoadingChanged,
            isEmptyState,
        )

        Spacer(Modifier.height(16.dp))

        // Objections use voteMaxObjections and the negative color in place of the approval values.
        VotingProgress(
            voteViewData.objectVotes,
            voteViewData.voteMaxObjections,
            stringResource(com.renvivex.sports.fantasy.R.string.`object`),
            FantasyTheme.colors.graphicNegative,
            isLoading,
            onLoadingChanged,
            isEmptyState,
        )

        Spacer(Modifier.height(12.dp))

        // The allowableObjections count is formatted into the caption string resource.
        Text(
            text =
                stringResource(
                    com.renvivex.sports.fantasy.R.string.trade_vote_max_objections,
                    voteViewData.allowableObjections
                ),
            modifier = Modifier.fillMaxWidth(),
            color = FantasyTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = FantasyTheme.typography.caption2Medium,
        )
    }
}

@Preview
@Composable
fun TradeVotesPreview() {
    val voteViewData = VoteViewData(true, 9, 15, 10, 3, 6)

    FantasyTheme {
        // The callback does nothing and isLoading stays false, so the preview never shows a
        // loading state.
        TradeVotes(
            voteViewData = voteViewData,
            isLoading = false,
            onLoadingChanged = {},
        )
    }
}
