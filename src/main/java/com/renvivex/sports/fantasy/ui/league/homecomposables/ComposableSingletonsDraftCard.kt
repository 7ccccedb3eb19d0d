package com.renvivex.sports.fantasy.ui.league.homecomposables

import androidx.compose.runtime.Composable
import com.renvivex.sports.fantasy.ui.league.LeagueHomeComponent

@Suppress("ktlint")
object `ComposableSingletons$DraftCardKt` {
    /**
     * Fixed sample for DraftCard with isPreDraft false; it matches the next sample in every field
     * but that one, so the two states can be compared. Both listeners are no-ops, so taps do
     * nothing.
     */
    internal val `lambda$1223427505`: @Composable () -> Unit =
        {
            DraftCard(
                draftCard =
                    LeagueHomeComponent.Draft(
                        isPreDraft = false,
                        isPostDraft = false,
                        isDraftStatusVisible = true,
                        draftDate = 1726842600,
                        formatedDraftDate = "Thu, Sep 3, 10:00 AM",
                        formatedDraftType = "Online Extended Draft",
                        draftType = "extended",
                        isPreDraftAvailable = false,
                    ),
                draftListener = {
                },
                onConcedeListener = {
                },
            )
        }

    /**
     * Same data as the sample above, but with isPreDraft true, to show DraftCard's pre-draft
     * state.
     */
    internal val `lambda$1374858789`: @Composable () -> Unit =
        {
            DraftCard(
                draftCard =
                    LeagueHomeComponent.Draft(
                        isPreDraft = true,
                        isPostDraft = false,
                        isDraftStatusVisible = true,
                        draftDate = 1726842600,
                        formatedDraftDate = "Thu, Sep 3, 10:00 AM",
                        formatedDraftType = "Online Extended Draft",
                        draftType = "extended",
                        isPreDraftAvailable = false,
                    ),
                draftListener = {
                },
                onConcedeListener = {
                },
            )
        }
}
