/*
 * Holds the two navigation arguments for the pending-trade review screen and converts them to and
 * from a Bundle or a SavedStateHandle under the keys "transaction_id" and "trade_type". Both write
 * paths store tradeType as a Parcelable if its class implements Parcelable, otherwise as a
 * Serializable, and throw if it implements neither. Both read paths require each key to be present
 * and non-null, and throw IllegalArgumentException otherwise. Writers and readers must therefore
 * use the same key strings. The view model in this package reads them with fromSavedStateHandle
 * when it is built.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker.pending

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renvivex.sports.fantasy.ui.tradeflow.PendingReviewTradeType
import java.io.Serializable

public data class ReviewPendingTradeFragmentArgs(
  public val transactionId: String,
  public val tradeType: PendingReviewTradeType,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("transaction_id", this.transactionId)
    // The check is on the class, not the instance, so it gives the same answer on every call.
    // Parcelable is tested first, so a type that implements both interfaces is stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(PendingReviewTradeType::class.java)) {
      result.putParcelable("trade_type", this.tradeType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PendingReviewTradeType::class.java)) {
      result.putSerializable("trade_type", this.tradeType as Serializable)
    } else {
      // Reached only when the type implements neither interface. Kotlin enums pass the
      // Serializable check because java.lang.Enum implements Serializable.
      throw UnsupportedOperationException(PendingReviewTradeType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["transaction_id"] = this.transactionId
    if (Parcelable::class.java.isAssignableFrom(PendingReviewTradeType::class.java)) {
      result["trade_type"] = this.tradeType as Parcelable
    } else if (Serializable::class.java.isAssignableFrom(PendingReviewTradeType::class.java)) {
      result["trade_type"] = this.tradeType as Serializable
    } else {
      throw UnsupportedOperationException(PendingReviewTradeType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ReviewPendingTradeFragmentArgs {
      // Lets Parcelable values be unmarshalled with this app's classes when they are read below.
      bundle.setClassLoader(ReviewPendingTradeFragmentArgs::class.java.classLoader)
      val __transactionId : String?
      if (bundle.containsKey("transaction_id")) {
        __transactionId = bundle.getString("transaction_id")
        if (__transactionId == null) {
          throw IllegalArgumentException("Argument \"transaction_id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"transaction_id\" is missing and does not have an android:defaultValue")
      }
      val __tradeType : PendingReviewTradeType?
      if (bundle.containsKey("trade_type")) {
        if (Parcelable::class.java.isAssignableFrom(PendingReviewTradeType::class.java) ||
            Serializable::class.java.isAssignableFrom(PendingReviewTradeType::class.java)) {
          // The untyped get is cast to a nullable type, so a stored null reaches the null check
          // below. A value of some other type throws ClassCastException here.
          __tradeType = bundle.get("trade_type") as PendingReviewTradeType?
        } else {
          throw UnsupportedOperationException(PendingReviewTradeType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__tradeType == null) {
          throw IllegalArgumentException("Argument \"trade_type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"trade_type\" is missing and does not have an android:defaultValue")
      }
      return ReviewPendingTradeFragmentArgs(__transactionId, __tradeType)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ReviewPendingTradeFragmentArgs {
      val __transactionId : String?
      if (savedStateHandle.contains("transaction_id")) {
        // The generic get takes String? from the declared type of the variable, so no explicit
        // cast is needed.
        __transactionId = savedStateHandle["transaction_id"]
        if (__transactionId == null) {
          throw IllegalArgumentException("Argument \"transaction_id\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"transaction_id\" is missing and does not have an android:defaultValue")
      }
      val __tradeType : PendingReviewTradeType?
      if (savedStateHandle.contains("trade_type")) {
        if (Parcelable::class.java.isAssignableFrom(PendingReviewTradeType::class.java) ||
            Serializable::class.java.isAssignableFrom(PendingReviewTradeType::class.java)) {
          // As with the Bundle path, either storage form is read back through the same typed get.
          __tradeType = savedStateHandle["trade_type"]
        } else {
          throw UnsupportedOperationException(PendingReviewTradeType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__tradeType == null) {
          throw IllegalArgumentException("Argument \"trade_type\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"trade_type\" is missing and does not have an android:defaultValue")
      }
      return ReviewPendingTradeFragmentArgs(__transactionId, __tradeType)
    }
  }
}
