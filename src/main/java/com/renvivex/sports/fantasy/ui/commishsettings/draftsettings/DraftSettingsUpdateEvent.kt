/*
 * Closed set of draft settings update events; a draft order change is the only case.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings

sealed class DraftSettingsUpdateEvent {
  data object DraftOrderChanged : DraftSettingsUpdateEvent()
}
