/*
 * Renders a league message board from two view model flows. An unread count string sets the app
 * bar subtitle, and a UI state picks one of three bodies: a loading indicator, an empty
 * placeholder, or a scrolling list of message cards. Navigation goes back to the caller through
 * three lambdas: close for the back icon, composeMessage for the floating button, and
 * viewMessageThread, which is handed to every card. The compose button stays in the bottom-end
 * corner on top of whichever body is shown, and the scaffold's bottom inset is left off the outer
 * box so the list can scroll beneath it.
 */
package com.renvivex.sports.fantasy.ui.league.messages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.view.composables.EmptyState
import com.renvivex.sports.fantasy.view.composables.FantasyAppBar
import com.renvivex.sports.fantasy.view.composables.FantasyAppBarNavigationIcon
import com.renvivex.sports.fantasy.view.composables.FantasyDivider
import com.renvivex.sports.fantasy.view.composables.LoadingState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun LeagueMessagesScreen(
    viewModel: LeagueMessagesViewModel = viewModel(),
    composeMessage: () -> Unit,
    close: () -> Unit,
    viewMessageThread: (messageId: String, messageType: Int, canReply: Boolean) -> Unit
) {
    // The count is collected only while the lifecycle is at least started. It is a string, so the
    // subtitle is hidden only when it equals exactly "0"; a value of "3" shows the subtitle with 3
    // formatted into it.
    val unreadCount by viewModel.unreadCount.collectAsStateWithLifecycle()

    // The outer box takes the start, top and end insets but uses a bottom of 0dp. The list and the
    // button each add the bottom inset back themselves.
    Scaffold(
        topBar = {
            FantasyAppBar(
                title = stringResource(R.string.league_message_board_title),
                subtitle = if (unreadCount != "0") {
                    stringResource(R.string.league_message_board_unread, unreadCount)
                } else null,
                icon = FantasyAppBarNavigationIcon.BACK,
                onNavigationIconClicked = close
            )
        },
        content = { innerPadding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(FantasyTheme.colors.surfacePrimary)
                    .padding(
                        start = innerPadding.calculateStartPadding(LocalLayoutDirection.current),
                        top = innerPadding.calculateTopPadding(),
                        end = innerPadding.calculateEndPadding(LocalLayoutDirection.current),
                        bottom = 0.dp
                    ),
                contentAlignment = Alignment.BottomEnd
            ) {
                // The state is read on each recomposition. Any state other than Loading or Success
                // draws no body, but the compose button below is still shown.
                when (val uiState = viewModel.leagueMessagesUiState.collectAsStateWithLifecycle().value) {
                    is UiState.Loading -> LoadingState(modifier = Modifier.fillMaxSize())
                    is UiState.Success -> {
                        // Success with null data also draws no body.
                        uiState.data?.run {
                            if (leagueMessages.isEmpty()) {
                                // This placeholder appears only when the data exists but holds no
                                // messages.
                                EmptyState(
                                    iconRes = R.drawable.message_board_large,
                                    title = stringResource(R.string.league_message_board_no_messages_title),
                                    message = stringResource(R.string.league_message_board_no_messages_description),
                                    modifier = Modifier.fillMaxSize()
                                )
                            } else {
                                // The bottom inset is applied as content padding rather than as a
                                // modifier, so the last card can scroll clear of the inset while
                                // the list itself reaches the bottom edge.
                                LazyColumn(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .background(FantasyTheme.colors.surfacePrimary),
                                    contentPadding = PaddingValues(
                                        bottom = innerPadding.calculateBottomPadding()
                                    )
                                ) {
                                    // The labelled receiver makes clear that the list comes from
                                    // the run block's data inside the LazyListScope lambda.
                                    items(this@run.leagueMessages) { message ->
                                        MessageCard(
                                            message = message,
                                            onClick = viewMessageThread
                                        )
                                        // A divider follows every card, including the last one.
                                        FantasyDivider()
                                    }
                                }
                            }
                        }
                    }

                    else -> {
                    }
                }

                // This box is placed at the bottom-end of the outer box by its contentAlignment.
                // With a 48dp bottom inset, the button sits 64dp above the bottom edge and 24dp
                // from the end edge.
                Box(
                    modifier = Modifier.padding(
                        bottom = innerPadding.calculateBottomPadding() + 16.dp,
                        end = 24.dp
                    ),
                    contentAlignment = Alignment.TopStart
                ) {
                    ExtendedFloatingActionButton(
                        text = { Text(stringResource(R.string.league_message_board_compose_button)) },
                        icon = { Icon(Icons.Filled.Add, "") },
                        onClick = composeMessage,
                        containerColor = FantasyTheme.colors.buttonPrimaryBackground
                    )
                }
            }
        }
    )
}
