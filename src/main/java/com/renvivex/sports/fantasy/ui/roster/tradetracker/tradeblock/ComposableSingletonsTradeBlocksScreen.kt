/*
 * Holds fixed composable lambdas for the trade blocks screen: two section headers meant as lazy
 * list items, and a sample setup list item. Each lambda is created once as a property of the
 * object, so every use shares the same instance.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker.tradeblock

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme

internal object ComposableSingletonsTradeBlocksScreenKt {
    val playerCarouselSectionHeader: @Composable LazyItemScope.() -> Unit = {
        TradeBlockSectionHeader(stringResource(R.string.trade_block_player_carousel_section_header))
    }
    /**
     * Unlike the carousel header, this one puts 16 dp of vertical space before the header text.
     */
    val activeTradeBlocksSectionHeader: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
        TradeBlockSectionHeader(stringResource(R.string.trade_block_active_trade_blocks))
    }
    /**
     * Draws the setup list item on the theme's primary surface, at a fixed 402 dp width with 16 dp
     * side padding, as a standalone sample.
     */
    val tradeBlockSetupListItemSample: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .width(402.dp)
                .background(FantasyTheme.colors.surfacePrimary)
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The empty lambda argument means the sample does nothing when that callback runs.
            TradeBlockSetupListItem({ })
        }
    }
}
