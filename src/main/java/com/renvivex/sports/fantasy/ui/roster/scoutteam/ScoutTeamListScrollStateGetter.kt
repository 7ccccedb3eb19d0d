/*
 * Wraps one scroll state in a no-argument function that returns that same instance on every call.
 */
package com.renvivex.sports.fantasy.ui.roster.scoutteam

import androidx.compose.foundation.ScrollState

internal class ScoutTeamListScrollStateGetter(
    private val horizontalScrollState: ScrollState,
) : Function0<ScrollState> {
    override fun invoke(): ScrollState = horizontalScrollState
}
