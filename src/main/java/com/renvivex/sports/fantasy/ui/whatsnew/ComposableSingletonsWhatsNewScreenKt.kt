/*
 * Holds two composable lambdas, each stored once as a static field, that render WhatsNewScreen
 * with a one-item page list and false as its second argument. Each page uses the placeholder phone
 * and tablet drawables, a title and an inline description, so descriptionRes stays null.
 */
package com.renvivex.sports.fantasy.ui.whatsnew

import androidx.compose.runtime.Composable
import com.renvivex.sports.fantasy.R

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsWhatsNewScreenKt {
    /**
     * JvmField exposes the lambda as a plain static field with no getter.
     */
    @JvmField
    val placeholderPageScreen: @Composable () -> Unit =
        { ->
            WhatsNewScreen(
                listOf(
                    WhatsNewPageData(
                        phoneImageResId = R.drawable.placeholder_phone,
                        tabletImageResId = R.drawable.placeholder_tablet,
                        title = "We Updated Our App! 1",
                        description = "You spoke, we listened. Based on valuable feedback collected from users, we completely redesigned our app to elevate your fantasy experience. Swipe through to explore some of the key improvements.",
                    ),
                ),
                false,
            )
        }

    /**
     * Builds the same page and argument as placeholderPageScreen, so both lambdas render identical
     * content.
     */
    @JvmField
    val placeholderPageScreenCopy: @Composable () -> Unit =
        { ->
            WhatsNewScreen(
                listOf(
                    WhatsNewPageData(
                        phoneImageResId = R.drawable.placeholder_phone,
                        tabletImageResId = R.drawable.placeholder_tablet,
                        title = "We Updated Our App! 1",
                        description = "You spoke, we listened. Based on valuable feedback collected from users, we completely redesigned our app to elevate your fantasy experience. Swipe through to explore some of the key improvements.",
                    ),
                ),
                false,
            )
        }
}
