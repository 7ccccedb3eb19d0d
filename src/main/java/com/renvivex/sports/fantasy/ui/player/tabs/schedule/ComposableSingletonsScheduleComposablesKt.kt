package com.renvivex.sports.fantasy.ui.player.tabs.schedule

import androidx.compose.runtime.Composable

/**
 * One lambda held in a val, so every caller reuses the same header content instance.
 */
object ComposableSingletonsScheduleComposablesKt {
    // Shared composable content that shows the schedule header row
    internal val scheduleHeaderRowContent: @Composable () -> Unit = {
        ScheduleHeaderRow()
    }
}
