/*
 * Tracking filter categories; draft prep filters map here, ALL_DRAFT_PREP becoming DRAFT_PREP.
 */
package com.renvivex.sports.fantasy.ui.advice.articles

enum class TrackingArticleFilterType {
    NEWS,
    ADVICE,
    DRAFT_PREP,
    SLEEPERS_BREAKOUTS_AND_BUSTS,
    POSITIONAL_TIERS,
    EXPERT_MOCK_DRAFTS,
    ;

    companion object {
        fun fromDraftPrepFilterType(value: DraftPrepFilterType) =
            when (value) {
                DraftPrepFilterType.ALL_DRAFT_PREP -> DRAFT_PREP
                DraftPrepFilterType.SLEEPERS_BREAKOUTS_AND_BUSTS -> SLEEPERS_BREAKOUTS_AND_BUSTS
                DraftPrepFilterType.EXPERT_MOCK_DRAFTS -> EXPERT_MOCK_DRAFTS
                DraftPrepFilterType.POSITIONAL_TIERS -> POSITIONAL_TIERS
            }
    }
}
