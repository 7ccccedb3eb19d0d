/*
 * Draft prep article filters, each mapped to a tracking filter type.
 */
package com.renvivex.sports.fantasy.ui.advice.articles

enum class DraftPrepFilterType {
    ALL_DRAFT_PREP,
    SLEEPERS_BREAKOUTS_AND_BUSTS,
    POSITIONAL_TIERS,
    EXPERT_MOCK_DRAFTS,
}
