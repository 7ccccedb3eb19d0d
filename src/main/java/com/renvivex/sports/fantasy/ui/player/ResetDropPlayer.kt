/*
 * Resets the drop-player view model, then navigates up with the toast from a successful drop, or
 * with null otherwise.
 */
package com.renvivex.sports.fantasy.ui.player

import androidx.compose.runtime.State

import com.renvivex.sports.fantasy.ui.DropPlayerViewModel
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.view.ToastInfo

fun resetDropPlayer(
    dropPlayerViewModel: DropPlayerViewModel,
    navigateUp: (ToastInfo?) -> Unit,
    dropPlayerState: State<UiState<ToastInfo>>,
) {
    dropPlayerViewModel.reset()
    // Any state other than UiState.Success yields null.
    navigateUp((dropPlayerState.value as? UiState.Success)?.data)
}
