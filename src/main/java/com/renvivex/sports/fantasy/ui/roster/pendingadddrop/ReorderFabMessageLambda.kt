/*
 * Holds a composable lambda that calls ReorderAddDropsFabMessage with no arguments.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop

import androidx.compose.runtime.Composable

val ReorderFabMessageLambda: @Composable() () -> Unit = {
    ReorderAddDropsFabMessage()
}
