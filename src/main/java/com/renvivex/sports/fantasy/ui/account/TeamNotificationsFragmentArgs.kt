/*
 * Carries one required FantasyTeam navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle. Each conversion checks FantasyTeam's class at runtime and stores or reads it
 * as Parcelable first, then Serializable. If the class is neither, it throws
 * UnsupportedOperationException. The from-methods reject a missing key or a null value with
 * IllegalArgumentException, so any instance they build holds a non-null team.
 */
package com.renvivex.sports.fantasy.ui.account

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import java.io.Serializable

data class TeamNotificationsFragmentArgs(
  val fantasyTeam: FantasyTeam
) : NavArgs {
  /**
   * Each cast below runs only after its isAssignableFrom check has confirmed that FantasyTeam has
   * the matching type.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tried before Serializable, so a type that implements both is stored as
    // Parcelable.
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
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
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

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TeamNotificationsFragmentArgs {
      // The class loader is set before reading, so the parcelled FantasyTeam class can be resolved
      // when the value is unpacked.
      bundle.setClassLoader(TeamNotificationsFragmentArgs::class.java.classLoader)
      val __fantasyTeam : FantasyTeam?
      if (bundle.containsKey("fantasyTeam")) {
        if (Parcelable::class.java.isAssignableFrom(FantasyTeam::class.java) ||
            Serializable::class.java.isAssignableFrom(FantasyTeam::class.java)) {
          // bundle.get returns the value stored by either put method. The cast to nullable
          // FantasyTeam lets a stored null through to the check below instead of failing here.
          __fantasyTeam = bundle.get("fantasyTeam") as FantasyTeam?
        } else {
          throw UnsupportedOperationException(FantasyTeam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__fantasyTeam == null) {
          throw IllegalArgumentException("Argument \"fantasyTeam\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fantasyTeam\" is missing and does not have an android:defaultValue")
      }
      return TeamNotificationsFragmentArgs(__fantasyTeam)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        TeamNotificationsFragmentArgs {
      val __fantasyTeam : FantasyTeam?
      if (savedStateHandle.contains("fantasyTeam")) {
        if (Parcelable::class.java.isAssignableFrom(FantasyTeam::class.java) ||
            Serializable::class.java.isAssignableFrom(FantasyTeam::class.java)) {
          __fantasyTeam = savedStateHandle.get<FantasyTeam?>("fantasyTeam")
        } else {
          throw UnsupportedOperationException(FantasyTeam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected like a missing key, with its own
        // message.
        if (__fantasyTeam == null) {
          throw IllegalArgumentException("Argument \"fantasyTeam\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fantasyTeam\" is missing and does not have an android:defaultValue")
      }
      // Both null paths have thrown by this point, so __fantasyTeam is smart-cast to non-null.
      return TeamNotificationsFragmentArgs(__fantasyTeam)
    }
  }
}
