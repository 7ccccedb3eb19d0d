package com.renvivex.sports.fantasy.ui.player.tabs.odds

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * Each value is a fixed composable with literal data; every click callback is a no-op.
 */
internal object ProfileOddsComposablesLambdas {

    /**
     * Same as lambda2 except the odds are tappable.
     */
    val lambda1: @Composable () -> Unit = {
        OddsGameLinesSection(
            viewData = gameLinesViewData,
            columnWidth = 64.dp,
            useAbbreviation = false,
            isTappable = true,
            onOddsClick = {})
    }
    val lambda2: @Composable () -> Unit = {
        OddsGameLinesSection(
            viewData = gameLinesViewData,
            columnWidth = 64.dp,
            useAbbreviation = false,
            isTappable = false,
            onOddsClick = {})
    }
    val lambda3: @Composable () -> Unit = {
        BetMGMRow(
            onClick = {})
    }
    /**
     * Same as lambda5 except the odds are tappable.
     */
    val lambda4: @Composable () -> Unit = {
        PlayerPropsRow(
            viewData = PlayerPropsViewData("Passing Yards", "1.5", "-154", "+118"),
            columnWidth = 64.dp,
            isTappable = true,
            onClick = {})
    }
    val lambda5: @Composable () -> Unit = {
        PlayerPropsRow(
            viewData = PlayerPropsViewData("Passing Yards", "1.5", "-154", "+118"),
            columnWidth = 64.dp,
            isTappable = false,
            onClick = {})
    }

}
