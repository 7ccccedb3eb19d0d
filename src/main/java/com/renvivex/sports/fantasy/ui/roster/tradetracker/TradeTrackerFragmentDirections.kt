/*
 * Builds the navigation actions that lead away from the trade tracker screen. One action carries a
 * transaction id and a trade type in a Bundle, and the other carries no arguments. The constructor
 * and the argument class are private, so callers get these actions only through the companion's
 * factory functions.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.tradeflow.PendingReviewTradeType
import java.io.Serializable

class TradeTrackerFragmentDirections private constructor() {
  private data class ActionTradeTrackerToReviewPendingTrade(
    public val transactionId: String,
    public val tradeType: PendingReviewTradeType
  ) : NavDirections {
    /**
     * Each instance reports the same fixed action resource, whatever its arguments.
     */
    public override val actionId: Int = R.id.action_tradeTracker_to_reviewPendingTrade

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("transaction_id", this.transactionId)
        // The check runs on the declared class, not on the runtime value, and Parcelable is tried
        // first. A type that implements both interfaces is therefore stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PendingReviewTradeType::class.java)) {
          result.putParcelable("trade_type", this.tradeType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PendingReviewTradeType::class.java)) {
          result.putSerializable("trade_type", this.tradeType as Serializable)
        } else {
          // This is thrown when the arguments are read, not when the action object is created.
          throw UnsupportedOperationException(PendingReviewTradeType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionTradeTrackerToReviewPendingTrade(transactionId: String,
        tradeType: PendingReviewTradeType): NavDirections =
        ActionTradeTrackerToReviewPendingTrade(transactionId, tradeType)
    /**
     * This action has no arguments, so it uses the library's argument-free NavDirections instead
     * of a private data class.
     */
    public fun actionTradeTrackerToManageTradeBlock(): NavDirections = androidx.navigation.ActionOnlyNavDirections(R.id.action_tradeTracker_to_manageTradeBlock)
  }
}
