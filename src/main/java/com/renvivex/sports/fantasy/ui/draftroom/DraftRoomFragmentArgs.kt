/*
 * Carries the single required FantasyTeam navigation argument for the draft room screen, moving it
 * into and out of a Bundle or a SavedStateHandle under the key "fantasyTeam". The two writing
 * methods and the two reading methods must use the same key to match. Reading throws
 * IllegalArgumentException when the key is absent or holds null. All four methods throw
 * UnsupportedOperationException if FantasyTeam is neither Parcelable nor Serializable.
 */
package com.renvivex.sports.fantasy.ui.draftroom

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import java.io.Serializable

data class DraftRoomFragmentArgs(
  val fantasyTeam: FantasyTeam
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a FantasyTeam class implementing both interfaces is stored
    // as a Parcelable.
    if (Parcelable::class.java.isAssignableFrom(FantasyTeam::class.java)) {
      result.putParcelable("fantasyTeam", this.fantasyTeam as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FantasyTeam::class.java)) {
      result.putSerializable("fantasyTeam", this.fantasyTeam as Serializable)
    } else {
      throw UnsupportedOperationException(FantasyTeam::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // This follows the same order as toBundle, so both containers store the value under the same
    // interface.
    if (Parcelable::class.java.isAssignableFrom(FantasyTeam::class.java)) {
      result.set("fantasyTeam", this.fantasyTeam as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FantasyTeam::class.java)) {
      result.set("fantasyTeam", this.fantasyTeam as Serializable)
    } else {
      throw UnsupportedOperationException(FantasyTeam::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DraftRoomFragmentArgs {
      // This sets the class loader before any read, so the bundle can unmarshal the stored
      // FantasyTeam with this app's classes.
      bundle.classLoader = DraftRoomFragmentArgs::class.java.classLoader
      val __fantasyTeam : FantasyTeam?
      if (bundle.containsKey("fantasyTeam")) {
        if (Parcelable::class.java.isAssignableFrom(FantasyTeam::class.java) ||
            Serializable::class.java.isAssignableFrom(FantasyTeam::class.java)) {
          // The cast targets a nullable type, so a stored null reaches the explicit null check
          // below instead of failing here.
          __fantasyTeam = bundle.get("fantasyTeam") as FantasyTeam?
        } else {
          throw UnsupportedOperationException(FantasyTeam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // This check upholds the non-null fantasyTeam property the constructor requires.
        if (__fantasyTeam == null) {
          throw IllegalArgumentException("Argument \"fantasyTeam\" is marked as non-null but was passed a null value.")
        }
      } else {
        // The argument has no default value, so a missing key is an error rather than a fallback.
        throw IllegalArgumentException("Required argument \"fantasyTeam\" is missing and does not have an android:defaultValue")
      }
      return DraftRoomFragmentArgs(__fantasyTeam)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DraftRoomFragmentArgs {
      val __fantasyTeam : FantasyTeam?
      if (savedStateHandle.contains("fantasyTeam")) {
        if (Parcelable::class.java.isAssignableFrom(FantasyTeam::class.java) ||
            Serializable::class.java.isAssignableFrom(FantasyTeam::class.java)) {
          __fantasyTeam = savedStateHandle.get<FantasyTeam?>("fantasyTeam")
        } else {
          throw UnsupportedOperationException(FantasyTeam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__fantasyTeam == null) {
          throw IllegalArgumentException("Argument \"fantasyTeam\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fantasyTeam\" is missing and does not have an android:defaultValue")
      }
      return DraftRoomFragmentArgs(__fantasyTeam)
    }
  }
}
