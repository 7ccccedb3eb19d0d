/*
 * A DraftPicks created with a null first argument and the Auction title, flagged as an auction.
 * Its sort orders picks by price, highest first.
 */
package com.renvivex.sports.fantasy.ui.draftresults

import com.renvivex.sports.fantasy.data.draftresults.Pick
import java.util.Collections

class PricePicks : DraftPicks(null, AUCTION_TITLE) {
  init {
    isAuction = true
  }

  fun sort() {
    Collections.sort(picks, PicksPriceComparator())
  }

  // Orders picks by price, highest first
  private inner class PicksPriceComparator : Comparator<Pick> {
    override fun compare(pick1: Pick, pick2: Pick): Int {
      val salary1 = pick1.team?.bid ?: pick1.player?.salary ?: ""
      val salary2 = pick2.team?.bid ?: pick2.player?.salary ?: ""
      // A missing or non-numeric price becomes -1 so it sorts last; for example, "12" against
      // "abc" compares 12 with -1 and returns -1, so the "12" pick comes first.
      val price1 = salary1.toIntOrNull() ?: -1
      val price2 = salary2.toIntOrNull() ?: -1
      return when {
        price1 < price2 -> 1
        price1 > price2 -> -1
        else -> 0
      }
    }
  }

  companion object {
    private const val AUCTION_TITLE = "Auction"
  }
}
