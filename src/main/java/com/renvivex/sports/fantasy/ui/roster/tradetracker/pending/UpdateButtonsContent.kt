/*
 * Chooses and wires the review buttons for one pending trade from TradeDecisionViewData. The trade
 * type picks a one-, two- or three-button layout. The single loadingButton value picks which of
 * those buttons shows progress. Each tap hands over both the decision and its own button slot.
 * Passing the slot lets the view data that comes back mark exactly the tapped button as loading.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker.pending

import androidx.compose.runtime.Composable
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.ui.tradeflow.DecisionType
import com.renvivex.sports.fantasy.ui.tradeflow.LoadingDecisionType
import com.renvivex.sports.fantasy.ui.tradeflow.PendingReviewTradeType
import com.renvivex.sports.fantasy.ui.tradeflow.TradeDecisionViewData
import com.renvivex.sports.fantasy.view.composables.ReviewTradeButtonsOneOption
import com.renvivex.sports.fantasy.view.composables.ReviewTradeButtonsThreeOptions
import com.renvivex.sports.fantasy.view.composables.ReviewTradeButtonsTwoOptions

/**
 * The decision buttons of the pending trade review, by trade type: my offer can be withdrawn;
 * their offer can be rejected, accepted or countered; a vote approves or objects; the
 * commissioner approves or rejects. Proposal and commissioner decisions are confirmed first,
 * votes are sent at once. The button whose decision is in flight shows its spinner.
 */
@Composable
internal fun updateButtonsContent(data: TradeDecisionViewData, fragment: ReviewPendingTradeFragment) {
    // loadingButton is one value, so at most one of the three flags below is true. A value
    // matching none of them leaves every button idle.
    val loading = data.loadingButton
    val primaryLoading = loading == LoadingDecisionType.PRIMARY_BUTTON
    val secondaryLoading = loading == LoadingDecisionType.SECONDARY_BUTTON
    val additionalLoading = loading == LoadingDecisionType.ADDITIONAL_BUTTON
    // The buttons are wrapped in FantasyTheme, so their colours and type come from the app theme.
    FantasyTheme {
        when (data.tradeType) {
            // Withdraw sits in the secondary slot, so it reads secondaryLoading and reports
            // SECONDARY_BUTTON. The spinner then lands on this button.
            PendingReviewTradeType.MY_OFFER -> ReviewTradeButtonsOneOption(
                secondaryTextRes = R.string.trade_withdraw,
                secondaryLoading = secondaryLoading,
                onClick = {
                    fragment.showConfirmationDialog(DecisionType.WITHDRAW_PROPOSAL, LoadingDecisionType.SECONDARY_BUTTON)
                }
            )

            // Reject is the secondary slot, accept the primary and counter the additional one.
            // Tapping counter, for example, sends ADDITIONAL_BUTTON. When loadingButton comes back
            // as ADDITIONAL_BUTTON, only additionalLoading is true and only the counter button
            // spins.
            PendingReviewTradeType.THEIR_OFFER -> ReviewTradeButtonsThreeOptions(
                secondaryTextRes = R.string.trade_reject,
                secondaryLoading = secondaryLoading,
                secondaryOnClick = {
                    fragment.showConfirmationDialog(DecisionType.REJECT_PROPOSAL, LoadingDecisionType.SECONDARY_BUTTON)
                },
                primaryTextRes = R.string.trade_accept,
                primaryLoading = primaryLoading,
                primaryOnClick = {
                    fragment.showConfirmationDialog(DecisionType.ACCEPT_PROPOSAL, LoadingDecisionType.PRIMARY_BUTTON)
                },
                additionalTextRes = R.string.trade_counter,
                additionalLoading = additionalLoading,
                additionalOnClick = {
                    fragment.showConfirmationDialog(DecisionType.COUNTER_PROPOSAL, LoadingDecisionType.ADDITIONAL_BUTTON)
                }
            )

            // Votes skip the confirmation dialog and call decisionMade on the view model at once.
            // The backticks are needed because object is a Kotlin keyword.
            PendingReviewTradeType.VOTE -> ReviewTradeButtonsTwoOptions(
                secondaryTextRes = R.string.`object`,
                secondaryLoading = secondaryLoading,
                secondaryOnClick = {
                    fragment.viewModel.decisionMade(DecisionType.OBJECT_VOTE, LoadingDecisionType.SECONDARY_BUTTON)
                },
                primaryTextRes = R.string.approve,
                primaryLoading = primaryLoading,
                primaryOnClick = {
                    fragment.viewModel.decisionMade(DecisionType.APPROVE_VOTE, LoadingDecisionType.PRIMARY_BUTTON)
                }
            )

            // The commissioner gets the same labels as a proposal, but with commissioner decision
            // types. Approve is primary and reject secondary, and both go through the confirmation
            // dialog first.
            PendingReviewTradeType.COMMISSIONER_REVIEW -> ReviewTradeButtonsTwoOptions(
                secondaryTextRes = R.string.trade_reject,
                secondaryLoading = secondaryLoading,
                secondaryOnClick = {
                    fragment.showConfirmationDialog(DecisionType.COMMISSIONER_REJECT, LoadingDecisionType.SECONDARY_BUTTON)
                },
                primaryTextRes = R.string.approve,
                primaryLoading = primaryLoading,
                primaryOnClick = {
                    fragment.showConfirmationDialog(DecisionType.COMMISSIONER_APPROVE, LoadingDecisionType.PRIMARY_BUTTON)
                }
            )

            // An unknown trade type draws no buttons at all.
            PendingReviewTradeType.UNKNOWN -> {}
        }
    }
}
