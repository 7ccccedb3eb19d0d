/*
 * Keeps the optimizer toolbar content and a close icon as top-level composable lambdas. Code that
 * takes composable slots can pass these same instances instead of creating a new lambda at each
 * call.
 */
package com.renvivex.sports.fantasy.ui.roster.optimizer

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.renvivex.sports.fantasy.R

val optimizerToolbarContentLambda = @Composable { OptimizerToolbarContent() }
val navigationIconLambda = @Composable {
    Icon(
        painter = painterResource(id = R.drawable.close),
        contentDescription = "Navigation Icon"
    )
}
