/*
 * Holds the one required navigation argument of the transaction details screen and converts it to
 * and from a Bundle or a SavedStateHandle under the key "transaction". The write paths pick
 * Parcelable or Serializable storage by checking which interface TransactionListItem implements,
 * and the read paths accept either; any other type raises UnsupportedOperationException. Reading
 * throws IllegalArgumentException when the key is missing or holds null, so every instance built
 * by fromBundle or fromSavedStateHandle carries a transaction. The fragment's navArgs delegate
 * gets its instance through fromBundle.
 */
package com.renvivex.sports.fantasy.ui.league.transactions.details

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renvivex.sports.fantasy.ui.league.transactions.TransactionListItem
import java.io.Serializable

data class TransactionDetailsFragmentArgs(
  val transaction: TransactionListItem
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both interfaces is stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(TransactionListItem::class.java)) {
      result.putParcelable("transaction", this.transaction as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TransactionListItem::class.java)) {
      result.putSerializable("transaction", this.transaction as Serializable)
    } else {
      throw UnsupportedOperationException(TransactionListItem::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Uses the same precedence and key as toBundle, so both forms hold the value identically.
    if (Parcelable::class.java.isAssignableFrom(TransactionListItem::class.java)) {
      result.set("transaction", this.transaction as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TransactionListItem::class.java)) {
      result.set("transaction", this.transaction as Serializable)
    } else {
      throw UnsupportedOperationException(TransactionListItem::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TransactionDetailsFragmentArgs {
      // Setting the class loader lets the bundle unmarshal the app's own Parcelable or
      // Serializable classes when it reads the value.
      bundle.setClassLoader(TransactionDetailsFragmentArgs::class.java.classLoader)
      val __transaction : TransactionListItem?
      if (bundle.containsKey("transaction")) {
        if (Parcelable::class.java.isAssignableFrom(TransactionListItem::class.java) ||
            Serializable::class.java.isAssignableFrom(TransactionListItem::class.java)) {
          // The untyped get returns whichever form toBundle stored, and the cast accepts either.
          __transaction = bundle.get("transaction") as TransactionListItem?
        } else {
          throw UnsupportedOperationException(TransactionListItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__transaction == null) {
          throw IllegalArgumentException("Argument \"transaction\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default value, so a caller that omits the argument fails here instead of in
        // the fragment.
        throw IllegalArgumentException("Required argument \"transaction\" is missing and does not have an android:defaultValue")
      }
      return TransactionDetailsFragmentArgs(__transaction)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TransactionDetailsFragmentArgs {
      val __transaction : TransactionListItem?
      if (savedStateHandle.contains("transaction")) {
        if (Parcelable::class.java.isAssignableFrom(TransactionListItem::class.java) ||
            Serializable::class.java.isAssignableFrom(TransactionListItem::class.java)) {
          __transaction = savedStateHandle.get<TransactionListItem?>("transaction")
        } else {
          throw UnsupportedOperationException(TransactionListItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__transaction == null) {
          throw IllegalArgumentException("Argument \"transaction\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"transaction\" is missing and does not have an android:defaultValue")
      }
      return TransactionDetailsFragmentArgs(__transaction)
    }
  }
}
