/*
 * Holds a slug and an AdviceArticleType as navigation arguments and converts them to and from a
 * Bundle and a SavedStateHandle. The type value is stored as Parcelable if AdviceArticleType
 * implements it, otherwise as Serializable, and the code throws if it is neither. When reading, a
 * missing key and a key holding null each throw IllegalArgumentException, so both fields are
 * non-null once parsed.
 */
package com.renvivex.sports.fantasy.ui.advice.articles

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renvivex.sports.fantasy.ui.advice.AdviceArticleType
import java.io.Serializable

data class AdviceArticleFragmentArgs(
  val slug: String,
  val type: AdviceArticleType
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("slug", this.slug)
    // Parcelable is checked first, so a type that implements both interfaces is always stored with
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(AdviceArticleType::class.java)) {
      result.putParcelable("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AdviceArticleType::class.java)) {
      result.putSerializable("type", this.type as Serializable)
    } else {
      // Thrown on every call if AdviceArticleType implements neither interface, because then the
      // value cannot be put in a Bundle.
      throw UnsupportedOperationException(AdviceArticleType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("slug", this.slug)
    if (Parcelable::class.java.isAssignableFrom(AdviceArticleType::class.java)) {
      // Uses the same order of checks as toBundle, so both targets store the type the same way
      // under the key "type".
      result.set("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AdviceArticleType::class.java)) {
      result.set("type", this.type as Serializable)
    } else {
      throw UnsupportedOperationException(AdviceArticleType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AdviceArticleFragmentArgs {
      // Sets the class loader before any read, so a Parcelable type value can be rebuilt from the
      // Bundle.
      bundle.setClassLoader(AdviceArticleFragmentArgs::class.java.classLoader)
      val __slug : String?
      if (bundle.containsKey("slug")) {
        __slug = bundle.getString("slug")
        if (__slug == null) {
          throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
      }
      val __type : AdviceArticleType?
      if (bundle.containsKey("type")) {
        if (Parcelable::class.java.isAssignableFrom(AdviceArticleType::class.java) ||
            Serializable::class.java.isAssignableFrom(AdviceArticleType::class.java)) {
          // The value is cast without a type check, so a non-null value of another class under
          // "type" throws ClassCastException here rather than IllegalArgumentException.
          __type = bundle.get("type") as AdviceArticleType?
          if (__type == null) {
            throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(AdviceArticleType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      return AdviceArticleFragmentArgs(__slug, __type)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AdviceArticleFragmentArgs {
      val __slug : String?
      if (savedStateHandle.contains("slug")) {
        __slug = savedStateHandle["slug"]
        if (__slug == null) {
          throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
      }
      val __type : AdviceArticleType?
      if (savedStateHandle.contains("type")) {
        if (Parcelable::class.java.isAssignableFrom(AdviceArticleType::class.java) ||
            Serializable::class.java.isAssignableFrom(AdviceArticleType::class.java)) {
          // The typed get casts to the declared type, so a value of the wrong class fails here or
          // when the value is first used.
          __type = savedStateHandle["type"]
          if (__type == null) {
            throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(AdviceArticleType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      return AdviceArticleFragmentArgs(__slug, __type)
    }
  }
}
