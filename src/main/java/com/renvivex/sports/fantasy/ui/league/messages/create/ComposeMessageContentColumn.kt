/*
 * Lays out the message form as one vertically scrolling column: recipient picker, divider, subject
 * field, divider, body field. When either text field gains focus, its key is written into the
 * shared fieldToFocusKey state, so the caller can tell which field was last focused. When a field
 * is first placed, it sets a flag that the caller owns, so the caller can tell whether each field
 * has been laid out.
 */
package com.renvivex.sports.fantasy.ui.league.messages.create

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.renvivex.sports.fantasy.view.composables.FantasyDivider
import kotlin.jvm.internal.Ref

@Composable
fun ComposeMessageContentColumn(
    scope: BoxWithConstraintsScope,
    scrollState: ScrollState,
    viewData: ComposeMessageViewData,
    updateSelectedTeamManager: (selectedIndex: Int) -> Unit,
    subjectFocusRequester: FocusRequester,
    fieldToFocusKey: MutableState<String>,
    subject: TextFieldValue,
    onSubjectChanged: (TextFieldValue) -> Unit,
    bodyFocusRequester: FocusRequester,
    body: TextFieldValue,
    onBodyChanged: (TextFieldValue) -> Unit,
    hasSubjectBeenPlaced: Ref.BooleanRef,
    hasBodyBeenPlaced: Ref.BooleanRef,
) {
    // The body takes at least the available height minus the space reserved for the rows above it
    val minimumBodyHeight =
        scope.maxHeight - 104.dp

    // With verticalScroll, the column measures its children with unbounded height, so fillMaxSize
    // only sizes the viewport. The body's heightIn minimum is what stretches the form: a maxHeight
    // of 600.dp gives a body at least 496.dp tall.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
    ) {
        ComposeMessageToRow(
            recipients = viewData.owners,
            selectedRecipient = viewData.selectedOwnerIndex,
            updateSelectedRecipient = updateSelectedTeamManager
        )

        FantasyDivider()

        // Keyed on the MutableState object rather than its value, so the lambda is rebuilt only
        // when the caller passes a different holder. Losing focus leaves the stored key unchanged.
        val subjectFocusHandler = remember(fieldToFocusKey) {
            { focusState: FocusState -> if (focusState.isFocused) fieldToFocusKey.value = "subjectTextField" }
        }
        // onPlaced writes a plain Ref rather than snapshot state, so setting the flag causes no
        // recomposition. The flag turns true on the first placement and is never reset here.
        ComposeMessageSubjectRow(
            modifier = Modifier
                .focusRequester(subjectFocusRequester)
                .onFocusChanged(subjectFocusHandler)
                .onPlaced { hasSubjectBeenPlaced.element = true },
            subject = subject,
            onSubjectChanged = onSubjectChanged
        )

        FantasyDivider()

        val bodyFocusHandler = remember(fieldToFocusKey) {
            { focusState: FocusState -> if (focusState.isFocused) fieldToFocusKey.value = "bodyTextField" }
        }
        // Uses the same focus and placement wiring as the subject row, plus the minimum height
        // computed above.
        ComposeMessageBodyRow(
            modifier = Modifier
                .heightIn(min = minimumBodyHeight)
                .focusRequester(bodyFocusRequester)
                .onFocusChanged(bodyFocusHandler)
                .onPlaced { hasBodyBeenPlaced.element = true },
            body = body,
            onBodyChanged = onBodyChanged
        )
    }
}
