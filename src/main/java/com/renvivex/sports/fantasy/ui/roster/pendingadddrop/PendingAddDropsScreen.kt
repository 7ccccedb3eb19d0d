/*
 * Shows the pending add/drops screen from a view model's state: a loading indicator, or content
 * that crossfades between an empty layout and a lazy list of pending and processed transactions.
 * PendingAddDropsScreen collects the view model's flows and passes plain values down through
 * PendingAddDropsContent to the list or empty layout. User actions travel back up as callbacks.
 * Edits and the waiver order and commissioner review taps go to the caller's lambdas. A withdraw
 * is held in a remembered transaction id until a confirmation dialog is accepted, and only then is
 * it sent to the view model.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.view.composables.EmptyState
import com.renvivex.sports.fantasy.view.composables.FantasyDialog
import com.renvivex.sports.fantasy.view.composables.FantasyDivider
import com.renvivex.sports.fantasy.view.composables.LoadingState

@Composable
fun PendingAddDropsScreen(
    viewModel: PendingAddDropsViewModel,
    onWaiverOrderClicked: () -> Unit,
    onEditTransactionClicked: (EditAddDropInfo) -> Unit,
    onCommishReviewClicked: () -> Unit
) {

    //#region Vars
    val uiState = viewModel.pendingAddDropsUiState.collectAsStateWithLifecycle().value
    // Id of the transaction the view model is currently updating, passed down so that card alone
    // can show progress; null means no card is updating.
    val updatingTransactionId = viewModel.updatingTransactionId.collectAsStateWithLifecycle().value
    // Passed to the processed section header so it can reflect an in-progress clear of processed
    // transactions.
    val clearingProcessed = viewModel.clearingProcessed.collectAsStateWithLifecycle().value
    // A non-null value opens the withdraw dialog for that transaction id. It is held with
    // remember, so it survives recomposition while this composable stays in the composition.
    var pendingWithdrawTransactionId by remember { mutableStateOf<String?>(null) }
    //#endregion

    when (uiState) {
        is UiState.Loading -> {
            // The loading indicator fills the whole screen. A Success with null data, like any
            // other state reaching the else branch, draws nothing.
            LoadingState(modifier = Modifier.fillMaxSize())
        }
        is UiState.Success -> {
            // The withdraw dialog sits inside this block, so it can only appear while Success data
            // is present.
            uiState.data?.let { pendingAddDropsViewData ->
                PendingAddDropsContent(
                    data = pendingAddDropsViewData,
                    updatingTransactionId = updatingTransactionId,
                    clearingProcessed = clearingProcessed,
                    onWaiverOrderClicked = onWaiverOrderClicked,
                    onMenuOptionClicked = { option, addDrop ->
                        when (option) {
                            // Editing makes no view model call here. The tapped AddDropInfo and
                            // the screen-level waivers/FAB flag become an EditAddDropInfo, which
                            // is handed to the caller.
                            PendingAddDropMenuOption.EDIT -> {
                                onEditTransactionClicked(
                                    EditAddDropInfo.fromAddDropInfo(
                                        info = addDrop,
                                        isWaiversOrFab = pendingAddDropsViewData.isWaiversOrFab,
                                    )
                                )
                            }
                            // No withdrawal happens yet; storing the id only opens the dialog
                            // below. If the card's id is null, the value stays null and no dialog
                            // appears.
                            PendingAddDropMenuOption.WITHDRAW -> {
                                pendingWithdrawTransactionId = addDrop.id
                            }
                        }
                    },
                    onClearProcessedClicked = { viewModel.clearProcessedAddDrops() },
                    onCommishReviewClicked = onCommishReviewClicked
                )

                // Withdraw confirmation dialog
                if (pendingWithdrawTransactionId != null) {
                    // The message uses waiver wording when isWaiversOrFab is true and add/drop
                    // wording otherwise. Confirm reads the stored id, asks the view model to
                    // withdraw it, and then clears the id. Dismissing by button or outside the
                    // dialog only clears the id. Clearing it closes the dialog on the next
                    // recomposition.
                    FantasyDialog(
                        messageText = if (pendingAddDropsViewData.isWaiversOrFab) {
                            stringResource(R.string.pending_add_drops_withdraw_waiver_dialog_message)
                        } else {
                            stringResource(R.string.pending_add_drops_withdraw_add_drop_dialog_message)
                        },
                        confirmText = stringResource(R.string.pending_add_drops_withdraw_button),
                        dismissText = stringResource(R.string.pending_add_drops_cancel_button),
                        onConfirmClicked = {
                            pendingWithdrawTransactionId?.let { viewModel.withdrawAddDrop(it) }
                            pendingWithdrawTransactionId = null
                        },
                        onDismissClicked = { pendingWithdrawTransactionId = null },
                        onDismissRequest = { pendingWithdrawTransactionId = null },
                    )
                }
            }
        }
        else -> {}
    }
}

@Composable
fun PendingAddDropsContent(
    data: PendingAddDropsViewData,
    updatingTransactionId: String?,
    clearingProcessed: Boolean,
    onWaiverOrderClicked: () -> Unit,
    onMenuOptionClicked: (PendingAddDropMenuOption, AddDropInfo) -> Unit,
    onClearProcessedClicked: () -> Unit,
    onCommishReviewClicked: () -> Unit
) {
    // The target is true only when both lists are empty. For example, 0 pending and 3 processed
    // gives false, so the list is shown with a pending-empty row.
    Crossfade(
        targetState = data.pendingAddDrops.isEmpty() && data.processedAddDrops.isEmpty(),
        label = "Pending Add/Drop Content Anim"
    ) { isEmpty: Boolean ->
        if (isEmpty) {
            PendingAddDropsContentEmpty(
                data = data,
                onWaiverOrderClicked = onWaiverOrderClicked,
                onCommishReviewClicked = onCommishReviewClicked
            )
        } else {
            PendingAddDropsList(
                data = data,
                updatingTransactionId = updatingTransactionId,
                clearingProcessed = clearingProcessed,
                onWaiverOrderClicked = onWaiverOrderClicked,
                onMenuOptionClicked = onMenuOptionClicked,
                onClearProcessedClicked = onClearProcessedClicked,
                onCommishReviewClicked = onCommishReviewClicked
            )
        }
    }
}

@Composable
fun PendingAddDropsList(
    data: PendingAddDropsViewData,
    updatingTransactionId: String?,
    clearingProcessed: Boolean,
    onWaiverOrderClicked: () -> Unit,
    onMenuOptionClicked: (PendingAddDropMenuOption, AddDropInfo) -> Unit,
    onClearProcessedClicked: () -> Unit,
    onCommishReviewClicked: () -> Unit
) {
    // Bottom system navigation bar insets are applied as content padding so the last rows can
    // scroll clear of the navigation bar.
    LazyColumn(
        contentPadding = WindowInsets.navigationBars.asPaddingValues()
    ) {
        // Waiver order summary (top row)
        data.waiverOrderSummaryInfo?.let { waiverInfo ->
            item {
                WaiverOrderSummary(
                    waiverOrderSummaryInfo = waiverInfo,
                    sport = data.sport,
                    onClick = onWaiverOrderClicked
                )
            }
        }

        // Commissioner review summary
        if (data.showCommishReviewSummary) {
            // The count is the size of commishReviewAddDrops. The row appears whenever
            // showCommishReviewSummary is set, whatever that size is.
            item {
                CommishReviewSummary(
                    count = data.commishReviewAddDrops.size,
                    sport = data.sport,
                    onClick = onCommishReviewClicked
                )
            }
        }

        // Pending header
        item(key = "pending_header") {
            PendingHeader(data = data)
        }

        // Pending items
        if (data.pendingAddDrops.isEmpty()) {
            item(key = "pending_empty") {
                PendingEmpty(data = data)
            }
        } else {
            // Keys carry a section prefix, so one id appearing in both pending and processed still
            // yields two different keys. The index is passed on so each item can decide whether it
            // is last.
            itemsIndexed(
                items = data.pendingAddDrops,
                key = { _, addDrop -> "pending_${addDrop.id ?: ""}" }
            ) { index, addDrop ->
                PendingAddDropItem(
                    pendingAddDrops = data.pendingAddDrops,
                    data = data,
                    updatingTransactionId = updatingTransactionId,
                    onMenuOptionClicked = onMenuOptionClicked,
                    index = index,
                    addDrop = addDrop
                )
            }
        }

        // Spacer between sections
        item { Spacer(modifier = Modifier.height(16.dp)) }

        // Processed header
        item(key = "processed_header") {
            // The header gets the processed count, the clearing flag and the clear callback. The
            // clear request goes to the view model through the callback wired in
            // PendingAddDropsScreen.
            ProcessedHeader(
                data = data,
                clearingProcessed = clearingProcessed,
                onClearProcessedClicked = onClearProcessedClicked
            )
        }

        // Processed items
        if (data.processedAddDrops.isEmpty()) {
            // This row appears only when the processed list is empty, so the processed header is
            // always followed by either cards or this message.
            item(key = "processed_empty") {
                ProcessedEmpty(data = data)
            }
        } else {
            itemsIndexed(
                items = data.processedAddDrops,
                key = { _, addDrop -> "processed_${addDrop.id ?: ""}" }
            ) { index, addDrop ->
                ProcessedAddDropItem(
                    processedAddDrops = data.processedAddDrops,
                    data = data,
                    index = index,
                    addDrop = addDrop
                )
            }
        }
    }
}

/**
 * The layout when both lists are empty: the same optional waiver order and commissioner review
 * rows as the list, followed by an empty-state message instead of sections.
 */
@Composable
fun PendingAddDropsContentEmpty(
    data: PendingAddDropsViewData,
    onWaiverOrderClicked: () -> Unit,
    onCommishReviewClicked: () -> Unit
) {
    // A plain Column is used rather than a LazyColumn. This lets the empty state use weight to
    // fill whatever height the summary rows leave.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        data.waiverOrderSummaryInfo?.let { waiverInfo ->
            WaiverOrderSummary(
                waiverOrderSummaryInfo = waiverInfo,
                sport = data.sport,
                onClick = onWaiverOrderClicked
            )
        }

        if (data.showCommishReviewSummary) {
            CommishReviewSummary(
                count = data.commishReviewAddDrops.size,
                sport = data.sport,
                onClick = onCommishReviewClicked
            )
        }

        // The title and the description below both switch on isWaiversOrFab, so the texts always
        // match one policy.
        val title = if (data.isWaiversOrFab) {
            stringResource(R.string.pending_add_drops_empty_waivers_title)
        } else {
            stringResource(R.string.pending_add_drops_empty_add_drops_title)
        }
        val desc = if (data.isWaiversOrFab) {
            stringResource(R.string.pending_add_drops_empty_waivers_desc)
        } else {
            stringResource(R.string.pending_add_drops_empty_add_drops_desc)
        }
        // weight(1f) gives the empty state all remaining vertical space below the summary rows. If
        // no summaries are shown, it fills the screen.
        EmptyState(
            iconRes = R.drawable.transactions,
            title = title,
            message = desc,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
        )
    }
}

@Composable
private fun PendingHeader(data: PendingAddDropsViewData) {
    // The header is driven only by the pending count, for example 2 when two cards follow.
    PendingAddDropSectionHeader(data.pendingAddDrops.size)
}

@Composable
private fun PendingEmpty(data: PendingAddDropsViewData) {
    // The data parameter is not read here; the message is a fixed string resource.
    PendingAddDropEmptyMessage(stringResource(R.string.pending_add_drops_empty_pending_add_drops))
}

/**
 * One pending card; a divider follows every card but the last. The card shows its progress while
 * its transaction is being updated.
 */
@Composable
private fun PendingAddDropItem(
    pendingAddDrops: List<AddDropInfo>,
    data: PendingAddDropsViewData,
    updatingTransactionId: String?,
    onMenuOptionClicked: (PendingAddDropMenuOption, AddDropInfo) -> Unit,
    index: Int,
    addDrop: AddDropInfo,
) {
    // The non-null check keeps a card with a null id from matching when no update is in progress.
    // Without it, null == null would mark such cards as updating.
    PendingAddDropCard(
        addDropInfo = addDrop,
        isWaiversOrFabPolicy = data.isWaiversOrFab,
        isUpdating = addDrop.id != null && addDrop.id == updatingTransactionId,
        onMenuOptionClicked = onMenuOptionClicked,
    )
    // With 3 cards, indices 0 and 1 get a divider and index 2 does not, since 2 < 3 - 1 is false.
    if (index < pendingAddDrops.size - 1) {
        FantasyDivider()
    }
}

@Composable
private fun ProcessedHeader(
    data: PendingAddDropsViewData,
    clearingProcessed: Boolean,
    onClearProcessedClicked: () -> Unit,
) {
    // The count, clearing flag and callback are passed through unchanged.
    ProcessedAddDropSectionHeader(data.processedAddDrops.size, clearingProcessed, onClearProcessedClicked)
}

@Composable
private fun ProcessedEmpty(data: PendingAddDropsViewData) {
    PendingAddDropEmptyMessage(stringResource(R.string.pending_add_drops_empty_processed_add_drops))
}

/**
 * One processed card; a divider follows every card but the last.
 */
@Composable
private fun ProcessedAddDropItem(
    processedAddDrops: List<AddDropInfo>,
    data: PendingAddDropsViewData,
    index: Int,
    addDrop: AddDropInfo,
) {
    // Processed cards take only the transaction. Unlike pending cards, they have no menu callback
    // and no updating state.
    ProcessedAddDropCard(addDropInfo = addDrop)
    // Same last-item rule as pending: with a single processed card, 0 < 0 is false, so no divider
    // is drawn.
    if (index < processedAddDrops.size - 1) {
        FantasyDivider()
    }
}
