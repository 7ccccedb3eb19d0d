package com.renvivex.sports.fantasy.ui.roster.pendingadddrop

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.view.composables.FantasyPrimaryButtonSmall
import com.renvivex.sports.fantasy.view.composables.ListItemIcon

//region Waiver Order Summary

@Composable
fun WaiverOrderSummary(
    waiverOrderSummaryInfo: WaiverOrderSummaryInfo,
    contentDescription: String?,
    onClick: () -> Unit
) {
    val clickEnabled = waiverOrderSummaryInfo.waiversStarted
    var modifier = Modifier
        .fillMaxWidth()
        .background(FantasyTheme.colors.surfacePrimary)
    // The card only becomes clickable once waivers have started
    if (clickEnabled) {
        // Clickable is applied before padding, so the tap area covers the padded edges of the row
        // as well as its content.
        modifier = modifier.clickable { onClick() }
    }
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ListItemIcon(
            resId = R.drawable.order,
            contentDescription = contentDescription
        )
        Spacer(modifier = Modifier.width(24.dp))
        // weight(1f) gives the text column the leftover width, which keeps the button at the end
        // of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.pending_add_drops_waiver_summary_title),
                color = FantasyTheme.colors.textPrimary,
                style = FantasyTheme.typography.subtitle1,
            )
            // Before waivers start, the "not set" text is shown whatever isFab is; once they
            // start, isFab chooses the variant that adds the remaining budget.
            val subtitleText: String
            if (waiverOrderSummaryInfo.waiversStarted) {
                if (waiverOrderSummaryInfo.isFab) {
                    // A missing rank, max rank or budget is formatted as an empty string rather
                    // than the text "null".
                    subtitleText = stringResource(
                        R.string.pending_add_drops_waiver_summary_rank_faab,
                        waiverOrderSummaryInfo.rank ?: "",
                        waiverOrderSummaryInfo.maxRank ?: "",
                        waiverOrderSummaryInfo.remainingBudget ?: ""
                    )
                } else {
                    subtitleText = stringResource(
                        R.string.pending_add_drops_waiver_summary_rank,
                        waiverOrderSummaryInfo.rank ?: "",
                        waiverOrderSummaryInfo.maxRank ?: ""
                    )
                }
            } else {
                subtitleText = stringResource(R.string.pending_add_drops_waiver_summary_not_set)
            }
            Text(
                text = subtitleText,
                color = FantasyTheme.colors.textSecondary,
                style = FantasyTheme.typography.caption1,
            )
        }
        // The button follows the same gate as the row's clickable modifier, and both call the same
        // onClick.
        if (clickEnabled) {
            FantasyPrimaryButtonSmall(
                onClick = { onClick() },
                text = stringResource(R.string.pending_add_drops_waiver_summary_button),
            )
        }
    }
}
//endregion
