/*
 * Shows a keeper selection list: a lifecycle-aware collector reads the view model's UI state, and
 * a successful state is drawn as a lazy list of section headers and player rows. Selection is not
 * held here; each row tap only passes the player id to handleSelectionChange, and rows change only
 * when the collected state carries new selections. Each row works out its look and whether it
 * accepts taps from the set of temporarily selected ids and the keeper limit. Once the limit is
 * met, unselected players cannot be added. Previews draw one header and one unselected row in
 * light and dark themes.
 */
package com.renvivex.sports.fantasy.ui.roster.keeperselection

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.view.composables.FantasyDivider
import com.renvivex.sports.fantasy.view.composables.LoadingState
import com.renvivex.sports.fantasy.view.composables.PlayerCellData
import com.renvivex.sports.fantasy.view.composables.PlayerCell
import com.renvivex.sports.fantasy.view.composables.fantasyClickable

@Composable
fun KeeperSelectionScreen(model: KeeperSelectionViewModel = viewModel()) {
  // Collection runs only while the lifecycle is at least STARTED, so the screen stops reading the
  // flow in the background.
  val uiState by model.keeperSelectionUiState.collectAsStateWithLifecycle()
  // Any state other than Success or Loading draws nothing.
  when (uiState) {
    is UiState.Success -> {
      (uiState as? UiState.Success)?.data?.let { data ->
        KeeperSelectionContent(data, onSelectionsChanged = model::handleSelectionChange)
      }
    }
    is UiState.Loading -> {
      LoadingState(Modifier.fillMaxSize())
    }
    else -> {}
  }
}

@Composable
private fun KeeperSelectionContent(
  data: KeeperSelectionViewData,
  onSelectionsChanged: (String) -> Unit
) {
  // Every row reads this same set, so all rows judge the limit against the same count.
  val selected = data.tempSelectedKeepers
  LazyColumn(
      modifier = Modifier.fillMaxSize().background(FantasyTheme.colors.surfaceSecondary),
      // Keep the list content clear of the navigation bar.
      contentPadding = WindowInsets.navigationBars.asPaddingValues()) {
        itemsIndexed(data.roster) { index, item ->
          when (item) {
            is KeeperViewItem.KeeperPlayer -> {
              // The limit is reached when the selection count is at least the limit. For example,
              // with a limit of 2 and two ids selected, every unselected row is greyed and ignores
              // taps, while the two selected rows can still be cleared.
              KeeperPlayerRow(
                  selected = selected.contains(item.playerId),
                  limitReached = selected.size >= data.limit,
                  data = item.playerCellData,
                  lastDrafted = item.lastDrafted,
                  onClick = { onSelectionsChanged(item.playerId) },
              )
            }
            is KeeperViewItem.KeeperRosterSection -> {
              KeeperSectionHeader(title = item.title)
            }
          }
          // A divider goes after every item except the last. For a roster of 5 items, dividers
          // follow indices 0 to 3.
          if (index < data.roster.size - 1) {
            FantasyDivider()
          }
        }
      }
}

@Composable
private fun KeeperSectionHeader(
    title: String,
) {
  Row(
      modifier =
          Modifier.fillMaxWidth()
              .background(FantasyTheme.colors.tableHeaderRowBackground)
              .padding(16.dp, 8.dp)) {
        // Kotlin's uppercase() is locale-invariant, so headers are uppercased the same way in
        // every device locale.
        Text(
            title.uppercase(),
            color = FantasyTheme.colors.textSecondary,
            style = FantasyTheme.typography.tableColumnLabel,
        )
      }
}

@Composable
private fun KeeperPlayerRow(
    selected: Boolean,
    limitReached: Boolean,
    data: PlayerCellData,
    lastDrafted: String,
    onClick: () -> Unit,
) {
  // The filled icon marks a chosen keeper and the stroked one an open slot.
  val icon = if (selected) R.drawable.keeper_filled_container else R.drawable.keeper_stroked_container

  // Only unselected rows are greyed at the limit, which matches the tap guard below.
  val tint = if (limitReached && !selected) FantasyTheme.colors.disabled else FantasyTheme.colors.uiElementActive
  val backgroundColor =
      if (selected) FantasyTheme.colors.tableBodyBackgroundActive
      else FantasyTheme.colors.surfacePrimary
  // Once the limit is reached only already selected players can be toggled.
  val onClick = {
    if (selected || !limitReached) {
      // Tapping a selected row calls through even at the limit, which is how a keeper is removed
      // to free a slot.
      onClick()
    }
  }

  // The row and the player cell both use the guarded handler, so a tap anywhere on the row follows
  // the same limit rule.
  val modifier =
      Modifier.fillMaxWidth()
          .background(backgroundColor)
          .fantasyClickable(
              onClick = onClick,
          )

  Row(
      modifier = modifier.padding(16.dp, 8.dp),
      verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painterResource(icon),
            contentDescription = "Keeper Selection Icon",
            modifier = Modifier.size(24.dp),
            tint = tint,
        )
        Spacer(Modifier.width(16.dp))
        PlayerCell(data, onCellAction = onClick)
        // The weighted spacer takes the leftover width and pushes the drafted column to the
        // trailing edge, while keeping at least 8dp between it and the player cell.
        Spacer(Modifier.widthIn(min = 8.dp).weight(1f))
        Column(horizontalAlignment = Alignment.End) {
          Text(
              stringResource(R.string.keeper_selection_last_drafted_label),
              color = FantasyTheme.colors.textSecondary,
              style = FantasyTheme.typography.tableColumnLabel,
          )
          Text(
              lastDrafted,
              color = FantasyTheme.colors.textPrimary,
              style = FantasyTheme.typography.tableBody1Medium,
          )
        }
      }
}

/**
 * Each preview is drawn twice, once in the default light mode and once in night mode.
 */
@Preview("Light")
@Preview("Dark", uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL)
@Composable
internal fun KeeperSectionHeaderPreview() {
  FantasyTheme {
    KeeperSectionHeader(
        title = "More Players",
    )
  }
}

@Preview("Light")
@Preview("Dark", uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL)
@Composable
internal fun KeeperPlayerRowPreview() {
  FantasyTheme {
    // Every optional field of the player cell is null or false, so the preview shows only the name
    // line beside the icon and drafted column.
    KeeperPlayerRow(
        selected = false,
        limitReached = false,
        lastDrafted = "40th RO",
        data =
            PlayerCellData(
                playerName = "Sam Sample, QB, MIA",
                playerPhotoUrl = null,
                teamAbbr = null,
                eligiblePositionsLabel = null,
                infoLine1 = null,
                infoLine2 = null,
                isTeamPosition = false,
                fantasyTeamStatus = null,
                rosterStatus = null,
                trendingType = null,
                weatherIconName = null,
                showNewsIcon = false,
                showLock = false,
                showInfoLine2 = false,
                battingLineupText = null,
                sport = null,
            ),
        onClick = {},
    )
  }
}
