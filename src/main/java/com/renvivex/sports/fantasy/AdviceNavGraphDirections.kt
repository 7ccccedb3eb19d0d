/*
 * Builds the navigation action that opens an advice article, carrying the article slug and its
 * type as arguments.
 */
package com.renvivex.sports.fantasy

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.renvivex.sports.fantasy.ui.advice.AdviceArticleType

import java.io.Serializable

class AdviceNavGraphDirections private constructor() {
  private data class ActionGoToAdviceArticle(
    public val slug: String,
    public val type: AdviceArticleType
  ) : NavDirections {
    public override val actionId: Int = R.id.action_goTo_adviceArticle

    /**
     * This is a getter, so every read builds a new Bundle from the current slug and type.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("slug", this.slug)
        // The type is stored through whichever interface the AdviceArticleType class implements,
        // with Parcelable checked first. If it implements neither, reading arguments throws
        // instead of sending an incomplete Bundle.
        if (Parcelable::class.java.isAssignableFrom(AdviceArticleType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AdviceArticleType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(AdviceArticleType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    public fun actionGoToAdviceArticle(slug: String, type: AdviceArticleType): NavDirections =
        ActionGoToAdviceArticle(slug, type)
  }
}
