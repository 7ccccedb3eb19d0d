/*
 * Supplies preview content for the What's New screen: an enum of build types and a composable that
 * builds the page list from resources. Each page pairs a phone image and a tablet image with a
 * title and a description. Because stringResource is composable, the list can only be built inside
 * a composition, and it is rebuilt on every call.
 */
package com.renvivex.sports.fantasy.ui.whatsnew

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renvivex.sports.fantasy.R

/**
 * The build whose What's New pages the previews show.
 */
enum class BuildType {
    /**
     * The enum's only constant, so previews have exactly one value to pass.
     */
    SHWA
}

/**
 * The same five pages MainActivity passes to the What's New screen, for the previews.
 */
@Composable
fun getWhatsNewPageData(buildType: BuildType): List<WhatsNewPageData> = listOf(
    WhatsNewPageData(R.drawable.whats_new_screen1, R.drawable.whats_new_screen1_tablet,
        stringResource(R.string.whats_new_screen1_title), stringResource(R.string.whats_new_screen1_desc)),
    WhatsNewPageData(R.drawable.whats_new_screen2, R.drawable.whats_new_screen2_tablet,
        stringResource(R.string.whats_new_screen2_title), stringResource(R.string.whats_new_screen2_desc)),
    WhatsNewPageData(R.drawable.whats_new_screen3, R.drawable.whats_new_screen3_tablet,
        stringResource(R.string.whats_new_screen3_title), stringResource(R.string.whats_new_screen3_desc)),
    WhatsNewPageData(R.drawable.whats_new_screen4, R.drawable.whats_new_screen4_tablet,
        stringResource(R.string.whats_new_screen4_title), stringResource(R.string.whats_new_screen4_desc)),
    WhatsNewPageData(R.drawable.whats_new_screen5, R.drawable.whats_new_screen5_tablet,
        stringResource(R.string.whats_new_screen5_title), stringResource(R.string.whats_new_screen5_desc)),
)
