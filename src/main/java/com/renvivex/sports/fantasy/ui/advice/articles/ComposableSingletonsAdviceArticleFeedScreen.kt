package com.renvivex.sports.fantasy.ui.advice.articles

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.renvivex.sports.fantasy.R

// Back navigation icon shown in the advice article feed screen
internal val navigateBackIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.back),
        contentDescription = "Navigate Back",
    )
}
