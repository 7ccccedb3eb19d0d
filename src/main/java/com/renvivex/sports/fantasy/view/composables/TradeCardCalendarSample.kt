/*
 * Supplies a ready-made Calendar setup as a composable lambda. Both labels are Text read from
 * string resources, drawn in the theme's secondary text color and labelLarge font. The start date
 * is five days after today, toggling and rounded ranges are switched on, and the calendar is
 * padded by 16 dp.
 */
package com.renvivex.sports.fantasy.view.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import java.time.LocalDate

/**
 * initialDate is passed as a lambda, so LocalDate.now() is read whenever Calendar invokes it,
 * giving a date relative to that moment rather than a fixed one.
 */
internal val tradeCardCalendarSample: @Composable () -> Unit = {
    Calendar(
        leadingLabel = {
            Text(
                text = stringResource(id = R.string.fantasy_calendar_leading_label),
                color = FantasyTheme.colors.textSecondary,
                style = FantasyTheme.fonts.labelLarge
            )
        },
        trailingLabel = {
            Text(
                text = stringResource(id = R.string.fantasy_calendar_trailing_label),
                color = FantasyTheme.colors.textSecondary,
                style = FantasyTheme.fonts.labelLarge
            )
        },
        initialDate = { LocalDate.now().plusDays(5) },
        modifier = Modifier.padding(16.dp),
        useToggle = true,
        roundedRange = true
    )
}
