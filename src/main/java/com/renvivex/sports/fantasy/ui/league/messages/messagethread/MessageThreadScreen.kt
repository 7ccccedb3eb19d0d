/*
 * Renders a message thread from the view model's title, replies subtitle, screen state and
 * poll-vote flag, all collected as lifecycle-aware state. The reply text and a posting flag are
 * local state, updated by a single collector of the view model's send events. The reply bar shows
 * only once thread data has loaded. Successful data goes to MessageThreadContent, which lays the
 * thread out as one lazy list; an error shows a dialog whose confirm and dismiss both leave the
 * screen.
 */
package com.renvivex.sports.fantasy.ui.league.messages.messagethread

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.league.messages.create.SendMessageState
import com.renvivex.sports.fantasy.view.composables.FantasyAppBar
import com.renvivex.sports.fantasy.view.composables.FantasyAppBarNavigationIcon
import com.renvivex.sports.fantasy.view.composables.FantasyDialog
import com.renvivex.sports.fantasy.view.composables.FantasyDivider
import com.renvivex.sports.fantasy.view.composables.LoadingState

/**
 * One league message thread: the author, the message (or the poll, which can be voted on), the
 * replies read before, a marker and the new replies, and a field to post a reply.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MessageThreadScreen(
    viewModel: MessageThreadViewModel,
    onImageClick: (imageUrl: String) -> Unit,
    goBack: () -> Unit,
) {
    val title by viewModel.title.collectAsStateWithLifecycle()
    val replies by viewModel.replies.collectAsStateWithLifecycle()
    val uiState by viewModel.leagueMessageThreadUIState.collectAsStateWithLifecycle()
    val answerPollInProgress by viewModel.answerPollInProgress.collectAsStateWithLifecycle()

    // Plain remember: a half-typed reply lives only as long as this composition.
    var myReply by remember { mutableStateOf(TextFieldValue("")) }
    var isPosting by remember { mutableStateOf(false) }
    // Shared by the list and the send-event collector, which scrolls it after a reply is sent.
    val listState = rememberLazyListState()

    // A posted reply clears the field and shows the end of the refreshed thread; a failed one
    // leaves the text for another try.
    LaunchedEffect(Unit) {
        // Keyed on Unit, so one collector runs for as long as this screen is composed; WAITING
        // also clears the posting flag.
        viewModel.sendReplyEvents.collect { state ->
            when (state) {
                SendMessageState.SENDING -> isPosting = true
                SendMessageState.WAITING -> isPosting = false
                SendMessageState.SENT -> {
                    isPosting = false
                    myReply = TextFieldValue("")
                    viewModel.leagueMessageThreadViewData?.let {
                        // Reads the view model's data at that moment: with a listSize of 5 it
                        // scrolls to index 4, and with 0 coerceAtLeast keeps the index at 0.
                        listState.animateScrollToItem((it.listSize - 1).coerceAtLeast(0))
                    }
                }
            }
        }
    }

    // Null for every state except a Success with data, which hides the reply bar while loading or
    // after an error.
    val viewData = (uiState as? UiState.Success)?.data

    Scaffold(
        topBar = {
            FantasyAppBar(
                title = title,
                subtitle = replies.ifEmpty { null },
                icon = FantasyAppBarNavigationIcon.BACK,
                onNavigationIconClicked = goBack,
            )
        },
        bottomBar = {
            viewData?.let { data ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(FantasyTheme.colors.surfacePrimary)
                        .imePadding(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    FantasyDivider()
                    // Posting sends the text as it stands at tap time to this thread's contentId;
                    // canPost is false for empty or whitespace-only text such as three spaces.
                    PostAReplyComponent(
                        modifier = Modifier,
                        myAvatar = data.myLogoUrl,
                        myReply = myReply,
                        isPosting = isPosting,
                        canPost = myReply.text.isNotBlank(),
                        onMyReplyChanged = { myReply = it },
                        postReply = { viewModel.sendReply(data.contentId, myReply.text) },
                    )
                }
            }
        },
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(FantasyTheme.colors.surfacePrimary)
                .padding(innerPadding),
        ) {
            // Both confirming and dismissing the error dialog leave the screen; a null message
            // shows as an empty body.
            when (val state = uiState) {
                is UiState.Loading -> LoadingState(modifier = Modifier.fillMaxSize())
                is UiState.Success -> state.data?.let { data ->
                    MessageThreadContent(
                        data = data,
                        listState = listState,
                        isPollEnabled = !answerPollInProgress,
                        submitVote = { answerId -> viewModel.submitVote(data.contentId, answerId) },
                        onImageClick = onImageClick,
                    )
                }
                is UiState.Error -> FantasyDialog(
                    titleText = stringResource(R.string.error_dialog_title),
                    messageText = state.errorMessage.orEmpty(),
                    confirmText = stringResource(R.string.ok),
                    onConfirmClicked = goBack,
                    onDismissRequest = goBack,
                )
                else -> {}
            }
        }
    }
}

/**
 * Lays the thread out in one LazyColumn in a fixed order: author, content, earlier replies, an
 * optional new-replies marker, then the new replies. Voting is enabled only while no vote is in
 * flight, because the caller passes the negated progress flag.
 */
@Composable
private fun MessageThreadContent(
    data: LeagueMessageThreadViewData,
    listState: androidx.compose.foundation.lazy.LazyListState,
    isPollEnabled: Boolean,
    submitVote: (answerId: String) -> Unit,
    onImageClick: (imageUrl: String) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
    ) {
        // Fixed items carry string keys; reply items have none and are keyed by position.
        item(key = "author") {
            Spacer(modifier = Modifier.height(16.dp))
            AuthorComponent(author = data.authorInfo)
            Spacer(modifier = Modifier.height(16.dp))
        }
        item(key = "content") {
            // Poll and message are drawn independently, so either, both or neither can appear
            // above the divider.
            data.pollInfo?.let { poll ->
                PollSection(viewData = poll, isEnabled = isPollEnabled, submitVote = submitVote)
            }
            // The image callback fires only when the message has a photo; otherwise a tap does
            // nothing.
            data.messageInfo?.let { message ->
                MessageSection(
                    message = message,
                    onImageClicked = { message.photo?.let { onImageClick(it.url) } },
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            FantasyDivider()
        }
        items(data.readReplies) { reply ->
            MessageReply(reply = reply)
        }
        // The marker item exists only when a label is present, so it sits between the read and new
        // replies or not at all.
        data.numberOfNewReplies?.let { label ->
            item(key = "new_replies") {
                NewRepliesIndicator(numberOfNewReplies = label)
            }
        }
        items(data.newReplies) { reply ->
            MessageReply(reply = reply)
        }
    }
}
