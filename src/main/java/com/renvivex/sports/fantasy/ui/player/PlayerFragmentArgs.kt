/*
 * Carries a player screen's arguments and converts them to and from a Bundle and a
 * SavedStateHandle under four string keys: player_info, show_action_icons, can_preload_data and
 * draft_info. The two writers store every key, while the two readers require only player_info,
 * fill in true for an absent boolean and null for an absent draft_info. Each writer pairs with the
 * reader of the same container, so the key strings must stay identical across all four methods.
 */
package com.renvivex.sports.fantasy.ui.player

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * These defaults match what the readers fill in for missing keys, so an instance built with
 * defaults agrees with one read from a container holding only player_info.
 */
public data class PlayerFragmentArgs(
  public val playerInfo: PlayerProfileInfo,
  public val showActionIcons: Boolean = true,
  public val canPreloadData: Boolean = true,
  public val draftInfo: PlayerDraftInfo? = null
) : NavArgs {
  /**
   * Chooses putParcelable or putSerializable by checking at runtime which interface
   * PlayerProfileInfo implements. A type with neither makes the call throw
   * UnsupportedOperationException instead of storing a value the readers could not cast back.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(PlayerProfileInfo::class.java)) {
      result.putParcelable("player_info", this.playerInfo as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PlayerProfileInfo::class.java)) {
      result.putSerializable("player_info", this.playerInfo as Serializable)
    } else {
      throw UnsupportedOperationException(PlayerProfileInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("show_action_icons", this.showActionIcons)
    result.putBoolean("can_preload_data", this.canPreloadData)
    // PlayerDraftInfo is Parcelable, so this branch is the one taken. A null draftInfo is still
    // stored, leaving the key present with a null value, which fromBundle reads back as null.
    if (Parcelable::class.java.isAssignableFrom(PlayerDraftInfo::class.java)) {
      result.putParcelable("draft_info", this.draftInfo as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(PlayerDraftInfo::class.java)) {
      result.putSerializable("draft_info", this.draftInfo as Serializable?)
    }
    return result
  }

  /**
   * Mirrors toBundle key for key so that fromSavedStateHandle can read the result. The same
   * runtime interface check decides the cast before each value goes in through set.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(PlayerProfileInfo::class.java)) {
      result.set("player_info", this.playerInfo as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PlayerProfileInfo::class.java)) {
      result.set("player_info", this.playerInfo as Serializable)
    } else {
      throw UnsupportedOperationException(PlayerProfileInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("show_action_icons", this.showActionIcons)
    result.set("can_preload_data", this.canPreloadData)
    if (Parcelable::class.java.isAssignableFrom(PlayerDraftInfo::class.java)) {
      result.set("draft_info", this.draftInfo as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(PlayerDraftInfo::class.java)) {
      result.set("draft_info", this.draftInfo as Serializable?)
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PlayerFragmentArgs {
      // Setting the class loader before any read lets the Bundle unmarshal the app's Parcelable
      // classes such as PlayerDraftInfo; the default loader may not find them.
      bundle.classLoader = PlayerFragmentArgs::class.java.classLoader
      val __playerInfo : PlayerProfileInfo?
      if (bundle.containsKey("player_info")) {
        if (Parcelable::class.java.isAssignableFrom(PlayerProfileInfo::class.java) || Serializable::class.java.isAssignableFrom(PlayerProfileInfo::class.java)) {
          __playerInfo = bundle.get("player_info") as PlayerProfileInfo?
          if (__playerInfo == null) {
            throw IllegalArgumentException("Argument \"player_info\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(PlayerProfileInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"player_info\" is missing and does not have an android:defaultValue")
      }
      val __showActionIcons : Boolean
      // An absent key falls back to true, the constructor's default. For example, a bundle with
      // only player_info gives showActionIcons = true and canPreloadData = true.
      if (bundle.containsKey("show_action_icons")) {
        __showActionIcons = bundle.getBoolean("show_action_icons")
      } else {
        __showActionIcons = true
      }
      val __canPreloadData : Boolean
      if (bundle.containsKey("can_preload_data")) {
        __canPreloadData = bundle.getBoolean("can_preload_data")
      } else {
        __canPreloadData = true
      }
      val __draftInfo : PlayerDraftInfo?
      if (bundle.containsKey("draft_info")) {
        if (Parcelable::class.java.isAssignableFrom(PlayerDraftInfo::class.java) || Serializable::class.java.isAssignableFrom(PlayerDraftInfo::class.java)) {
          __draftInfo = bundle.get("draft_info") as PlayerDraftInfo?
        } else {
          throw UnsupportedOperationException(PlayerDraftInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __draftInfo = null
      }
      return PlayerFragmentArgs(__playerInfo, __showActionIcons, __canPreloadData, __draftInfo)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PlayerFragmentArgs {
      // Follows the same required and default rules as fromBundle, but sets no class loader before
      // reading.
      val __playerInfo : PlayerProfileInfo?
      if (savedStateHandle.contains("player_info")) {
        if (Parcelable::class.java.isAssignableFrom(PlayerProfileInfo::class.java) || Serializable::class.java.isAssignableFrom(PlayerProfileInfo::class.java)) {
          __playerInfo = savedStateHandle.get<PlayerProfileInfo?>("player_info")
          if (__playerInfo == null) {
            throw IllegalArgumentException("Argument \"player_info\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(PlayerProfileInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"player_info\" is missing and does not have an android:defaultValue")
      }
      // The booleans are read as nullable because the handle can return a stored null where
      // Bundle.getBoolean would give false. Such a null throws rather than becoming false or the
      // default.
      val __showActionIcons : Boolean?
      if (savedStateHandle.contains("show_action_icons")) {
        __showActionIcons = savedStateHandle.get<Boolean?>("show_action_icons")
        if (__showActionIcons == null) {
          throw IllegalArgumentException("Argument \"show_action_icons\" of type boolean does not support null values")
        }
      } else {
        __showActionIcons = true
      }
      val __canPreloadData : Boolean?
      if (savedStateHandle.contains("can_preload_data")) {
        __canPreloadData = savedStateHandle.get<Boolean?>("can_preload_data")
        if (__canPreloadData == null) {
          throw IllegalArgumentException("Argument \"can_preload_data\" of type boolean does not support null values")
        }
      } else {
        __canPreloadData = true
      }
      val __draftInfo : PlayerDraftInfo?
      if (savedStateHandle.contains("draft_info")) {
        if (Parcelable::class.java.isAssignableFrom(PlayerDraftInfo::class.java) || Serializable::class.java.isAssignableFrom(PlayerDraftInfo::class.java)) {
          __draftInfo = savedStateHandle.get<PlayerDraftInfo?>("draft_info")
        } else {
          throw UnsupportedOperationException(PlayerDraftInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __draftInfo = null
      }
      return PlayerFragmentArgs(__playerInfo, __showActionIcons, __canPreloadData, __draftInfo)
    }
  }
}
