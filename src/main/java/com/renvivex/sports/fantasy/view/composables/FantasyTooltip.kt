/*
 * Anchors a persistent rich tooltip to the given content. The tooltip has a title, a message and
 * one button. A LaunchedEffect keyed on showTooltip opens it each time the flag becomes true. Only
 * the button closes it: setting showTooltip back to false does not hide a tooltip that is already
 * open.
 */
package com.renvivex.sports.fantasy.view.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RichTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

import com.renvivex.sports.fantasy.compose.FantasyTheme

/**
 * Wraps [content] as the anchor of a rich tooltip with a title, a message and one dismiss button.
 * The tooltip opens when [showTooltip] turns true and stays until the button is tapped.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FantasyTooltip(
    title: String,
    message: String,
    buttonText: String,
    showTooltip: Boolean,
    content: @Composable () -> Unit,
) {
    // A persistent state keeps the tooltip open until dismiss is called, instead of closing it
    // after a timeout.
    val tooltipState = rememberTooltipState(isPersistent = true)
    val scope = rememberCoroutineScope()

    // Keyed on the flag, the effect reruns only when it changes, so staying true across
    // recompositions does not reopen a tooltip the user has dismissed.
    LaunchedEffect(showTooltip) {
        if (showTooltip) {
            // show suspends, which is why it runs inside the effect's coroutine.
            tooltipState.show()
        }
    }

    TooltipBox(
        positionProvider = TooltipDefaults.rememberRichTooltipPositionProvider(),
        tooltip = {
            RichTooltip(
                colors = TooltipDefaults.richTooltipColors(
                    containerColor = FantasyTheme.colors.surfacePrimary,
                    contentColor = FantasyTheme.colors.textPrimary,
                    titleContentColor = FantasyTheme.colors.textPrimary,
                    actionContentColor = FantasyTheme.colors.uiElementActive,
                ),
                title = { Text(text = title, style = FantasyTheme.typography.title6) },
                action = {
                    FantasyTextButton(text = buttonText) {
                        // dismiss also suspends, and a click handler cannot, so it is launched in
                        // the remembered scope.
                        scope.launch { tooltipState.dismiss() }
                    }
                },
            ) {
                // The message is capped at 280dp wide, and the spacer adds a 4dp gap before the
                // action button.
                Column(modifier = Modifier.widthIn(max = 280.dp).padding(top = 4.dp)) {
                    Text(text = message, style = FantasyTheme.typography.body2Regular)
                    Spacer(modifier = Modifier.height(4.dp))
                }
            }
        },
        state = tooltipState,
    ) {
        content()
    }
}
