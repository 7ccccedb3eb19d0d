package com.renvivex.sports.fantasy.ui.roster.pendingadddrop

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.data.datatable.RosterStatus
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import java.util.Locale

@Preview(showBackground = true)
@Composable
fun ProcessedAddDropCardPreview() {
    // Each preview is wrapped in FantasyTheme so the composable draws with the app theme rather
    // than defaults.
    FantasyTheme {
        // Both items use the same sample player: an add that carries a roster status and a minors
        // move with a null status, so the card shows an item with and without one. "\$5" is
        // escaped so Kotlin keeps the dollar sign instead of reading a string template.
        ProcessedAddDropCard(addDropInfo =  AddDropInfo(
            null,
            "1",
            AddDropStatus.APPROVED,
            "Accepted",
            "STATUS",
            "\$5",
            listOf(PendingAddDropMenuOption.EDIT, PendingAddDropMenuOption.WITHDRAW),
            listOf(
                AddDropItem(
                    null,
                    "Player Name",
                    "QB",
                    FantasyDataUtils.getProLeagueAbbr("football")?.lowercase(Locale.ROOT),
                    "KC",
                    RosterStatus.IL,
                    AddDropAction.ADD
                ),
                AddDropItem(
                    null,
                    "Player Name",
                    "QB",
                    FantasyDataUtils.getProLeagueAbbr("football")?.lowercase(Locale.ROOT),
                    "KC",
                    null,
                    AddDropAction.MOVE_TO_MINORS
                )
            )
        )
        )
    }
}

@Preview(showBackground = true)
@Composable
fun ReorderAddDropCardPreview() {
    FantasyTheme {
        // canDrag = true with a no-op handler shows the draggable state of the same sample data
        // without wiring a real drag callback.
        ReorderAddDropCard(addDropInfo =  AddDropInfo(
            null,
            "1",
            AddDropStatus.APPROVED,
            "Accepted",
            "STATUS",
            "\$5",
            listOf(PendingAddDropMenuOption.EDIT, PendingAddDropMenuOption.WITHDRAW),
            listOf(
                AddDropItem(
                    null,
                    "Player Name",
                    "QB",
                    FantasyDataUtils.getProLeagueAbbr("football")?.lowercase(Locale.ROOT),
                    "KC",
                    RosterStatus.IL,
                    AddDropAction.ADD
                ),
                AddDropItem(
                    null,
                    "Player Name",
                    "QB",
                    FantasyDataUtils.getProLeagueAbbr("football")?.lowercase(Locale.ROOT),
                    "KC",
                    null,
                    AddDropAction.MOVE_TO_MINORS
                )
            )),
            canDrag = true,
            onDragHandlePressed = {})
    }
}

@Preview(showBackground = true)
@Composable
fun PendingAddDropSectionHeaderPreview() {
    FantasyTheme {
        // The 3 is only a sample count.
        PendingAddDropSectionHeader(3)
    }
}


@Preview(showBackground = true)
@Composable
fun ProcessedAddDropSectionHeaderPreview() {
    FantasyTheme {
        // loading = false shows the idle header; the clear click does nothing here.
        ProcessedAddDropSectionHeader(3, loading = false, onClearClicked = {})
    }
}

@Preview(showBackground = true)
@Composable
fun PendingAddDropEmptyMessagePreview() {
    FantasyTheme {
        PendingAddDropEmptyMessage(
            message = "There are no pending or processed roster moves. Make your first roster move now!"
        )
    }
}

@Preview(showBackground = true)
@Composable
fun FabSectionHeaderPreview() {
    FantasyTheme {
        FabSectionHeader("Reorder Roster Moves")
    }
}

@Preview(showBackground = true)
@Composable
fun ReorderAddDropsFabMessagePreview() {
    FantasyTheme {
        FabEmptyMessage(
            message = "Long press to drag and reorder the roster moves you're submitting.",
            buttonText = "Exit Reorder Mode",
            onButtonClick = {}
        )
    }
}
