package com.renvivex.sports.fantasy.ui.player.tabs.odds

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * Each value is a fixed composable with literal data; every click callback is a no-op.
 */
internal object ProfileOddsComposablesLambdas {

    /**
     * Same as gameLinesSection except the odds are tappable.
     */
    val tappableGameLinesSection: @Composable () -> Unit = {
        OddsGameLinesSection(
            viewData = gameLinesViewData,
            columnWidth = 64.dp,
            useAbbreviation = false,
            isTappable = true,
            onOddsClick = {})
    }
    val gameLinesSection: @Composable () -> Unit = {
        OddsGameLinesSection(
            viewData = gameLinesViewData,
            columnWidth = 64.dp,
            useAbbreviation = false,
            isTappable = false,
            onOddsClick = {})
    }
    val betMgmRow: @Composable () -> Unit = {
        BetMGMRow(
            onClick = {})
    }
    /**
     * Same as playerPropsRow except the odds are tappable.
     */
    val tappablePlayerPropsRow: @Composable () -> Unit = {
        PlayerPropsRow(
            viewData = PlayerPropsViewData("Passing Yards", "1.5", "-154", "+118"),
            columnWidth = 64.dp,
            isTappable = true,
            onClick = {})
    }
    val playerPropsRow: @Composable () -> Unit = {
        PlayerPropsRow(
            viewData = PlayerPropsViewData("Passing Yards", "1.5", "-154", "+118"),
            columnWidth = 64.dp,
            isTappable = false,
            onClick = {})
    }

}
