package com.renvivex.sports.fantasy.ui.whatsnew

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * Data for a single page in the What's New screens.
 *
 * @property phoneImageResId The drawable resource ID for the phone variant of the image.
 * @property tabletImageResId The drawable resource ID for the tablet variant of the image.
 * @property title The title text for the page.
 * @property description The description text for the page. Can be null.
 * @property descriptionRes The string resource ID for the description. Can be null.
 */
@Parcelize
data class WhatsNewPageData(
    @DrawableRes val phoneImageResId: Int,
    @DrawableRes val tabletImageResId: Int,
    val title: String,
    val description: String? = null,
    @StringRes val descriptionRes: Int? = null,
) : Parcelable
