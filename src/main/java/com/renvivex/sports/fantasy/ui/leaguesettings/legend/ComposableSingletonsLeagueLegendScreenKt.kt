/*
 * Holds ready-made row contents for lazy legend lists; each value is either a section header or a
 * separator row. Every value is a composable lambda with a LazyItemScope receiver, so it can be
 * passed straight to an item call of a lazy list, though the scope itself is never used. Because
 * the values live in one object, each lambda is a single shared instance rather than a new one per
 * composition. Headers pass a localized title to LeagueLegendSection, and separators emit an 8 dp
 * Spacer followed by FantasyDivider. No state is shared, and the order in which the values are
 * used does not matter.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings.legend

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.view.composables.FantasyDivider

// Shared list items (section headers and spacer/divider rows) for the league legend screens.
object ComposableSingletonsLeagueLegendScreenKt {
    /**
     * The title is resolved with stringResource during composition, so it follows the current
     * locale and configuration; other vals below carry this same transaction-types header body.
     */
    internal val `lambda$1996068732`: @Composable LazyItemScope.() -> Unit = {
        LeagueLegendSection(title = stringResource(
            id = R.string.league_legend_transaction_types
        ))
    }

    /**
     * Player-statuses header; identical bodies exist under other names, so a change to this
     * header's text or styling must be repeated in each copy.
     */
    internal val `lambda$1893034031`: @Composable LazyItemScope.() -> Unit = {
        LeagueLegendSection(title = stringResource(
            id = R.string.league_legend_player_statuses
        ))
    }

    /**
     * Player-details header; the same body recurs in several later vals, each a separate lambda
     * instance.
     */
    internal val `lambda$-638857611`: @Composable LazyItemScope.() -> Unit = {
        LeagueLegendSection(title = stringResource(
            id = R.string.league_legend_player_details
        ))
    }

    /**
     * The only val that resolves the lineup-status string.
     */
    internal val `lambda$-492356623`: @Composable LazyItemScope.() -> Unit = {
        LeagueLegendSection(title = stringResource(
            id = R.string.league_legend_lineup_status
        ))
    }

    internal val `lambda$-1454904841`: @Composable LazyItemScope.() -> Unit = {
        LeagueLegendSection(title = stringResource(
            id = R.string.league_legend_player_details
        ))
    }

    internal val `lambda$-1585886035`: @Composable LazyItemScope.() -> Unit = {
        LeagueLegendSection(title = stringResource(
            id = R.string.league_legend_player_statuses
        ))
    }

    /**
     * Separator row: the Spacer is emitted before FantasyDivider, so the order of the two calls
     * decides which side of the line the 8 dp gap falls on.
     */
    internal val `lambda$-1675974188`: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(height = 8.dp)
        )
        FantasyDivider()
    }

    /**
     * Same separator body as the one above; the two are distinct instances, so callers that
     * compare lambdas will not see them as equal.
     */
    internal val `lambda$1802945878`: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(height = 8.dp)
        )
        FantasyDivider()
    }

    internal val `lambda$-1046881226`: @Composable LazyItemScope.() -> Unit = {
        LeagueLegendSection(title = stringResource(
            id = R.string.league_legend_player_details
        ))
    }

    internal val `lambda$1173852916`: @Composable LazyItemScope.() -> Unit = {
        LeagueLegendSection(title = stringResource(
            id = R.string.league_legend_transaction_types
        ))
    }

    internal val `lambda$765829301`: @Composable LazyItemScope.() -> Unit = {
        LeagueLegendSection(title = stringResource(
            id = R.string.league_legend_transaction_types
        ))
    }

    internal val `lambda$-275399013`: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(height = 8.dp)
        )
        FantasyDivider()
    }

    internal val `lambda$-417788264`: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(height = 8.dp)
        )
        FantasyDivider()
    }

    internal val `lambda$-527895178`: @Composable LazyItemScope.() -> Unit = {
        LeagueLegendSection(title = stringResource(
            id = R.string.league_legend_player_statuses
        ))
    }

    internal val `lambda$-9764649`: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(height = 8.dp)
        )
        FantasyDivider()
    }

    internal val `lambda$-1529473200`: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(height = 8.dp)
        )
        FantasyDivider()
    }

    internal val `lambda$544759954`: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(height = 8.dp)
        )
        FantasyDivider()
    }

    internal val `lambda$-523367207`: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(height = 8.dp)
        )
        FantasyDivider()
    }

    internal val `lambda$220537375`: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(height = 8.dp)
        )
        FantasyDivider()
    }

    internal val `lambda$-2050930370`: @Composable LazyItemScope.() -> Unit = {
        LeagueLegendSection(title = stringResource(
            id = R.string.league_legend_player_details
        ))
    }

    /**
     * The only val that resolves the performance-trends string.
     */
    internal val `lambda$1748100538`: @Composable LazyItemScope.() -> Unit = {
        LeagueLegendSection(title = stringResource(
            id = R.string.league_legend_performance_trends
        ))
    }

    /**
     * The only val that resolves the matchup-difficulty string.
     */
    internal val `lambda$1500132344`: @Composable LazyItemScope.() -> Unit = {
        LeagueLegendSection(title = stringResource(
            id = R.string.league_legend_matchup_difficulty
        ))
    }

    internal val `lambda$-27430819`: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(height = 8.dp)
        )
        FantasyDivider()
    }

    /**
     * The only val that resolves the pitching-status string.
     */
    internal val `lambda$1728377519`: @Composable LazyItemScope.() -> Unit = {
        LeagueLegendSection(title = stringResource(
            id = R.string.league_legend_pitching_status
        ))
    }

    internal val `lambda$398258966`: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(height = 8.dp)
        )
        FantasyDivider()
    }

    /**
     * Transaction-types header again; this string is resolved by four vals in this object.
     */
    internal val `lambda$1581876531`: @Composable LazyItemScope.() -> Unit = {
        LeagueLegendSection(title = stringResource(
            id = R.string.league_legend_transaction_types
        ))
    }

    /**
     * Player-statuses header again; this string is also resolved by four vals.
     */
    internal val `lambda$-1993909650`: @Composable LazyItemScope.() -> Unit = {
        LeagueLegendSection(title = stringResource(
            id = R.string.league_legend_player_statuses
        ))
    }

    /**
     * Last separator; all twelve separator vals hard-code the 8 dp height, so a spacing change
     * needs editing in each of them.
     */
    internal val `lambda$-2083997803`: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(height = 8.dp)
        )
        FantasyDivider()
    }
}
