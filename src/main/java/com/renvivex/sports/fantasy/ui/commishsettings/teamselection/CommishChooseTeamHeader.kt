/*
 * Provides a composable lazy-list item slot that renders a sub-header holding the localized
 * choose-team prompt from string resources.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.teamselection

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.view.composables.ListSubHeader

internal val CommishChooseTeamHeader: @Composable LazyItemScope.() -> Unit = {
    ListSubHeader(
        stringResource(R.string.commish_tools_edit_lineup_choose_team)
    )
}
