/*
 * Carries a single boolean navigation argument, inDraftRoom, which defaults to false. It converts
 * that argument to and from a Bundle or a SavedStateHandle, always under the key "inDraftRoom".
 */
package com.renvivex.sports.fantasy.ui.search

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SearchFragmentArgs(
  val inDraftRoom: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("inDraftRoom", this.inDraftRoom)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("inDraftRoom", this.inDraftRoom)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SearchFragmentArgs {
      // The Bundle's class loader is set to this class's loader before any value is read.
      bundle.setClassLoader(SearchFragmentArgs::class.java.classLoader)
      val __inDraftRoom : Boolean
      // A missing key yields false, the same default as the constructor.
      if (bundle.containsKey("inDraftRoom")) {
        __inDraftRoom = bundle.getBoolean("inDraftRoom")
      } else {
        __inDraftRoom = false
      }
      return SearchFragmentArgs(__inDraftRoom)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchFragmentArgs {
      val __inDraftRoom : Boolean?
      if (savedStateHandle.contains("inDraftRoom")) {
        __inDraftRoom = savedStateHandle["inDraftRoom"]
        if (__inDraftRoom == null) {
          throw IllegalArgumentException("Argument \"inDraftRoom\" of type boolean does not support null values")
        }
      } else {
        __inDraftRoom = false
      }
      return SearchFragmentArgs(__inDraftRoom)
    }
  }
}
