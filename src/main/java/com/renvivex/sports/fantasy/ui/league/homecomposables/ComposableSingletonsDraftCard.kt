package com.renvivex.sports.fantasy.ui.league.homecomposables

import androidx.compose.runtime.Composable
import com.renvivex.sports.fantasy.ui.league.LeagueHomeComponent

@Suppress("ktlint")
object ComposableSingletonsDraftCardKt {
    /**
     * Fixed sample for DraftCard with isLive false; it matches the next sample in every field
     * but that one, so the two states can be compared. Both listeners are no-ops, so taps do
     * nothing.
     */
    internal val notLiveDraftCardSample: @Composable () -> Unit =
        {
            DraftCard(
                draftInfo =
                    LeagueHomeComponent.Draft(
                        isLive = false,
                        showCountdown = false,
                        isScheduled = true,
                        startTimeLong = 1726842600,
                        startTimeReadable = "Thu, Sep 3, 10:00 AM",
                        typeText = "Online Extended Draft",
                        type = "extended",
                        isSalaryCap = false,
                    ),
                onDraftSettingsClicked = {
                },
                onDraftRoomClicked = {
                },
            )
        }

    /**
     * Same data as the sample above, but with isLive true, to show DraftCard's live
     * state.
     */
    internal val liveDraftCardSample: @Composable () -> Unit =
        {
            DraftCard(
                draftInfo =
                    LeagueHomeComponent.Draft(
                        isLive = true,
                        showCountdown = false,
                        isScheduled = true,
                        startTimeLong = 1726842600,
                        startTimeReadable = "Thu, Sep 3, 10:00 AM",
                        typeText = "Online Extended Draft",
                        type = "extended",
                        isSalaryCap = false,
                    ),
                onDraftSettingsClicked = {
                },
                onDraftRoomClicked = {
                },
            )
        }
}
