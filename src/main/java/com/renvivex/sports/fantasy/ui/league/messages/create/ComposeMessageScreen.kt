/*
 * Builds the new-message screen from two view-model flows: the view data (loading or success) and
 * the send state, whose SENT value closes the screen. Subject and body text live here as local
 * state. They are passed both to the content column, which edits them, and to the app bar actions,
 * which send them once canSend is true. Focus is restored on every resume from a saveable key
 * naming the last focused field, guarded by per-composition flags that say whether that field has
 * been placed. The subject and body rows share one private text field that draws a placeholder
 * while it is empty.
 */
package com.renvivex.sports.fantasy.ui.league.messages.create

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.view.composables.FantasyAppBar
import com.renvivex.sports.fantasy.view.composables.FantasyAppBarNavigationIcon
import com.renvivex.sports.fantasy.view.composables.FantasyDropdownFilter
import com.renvivex.sports.fantasy.view.composables.LoadingState
import com.renvivex.sports.fantasy.view.filters.FilterSection
import kotlin.jvm.internal.Ref

/**
 * The send button's icon, tinted by the icon button's colours.
 */
val composeMessageSendIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.send),
        contentDescription = stringResource(R.string.league_message_compose_send),
    )
}

/**
 * Writes a new league message: recipient, subject and body. Sending is allowed once both the
 * subject and the body hold text; the screen closes when the message has been sent.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ComposeMessageScreen(
    viewModel: ComposeMessageViewModel,
    close: () -> Unit,
) {
    val uiState by viewModel.composeMessageUiState.collectAsStateWithLifecycle()
    // Both flows are collected only while the lifecycle is at least started, so changes that
    // arrive in the background take effect on return.
    val sendMessageState by viewModel.sendMessageState.collectAsStateWithLifecycle()

    // Held with remember, not rememberSaveable, so the typed text lives only as long as this
    // composition.
    val subject = remember { mutableStateOf(TextFieldValue("")) }
    val body = remember { mutableStateOf(TextFieldValue("")) }
    // derivedStateOf makes readers recompose only when the result flips; a subject of "Hi" with a
    // body of "   " gives false, because whitespace counts as blank.
    val canSend = remember {
        derivedStateOf { subject.value.text.isNotBlank() && body.value.text.isNotBlank() }
    }
    val subjectFocusRequester = remember { FocusRequester() }
    val bodyFocusRequester = remember { FocusRequester() }
    // rememberSaveable keeps which field had focus across recreation, while the placed flags below
    // use plain remember and start again as false.
    val fieldToFocusKey = rememberSaveable { mutableStateOf(ComposeMessageViewData.TEXT_FIELD_SUBJECT) }
    // BooleanRef is a plain mutable holder: setting element causes no recomposition, and here it
    // is only read by the resume observer. Both refs are handed to the content column.
    val hasSubjectBeenPlaced = remember { Ref.BooleanRef() }
    val hasBodyBeenPlaced = remember { Ref.BooleanRef() }

    // Keyed on the send state, so the effect reruns only when that state changes; recomposing
    // while already SENT does not call close again.
    LaunchedEffect(sendMessageState) {
        if (sendMessageState == SendMessageState.SENT) {
            close()
        }
    }

    // On each resume the field that last had focus gets it back, once it has been placed.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so a different owner restarts the effect and gets its own
    // observer.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // requestFocus on a requester that is not yet attached to a placed field throws,
                // hence the placed checks; a key that matches neither constant requests nothing.
                when (fieldToFocusKey.value) {
                    ComposeMessageViewData.TEXT_FIELD_SUBJECT ->
                        if (hasSubjectBeenPlaced.element) subjectFocusRequester.requestFocus()
                    ComposeMessageViewData.TEXT_FIELD_BODY ->
                        if (hasBodyBeenPlaced.element) bodyFocusRequester.requestFocus()
                }
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // This value is the effect's dispose result, built from the same owner and observer that
        // were just registered.
        ComposeMessageContentDisposable(lifecycleOwner, observer)
    }

    // Computed here and handed to the app bar actions along with canSend.
    val iconColors = IconButtonDefaults.iconButtonColors(
        contentColor = FantasyTheme.colors.uiElementActive,
        disabledContentColor = FantasyTheme.colors.disabled,
    )

    Scaffold(
        topBar = {
            FantasyAppBar(
                title = stringResource(R.string.league_message_compose_title),
                icon = FantasyAppBarNavigationIcon.CLOSE,
                actions = {
                    ComposeMessageScreenActions(
                        viewModel = viewModel,
                        subject = subject,
                        body = body,
                        canSend = canSend,
                        iconColors = iconColors,
                        sendMessageState = sendMessageState,
                    )
                },
                onNavigationIconClicked = close,
            )
        },
    ) { innerPadding ->
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .background(FantasyTheme.colors.surfacePrimary)
                .padding(innerPadding),
        ) {
            // Only Loading and a non-null Success draw anything; Error, Reset, or a Success
            // without data leave the box empty. The scroll state is remembered inside the Success
            // branch, so leaving that branch resets the scroll position.
            when (val state = uiState) {
                is UiState.Loading -> LoadingState(modifier = Modifier.fillMaxSize())
                is UiState.Success -> state.data?.let { viewData ->
                    ComposeMessageContentColumn(
                        scope = this,
                        scrollState = rememberScrollState(),
                        viewData = viewData,
                        updateSelectedTeamManager = { viewModel.updateSelectedTeamManager(it) },
                        subjectFocusRequester = subjectFocusRequester,
                        fieldToFocusKey = fieldToFocusKey,
                        subject = subject.value,
                        onSubjectChanged = { subject.value = it },
                        bodyFocusRequester = bodyFocusRequester,
                        body = body.value,
                        onBodyChanged = { body.value = it },
                        hasSubjectBeenPlaced = hasSubjectBeenPlaced,
                        hasBodyBeenPlaced = hasBodyBeenPlaced,
                    )
                }
                else -> {}
            }
        }
    }
}

/**
 * The recipient row: the whole league or one team manager, chosen from a dropdown.
 */
@Composable
fun ComposeMessageToRow(
    recipients: List<FilterSection>,
    selectedRecipient: Int,
    updateSelectedRecipient: (Int) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.league_message_compose_to),
            color = FantasyTheme.colors.textSecondary,
            style = FantasyTheme.typography.callout,
        )
        Spacer(modifier = Modifier.width(16.dp))
        // The dropdown reports three values, but only the item index is forwarded, so the caller
        // tracks the recipient by index alone.
        FantasyDropdownFilter(
            sections = recipients,
            itemIndex = selectedRecipient,
            onItemSelected = { _, itemIndex, _ -> updateSelectedRecipient(itemIndex) },
        )
    }
}

/**
 * The one-line subject field; its modifier comes from the caller, and the shared text field adds
 * width and padding to it.
 */
@Composable
fun ComposeMessageSubjectRow(
    modifier: Modifier,
    subject: TextFieldValue,
    onSubjectChanged: (TextFieldValue) -> Unit,
) {
    ComposeMessageTextField(
        modifier = modifier,
        value = subject,
        placeholder = stringResource(R.string.league_message_compose_subject),
        singleLine = true,
        onValueChange = onSubjectChanged,
    )
}

/**
 * The multi-line body field, identical to the subject field apart from its placeholder and line
 * mode.
 */
@Composable
fun ComposeMessageBodyRow(
    modifier: Modifier,
    body: TextFieldValue,
    onBodyChanged: (TextFieldValue) -> Unit,
) {
    ComposeMessageTextField(
        modifier = modifier,
        value = body,
        placeholder = stringResource(R.string.league_message_compose_body),
        singleLine = false,
        onValueChange = onBodyChanged,
    )
}

/**
 * Shared text field for subject and body: full width, padded 16 by 12 dp, sentence capitalisation
 * hinted to the keyboard, and the cursor in the active colour.
 */
@Composable
private fun ComposeMessageTextField(
    modifier: Modifier,
    value: TextFieldValue,
    placeholder: String,
    singleLine: Boolean,
    onValueChange: (TextFieldValue) -> Unit,
) {
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        singleLine = singleLine,
        textStyle = FantasyTheme.typography.callout.copy(color = FantasyTheme.colors.textPrimary),
        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
        cursorBrush = SolidColor(FantasyTheme.colors.uiElementActive),
        decorationBox = { innerTextField ->
            if (value.text.isEmpty()) {
                // The placeholder shows only while the text is empty, so a single space already
                // hides it, even though a space alone does not enable sending.
                Text(
                    text = placeholder,
                    color = FantasyTheme.colors.textTertiary,
                    style = FantasyTheme.typography.callout,
                )
            }
            innerTextField()
        },
    )
}
