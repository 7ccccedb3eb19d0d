/*
 * Holds three composable lambdas as properties of one object, so each is created once and the same
 * instance can be passed wherever the screen needs it. Two of them extend LazyItemScope and fill
 * list items. The third extends RowScope and supplies the contents of a row.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.adddrop

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme

/**
 * Shared composable lambdas used by the add/drop summary screen.
 */
object ComposableSingletonsCommishSettingsAddDropSummaryScreenKt {
    /**
     * A fixed 16 dp vertical gap, used as a standalone list item.
     */
    internal val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }

    internal val noPlayersSelectedItem: @Composable LazyItemScope.() -> Unit = {
        NoPlayersSelectedContainer()
    }

    /**
     * The localized cancel string is upper-cased here in code, then drawn with the theme's action
     * text style and primary link color.
     */
    internal val cancelButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.cancel).uppercase(),
            style = FantasyTheme.typography.textAction,
            color = FantasyTheme.colors.textActionLinkPrimary
        )
    }
}
