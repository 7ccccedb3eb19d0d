/*
 * One-off screen events: an error with an optional message, or a submitted transaction with an
 * optional toast.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.teamselection

import com.renvivex.sports.fantasy.view.ToastInfo

sealed class CommishSettingsTeamsEvent {
    data class Error(val message: String?) : CommishSettingsTeamsEvent()
    data class TransactionSubmitted(val toastInfo: ToastInfo? = null) : CommishSettingsTeamsEvent()
}
