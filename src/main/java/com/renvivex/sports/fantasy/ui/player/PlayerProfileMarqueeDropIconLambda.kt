package com.renvivex.sports.fantasy.ui.player

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.view.composables.FantasyLoadingIndicatorSmall

// Drop action icon: a small loading indicator while the drop runs, otherwise the remove icon.
internal class PlayerProfileMarqueeDropIconLambda internal constructor(internal val dropInProgress: Boolean) {

    @Composable
    operator fun invoke() {
        // While the drop runs, the indicator takes the icon's place; only the remove icon carries
        // the "Drop" description.
        if (dropInProgress) {
            FantasyLoadingIndicatorSmall(FantasyTheme.colors.dynamicIconPrimary)
        } else {
            Icon(painterResource(R.drawable.remove_stroked_container), "Drop")
        }
    }
}
