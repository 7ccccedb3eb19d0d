/*
 * Closed set of events: a data-less Updated, an Error with a nullable message, and a change
 * carrying selection size text and save flags.
 */
package com.renvivex.sports.fantasy.ui.roster.keeperselection

sealed class KeeperSelectionEvent {
  data object Updated : KeeperSelectionEvent()
  data class Error(val message: String?) : KeeperSelectionEvent()
  data class KeeperSelectionChange(
    val selectionSize: String,
    val canSave: Boolean,
    val isSaving: Boolean,
  ) : KeeperSelectionEvent()
}
