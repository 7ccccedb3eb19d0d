/*
 * Holds fixed composable lambdas for the trade block management screen: a close icon for
 * navigation, the toolbar content, and a message row.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker.tradeblock

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.renvivex.sports.fantasy.R

internal object ComposableSingletonsManageTradeBlockScreenKt {
    val navigationIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.close),
            contentDescription = "Navigation Icon"
        )
    }
    val toolbarContent: @Composable () -> Unit = { ManageTradeBlockToolbarContent() }
    /**
     * Its LazyItemScope receiver lets it be passed directly as item content of a lazy list.
     */
    val manageTradeBlockMessage: @Composable LazyItemScope.() -> Unit = { ManageTradeBlockMessage() }
}
