/*
 * Outcomes of commish actions, either an error message or a roster reset with its toast.
 */
package com.renvivex.sports.fantasy.ui.commishsettings

import com.renvivex.sports.fantasy.view.ToastInfo

sealed class CommishToolsEvent {
  data class Error(val message: String?) : CommishToolsEvent()
  data class RostersReset(val toast: ToastInfo?) : CommishToolsEvent()
}
