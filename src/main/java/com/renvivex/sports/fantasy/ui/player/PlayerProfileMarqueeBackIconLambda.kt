package com.renvivex.sports.fantasy.ui.player

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme

// Back icon of the marquee; uses the dynamic tint once player data is available.
internal class PlayerProfileMarqueeBackIconLambda internal constructor(internal val playerData: PlayerMarqueeViewData?) {

    @Composable
    operator fun invoke() {
        // Null data falls back to the plain icon color; the dynamic tint applies only once player
        // data exists.
        val tint = if (playerData == null) {
            FantasyTheme.colors.iconPrimary
        } else {
            FantasyTheme.colors.dynamicIconPrimary
        }
        Icon(painterResource(R.drawable.close), "Back", tint = tint)
    }
}
