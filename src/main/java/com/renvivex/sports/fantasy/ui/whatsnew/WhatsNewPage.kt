/*
 * Holds the image, title and description resource ids for one feature page.
 */
package com.renvivex.sports.fantasy.ui.whatsnew

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class WhatsNewPage(
    @DrawableRes val imageResource: Int,
    @StringRes val titleResource: Int,
    @StringRes val descriptionResource: Int
)
