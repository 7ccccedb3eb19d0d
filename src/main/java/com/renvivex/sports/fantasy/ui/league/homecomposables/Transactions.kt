/*
 * Builds the transactions section of the league home: a header, a divider, and then either one
 * placeholder line or one row per transaction, with dividers only between rows. The caller
 * supplies the list and two callbacks. A tap on the header action goes to onSeeAllClicked, and a
 * tap on a row goes to onTransactionClicked with that row's TransactionListItem. A private
 * empty-state text and a preview that shows three copies of one sample trade complete the section.
 */
package com.renvivex.sports.fantasy.ui.league.homecomposables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.data.datatable.RosterStatus
import com.renvivex.sports.fantasy.ui.league.transactions.TransactionListItem
import com.renvivex.sports.fantasy.ui.league.transactions.TransactionMove
import com.renvivex.sports.fantasy.view.composables.FantasyDivider
import com.renvivex.sports.fantasy.view.composables.FantasySectionHeader
import com.renvivex.sports.fantasy.view.composables.TransactionView

/**
 * Section listing transactions as tappable [TransactionView] rows separated by dividers.
 * The header shows a "See all" action only when the list isn't empty; an empty list shows
 * a single line of placeholder text instead.
 */
@Composable
fun TransactionsSection(
  title: String,
  transactions: List<TransactionListItem>,
  sport: String,
  onSeeAllClicked: () -> Unit,
  onTransactionClicked: (TransactionListItem) -> Unit,
) {
  Column(
    modifier = Modifier
      .background(color = FantasyTheme.colors.surfacePrimary)
      .fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    FantasySectionHeader(
      title = title,
      actionText = if (transactions.isNotEmpty()) stringResource(R.string.league_home_see_all) else null,
      onActionClick = onSeeAllClicked,
    )
    FantasyDivider()

    if (transactions.isEmpty()) {
      TransactionsEmptyState()
    } else {
      transactions.forEachIndexed { index, transaction ->
        // Rows are clickable without a ripple indication.
        val rowInteractionSource = remember { MutableInteractionSource() }
        TransactionView(
          transaction = transaction,
          sport = sport,
          modifier = Modifier.clickable(
            interactionSource = rowInteractionSource,
            indication = null,
            onClick = { onTransactionClicked(transaction) },
          ),
        )
        // Each divider appears only before a following row, so for three items dividers follow
        // index 0 and index 1 but not index 2, which gives two between the rows and none after the
        // last.
        if (index < transactions.size - 1) {
          FantasyDivider()
        }
      }
    }
  }
}

@Composable
private fun TransactionsEmptyState() {
  // With maxLines 1 and Ellipsis, the placeholder stays on a single line and is cut with an
  // ellipsis when it is too long.
  Text(
    text = stringResource(R.string.league_home_transactions_empty),
    style = FantasyTheme.typography.body2Medium,
    color = FantasyTheme.colors.textPrimary,
    maxLines = 1,
    overflow = TextOverflow.Ellipsis,
    modifier = Modifier
      .fillMaxWidth()
      .padding(horizontal = 16.dp, vertical = 12.dp),
  )
}

@Preview
@Composable
private fun TransactionsSectionPreview() {
  // The sample move is built positionally, and the preview item reuses it twice in one list
  // argument and once in another.
  val move = TransactionMove(
    "trade",
    "Player Name",
    "QB",
    "",
    "BOS",
    RosterStatus.P,
    false,
    "$3",
    "",
    "",
    false,
    null,
    false,
  )
  val trade = TransactionListItem(
    "trade",
    "",
    "Trust the Process",
    "",
    "",
    "Thu, Sep 15, 9:43 PM",
    true,
    true,
    false,
    "Traded For:",
    null,
    "Team 2",
    "Traded For:",
    false,
    listOf(move, move),
    listOf(move),
    false,
    "",
    false,
    null,
    null,
    null,
    null,
    null,
  )
  FantasyTheme() {
    // Three identical items give two row dividers and show the See all action, because the list
    // isn't empty.
    TransactionsSection(
      title = "Recent Transactions",
      transactions = listOf(trade, trade, trade),
      sport = "football",
      onSeeAllClicked = {},
      onTransactionClicked = {},
    )
  }
}
