/*
 * Renders one pending add/drop as a horizontal Compose card: a fixed-width priority cell on the
 * left, then a column holding the players, a label/value line and an optional menu.
 * BoxWithConstraints supplies the width used to pick a side-by-side or stacked player layout. The
 * menu callback gets both the chosen option and this card's AddDropInfo, so one handler can serve
 * many cards. While isUpdating is true, a loading indicator takes the menu's place.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.view.composables.FantasyLoadingIndicatorSmall
import com.renvivex.sports.fantasy.view.composables.TABLET_WIDTH

// Card for one pending add/drop: priority, player lists, extra info and menu options.
@Composable
fun PendingAddDropCard(
    addDropInfo: AddDropInfo,
    isWaiversOrFabPolicy: Boolean,
    isUpdating: Boolean,
    onMenuOptionClicked: (PendingAddDropMenuOption, AddDropInfo) -> Unit,
) {
    // maxWidth comes from the constraints the parent passes in, so the layout follows the width
    // this card actually gets, not the screen size.
    BoxWithConstraints(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Wide layouts show the players side by side instead of stacked.
        val isPlatformTablet = maxWidth >= TABLET_WIDTH
        // Start padding is zero because the 40dp priority cell already gives the leading space.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = FantasyTheme.colors.surfacePrimary,
                )
                .padding(start = 0.dp, end = 8.dp, top = 16.dp, bottom = 10.dp),
        ) {
            // A fixed 40x20dp cell keeps every card's player column at the same offset, whether
            // the priority has one digit or two.
            Box(
                modifier = Modifier.size(40.dp, 20.dp),
                contentAlignment = Alignment.Center,
            ) {
                // A null priority renders empty text, so the cell still holds its width.
                Text(
                    text = addDropInfo.priority ?: "",
                    color = FantasyTheme.colors.textPrimary,
                    style = FantasyTheme.typography.tableBody1Bold,
                    textAlign = TextAlign.Center,
                )
            }
            // weight(1f) gives this column all the width left after the priority cell.
            Column(
                modifier = Modifier.weight(1f),
            ) {
                if (isPlatformTablet) {
                    AddDropPlayersSideBySide(addDropInfo)
                } else {
                    AddDropPlayersStacked(addDropInfo)
                }
                Spacer(
                    modifier = Modifier.height(8.dp),
                )
                Row(
                    modifier = Modifier.padding(end = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Weighting the text column pushes the menu or loading indicator to the row's
                    // end.
                    Column(modifier = Modifier.weight(1F)) {
                        // Null label or value becomes empty text, so both lines still show.
                        Text(
                            text = addDropInfo.additionalInfoLabel ?: "",
                            color = FantasyTheme.colors.textSecondary,
                            style = FantasyTheme.typography.labelMedium,
                        )
                        Text(
                            text = addDropInfo.additionalInfo ?: "",
                            color = FantasyTheme.colors.textPrimary,
                            style = FantasyTheme.typography.body2Medium,
                        )
                    }
                    val hasOptions = addDropInfo.menuOptions.isNotEmpty()
                    // With no menu options, nothing is drawn here, not even the loading indicator
                    // while updating.
                    if (hasOptions) {
                        if (isUpdating) {
                            FantasyLoadingIndicatorSmall()
                        } else {
                            // The card never reads isWaiversOrFabPolicy itself; it only passes it
                            // on to the menu.
                            PendingAddDropMenuOptions(
                                addDropInfo,
                                isWaiversOrFabPolicy,
                                onMenuOptionClicked,
                            )
                        }
                    }
                }
            }
        }
    }
}
