/*
 * Creates the navigation directions for the logged-out graph. Actions without arguments use
 * ActionOnlyNavDirections. The advice feed and advice article actions use private data classes.
 * Their arguments getter builds a new Bundle from their properties each time it is read, so the
 * values are fixed when the factory is called.
 */
package com.renvivex.sports.fantasy

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.ui.advice.AdviceArticleType
import java.io.Serializable

class LoggedOutNavGraphDirections private constructor() {
    companion object {
        fun actionShowPlayerFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_showPlayerFragment)

        fun actionGoToSearchFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_goTo_searchFragment)

        fun actionGoToGlossaryFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_goTo_glossaryFragment)

        /**
         * With these defaults, a call with no arguments puts startingArticleType "All Articles"
         * and isPreDraft false into the Bundle.
         */
        fun actionAdviceHostFragmentToAdviceArticleFeed(
            startingArticleType: String = "All Articles",
            isPreDraft: Boolean = false
        ): NavDirections = ActionAdviceHostFragmentToAdviceArticleFeed(startingArticleType,
                isPreDraft)

        fun actionGoToAdviceArticle(slug: String, type: AdviceArticleType): NavDirections =
            ActionGoToAdviceArticle(slug, type)
    }

    private data class ActionAdviceHostFragmentToAdviceArticleFeed(
        val startingArticleType: String = "All Articles",
        val isPreDraft: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_adviceHostFragment_to_adviceArticleFeed

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("startingArticleType", this.startingArticleType)
                result.putBoolean("isPreDraft", this.isPreDraft)
                return result
            }
    }

    private data class ActionGoToAdviceArticle(
        val slug: String,
        val type: AdviceArticleType
    ) : NavDirections {
        override val actionId: Int = R.id.action_goTo_adviceArticle

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("slug", this.slug)
                // Picks how to store type by checking the class, not the value, and Parcelable
                // wins over Serializable. Because Kotlin enums are Serializable, an enum
                // AdviceArticleType that does not implement Parcelable is stored with
                // putSerializable.
                if (Parcelable::class.java.isAssignableFrom(AdviceArticleType::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AdviceArticleType::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                } else {
                    // Reached when the type is neither Parcelable nor Serializable, and the
                    // exception is thrown when arguments is read, not when the factory method
                    // runs.
                    throw UnsupportedOperationException(AdviceArticleType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
