package com.renvivex.sports.fantasy.util

/**
 * Supplies specific information related to the type of action which has triggered the refresh
 */
sealed class RefreshAction {

    data object RespondedToTradeOffer : RefreshAction()

    data object SubmitTrade : RefreshAction()

    /**
     * Unlike the objects here, this carries a flag, so equality with SubmitAddDrop() only matches
     * addedToPending false; use an is-check to catch both.
     */
    data class SubmitAddDrop(val addedToPending: Boolean = false) : RefreshAction()

    data object DecisionedPendingAddDrops : RefreshAction()

    data object PendingAddDropWithdrawn : RefreshAction()

    data object UpdatedLineup : RefreshAction()

    /**
     * When a message is sent
     */
    data object MessageSent : RefreshAction()

    /**
     * When a message is read
     */
    data object MessageRead : RefreshAction()

    data object UpdateTeamInfo : RefreshAction()

    /**
     * When the keepers have been updated
     */
    data object KeepersUpdated : RefreshAction()

    /**
     * When the scout's team has been updated/changed
     */
    data object ScoutTeamUpdated : RefreshAction()

    /**
     * When the draft settings have been changed
     */
    data object DraftSettingsChanged : RefreshAction()

    data object RefreshMyRoster: RefreshAction()

    data object RostersReset : RefreshAction()
}
