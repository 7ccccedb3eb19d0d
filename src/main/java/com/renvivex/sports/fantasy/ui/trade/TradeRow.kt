/*
 * Describes one row of a trade list. viewType picks which optional payload applies: a draft pick,
 * header text or roster slot.
 */
package com.renvivex.sports.fantasy.ui.trade

import com.renvivex.sports.fantasy.model.roster.RosterSlot
import com.renvivex.sports.fantasy.model.trade.asset.DraftPickAsset

/**
 * The default viewType of -1 matches none of the constants below.
 */
class TradeRow(val viewType: Int = -1,
    val draftPickAsset: DraftPickAsset? = null,
    val stickyHeaderText: String? = null,
    val teamLineupItem: RosterSlot? = null) {

    companion object {
        const val PLAYER = 0
        const val DRAFT_PICK_ROW = 1
        const val DRAFT_PICK_CHOOSER = 2
        const val STICKY_HEADER_PLAYER = 3
        const val STICKY_HEADER_DRAFT_PICK = 4
        const val STICKY_HEADER_REVIEW_ACQUIRE_PLAYER = 5
        const val STICKY_HEADER_REVIEW_ACQUIRE_DRAFT_PICK = 6
        const val STICKY_HEADER_REVIEW_OFFER_PLAYER = 7
        const val STICKY_HEADER_REVIEW_OFFER_DRAFT_PICK = 8
    }
}
