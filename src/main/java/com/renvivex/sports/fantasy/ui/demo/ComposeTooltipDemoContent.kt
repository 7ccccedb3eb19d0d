/*
 * Builds the bodies of the demo's rich tooltips. One private composable lays out a title, a line
 * of body text and a Close action, and each public TooltipScope extension fills it with a label
 * and a sentence about where its anchor sits. Callers provide the CoroutineScope and TooltipState
 * of the tooltip being shown, because closing it means launching a suspend call.
 */
package com.renvivex.sports.fantasy.ui.demo

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RichTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TooltipScope
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import com.renvivex.sports.fantasy.compose.FantasyTheme

/**
 * A rich tooltip for the demo: a title, a line of text and a close action that dismisses [state].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TooltipScope.DemoTooltipContent(title: String, text: String, scope: CoroutineScope, state: TooltipState) {
    // The Close action launches dismiss on the caller's scope, because TooltipState.dismiss
    // suspends and an onClick handler cannot call it directly.
    RichTooltip(
        title = { Text(title, style = FantasyTheme.typography.title6) },
        action = {
            TextButton(onClick = { scope.launch { state.dismiss() } }) {
                Text("Close")
            }
        }
    ) {
        // The title and body use different theme type styles, title6 and body2Regular, so the
        // heading stands apart from the text.
        Text(text, style = FantasyTheme.typography.body2Regular)
    }
}

/**
 * Each of these variants supplies only text. None of them positions the tooltip; the wording about
 * anchors is only the message that gets displayed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TooltipScope.TooltipContentA1(scope: CoroutineScope, state: TooltipState) =
    DemoTooltipContent("A1", "Anchored at the start of the top row.", scope, state)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TooltipScope.TooltipContentA2(scope: CoroutineScope, state: TooltipState) =
    DemoTooltipContent("A2", "Anchored at the end of the top row.", scope, state)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TooltipScope.TooltipContentB1(scope: CoroutineScope, state: TooltipState) =
    DemoTooltipContent("B1", "Anchored in the middle of the screen.", scope, state)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TooltipScope.TooltipContentC1(scope: CoroutineScope, state: TooltipState) =
    DemoTooltipContent("C1", "Anchored at the start of the bottom row.", scope, state)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TooltipScope.TooltipContentC2(scope: CoroutineScope, state: TooltipState) =
    DemoTooltipContent("C2", "Anchored at the end of the bottom row.", scope, state)
