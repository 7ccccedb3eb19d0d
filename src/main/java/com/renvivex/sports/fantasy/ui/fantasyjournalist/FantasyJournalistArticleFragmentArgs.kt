/*
 * Carries the two required string arguments of the article screen and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "contentId" and "contentType". The to-methods write
 * both values. The from-methods read them back and throw IllegalArgumentException when either key
 * is absent or holds null, so a round trip gives back an equal instance. The feed fragment builds
 * one from a tapped item and passes toBundle() to navigation.
 */
package com.renvivex.sports.fantasy.ui.fantasyjournalist

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FantasyJournalistArticleFragmentArgs(
  val contentId: String,
  val contentType: String,
) : NavArgs {
  /**
   * Both values are non-null by type, so the from-methods can always read back a Bundle made here.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("contentId", this.contentId)
    result.putString("contentType", this.contentType)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["contentId"] = this.contentId
    result["contentType"] = this.contentType
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FantasyJournalistArticleFragmentArgs {
      // The bundle's class loader is set to this class's loader before any value is read from it.
      bundle.classLoader = FantasyJournalistArticleFragmentArgs::class.java.classLoader
      val __contentId : String?
      if (bundle.containsKey("contentId")) {
        __contentId = bundle.getString("contentId")
        if (__contentId == null) {
          throw
              IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"contentId\" is missing and does not have an android:defaultValue")
      }
      val __contentType : String?
      if (bundle.containsKey("contentType")) {
        __contentType = bundle.getString("contentType")
        if (__contentType == null) {
          throw
              IllegalArgumentException("Argument \"contentType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"contentType\" is missing and does not have an android:defaultValue")
      }
      return FantasyJournalistArticleFragmentArgs(__contentId, __contentType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        FantasyJournalistArticleFragmentArgs {
      // Same checks as fromBundle, but against the handle's keys. Only the message text differs
      // slightly.
      val __contentId : String?
      if (savedStateHandle.contains("contentId")) {
        __contentId = savedStateHandle["contentId"]
        if (__contentId == null) {
          throw
              IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"contentId\" is missing and does not have an android:defaultValue")
      }
      val __contentType : String?
      if (savedStateHandle.contains("contentType")) {
        __contentType = savedStateHandle["contentType"]
        if (__contentType == null) {
          throw
              IllegalArgumentException("Argument \"contentType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"contentType\" is missing and does not have an android:defaultValue")
      }
      return FantasyJournalistArticleFragmentArgs(__contentId, __contentType)
    }
  }
}
