package com.renvivex.sports.fantasy.ui.tradeflow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.view.composables.FantasyDialog
import com.renvivex.sports.fantasy.view.composables.ReviewTradeButtonsTwoOptions

/**
 * The review screen's buttons: Cancel closes the flow, the primary button sends the proposal. It
 * stays disabled while isButtonEnabledObservable is false and shows progress while
 * isButtonLoadingObservable is true. With showCancelActionSheet the close confirmation asks
 * whether to keep the proposal.
 */
@Composable
fun TradeReviewButtons(
    isButtonEnabledObservable: StateFlow<Boolean>,
    isButtonLoadingObservable: StateFlow<Boolean>,
    onCancelButtonClick: () -> Unit,
    onReviewTradeButtonClick: () -> Unit,
    showCancelActionSheet: Boolean,
    onCloseWithNoSave: () -> Unit,
    onCloseWithSave: () -> Unit,
    onHideCancelActionSheet: () -> Unit
) {
    val isButtonEnabled by isButtonEnabledObservable.collectAsStateWithLifecycle()
    val isButtonLoading by isButtonLoadingObservable.collectAsStateWithLifecycle()

    ReviewTradeButtonsTwoOptions(
        secondaryTextRes = R.string.cancel,
        secondaryLoading = false,
        secondaryOnClick = onCancelButtonClick,
        primaryTextRes = R.string.trade_review_send_proposal,
        primaryLoading = isButtonLoading,
        primaryOnClick = {
            if (isButtonEnabled) {
                onReviewTradeButtonClick()
            }
        }
    )

    if (showCancelActionSheet) {
        FantasyDialog(
            messageText = stringResource(R.string.trade_review_close_confirmation_message),
            confirmText = stringResource(R.string.save),
            dismissText = stringResource(R.string.discard),
            onConfirmClicked = onCloseWithSave,
            onDismissClicked = onCloseWithNoSave,
            onDismissRequest = onHideCancelActionSheet
        )
    }
}
