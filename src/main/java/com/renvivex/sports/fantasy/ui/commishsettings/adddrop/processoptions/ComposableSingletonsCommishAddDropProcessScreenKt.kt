/*
 * Provides fixed composable pieces for the add/drop process options screen: two caption texts, two
 * divider rows and a dollar-sign label, all coloured and styled from FantasyTheme. The four
 * lambdas with a LazyItemScope receiver can be used as item content in a lazy list. dollarSignText
 * has no receiver, so it fits any composable slot. Each lambda is stored once in a field of this
 * object, so every read returns the same instance.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.adddrop.processoptions

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme

internal object ComposableSingletonsCommishAddDropProcessScreenKt {
    /**
     * Uses 20dp top and 12dp bottom padding, unlike the even 8dp above and below in
     * offerAmountDisclaimerItem.
     */
    val chooseEffectiveCaptionItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.commish_tools_add_drop_choose_effective),
            color = FantasyTheme.colors.textSecondary,
            style = FantasyTheme.typography.caption1,
            modifier = Modifier.padding(
                start = 16.dp,
                top = 20.dp,
                end = 16.dp,
                bottom = 12.dp
            )
        )
    }

    val dividerItem: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider(
            thickness = 0.5.dp,
            color = FantasyTheme.colors.border
        )
    }

    /**
     * Puts 8dp of space on each side of the 0.5dp line, so the item is 16.5dp tall in all.
     */
    val spacedDividerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(8.dp))
        HorizontalDivider(
            thickness = 0.5.dp,
            color = FantasyTheme.colors.border
        )
        Spacer(modifier = Modifier.height(8.dp))
    }

    val offerAmountDisclaimerItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.commish_tools_add_drop_offer_amount_disclaimer),
            color = FantasyTheme.colors.textSecondary,
            style = FantasyTheme.typography.caption1,
            modifier = Modifier.padding(
                start = 16.dp,
                top = 8.dp,
                end = 16.dp,
                bottom = 8.dp
            )
        )
    }

    /**
     * The lack of a LazyItemScope receiver lets this go into a plain composable slot rather than
     * only into a lazy list item.
     */
    val dollarSignText: @Composable () -> Unit = {
        Text(
            text = "$",
            color = FantasyTheme.colors.textPrimary,
            style = FantasyTheme.typography.subtitle1
        )
    }
}
