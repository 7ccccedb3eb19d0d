/*
 * Renders one row of a trade card: a direction icon, then either a draft-pick badge or a pro team
 * logo, then a line of title, subtitle and optional roster status. Every element reads only the
 * passed TradeCardItem and the FantasyTheme colors and typography, so the row keeps no state of
 * its own. Both previews build a sample incoming draft-pick item and wrap the row in FantasyTheme,
 * which supplies the theme values the row reads.
 */
package com.renvivex.sports.fantasy.view.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.ui.roster.tradetracker.TradeCardItem
import com.renvivex.sports.fantasy.ui.roster.tradetracker.TradeCardItemType

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
internal fun TradeItem(
    tradeItem: TradeCardItem,
) {
    Row {
        Image(
            modifier = Modifier.size(20.dp),
            painter = painterResource(id = when (tradeItem.type) {
                TradeCardItemType.TRADE -> R.drawable.icon_trade
                TradeCardItemType.IN -> R.drawable.trade_for
                TradeCardItemType.OUT -> R.drawable.trade_away
            }),
            colorFilter = ColorFilter.tint(
                when (tradeItem.type) {
                    TradeCardItemType.TRADE -> FantasyTheme.colors.uiElementActive
                    TradeCardItemType.IN -> FantasyTheme.colors.graphicPositive
                    TradeCardItemType.OUT -> FantasyTheme.colors.graphicNegative
                }
            ),
            contentDescription = "Trade Direction"
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Draft picks show a 20dp rounded badge holding a 16dp icon. It takes the same footprint
        // as the 20dp logo in the other branch, so the text starts at the same offset either way.
        if (tradeItem.isDraftPick) {
            Box(modifier = Modifier
                .size(20.dp)
                .background(
                    FantasyTheme.colors.iconBackground,
                    shape = RoundedCornerShape(4.dp)
                ),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    modifier = Modifier.size(16.dp),
                    painter = painterResource(id = R.drawable.icon_draft_pick),
                    colorFilter = ColorFilter.tint(FantasyTheme.colors.uiElementActive),
                    contentDescription = "Trade Direction"
                )
            }

        } else {
            // Glide loads the logo from proTeamLogoUrl asynchronously. No placeholder is given
            // here, so the 20dp slot stays empty until the image arrives.
            GlideImage(
                modifier = Modifier.size(20.dp),
                model = tradeItem.proTeamLogoUrl,
                contentDescription = "Pro Team Logo"
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        // Each text uses alignByBaseline, so the bold title and the smaller subtitle and status
        // line up on one baseline despite their different styles.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The title uses weight with fill = false. A long title shrinks and ellipsizes so the
            // subtitle and status keep their full width, while a short title takes only the width
            // it needs.
            Text(
                modifier = Modifier
                    .alignByBaseline()
                    .weight(1f, fill = false),
                text = tradeItem.title,
                style = FantasyTheme.typography.tableBody1Bold,
                color = FantasyTheme.colors.textPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                modifier = Modifier.alignByBaseline(),
                text = tradeItem.subTitle,
                style = FantasyTheme.typography.tableBody2Medium,
                color = FantasyTheme.colors.textSecondary,
                maxLines = 1
            )
            Spacer(modifier = Modifier.width(4.dp))
            // Roster status is optional: when it is null nothing follows the spacer above, and
            // when present its color comes from getRosterStatusColor.
            tradeItem.rosterStatus?.let {
                Text(
                    modifier = Modifier.alignByBaseline(),
                    text = it.displayValue,
                    style = FantasyTheme.typography.tableBody2Bold,
                    color = getRosterStatusColor(it)
                )
            }
        }
    }
}

@Preview
@Composable
fun TradeItemPreview() {
    // The sample sets isDraftPick = true, so the preview shows the badge branch and never loads
    // the logo URL.
    val tradeCardItem = TradeCardItem(
        type = TradeCardItemType.IN,
        proTeamLogoUrl = "https://images.example/images/splash/baseball/72x72-m.jpg?width=100&height=100",
        title = "Patrick Mahomes",
        subTitle = "QB ${stringResource(id = R.string.unicode_bullet)} KC",
        isDraftPick = true
    )
    FantasyTheme {
        TradeItem(tradeItem = tradeCardItem)
    }
}

@Preview
@Composable
fun TradeItemDarkPreview() {
    // This sample differs from the first preview only in its plain subtitle, so it also shows the
    // draft-pick badge.
    val tradeCardItem = TradeCardItem(
        type = TradeCardItemType.IN,
        proTeamLogoUrl = "https://images.example/images/splash/baseball/72x72-m.jpg?width=100&height=100",
        title = "Patrick Mahomes",
        subTitle = "Round 3",
        isDraftPick = true
    )
    FantasyTheme {
        TradeItem(tradeItem = tradeCardItem)
    }
}
