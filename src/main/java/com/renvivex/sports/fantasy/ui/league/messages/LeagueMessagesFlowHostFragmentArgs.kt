/*
 * Carries one required string argument, unreadCount, into a navigation destination. An instance
 * writes it under the "unreadCount" key into a Bundle or SavedStateHandle. The companion's
 * factories read it back from that same key, so writer and readers must agree on the key name.
 */
package com.renvivex.sports.fantasy.ui.league.messages

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LeagueMessagesFlowHostFragmentArgs(
  public val unreadCount: String
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("unreadCount", this.unreadCount)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("unreadCount", this.unreadCount)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): LeagueMessagesFlowHostFragmentArgs {
      // The class loader is set before any read so the bundle unparcels its contents with this
      // class's loader.
      bundle.setClassLoader(LeagueMessagesFlowHostFragmentArgs::class.java.classLoader)
      val __unreadCount : String?
      if (bundle.containsKey("unreadCount")) {
        __unreadCount = bundle.getString("unreadCount")
        if (__unreadCount == null) {
          throw IllegalArgumentException("Argument \"unreadCount\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"unreadCount\" is missing and does not have an android:defaultValue")
      }
      return LeagueMessagesFlowHostFragmentArgs(__unreadCount)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        LeagueMessagesFlowHostFragmentArgs {
      val __unreadCount : String?
      if (savedStateHandle.contains("unreadCount")) {
        __unreadCount = savedStateHandle["unreadCount"]
        if (__unreadCount == null) {
          throw IllegalArgumentException("Argument \"unreadCount\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"unreadCount\" is missing and does not have an android:defaultValue")
      }
      return LeagueMessagesFlowHostFragmentArgs(__unreadCount)
    }
  }
}
