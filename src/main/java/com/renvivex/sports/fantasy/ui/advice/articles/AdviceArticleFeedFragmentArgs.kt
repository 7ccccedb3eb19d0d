/*
 * Holds two navigation arguments, a string that defaults to "All Articles" and a flag that
 * defaults to false, and converts them to and from a Bundle or a SavedStateHandle. Both directions
 * use the same two key strings and the same defaults, so writing with one side and reading back
 * with the matching companion function gives an equal instance. When reading, an absent key falls
 * back to the default, but a key that is present and holds null is rejected.
 */
package com.renvivex.sports.fantasy.ui.advice.articles

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AdviceArticleFeedFragmentArgs(
    val startingArticleType: String = "All Articles",
    val isPreDraft: Boolean = false
) : NavArgs {
    /**
     * Both keys are always written, so fromBundle on the result never falls back to a default.
     */
    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("startingArticleType", this.startingArticleType)
        bundle.putBoolean("isPreDraft", this.isPreDraft)
        return bundle
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val savedStateHandle = SavedStateHandle()
        savedStateHandle.set("startingArticleType", this.startingArticleType)
        savedStateHandle.set("isPreDraft", this.isPreDraft)
        return savedStateHandle
    }

    companion object {
        /**
         * JvmStatic lets Java callers call AdviceArticleFeedFragmentArgs.fromBundle directly
         * instead of going through Companion.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): AdviceArticleFeedFragmentArgs {
            bundle.classLoader = AdviceArticleFeedFragmentArgs::class.java.classLoader
            val __startingArticleType : String
            if (bundle.containsKey("startingArticleType")) {
                // A present key holding null throws rather than defaulting:
                // putString("startingArticleType", null) fails here, while an absent key gives
                // "All Articles".
                __startingArticleType = bundle.getString("startingArticleType") ?: throw IllegalArgumentException("Argument \"startingArticleType\" is marked as non-null but was passed a null value.")
            } else {
                __startingArticleType = "All Articles"
            }
            val __isPreDraft : Boolean
            if (bundle.containsKey("isPreDraft")) {
                __isPreDraft = bundle.getBoolean("isPreDraft")
            } else {
                __isPreDraft = false
            }
            return AdviceArticleFeedFragmentArgs(__startingArticleType, __isPreDraft)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AdviceArticleFeedFragmentArgs {
            val __startingArticleType : String?
            if (savedStateHandle.contains("startingArticleType")) {
                __startingArticleType = savedStateHandle.get<String?>("startingArticleType")
                if (__startingArticleType == null) {
                    throw IllegalArgumentException("Argument \"startingArticleType\" is marked as non-null but was passed a null value")
                }
            } else {
                __startingArticleType = "All Articles"
            }
            val __isPreDraft : Boolean?
            if (savedStateHandle.contains("isPreDraft")) {
                __isPreDraft = savedStateHandle.get<Boolean?>("isPreDraft")
                // A SavedStateHandle can store a null Boolean, so a present null is rejected here,
                // while an absent key still means false.
                if (__isPreDraft == null) {
                    throw IllegalArgumentException("Argument \"isPreDraft\" of type boolean does not support null values")
                }
            } else {
                __isPreDraft = false
            }
            return AdviceArticleFeedFragmentArgs(__startingArticleType, __isPreDraft)
        }
    }
}
