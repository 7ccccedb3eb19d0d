/*
 * Pairs a format value string with string resource ids for its title and description and a
 * drawable icon id.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class DraftFormatItem(
    val value: String,
    @param:StringRes val title: Int,
    @param:StringRes val description: Int,
    @param:DrawableRes val iconResource: Int,
)
